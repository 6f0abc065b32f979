// Stand-in for libGDX's scene2d Drawable (obfuscated name unknown).
package b.b.a.k.a.b;

import b.b.a.f.a.k;

public interface Drawable {
    void a(k batch, float x, float y, float width, float height); // draw
}
