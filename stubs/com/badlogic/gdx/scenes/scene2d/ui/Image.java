// Stand-in for libGDX's scene2d.ui Image: a drawable with a scaling and an alignment.
// MapView lays it out and draws it itself, reading the fields below.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;

public class Image extends Actor {
    public Drawable drawable;
    public Scaling scaling;
    public int align; // alignment bits
    public float drawX, drawY, drawWidth, drawHeight; // the drawable's place in the image, set by layout
    public boolean layoutDirty = true;
    public boolean changed;

    // The size starts as the drawable's minimum size (0 without a drawable).
    public Image(Drawable drawable, Scaling scaling, int align) {
        setDrawable(drawable);
        this.scaling = scaling;
        this.align = align;
        if (drawable != null) {
            // Needs a BaseDrawable here, else a ClassCastException; libGDX accepts any Drawable.
            width = ((BaseDrawable) drawable).minWidth;
            height = ((BaseDrawable) drawable).minHeight;
        }
    }

    // The layout itself is done by MapView while layoutDirty is set.
    public void layout() {
    }

    public void sizeChanged() {
        layoutDirty = true;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        layoutDirty = true;
    }
}
