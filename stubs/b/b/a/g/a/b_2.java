// Stand-in for the polygon map object that BreakerLevel casts to b.b.a.g.a.b_2 for "poligono" (engine name unknown).
// The map loader makes every <polygon> object one of these, so one object serves both readers: MapView sees it as a
// PolygonMapObject (the inherited field c, a Polygon) and BreakerLevel reads this class's own field c. Both hold
// the same vertices and position.
package b.b.a.g.a;

import b.b.a.h.Polyline;
import b.b.a.h.h;

public class b_2 extends c {
    public Polyline c;

    public b_2(float[] vertices, float x, float y) {
        super(new h(vertices));
        super.c.c = x;
        super.c.d = y;
        c = new Polyline(vertices, x, y);
    }
}
