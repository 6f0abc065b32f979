// Stand-in for libGDX's TextureRegionDrawable: a region whose size is the minimum size;
// draws nothing.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable extends BaseDrawable implements TransformDrawable {
    public TextureRegion region;

    public TextureRegionDrawable(TextureRegion region) {
        this.region = region;
        minWidth = region.regionWidth;
        minHeight = region.regionHeight;
    }

    public void draw(SpriteBatch batch, float x, float y, float originX, float originY, float width, float height, float scaleX,
            float scaleY, float rotation) {
    }
}
