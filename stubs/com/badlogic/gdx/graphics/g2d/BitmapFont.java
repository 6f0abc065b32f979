// Stand-in for libGDX's BitmapFont: line height and per-character advance from an
// AngelCode .fnt text file (or a fixed built-in metric), scaled by data; drawing does nothing.
package com.badlogic.gdx.graphics.g2d;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.files.FileHandle;

public class BitmapFont {
    public final BitmapFontData data = new BitmapFontData();
    public final Color color = new Color(1f, 1f, 1f, 1f);

    /** The font metrics GlyphLayout measures with. */
    public static class BitmapFontData {
        float lineHeight;
        /** Advance of characters missing from advances. */
        int missingAdvance;
        final Map<Integer, Integer> advances = new HashMap<>();
        float scaleX = 1f, scaleY = 1f;

        /** Sets the scale applied to measured widths (sx) and heights (sy). */
        public void setScale(float sx, float sy) {
            // A zero scale is accepted here; libGDX throws IllegalArgumentException.
            scaleX = sx;
            scaleY = sy;
        }

        int advance(char ch) {
            return advances.getOrDefault((int) ch, missingAdvance);
        }
    }

    /** The built-in font: every character advances 7 px, lines are 15 px high. */
    public BitmapFont() {
        data.lineHeight = 15;
        data.missingAdvance = 7;
    }

    /**
     * Reads lineHeight from the "common" line and xadvance from each "char" line; characters the file lacks
     * take no room. The page image, flip and integer settings only matter for drawing, which does nothing.
     */
    public BitmapFont(FileHandle fntFile, FileHandle pngFile, boolean flip, boolean integer) {
        Pattern pair = Pattern.compile("(\\w+)=(\"[^\"]*\"|\\S+)");
        for (String line : fntFile.readString().split("\r?\n")) {
            Map<String, String> v = new HashMap<>();
            Matcher mt = pair.matcher(line);
            while (mt.find()) {
                v.put(mt.group(1), mt.group(2));
            }
            if (line.startsWith("common ")) {
                data.lineHeight = Float.parseFloat(v.get("lineHeight"));
            } else if (line.startsWith("char ")) {
                // Kerning lines are ignored, so pair spacing that libGDX applies is missing.
                data.advances.put(Integer.parseInt(v.get("id")), Integer.parseInt(v.get("xadvance")));
            }
        }
    }

    /** Sets the font colour. */
    public void setColor(Color c) {
        color.set(c);
    }

    /** Draws text at x, y (nothing is drawn). */
    public void draw(SpriteBatch batch, String text, float x, float y) {
    }
}
