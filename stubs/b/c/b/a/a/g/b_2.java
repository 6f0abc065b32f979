// Stand-in for Google Mobile Ads' RewardedVideoAd (obfuscated b.c.b.a.a.g.b_2); the game never creates one.
package b.c.b.a.a.g;

public interface b_2 {
    /** isLoaded */
    boolean a();

    /** show */
    void b();
}
