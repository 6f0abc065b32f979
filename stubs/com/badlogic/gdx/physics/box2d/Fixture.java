// Stand-in for libGDX's Box2D Fixture: wraps a jbox2d Fixture (whose user data is this wrapper).
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    public final Body body;
    public final org.jbox2d.dynamics.Fixture peer;
    public final Shape shape;

    public Fixture(Body body, org.jbox2d.dynamics.Fixture peer) {
        this.body = body;
        this.peer = peer;
        peer.setUserData(this);
        org.jbox2d.collision.shapes.Shape s = peer.getShape();
        shape = s instanceof org.jbox2d.collision.shapes.CircleShape ? new CircleShape(s, body.peer) : new PolygonShape(s, body.peer);
    }

    public Shape getShape() {
        return shape;
    }

    public boolean isSensor() {
        return peer.isSensor();
    }
}
