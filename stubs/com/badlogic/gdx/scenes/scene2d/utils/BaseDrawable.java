// Stand-in for libGDX's BaseDrawable: a drawable with a minimum size; draws nothing.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class BaseDrawable implements Drawable {
    public float minWidth, minHeight;

    public void draw(SpriteBatch batch, float x, float y, float width, float height) {
    }
}
