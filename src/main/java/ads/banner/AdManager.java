/*
 * Creates the banner and interstitial ads on the launcher activity and loads them;
 * AdVisibilityHandler reads these public ad fields to show or hide them. initInterstitial must run
 * first, because loadInterstitial does nothing while interstitialAd is null.
 */
package ads.banner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import com.privatia.game.AndroidLauncher;

public class AdManager {
    public AndroidLauncher launcher;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.reward.RewardedVideoAd rewardedAd;

    public AdManager(AndroidLauncher launcher)
    {
        this.launcher = launcher;
    }

    public void initBanner() {
        bannerAd = new AdView(launcher);
        bannerAd.setAdSize(AdSize.g);
        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    public void initInterstitial() {
        interstitialAd = new InterstitialAd(launcher);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        loadInterstitial();
    }

    public void loadInterstitial()
    {
        if (interstitialAd!= null) {
            // A fresh listener is attached on each load, and its onAdClosed calls loadInterstitial
            // again, so each closed interstitial is requested anew.
            interstitialAd.setAdListener(new InterstitialAdListener(this));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.ad.load(adRequest.request);
        }
    }

    public void onPause() {
    }
}
