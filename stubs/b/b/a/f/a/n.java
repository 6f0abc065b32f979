// Stand-in for libGDX's TextureRegion (obfuscated b.b.a.f.a.n): a texture, the u, v, u2, v2 corners and the
// region size in pixels.
package b.b.a.f.a;

import b.b.a.f.Texture;

public class n {
    public Texture a;
    public float b_4, c, d, e_3;
    public int f, g;

    /** The pixel size follows from the corners and the texture size. */
    public n(Texture texture, float u, float v, float u2, float v2) {
        a = texture;
        b_4 = u; c = v; d = u2; e_3 = v2;
        f = Math.round(Math.abs(u2 - u) * texture.j());
        g = Math.round(Math.abs(v2 - v) * texture.height);
    }

    public n(n region) {
        this(region.a, region.b_4, region.c, region.d, region.e_3);
    }
}
