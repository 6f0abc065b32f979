// Stand-in for libGDX's Vector2 (obfuscated b.b.a.h.m).
package b.b.a.h;

public class m {
    public float a, b_4; // x, y

    public m() {
    }

    public m(float x, float y) {
        a = x;
        b_4 = y;
    }

    public m(m v) {
        this(v.a, v.b_4);
    }

    // set
    public m a(m v) {
        a = v.a;
        b_4 = v.b_4;
        return this;
    }
}
