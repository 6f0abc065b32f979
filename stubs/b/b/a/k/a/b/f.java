// Stand-in for libGDX's TextureRegionDrawable (obfuscated b.b.a.k.a.b.f): a region whose size is the minimum size;
// draws nothing.
package b.b.a.k.a.b;

import b.b.a.f.a.k;
import b.b.a.f.a.n;

public class f extends a_2 implements h {
    public n region;

    public f(n region) {
        this.region = region;
        f = region.f;
        g = region.g;
    }

    public void a(k batch, float x, float y, float originX, float originY, float width, float height, float scaleX,
            float scaleY, float rotation) {
    }
}
