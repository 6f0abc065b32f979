// Stand-in for libGDX's Box2D Contact: wraps a jbox2d Contact for the listener.
package com.badlogic.gdx.physics.box2d;

/**
 * Fixtures come from the jbox2d fixtures' user data, set by Fixture.
 */
public class Contact {
    public final org.jbox2d.dynamics.contacts.Contact peer;

    public Contact(org.jbox2d.dynamics.contacts.Contact peer) {
        this.peer = peer;
    }

    public Fixture getFixtureA() {
        return (Fixture) peer.getFixtureA().getUserData();
    }

    public Fixture getFixtureB() {
        return (Fixture) peer.getFixtureB().getUserData();
    }

    public WorldManifold getWorldManifold() {
        return new WorldManifold(peer);
    }

    public void setEnabled(boolean enabled) {
        peer.setEnabled(enabled);
    }

    public void resetFriction() {
        peer.resetFriction();
    }
}
