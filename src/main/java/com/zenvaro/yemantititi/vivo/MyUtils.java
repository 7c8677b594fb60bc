/*
 * Glue between the activity and the game: puts the banner up and hands the video reward to the
 * Unity scripts.
 */
package com.zenvaro.yemantititi.vivo;

import com.unity3d.player.UnityPlayer;

public class MyUtils {
    private static MyUtils instance;

    public static MyUtils getInstance() {
        if (instance == null) {
            instance = new MyUtils();
        }
        return instance;
    }

    public void shoubanner() {
        gameActivity.myBanner();
    }

    // 发放奖励：通知游戏脚本
    public static void jiangli() {
        UnityPlayer.UnitySendMessage("MyUtils", "jiangli", "");
    }
}
