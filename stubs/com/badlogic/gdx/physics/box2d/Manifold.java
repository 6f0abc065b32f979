// Stand-in for libGDX's Box2D Manifold: wraps jbox2d's (the game only receives it in preSolve).
package com.badlogic.gdx.physics.box2d;

public class Manifold {
    public final org.jbox2d.collision.Manifold peer;

    public Manifold(org.jbox2d.collision.Manifold peer) {
        this.peer = peer;
    }
}
