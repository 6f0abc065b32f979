// Stand-in for libGDX's Scaling: MapView applies the scaling itself, by ordinal.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.Vector2;

public enum Scaling {
    fit, fill, fillX, fillY, stretch, stretchX, stretchY, none;

    public static Vector2 temp = new Vector2(); // shared result of applying a scaling
}
