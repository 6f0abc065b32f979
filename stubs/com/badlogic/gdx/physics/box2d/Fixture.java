// Stand-in for libGDX's Box2D Fixture: wraps a jbox2d Fixture (whose user data is this wrapper).
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    /** body */
    public final Body a;
    public final org.jbox2d.dynamics.Fixture peer;
    public final Shape shape;

    public Fixture(Body body, org.jbox2d.dynamics.Fixture peer) {
        a = body;
        this.peer = peer;
        peer.setUserData(this);
        org.jbox2d.collision.shapes.Shape s = peer.getShape();
        shape = s instanceof org.jbox2d.collision.shapes.CircleShape ? new CircleShape(s, body.peer) : new PolygonShape(s, body.peer);
    }

    /** getShape */
    public Shape b() {
        return shape;
    }

    /** isSensor */
    public boolean c() {
        return peer.isSensor();
    }
}
