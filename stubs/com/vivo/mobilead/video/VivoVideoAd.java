/* Stand-in for the vivo ad SDK, which can't be had here: loads a rewarded video on the main looper. */
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;

public class VivoVideoAd {
    private final VideoAdListener listener;
    private VideoAdResponse response;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                response = new VideoAdResponse(listener);
                listener.onAdLoad(response);
            }
        });
    }

    public ActivityBridge getActivityBridge() { return response; }
}
