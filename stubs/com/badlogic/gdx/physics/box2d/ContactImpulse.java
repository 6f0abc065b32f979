// Stand-in for libGDX's Box2D ContactImpulse: wraps jbox2d's (the game only receives it in postSolve).
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
    public final org.jbox2d.callbacks.ContactImpulse peer;

    public ContactImpulse(org.jbox2d.callbacks.ContactImpulse peer) {
        this.peer = peer;
    }
}
