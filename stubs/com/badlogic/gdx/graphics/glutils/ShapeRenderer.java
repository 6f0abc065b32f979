// Stand-in for libGDX's ShapeRenderer: projection matrix (matrixDirty marks it
// changed), colour, begin/polygon/end, which draw nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.graphics.Color;

/**
 * polygon here accepts any array, while libGDX's ShapeRenderer throws for fewer than six floats or
 * an odd count.
 */
public class ShapeRenderer {
    /** The shape type passed to begin. */
    public enum ShapeType { Line }

    public ImmediateModeRenderer20 renderer = new ImmediateModeRenderer20();
    public Matrix4 projectionMatrix = new Matrix4();
    public boolean matrixDirty;
    public Color color = new Color(1f, 1f, 1f, 1f);

    /** Begins drawing shapes of the given type. */
    public void begin(ShapeType type) {
    }

    /** Outlines the polygon x0, y0, x1, y1, ... (nothing is drawn). */
    public void polygon(float[] vertices) {
    }

    /** Ends drawing. */
    public void end() {
    }
}
