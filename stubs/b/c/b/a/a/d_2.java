// Stand-in for Google Mobile Ads' AdRequest (obfuscated b.c.b.a.a.d_2) and its Builder (d_2.a_2).
package b.c.b.a.a;

public class d_2 {
    /** the request as handed to an interstitial's loader */
    public final Object a = this;

    /** Builder */
    public static class a_2 {
        /** build */
        public d_2 a() {
            return new d_2();
        }
    }
}
