// Stand-in for libGDX's TextureRegion: a texture, the u, v, u2, v2 corners and the
// region size in pixels.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    public Texture texture;
    public float u, v, u2, v2;
    public int regionWidth, regionHeight;

    /** The pixel size follows from the corners and the texture size. */
    public TextureRegion(Texture texture, float u, float v, float u2, float v2) {
        this.texture = texture;
        this.u = u; this.v = v; this.u2 = u2; this.v2 = v2;
        regionWidth = Math.round(Math.abs(u2 - u) * texture.getWidth());
        regionHeight = Math.round(Math.abs(v2 - v) * texture.height);
    }

    public TextureRegion(TextureRegion region) {
        this(region.texture, region.u, region.v, region.u2, region.v2);
    }
}
