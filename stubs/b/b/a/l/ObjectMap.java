// Stand-in for libGDX's ObjectMap (obfuscated name unknown).
package b.b.a.l;

import java.util.HashMap;

public class ObjectMap<K, V> {
    public HashMap<K, V> map = new HashMap<>();

    // put
    public void b(K key, V value) {
        map.put(key, value);
    }

    // get
    public V b(K key) {
        return map.get(key);
    }
}
