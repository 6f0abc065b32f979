// Stand-in for libGDX's Polygon (obfuscated b.b.a.h.h): only fields, MapView transforms the vertices itself.
package b.b.a.h;

public class h {
    public float[] a; // local vertices
    public float[] b; // cached world vertices
    public float c, d, e, f, g, h = 1, i = 1; // x, y, originX, originY, rotation (degrees), scaleX, scaleY
    public boolean j = true; // world vertices need recomputing

    public h(float[] vertices) {
        a = vertices;
    }
}
