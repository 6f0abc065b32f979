// Stand-in for Google Mobile Ads' AdListener (obfuscated b.c.b.a.a.b_2).
package b.c.b.a.a;

public abstract class b_2 {
    /** onAdClosed */
    public void a() {
    }
}
