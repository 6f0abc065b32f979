// Stand-in for libGDX's ShaderProgram: no shader is compiled; MapView only disposes it.
package com.badlogic.gdx.graphics.glutils;

public class ShaderProgram {
    /**
     * Frees nothing here; libGDX's dispose deletes the compiled GL program.
     */
    public void dispose() {
    }
}
