// Stand-in for libGDX's ParticleEmitter (obfuscated b.b.a.f.a.g): the values of one emitter block of a .p file
// that the game scales (velocity i, wind k, gravity l, size) and the timing that says when it is complete.
package b.b.a.f.a;

import java.util.Map;

public class g {
    public e i, k, l;
    public e[] v;
    final e xScale, yScale;
    /** Delay + duration + longest particle life, in ms. */
    final float lasts;
    final boolean continuous;

    /** A value range read from one "- Section -" of the emitter (RangedNumericValue, obfuscated g.e). */
    public static class e {
        public float lowMin, lowMax, highMin, highMax;

        e(Map<String, String> values, String section) {
            lowMin = num(values, section + ".lowMin");
            lowMax = num(values, section + ".lowMax");
            highMin = num(values, section + ".highMin");
            highMax = num(values, section + ".highMax");
        }

        e(e o) {
            lowMin = o.lowMin; lowMax = o.lowMax; highMin = o.highMin; highMax = o.highMax;
        }

        static float num(Map<String, String> values, String key) {
            String s = values.get(key);
            return s == null ? 0f : Float.parseFloat(s);
        }

        /** Multiplies the range by scale. */
        public void a(float scale) {
            lowMin *= scale; lowMax *= scale; highMin *= scale; highMax *= scale;
        }
    }

    /** values holds the block's "Section.key" entries. */
    g(Map<String, String> values) {
        i = new e(values, "Velocity");
        k = new e(values, "Wind");
        l = new e(values, "Gravity");
        xScale = new e(values, "X Scale");
        yScale = new e(values, "Y Scale");
        e delay = new e(values, "Delay"), duration = new e(values, "Duration"), life = new e(values, "Life");
        lasts = ("false".equals(values.get("Delay.active")) ? 0f : Math.max(delay.lowMin, delay.lowMax))
                + Math.max(duration.lowMin, duration.lowMax) + Math.max(life.highMin, life.highMax);
        continuous = "true".equals(values.get("Options.continuous"));
    }

    g(g o) {
        i = new e(o.i); k = new e(o.k); l = new e(o.l);
        xScale = new e(o.xScale); yScale = new e(o.yScale);
        lasts = o.lasts;
        continuous = o.continuous;
    }

    /** Scales the particle size. */
    public void a(float sx, float sy) {
        xScale.a(sx);
        yScale.a(sy);
    }
}
