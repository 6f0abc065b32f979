// Stand-in for libGDX's ShapeRenderer (obfuscated b.b.a.f.c.m): projection matrix c (b_4 marks it changed),
// colour f, begin/polygon/end, which draw nothing.
package b.b.a.f.c;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.graphics.Color;

public class m {
    /** The shape type passed to begin. */
    public enum a_2 { Line }

    public e a_5 = new e();
    public Matrix4 c = new Matrix4();
    public boolean b_4;
    public Color f = new Color(1f, 1f, 1f, 1f);

    /** Begins drawing shapes of the given type. */
    public void a(a_2 type) {
    }

    /** Outlines the polygon x0, y0, x1, y1, ... (nothing is drawn). */
    public void a(float[] vertices) {
    }

    /** Ends drawing. */
    public void g() {
    }
}
