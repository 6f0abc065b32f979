package b.c.c.h;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class d {
    public static volatile d a;
    public final Set<e> b = new HashSet<>();

    /**
     * Double-checked locking; a is volatile so a thread outside the lock never sees a half-built
     * instance.
     */
    public static d a() {
        d result = a;
        if (result == null) {
            synchronized (d.class) {
                result = a;
                if (result == null) {
                    a = result = new d();
                }
            }
        }
        return result;
    }

    /**
     * The returned view is live, not a copy, so later changes to b show through it.
     */
    public Set<e> b() {
        synchronized (b) {
            return Collections.unmodifiableSet(b);
        }
    }
}
