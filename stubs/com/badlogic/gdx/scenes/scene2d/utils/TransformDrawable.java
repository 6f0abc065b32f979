// Stand-in for libGDX's TransformDrawable.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Draws with origin, scale, rotation.
 */
public interface TransformDrawable extends Drawable {
    void draw(SpriteBatch batch, float x, float y, float originX, float originY, float width, float height, float scaleX,
            float scaleY, float rotation);
}
