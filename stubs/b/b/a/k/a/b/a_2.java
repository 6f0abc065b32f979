// Stand-in for libGDX's BaseDrawable (obfuscated b.b.a.k.a.b.a_2): a drawable with a minimum size; draws nothing.
package b.b.a.k.a.b;

import b.b.a.f.a.k;

public class a_2 implements Drawable {
    public float f, g; // minWidth, minHeight

    public void a(k batch, float x, float y, float width, float height) {
    }
}
