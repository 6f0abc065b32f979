// Stand-in for libGDX's MapLayers (obfuscated name unknown): a map's layers in file order.
package b.b.a.g;

import com.badlogic.gdx.utils.Array;

public class MapLayers {
    public Array<c> a = new Array<>();

    public c get(int index) {
        return a.get(index);
    }
}
