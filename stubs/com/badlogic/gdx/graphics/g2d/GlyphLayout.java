// Stand-in for libGDX's GlyphLayout: measures text with a font's advances and line
// height; width is the widest line's, height that of all lines, both scaled by the font's scale.
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
    public float width, height;

    public void setText(BitmapFont font, CharSequence text) {
        BitmapFont.BitmapFontData data = font.data;
        float width = 0, line = 0;
        int lines = text.length() == 0 ? 0 : 1;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '\n') {
                lines++;
                line = 0;
            } else {
                line += data.advance(ch);
                width = Math.max(width, line);
            }
        }
        this.width = width * data.scaleX;
        // libGDX uses capHeight, not lineHeight, for the first line.
        height = lines * data.lineHeight * data.scaleY;
    }
}
