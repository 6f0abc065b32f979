// Stand-in for libGDX's Box2D CircleShape: wraps a jbox2d CircleShape.
package com.badlogic.gdx.physics.box2d;

/**
 * Gets and sets the jbox2d shape's radius.
 */
public class CircleShape extends Shape {
    public CircleShape() {
        super(new org.jbox2d.collision.shapes.CircleShape(), null);
    }

    public CircleShape(org.jbox2d.collision.shapes.Shape peer, org.jbox2d.dynamics.Body body) {
        super(peer, body);
    }

    public float getRadius() {
        return peer.m_radius;
    }

    public void setRadius(float radius) {
        peer.m_radius = radius;
        changed();
    }
}
