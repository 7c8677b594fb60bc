/* Stand-in for the vivo ad SDK, which can't be had here: the ad request's position id. */
package com.vivo.mobilead.banner;

public class BannerAdParams {
    public final String positionId;

    private BannerAdParams(String positionId) { this.positionId = positionId; }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) { this.positionId = positionId; }

        private int refreshIntervalSeconds;

        public Builder setRefreshIntervalSeconds(int seconds) {
            refreshIntervalSeconds = seconds;
            return this;
        }

        public BannerAdParams build() {
            BannerAdParams params = new BannerAdParams(positionId);
            params.refreshIntervalSeconds = refreshIntervalSeconds;
            return params;
        }
    }

    public int refreshIntervalSeconds;
}
