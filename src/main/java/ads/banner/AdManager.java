package ads.banner;

import b.c.b.a.a.d_2;
import b.c.b.a.a.e_2;
import b.c.b.a.a.f_2;
import b.c.b.a.a.i;

import com.privatia.game.AndroidLauncher;

public class AdManager {
    public AndroidLauncher launcher;
    public f_2 bannerAd;
    public i interstitialAd;
    public b.c.b.a.a.g.b_2 rewardedAd;

    public AdManager(AndroidLauncher launcher)
    {
        this.launcher = launcher;
    }

    /**
     * The ad unit id must be replaced with a real one before any banner is served.
     */
    public void initBanner() {
        bannerAd = new f_2(launcher);
        bannerAd.setAdSize(e_2.g);
        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        d_2 adRequest = new d_2.a_2().a();
        bannerAd.a(adRequest);
    }

    public void initInterstitial() {
        interstitialAd = new i(launcher);
        interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // Starts the first load immediately, so an interstitial is ready before message 3 asks to
        // show it.
        showInterstitial();
    }

    public void showInterstitial()
    {
        if (interstitialAd!= null) {
            // A fresh listener each time means that when the callback fires, the next ad is
            // loaded, keeping one queued.
            interstitialAd.a(new BannerAdListener(this));
            d_2 adRequest = new d_2.a_2().a();
            interstitialAd.a_5.a(adRequest.a);
        }
    }

    public void onPause() {
    }
}
