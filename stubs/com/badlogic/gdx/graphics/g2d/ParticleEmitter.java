// Stand-in for libGDX's ParticleEmitter: the values of one emitter block of a .p file
// that the game scales (velocity, wind, gravity, size) and the timing that says when it is complete.
package com.badlogic.gdx.graphics.g2d;

import java.util.Map;

public class ParticleEmitter {
    /**
     * Public fields here; libGDX keeps these private behind getVelocity(), getWind() and
     * getGravity().
     */
    public RangedNumericValue velocityValue, windValue, gravityValue;
    public RangedNumericValue[] motionScaledValues;
    final RangedNumericValue xScale, yScale;
    /** Delay + duration + longest particle life, in ms. */
    final float lasts;
    final boolean continuous;

    /** A value range read from one "- Section -" of the emitter. */
    public static class RangedNumericValue {
        public float lowMin, lowMax, highMin, highMax;

        RangedNumericValue(Map<String, String> values, String section) {
            lowMin = num(values, section + ".lowMin");
            lowMax = num(values, section + ".lowMax");
            highMin = num(values, section + ".highMin");
            highMax = num(values, section + ".highMax");
        }

        RangedNumericValue(RangedNumericValue o) {
            lowMin = o.lowMin; lowMax = o.lowMax; highMin = o.highMin; highMax = o.highMax;
        }

        static float num(Map<String, String> values, String key) {
            String s = values.get(key);
            return s == null ? 0f : Float.parseFloat(s);
        }

        /** Multiplies the range by scale. */
        public void scale(float scale) {
            // libGDX's RangedNumericValue holds only the low range and scales only that; the high
            // range belongs to ScaledNumericValue.
            lowMin *= scale; lowMax *= scale; highMin *= scale; highMax *= scale;
        }
    }

    /** values holds the block's "Section.key" entries. */
    ParticleEmitter(Map<String, String> values) {
        velocityValue = new RangedNumericValue(values, "Velocity");
        windValue = new RangedNumericValue(values, "Wind");
        gravityValue = new RangedNumericValue(values, "Gravity");
        xScale = new RangedNumericValue(values, "X Scale");
        yScale = new RangedNumericValue(values, "Y Scale");
        RangedNumericValue delay = new RangedNumericValue(values, "Delay"), duration = new RangedNumericValue(values, "Duration"), life = new RangedNumericValue(values, "Life");
        lasts = ("false".equals(values.get("Delay.active")) ? 0f : Math.max(delay.lowMin, delay.lowMax))
                + Math.max(duration.lowMin, duration.lowMax) + Math.max(life.highMin, life.highMax);
        continuous = "true".equals(values.get("Options.continuous"));
    }

    ParticleEmitter(ParticleEmitter o) {
        velocityValue = new RangedNumericValue(o.velocityValue); windValue = new RangedNumericValue(o.windValue); gravityValue = new RangedNumericValue(o.gravityValue);
        xScale = new RangedNumericValue(o.xScale); yScale = new RangedNumericValue(o.yScale);
        lasts = o.lasts;
        continuous = o.continuous;
    }

    /** Scales the particle size. */
    public void scaleSize(float sx, float sy) {
        xScale.scale(sx);
        yScale.scale(sy);
    }
}
