/*
 * Stand-in for the Unity player, which can't be had here: a plain view that logs what the game
 * would receive.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * This stub only logs; the real Unity player delivers the message to the named GameObject's
     * method in the running scene.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }

    public boolean injectEvent(InputEvent event) {
        Log.i("Unity", "injectEvent " + event);
        return true;
    }

    public void resume() { Log.i("Unity", "resume"); }

    public void pause() { Log.i("Unity", "pause"); }

    public void quit() { Log.i("Unity", "quit"); }

    public void windowFocusChanged(boolean hasFocus) { Log.i("Unity", "windowFocusChanged " + hasFocus); }

    public void configurationChanged(Configuration newConfig) { Log.i("Unity", "configurationChanged " + newConfig); }
}
