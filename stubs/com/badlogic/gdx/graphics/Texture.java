// Stand-in for libGDX's Texture: only the page size
// read from an atlas; no image is loaded.
package com.badlogic.gdx.graphics;

public class Texture {
    private final int width;
    public final int height;

    public Texture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width in pixels. */
    public int getWidth() {
        return width;
    }
}
