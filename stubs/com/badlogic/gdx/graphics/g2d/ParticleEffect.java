// Stand-in for libGDX's ParticleEffect: the emitters of a .p file and the time since
// start, enough to tell when a one-shot effect is complete; drawing does nothing.
package com.badlogic.gdx.graphics.g2d;

import java.util.HashMap;
import java.util.Map;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.files.FileHandle;

public class ParticleEffect {
    public final Array<ParticleEmitter> emitters = new Array<>();
    public float xSizeScale = 1f, ySizeScale = 1f, motionScale = 1f;
    /** Seconds since start. */
    float time;

    /** Emitter blocks are separated by blank lines; a block's first line is its name, "- Name -" opens a section. */
    public ParticleEffect(FileHandle effectFile) {
        // Images named in the file are not loaded, unlike libGDX, which loads them from the effect
        // file's folder.
        Map<String, String> values = null;
        String section = "";
        for (String raw : (effectFile.readString() + "\n\n").split("\r?\n", -1)) {
            String line = raw.trim();
            int colon = line.indexOf(':');
            if (line.isEmpty()) {
                if (values != null) {
                    emitters.add(new ParticleEmitter(values));
                }
                values = null;
            } else if (values == null) {
                values = new HashMap<>();
            } else if (line.matches("- .* -")) {
                section = line.substring(2, line.length() - 2).trim();
            } else if (colon > 0) {
                values.put(section + "." + line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
    }

    public ParticleEffect(ParticleEffect effect) {
        for (ParticleEmitter emitter : effect.emitters) {
            emitters.add(new ParticleEmitter(emitter));
        }
        xSizeScale = effect.xSizeScale;
        ySizeScale = effect.ySizeScale;
        motionScale = effect.motionScale;
    }

    /** Starts (or restarts) the effect. */
    public void start() {
        time = 0;
    }

    /** Sets the position (only drawing would use it). */
    public void setPosition(float x, float y) {
    }

    /** Advances the effect by delta seconds. */
    public void update(float delta) {
        time += delta;
    }

    /** Draws the effect (nothing is drawn). */
    public void draw(SpriteBatch batch) {
    }

    /** True once every emitter is finished; a continuous emitter never finishes. */
    public boolean isComplete() {
        for (ParticleEmitter emitter : emitters) {
            // Counts the longest particle life instead of live particles; libGDX waits until no
            // particle is active.
            if (emitter.continuous || time * 1000 < emitter.lasts) {
                return false;
            }
        }
        return true;
    }

    public void dispose() {
    }
}
