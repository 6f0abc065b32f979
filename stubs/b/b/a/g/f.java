// Stand-in for libGDX's MapObjects (obfuscated b.b.a.g.f).
package b.b.a.g;

import b.b.a.l.a_2;

public class f {
    public a_2<e> a = new a_2<>();

    public e get(int index) {
        return a.get(index);
    }

    // getByType
    public <T extends e> a_2<T> a(Class<T> type) {
        a_2<T> found = new a_2<>();
        for (e object : a) {
            if (type.isInstance(object)) found.add(type.cast(object));
        }
        return found;
    }
}
