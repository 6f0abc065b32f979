// Stand-in for libGDX's Texture (obfuscated b.b.a.f, class name never written by the code): only the page size
// read from an atlas; no image is loaded.
package b.b.a.f;

public class Texture {
    private final int width;
    public final int height;

    public Texture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width in pixels. */
    public int j() {
        return width;
    }
}
