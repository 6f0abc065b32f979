// Stand-in for libGDX's TransformDrawable (obfuscated b.b.a.k.a.b.h).
package b.b.a.k.a.b;

import b.b.a.f.a.k;

public interface h extends Drawable {
    void a(k batch, float x, float y, float originX, float originY, float width, float height, float scaleX,
            float scaleY, float rotation); // draw
}
