// Stand-in for libGDX's OrthographicCamera (obfuscated b.b.a.f.i): a viewport of the given size times the zoom
// n, centred at position a_5 (world y up); f is the combined matrix made by a(), and a(x, y) unprojects a screen
// point into the world.
package b.b.a.f;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;

public class i {
    public Vector3 a_5 = new Vector3();
    public float n = 1f;
    public Matrix4 f = new Matrix4();
    public float viewportWidth, viewportHeight;
    private final Ray ray = new Ray();

    public i(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /** Update: f maps the visible rectangle onto -1..1 in x and y (z is left as it is). */
    public void a() {
        float[] m = f.val;
        java.util.Arrays.fill(m, 0f);
        m[0] = 2f / (viewportWidth * n);
        m[5] = 2f / (viewportHeight * n);
        m[10] = 1f;
        m[12] = -a_5.x * m[0];
        m[13] = -a_5.y * m[5];
        m[15] = 1f;
    }

    /**
     * Pick ray: its origin is the world point under screen pixel (screenX, screenY), y pointing down, over the
     * screen size of the Gdx graphics. The same ray object is returned each time.
     */
    public Ray a(int screenX, int screenY) {
        b.b.a.c.a.m screen = (b.b.a.c.a.m) a.d.a.b_2.f;
        ray.origin.set(a_5.x + (screenX / (float) screen.c_3 - 0.5f) * viewportWidth * n,
                a_5.y + (0.5f - screenY / (float) screen.d_3) * viewportHeight * n, a_5.z);
        return ray;
    }
}
