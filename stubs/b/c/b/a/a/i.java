// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated b.c.b.a.a.i): no network. A requested ad counts
// as loaded; showing it shows nothing, clears loaded and tells the listener that the ad was closed.
package b.c.b.a.a;

import android.content.Context;

public class i {
    public final Context context;
    public String adUnitId;
    public b_2 listener;
    /** the ad itself */
    public final Ad a_5 = new Ad();

    public i(Context context) {
        this.context = context;
    }

    /** setAdUnitId */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** setAdListener */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    public class Ad {
        public boolean loaded;

        /** loadAd */
        public void a(Object request) {
            loaded = true;
        }

        /** isLoaded */
        public boolean b() {
            return loaded;
        }

        /** show */
        public void c() {
            loaded = false;
            if (listener != null) listener.a();
        }
    }
}
