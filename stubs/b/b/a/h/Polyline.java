// Stand-in for the vertex shape of the map object that BreakerLevel casts to b.b.a.g.a.b_2 (engine name unknown):
// vertices relative to a position, in the map's coordinates.
package b.b.a.h;

public class Polyline {
    public float[] a; // vertices x0, y0, x1, y1, ...
    public float b, c; // x, y

    public Polyline(float[] vertices, float x, float y) {
        a = vertices;
        b = x;
        c = y;
    }
}
