// Stand-in for libGDX's PolygonMapObject (obfuscated b.b.a.g.a.c).
package b.b.a.g.a;

import b.b.a.g.e;
import b.b.a.h.h;

public class c extends e {
    public h c; // polygon

    public c(h polygon) {
        c = polygon;
    }
}
