/*
 * Static free lists of Vector2 and Rectangle. Each obtain method pops a pooled instance when one
 * is available; otherwise it allocates a new one and bumps its counter. Nothing here pushes
 * objects back, so reuse happens only when callers push onto the stacks themselves.
 */
package app.physics;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.Stack;

public class Pools {
    public static Stack<Vector2> vectorPool = new Stack<Vector2>();
    public static Stack<Rectangle> rectPool = new Stack<Rectangle>();
    public static int vectorsCreated = 0;
    public static int rectsCreated = 0;

    public static Vector2 obtainVector(float x, float y) {
        Vector2 vec = null;
        if (vectorPool.isEmpty()) {
            vec = new Vector2(x, y);
            vectorsCreated++;
        } else {
            vec = vectorPool.pop();
            vec.x = x;
            vec.y = y;
        }
        return vec;
    }

    public static Rectangle obtainRect() {
        Rectangle r = null;
        if (rectPool.isEmpty()) {
            r = new Rectangle();
            rectsCreated++;
        } else {
            // Pooled rectangles, like vectors from obtainEmptyVector, come back holding their
            // previous values.
            r = rectPool.pop();
        }

        return r;
    }

    public static Vector2 obtainEmptyVector() {
        Vector2 v = null;
        if (vectorPool.isEmpty()) {
            v = new Vector2();
            vectorsCreated++;
        } else {
            v = vectorPool.pop();
        }
        return v;
    }
}
