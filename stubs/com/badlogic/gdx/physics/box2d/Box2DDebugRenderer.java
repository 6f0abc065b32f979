// Stand-in for libGDX's Box2DDebugRenderer: the game only constructs one; it draws nothing.
package com.badlogic.gdx.physics.box2d;

public class Box2DDebugRenderer {
}
