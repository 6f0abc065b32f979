// Stand-in for libGDX's ImmediateModeRenderer20: the shader it owns and its mesh, which MapView disposes.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Mesh;

public class ImmediateModeRenderer20 {
    public boolean ownsShader = true;
    public ShaderProgram shader = new ShaderProgram();
    public Mesh mesh = new Mesh();
}
