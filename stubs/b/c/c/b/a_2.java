// Stand-in for Firebase's ComponentContainer (obfuscated b.c.c.b.a_2): holds components and hands out those
// of a requested type.
package b.c.c.b;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class a_2 {
    public final List<Object> components;

    public a_2(Object... components) {
        this.components = Arrays.asList(components);
    }

    /** setOf: every held component of the given type */
    public <T> Set<T> c(Class<T> type) {
        Set<T> set = new HashSet<>();
        for (Object o : components) if (type.isInstance(o)) set.add(type.cast(o));
        return set;
    }
}
