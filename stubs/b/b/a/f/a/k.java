// Stand-in for libGDX's SpriteBatch (obfuscated b.b.a.f.a.k): begin/end, projection and draw calls, which draw
// nothing; r is the batch colour and s its packed form.
package b.b.a.f.a;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Disposable;

public class k implements Disposable {
    public Color r = new Color(1f, 1f, 1f, 1f);
    public float s = r.toFloatBits();

    /** Sets the projection matrix; nothing is drawn with it. */
    public void a(Matrix4 projection) {
    }

    /** Begins a batch. */
    public void b() {
    }

    /** Ends a batch. */
    public void c() {
    }

    /** Disposes the batch. */
    @Override
    public void dispose() {
    }

    /** Draws region at x, y (nothing is drawn). */
    public void a(n region, float x, float y) {
    }

    /** Draws region with origin, size, scale and rotation (nothing is drawn). */
    public void a(n region, float x, float y, float originX, float originY, float width, float height, float scaleX,
            float scaleY, float rotation) {
    }
}
