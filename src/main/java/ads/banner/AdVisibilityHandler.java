/*
 * Turns integer message codes into banner visibility changes and full-screen ad shows, run on the
 * thread whose looper the handler was created on. The AdManager is taken from the launcher once,
 * at construction. Each case then null-checks the manager and the ad field before acting, so
 * messages that arrive before the ads exist are dropped.
 */
package ads.banner;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.privatia.game.AndroidLauncher;

public class AdVisibilityHandler extends Handler {
    public AdManager manager;

    public AdVisibilityHandler(AndroidLauncher launcher)
    {
        // Read once; if the launcher has no manager yet, this stays null and every message becomes
        // a no-op.
        this.manager = launcher.getAdManager();
    }

    /**
     * 0 hides and 1 shows the banner, 2 shows the rewarded ad, 3 shows the interstitial; 2 and 3
     * act only when that ad's isLoaded() check passes. Unknown codes are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (manager!= null)
                    if (manager.bannerAd!= null)
                        manager.bannerAd.setVisibility(View.GONE);
                break;
            case 1:
                if (manager!= null)
                    if (manager.bannerAd!= null)
                        manager.bannerAd.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (manager!= null)
                    if (manager.rewardedAd!= null)
                        if (manager.rewardedAd.isLoaded())
                            manager.rewardedAd.show();
                break;
            case 3:
                if (manager!= null)
                    if (manager.interstitialAd!= null)
                        if (manager.interstitialAd.ad.isLoaded())
                            manager.interstitialAd.ad.show();
                break;
            default:
                break;
        }
    }
}
