// Stand-in for libGDX's MapProperties (obfuscated b.b.a.g.g).
package b.b.a.g;

import com.badlogic.gdx.utils.ObjectMap;

public class g {
    public ObjectMap<String, Object> a = new ObjectMap<>();
}
