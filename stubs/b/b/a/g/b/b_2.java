// Stand-in for libGDX's TiledMap (obfuscated b.b.a.g.b.b_2).
package b.b.a.g.b;

import b.b.a.g.MapLayers;

public class b_2 {
    public MapLayers a = new MapLayers(); // layers
    public b.b.a.g.g b = new b.b.a.g.g(); // properties
    public b.b.a.l.a_2<b.b.a.l.g> d = new b.b.a.l.a_2<>(); // owned resources (none: no tile images are loaded)
}
