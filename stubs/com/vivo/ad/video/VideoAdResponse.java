/*
 * Stand-in for the vivo ad SDK, which can't be had here: a loaded video that "plays" for a fixed
 * length on the main looper. Its bridge closes it on back.
 */
package com.vivo.ad.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class VideoAdResponse implements ActivityBridge {
    public static final long PLAY_LENGTH_MS = 15000;
    private final VideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startedAt;
    private boolean playing, complete;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            playing = false;
            complete = true;
            listener.onVideoCompletion();
        }
    };

    public VideoAdResponse(VideoAdListener listener) { this.listener = listener; }

    public void playVideoAD(Activity activity) {
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        listener.onVideoStart();
        handler.postDelayed(finish, PLAY_LENGTH_MS);
    }

    @Override
    public boolean onBackPressed() {
        if (playing) {
            playing = false;
            handler.removeCallbacks(finish);
            listener.onVideoClose((int) ((SystemClock.uptimeMillis() - startedAt) / 1000));
            return true;
        }
        if (complete) {
            complete = false;
            listener.onVideoCloseAfterComplete();
            return true;
        }
        return false;
    }
}
