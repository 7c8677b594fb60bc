/* Stand-in for the vivo ad SDK, which can't be had here: lets the host hand back presses to the video. */
package com.vivo.ad.video;

public interface ActivityBridge {
    boolean onBackPressed();
}
