/*
 * Splash screen that shows activity_qdy, then opens gameActivity after a delay and finishes itself
 * so back never returns here.
 */
package com.zenvaro.yemantititi.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

public class qdyActivity extends Activity {
    private Handler mhandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            openGame();
        }
    };
    /**
     * The delay actually used is sleepTime - 1000, which is 2000 ms.
     */
    private static final int sleepTime = 3000; //延迟时间
    protected void onCreate(Bundle savedInstanceState){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qdy);
        // 发送一个空消息，两秒后在handleMessage中跳转
        mhandler.sendEmptyMessageDelayed(0,sleepTime-1000);
    }
    @Override
    protected void onDestroy(){
        mhandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    private void openGame(){
        // Any message reaching mhandler triggers this jump to the game.
        Intent intent = new Intent(this,gameActivity.class);//跳转到游戏界面
        startActivity(intent);
        finish();
    }
}
