// Stand-in for libGDX's SpriteBatch (obfuscated b.b.a.f.a.k): begin/end, projection and draw calls, which draw
// nothing; r is the batch colour and s its packed form.
package b.b.a.f.a;

public class k implements b.b.a.l.g {
    public b.b.a.f.a_2 r = new b.b.a.f.a_2(1f, 1f, 1f, 1f);
    public float s = r.c();

    /** Sets the projection matrix; nothing is drawn with it. */
    public void a(b.b.a.h.Matrix4 projection) {
    }

    /** Begins a batch. */
    public void b() {
    }

    /** Ends a batch. */
    public void c() {
    }

    /** Disposes the batch. */
    @Override
    public void a() {
    }

    /** Draws region at x, y (nothing is drawn). */
    public void a(n region, float x, float y) {
    }

    /** Draws region with origin, size, scale and rotation (nothing is drawn). */
    public void a(n region, float x, float y, float originX, float originY, float width, float height, float scaleX,
            float scaleY, float rotation) {
    }
}
