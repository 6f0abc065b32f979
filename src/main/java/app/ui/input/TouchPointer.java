/*
 * Holds one pointer's positions: origin where it went down, plus start and current for its latest
 * movement. InputState sets pressed when the pointer drags.
 */
package app.ui.input;

import app.physics.Pools;
import com.badlogic.gdx.math.Vector2;

public class TouchPointer {
        public Vector2 start = Pools.obtainEmptyVector();
        public Vector2 origin = Pools.obtainEmptyVector();
        public Vector2 current = Pools.obtainEmptyVector();

        public boolean pressed = false;
        public Vector2 delta = Pools.obtainEmptyVector();

        public TouchPointer(int screenX, int screenY, int button) {
        origin.x = screenX;
        origin.y = screenY;
        start.x = screenX;
        start.y = screenY;
        current.x = screenX;
        current.y = screenY;
        }

        /**
         * Consumes the movement: with start (10,20) and current (15,18), delta is (5,-2) and start
         * becomes (15,18), so a second call returns (0,0).
         */
        public Vector2 computeDelta() {
        delta.x = current.x - start.x;
        delta.y = current.y - start.y;
        start.set(current);
        return delta;
        }
}
