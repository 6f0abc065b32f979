// Stand-in for libGDX's TiledMap (obfuscated b.b.a.g.b.b_2).
package b.b.a.g.b;

import b.b.a.g.MapLayers;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class b_2 {
    public MapLayers a = new MapLayers(); // layers
    public b.b.a.g.g b = new b.b.a.g.g(); // properties
    public Array<Disposable> d = new Array<>(); // owned resources (none: no tile images are loaded)
}
