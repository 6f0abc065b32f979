// Stand-in for Google Mobile Ads' AdView (obfuscated b.c.b.a.a.f_2): a blank view; nothing is loaded.
package b.c.b.a.a;

import android.content.Context;
import android.view.View;

public class f_2 extends View {
    public e_2 adSize;
    public String adUnitId;

    public f_2(Context context) {
        super(context);
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** loadAd: no network, the banner stays blank */
    public void a(d_2 request) {
    }
}
