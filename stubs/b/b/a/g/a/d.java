// Stand-in for libGDX's RectangleMapObject (obfuscated b.b.a.g.a.d).
package b.b.a.g.a;

import b.b.a.g.e;
import b.b.a.h.k;

public class d extends e {
    public k c; // rectangle

    public d(k rectangle) {
        c = rectangle;
    }
}
