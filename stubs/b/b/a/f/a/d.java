// Stand-in for libGDX's GlyphLayout (obfuscated b.b.a.f.a.d): measures text with a font's advances and line
// height; b_4 is the width of the widest line, c the height of all lines, both scaled by the font's scale.
package b.b.a.f.a;

public class d {
    public float b_4, c;

    public void a(b_2 font, CharSequence text) {
        b_2.BitmapFontData data = font.a_5;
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
        b_4 = width * data.scaleX;
        c = lines * data.lineHeight * data.scaleY;
    }
}
