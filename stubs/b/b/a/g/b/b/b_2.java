// Stand-in for libGDX's OrthogonalTiledMapRenderer (obfuscated b.b.a.g.b.b.b_2): holds the map and its own batch;
// rendering layers draws nothing.
package b.b.a.g.b.b;

import b.b.a.f.a.k;
import b.b.a.f.i;

public class b_2 {
    public b.b.a.g.b.b_2 a_5; // map
    public k j = new k(); // batch

    public b_2(b.b.a.g.b.b_2 map, float unitScale) {
        a_5 = map;
    }

    // setView
    public void a(i camera) {
        j.a(camera.f);
    }

    // render the given layers
    public void a(int[] layers) {
    }

    // dispose
    public void a() {
        j.dispose();
    }
}
