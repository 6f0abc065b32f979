package ads.banner;

public class BannerAdListener extends b.c.b.a.a.b_2 {
    public AdManager manager;

    public BannerAdListener(AdManager manager)
    {
        this.manager = manager;
    }

    /**
     * Requests another interstitial through the manager; a null manager is ignored.
     */
    @Override
    public void a() {
        if (manager!= null)
            manager.showInterstitial();
    }
}
