// Stand-in for Firebase's ComponentContainer: holds components and hands out those
// of a requested type.
package com.google.firebase.components;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ComponentContainer {
    public final List<Object> components;

    public ComponentContainer(Object... components) {
        this.components = Arrays.asList(components);
    }

    /** every held component of the given type */
    public <T> Set<T> setOf(Class<T> type) {
        Set<T> set = new HashSet<>();
        // Type filter, not Firebase set bindings.
        for (Object o : components) if (type.isInstance(o)) set.add(type.cast(o));
        return set;
    }
}
