// Stand-in for libGDX's AssetManager (obfuscated b.b.a.a.d): queues files and loads them, when asked, from the
// internal files as texture atlases (b.b.a.f.a.m) or particle effects (b.b.a.f.a.f).
package b.b.a.a;

import b.b.a.c.a.j;
import b.b.a.f.a.f;
import b.b.a.f.a.m;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class d {
    public Map<String, Class<?>> queued = new LinkedHashMap<>();
    public Map<String, Object> loaded = new HashMap<>();

    // load: queues the file
    public <T> void b(String fileName, Class<T> type) {
        if (!loaded.containsKey(fileName)) queued.put(fileName, type);
    }

    // finishLoading: loads everything queued
    public void h() {
        for (Map.Entry<String, Class<?>> entry : queued.entrySet()) {
            b.b.a.e.a_2 file = ((j) a.d.a.b_2.i).b(entry.getKey());
            Class<?> type = entry.getValue();
            if (type == m.class) loaded.put(entry.getKey(), new m(file));
            else if (type == f.class) loaded.put(entry.getKey(), new f(file));
            else throw new IllegalArgumentException("No loader for " + type.getName());
        }
        queued.clear();
    }

    // get
    public Object a(String fileName) {
        Object asset = loaded.get(fileName);
        if (asset == null) throw new IllegalStateException("Asset not loaded: " + fileName);
        return asset;
    }

    // get
    public <T> T a(String fileName, Class<T> type) {
        return type.cast(a(fileName));
    }
}
