// Stand-in for libGDX's Scaling (obfuscated b.b.a.l.D): MapView applies the scaling itself, by ordinal.
package b.b.a.l;

import com.badlogic.gdx.math.Vector2;

public enum D {
    fit, fill, fillX, fillY, stretch, stretchX, stretchY, none;

    public static Vector2 i = new Vector2(); // shared result of applying a scaling
}
