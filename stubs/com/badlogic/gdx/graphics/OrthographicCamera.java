// Stand-in for libGDX's OrthographicCamera: a viewport of the given size times the
// zoom, centred at position (world y up); combined is the matrix made by update(), and getPickRay(x, y)
// unprojects a screen point into the world.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.Gdx;

public class OrthographicCamera {
    public Vector3 position = new Vector3();
    public float zoom = 1f;
    public Matrix4 combined = new Matrix4();
    public float viewportWidth, viewportHeight;
    private final Ray ray = new Ray();

    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        // update() is not called here, unlike libGDX's constructor, so combined holds nothing
        // until update().
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /** combined maps the visible rectangle onto -1..1 in x and y (z is left as it is). */
    public void update() {
        float[] m = combined.val;
        java.util.Arrays.fill(m, 0f);
        m[0] = 2f / (viewportWidth * zoom);
        m[5] = 2f / (viewportHeight * zoom);
        m[10] = 1f;
        m[12] = -position.x * m[0];
        m[13] = -position.y * m[5];
        m[15] = 1f;
    }

    /**
     * Pick ray: its origin is the world point under screen pixel (screenX, screenY), y pointing down, over the
     * screen size of the Gdx graphics. The same ray object is returned each time.
     */
    public Ray getPickRay(int screenX, int screenY) {
        ray.origin.set(position.x + (screenX / (float) Gdx.graphics.getWidth() - 0.5f) * viewportWidth * zoom,
                position.y + (0.5f - screenY / (float) Gdx.graphics.getHeight()) * viewportHeight * zoom, position.z);
        // Only origin is set; direction is left as it was, unlike libGDX.
        return ray;
    }
}
