/* Stand-in for the vivo ad SDK, which can't be had here: a banner whose ad is a placeholder view. */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;

public class VivoBannerAd {
    private final TextView adView;
    private int refreshSeconds;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        adView = new TextView(activity);
        adView.setText("AD " + params.positionId);
        adView.setBackgroundColor(Color.rgb(255, 193, 7));
        adView.setTextColor(Color.BLACK);
        adView.setGravity(Gravity.CENTER);
        adView.setMinHeight(120);
        refreshSeconds = params.refreshIntervalSeconds;
        // This stub reports ready at once, inside the constructor, before the caller holds the
        // object; the vivo SDK fetches the ad over the network first.
        listener.onAdReady();
    }

    public void setRefresh(int seconds) { refreshSeconds = seconds; }

    public View getAdView() { return adView; }

    public void destroy() {
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
