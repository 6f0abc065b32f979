// Stand-in for libGDX's Mesh: the ShapeRenderer's mesh, which
// MapView only disposes.
package com.badlogic.gdx.graphics;

public class Mesh {
    /** Disposes the mesh; nothing is held. */
    public void dispose() {
    }
}
