// Stand-in for libGDX's ParticleEffect (obfuscated b.b.a.f.a.f): the emitters of a .p file and the time since
// start, enough to tell when a one-shot effect is complete; drawing does nothing.
package b.b.a.f.a;

import java.util.HashMap;
import java.util.Map;
import com.badlogic.gdx.utils.Array;

public class f {
    public final Array<g> a = new Array<>();
    public float c = 1f, d = 1f, e = 1f;
    /** Seconds since start. */
    float time;

    /** Emitter blocks are separated by blank lines; a block's first line is its name, "- Name -" opens a section. */
    public f(b.b.a.e.a_2 effectFile) {
        Map<String, String> values = null;
        String section = "";
        for (String raw : (effectFile.l() + "\n\n").split("\r?\n", -1)) {
            String line = raw.trim();
            int colon = line.indexOf(':');
            if (line.isEmpty()) {
                if (values != null) {
                    a.add(new g(values));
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

    public f(f effect) {
        for (g emitter : effect.a) {
            a.add(new g(emitter));
        }
        c = effect.c;
        d = effect.d;
        e = effect.e;
    }

    /** Starts (or restarts) the effect. */
    public void h() {
        time = 0;
    }

    /** Sets the position (only drawing would use it). */
    public void a(float x, float y) {
    }

    /** Advances the effect by delta seconds. */
    public void a(float delta) {
        time += delta;
    }

    /** Draws the effect (nothing is drawn). */
    public void a(k batch) {
    }

    /** True once every emitter is finished; a continuous emitter never finishes. */
    public boolean g() {
        for (g emitter : a) {
            if (emitter.continuous || time * 1000 < emitter.lasts) {
                return false;
            }
        }
        return true;
    }

    /** Disposes the effect. */
    public void a() {
    }
}
