// Stand-in for libGDX's Gdx statics: set by the Android backend stand-in.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Graphics graphics;
    public static Files files;
    public static Input input;
    public static GL20 gl;
}
