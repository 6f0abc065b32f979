package app.ui.input;

import app.physics.Pools;
import b.b.a.h.m;

/**
 * One pointer's path: origin where it went down, start and current for the latest step.
 */
public class TouchPointer {
        public m start = Pools.obtainEmptyVector();
        public m origin = Pools.obtainEmptyVector();
        public m current = Pools.obtainEmptyVector();

        {
        Pools.obtainEmptyVector();
        }

        public boolean pressed = false;
        public m delta = Pools.obtainEmptyVector();

        {
        Pools.obtainEmptyVector();
        }

        public TouchPointer(int screenX, int screenY, int b) {
        origin.a = screenX;
        origin.b_4 = screenY;
        start.a = screenX;
        start.b_4 = screenY;
        current.a = screenX;
        current.b_4 = screenY;
        }

        /**
         * Returns movement since the last call and moves start to current, so a second call with
         * no move returns zero.
         */
        public m computeDelta() {
        delta.a = current.a - start.a;
        delta.b_4 = current.b_4 - start.b_4;
        start.a(current);
        return delta;
        }
}
