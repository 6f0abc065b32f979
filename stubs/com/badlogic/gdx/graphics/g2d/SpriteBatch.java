// Stand-in for libGDX's SpriteBatch: begin/end, projection and draw calls, which draw
// nothing; color is the batch colour and colorPacked its packed form.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Disposable;

/**
 * begin() and end() are not checked for pairing here; libGDX throws IllegalStateException.
 */
public class SpriteBatch implements Disposable {
    public Color color = new Color(1f, 1f, 1f, 1f);
    public float colorPacked = color.toFloatBits();

    /** Sets the projection matrix; nothing is drawn with it. */
    public void setProjectionMatrix(Matrix4 projection) {
    }

    /** Begins a batch. */
    public void begin() {
    }

    /** Ends a batch. */
    public void end() {
    }

    /** Disposes the batch. */
    @Override
    public void dispose() {
    }

    /** Draws region at x, y (nothing is drawn). */
    public void draw(TextureRegion region, float x, float y) {
    }

    /** Draws region with origin, size, scale and rotation (nothing is drawn). */
    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX,
            float scaleY, float rotation) {
    }
}
