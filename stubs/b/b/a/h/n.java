// Stand-in for libGDX's Vector3 (obfuscated b.b.a.h.n).
package b.b.a.h;

public class n {
    public float a, b_4, c; // x, y, z

    public n() {
    }

    public n(float x, float y, float z) {
        a(x, y, z);
    }

    // set
    public n a(float x, float y, float z) {
        a = x;
        b_4 = y;
        c = z;
        return this;
    }
}
