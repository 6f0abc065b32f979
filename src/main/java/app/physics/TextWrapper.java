package app.physics;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class TextWrapper {
    public static GlyphLayout layout = new GlyphLayout();

    public TextWrapper() {
    }

    public static String wrapText(BitmapFont font, String text, int w) {
        layout.setText(font, "x");
        // Line width in characters is estimated from the width of "x", so proportional fonts can
        // overflow. A width under one character skips wrapping.
        Float charsPerLine = w / new Float(layout.width);
        String result = text;
        int index = charsPerLine.intValue();
        if (text.length() > charsPerLine.intValue() && charsPerLine.intValue() != 0) {

            int start = 0;
            StringBuffer wrapped = new StringBuffer("");
            int end = 0;
            boolean wordFound = false;
            do {
                //Read the string from behind until a space is found
                wordFound = false;
                // The search scans backwards from the width limit for a space. If none is found,
                // the line is hard-cut at full width.
                for (int i = index; !wordFound && i > start; i--) {
                    if (text.charAt(i) == ' ') {
                        wordFound = true;
                        end = i;
                    }
                }

                if (!wordFound) {
                    end = charsPerLine.intValue() + start;
                }

                String segment = text.substring(start, end).trim();
                boolean foundLn = false;
                int indexInLn = 0;

                //Find if there is any \n inside the current line
                for (int j = 0; !foundLn && j < segment.length(); j++) {
                    if (segment.charAt(j) == '\n') {
                        foundLn = true;
                        indexInLn = j + 1;
                    }
                }

                // A newline inside the line ends it early, just after the newline.
                if (foundLn) {
                    end = indexInLn + start;
                }

                wrapped.append(text.substring(start, end).trim()).append("\n");
                start = end;
                index = charsPerLine.intValue() + start;
            }while (index < text.length()); //Make sure that index doesn't go beyond the string length

            wrapped.append(text.substring(start, text.length()).trim());
            result = wrapped.toString();
        }
        return result;

    }

    /** @return true if f1 is within epsilon of f2. */
    public static boolean isNear(float f1, float f2, float epsilon) {
        return Math.abs(f1 - f2) < epsilon;
    }
}
