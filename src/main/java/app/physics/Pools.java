package app.physics;

import b.b.a.h.k;
import b.b.a.h.m;

import java.util.Stack;

public class Pools {
    /**
     * Objects are never returned to these stacks here. The counters track only fresh allocations.
     */
    public static Stack<m> vectorPool = new Stack<m>();
    public static Stack<k> rectPool = new Stack<k>();
    public static int vectorsCreated = 0;
    public static int rectsCreated = 0;

    public static m obtainVector(float a, float b) {
        m vec = null;
        if (vectorPool.isEmpty()) {
            vec = new m(a, b);
            vectorsCreated++;
        } else {
            // Pops fall back to allocation when the stack is empty, so these methods always return
            // an object.
            vec = vectorPool.pop();
            vec.a = a;
            // A popped vector gets fresh values, but a popped rect keeps its old values.
            vec.b_4 = b;
        }
        return vec;
    }

    public static k obtainRect() {
        k r = null;
        if (rectPool.isEmpty()) {
            r = new k();
            rectsCreated++;
        } else {
            r = rectPool.pop();
        }

        return r;
    }

    public static m obtainEmptyVector() {
        m v = null;
        if (vectorPool.isEmpty()) {
            v = new m();
            vectorsCreated++;
        } else {
            v = vectorPool.pop();
        }
        return v;
    }
}
