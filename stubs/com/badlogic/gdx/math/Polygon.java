// Stand-in for libGDX's Polygon: only fields, MapView transforms the vertices itself.
package com.badlogic.gdx.math;

public class Polygon {
    public float[] localVertices;
    public float[] worldVertices; // cached
    public float x, y, originX, originY, rotation, scaleX = 1, scaleY = 1; // rotation in degrees
    public boolean dirty = true; // world vertices need recomputing

    public Polygon(float[] vertices) {
        // No check here; libGDX throws for fewer than six floats.
        localVertices = vertices;
    }
}
