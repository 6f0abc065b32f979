// Stand-in for libGDX's MapObjects (obfuscated b.b.a.g.f).
package b.b.a.g;

import com.badlogic.gdx.utils.Array;

public class f {
    public Array<e> a = new Array<>();

    public e get(int index) {
        return a.get(index);
    }

    // getByType
    public <T extends e> Array<T> a(Class<T> type) {
        Array<T> found = new Array<>();
        for (e object : a) {
            if (type.isInstance(object)) found.add(type.cast(object));
        }
        return found;
    }
}
