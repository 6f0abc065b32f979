// Stand-in for libGDX's Rectangle (obfuscated b.b.a.h.k).
package b.b.a.h;

public class k {
    public float a, b_4, c, d; // x, y, width, height

    public k() {
    }

    public k(float x, float y, float width, float height) {
        a = x;
        b_4 = y;
        c = width;
        d = height;
    }

    // contains, edges included
    public boolean a(float x, float y) {
        return a <= x && x <= a + c && b_4 <= y && y <= b_4 + d;
    }
}
