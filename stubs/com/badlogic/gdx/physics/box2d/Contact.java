// Stand-in for libGDX's Box2D Contact: wraps a jbox2d Contact for the listener; the jni* methods, which the
// code calls with this contact's own address `a`, act on that jbox2d contact.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    public long a;
    public final org.jbox2d.dynamics.contacts.Contact peer;

    public Contact(org.jbox2d.dynamics.contacts.Contact peer) {
        this.peer = peer;
    }

    /** getFixtureA */
    public Fixture a() {
        return (Fixture) peer.getFixtureA().getUserData();
    }

    /** getFixtureB */
    public Fixture b() {
        return (Fixture) peer.getFixtureB().getUserData();
    }

    /** getWorldManifold */
    public WorldManifold c() {
        return new WorldManifold(peer);
    }

    public void jniSetEnabled(long addr, boolean enabled) {
        peer.setEnabled(enabled);
    }

    public void jniResetFriction(long addr) {
        peer.resetFriction();
    }
}
