// Stand-in for libGDX's TextureAtlas: parses the text .pack file (pages with their
// size, regions with name, xy, size and index) into regions; the page images are not loaded.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import java.util.ArrayList;
import java.util.Arrays;
import com.badlogic.gdx.files.FileHandle;

public class TextureAtlas {
    private final ArrayList<AtlasRegion> regions = new ArrayList<>();

    /** An atlas region: a region with its name and index (-1 when it has none). */
    public static class AtlasRegion extends TextureRegion {
        public final String name;
        public final int index;

        public AtlasRegion(Texture page, int x, int y, int w, int h, String name, int index) {
            super(page, x / (float) page.getWidth(), y / (float) page.height, (x + w) / (float) page.getWidth(), (y + h) / (float) page.height);
            this.name = name;
            this.index = index;
        }
    }

    public TextureAtlas(FileHandle packFile) {
        Texture page = null;
        String name = null;
        int[] xy = null, size = null;
        int index = -1;
        boolean pageName = true;
        // A trailing blank line closes the last region. Regions are read unrotated ("rotate: false").
        for (String raw : (packFile.readString() + "\n\n").split("\r?\n", -1)) {
            String line = raw.trim();
            int colon = line.indexOf(':');
            if (colon < 0 && name != null) {
                regions.add(new AtlasRegion(page, xy[0], xy[1], size[0], size[1], name, index));
                name = null;
            }
            if (line.isEmpty()) {
                // the next line names the image of a new page
                pageName = true;
            } else if (colon < 0 && pageName) {
                pageName = false;
            } else if (colon < 0) {
                name = line;
                index = -1;
            } else if (line.matches("(size|xy|index):.*")) {
                String key = line.substring(0, colon);
                int[] v = Arrays.stream(line.substring(colon + 1).split(",")).mapToInt(t -> Integer.parseInt(t.trim())).toArray();
                if (name == null && key.equals("size")) {
                    page = new Texture(v[0], v[1]);
                } else if (key.equals("xy")) {
                    xy = v;
                } else if (key.equals("size")) {
                    size = v;
                } else if (key.equals("index")) {
                    index = v[0];
                }
            }
        }
    }

    /** The region with this name and index, or null when the atlas has none. */
    public AtlasRegion findRegion(String name, int index) {
        for (AtlasRegion r : regions) {
            if (r.name.equals(name) && r.index == index) {
                return r;
            }
        }
        return null;
    }

    /** The first region with this name, whatever its index, or null. */
    public AtlasRegion findRegion(String name) {
        for (AtlasRegion r : regions) {
            if (r.name.equals(name)) {
                return r;
            }
        }
        return null;
    }
}
