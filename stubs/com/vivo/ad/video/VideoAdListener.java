/* Stand-in for the vivo ad SDK, which can't be had here: rewarded video callbacks. */
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad(VideoAdResponse adResponse);
    void onAdFailed(String msg);
    void onVideoStart();
    void onVideoCompletion();
    void onVideoClose(int playTime);
    void onVideoCloseAfterComplete();
    void onVideoError(String msg);
    void onFrequency();
    void onNetError(String msg);
    void onRequestLimit();
}
