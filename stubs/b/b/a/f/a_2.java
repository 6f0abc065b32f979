// Stand-in for libGDX's Color (obfuscated b.b.a.f.a_2): the statics the game reads (A red, e black) and the
// r, g, b, a components J, K, L, M.
package b.b.a.f;

public class a_2 {
    public static final a_2 A = new a_2(1f, 0f, 0f, 1f);
    public static final a_2 e = new a_2(0f, 0f, 0f, 1f);
    public float J, K, L, M;

    public a_2(float r, float g, float b, float a) {
        J = r; K = g; L = b; M = a;
    }

    /** Clamps every component to 0..1. */
    public a_2 a() {
        J = Math.min(1f, Math.max(0f, J));
        K = Math.min(1f, Math.max(0f, K));
        L = Math.min(1f, Math.max(0f, L));
        M = Math.min(1f, Math.max(0f, M));
        return this;
    }

    /** Copies the components of c into this colour. */
    public a_2 b(a_2 c) {
        J = c.J; K = c.K; L = c.L; M = c.M;
        return this;
    }

    /** Packs the colour as ABGR bytes into one float (the alpha's lowest bit is dropped to keep it a valid float). */
    public float c() {
        int bits = ((int) (255 * M) << 24) | ((int) (255 * L) << 16) | ((int) (255 * K) << 8) | (int) (255 * J);
        return Float.intBitsToFloat(bits & 0xfeffffff);
    }
}
