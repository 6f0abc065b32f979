/*
 * Reloads the interstitial through the manager whenever the ad is closed, so another one is
 * requested each time.
 */
package ads.banner;

public class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    public AdManager manager;

    public InterstitialAdListener(AdManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onAdClosed() {
        if (manager!= null)
            manager.loadInterstitial();
    }
}
