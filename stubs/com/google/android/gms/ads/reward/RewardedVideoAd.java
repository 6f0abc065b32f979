// Stand-in for Google Mobile Ads' RewardedVideoAd; the game never creates one.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
    boolean isLoaded();

    void show();
}
