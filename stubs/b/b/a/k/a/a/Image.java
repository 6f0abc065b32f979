// Stand-in for libGDX's scene2d.ui Image (b.b.a.k.a.a.Image): a drawable with a scaling and an alignment.
// MapView lays it out and draws it itself, reading the fields below.
package b.b.a.k.a.a;

import b.b.a.k.a.b.Drawable;
import b.b.a.l.D;

public class Image extends b.b.a.k.a.a_2 {
    public Drawable drawable;
    public D align; // scaling
    public int alignFlags; // alignment bits
    public float drawX, drawY, drawWidth, drawHeight; // the drawable's place in the image, set by layout
    public boolean layoutDirty = true;
    public boolean changed;

    // The size starts as the drawable's minimum size (0 without a drawable).
    public Image(Drawable drawable, D scaling, int align) {
        a(drawable);
        this.align = scaling;
        alignFlags = align;
        if (drawable != null) {
            d = ((b.b.a.k.a.b.a_2) drawable).f;
            e = ((b.b.a.k.a.b.a_2) drawable).g;
        }
    }

    // The layout itself is done by MapView while layoutDirty is set.
    public void layout() {
    }

    // sizeChanged
    public void b() {
        layoutDirty = true;
    }

    // setDrawable
    public void a(Drawable drawable) {
        this.drawable = drawable;
        layoutDirty = true;
    }
}
