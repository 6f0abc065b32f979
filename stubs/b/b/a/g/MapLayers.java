// Stand-in for libGDX's MapLayers (obfuscated name unknown): a map's layers in file order.
package b.b.a.g;

import b.b.a.l.a_2;

public class MapLayers {
    public a_2<c> a = new a_2<>();

    public c get(int index) {
        return a.get(index);
    }
}
