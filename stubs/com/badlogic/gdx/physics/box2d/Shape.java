// Stand-in for libGDX's Box2D Shape: wraps a jbox2d shape, on which the subclasses' setters act. A shape
// that belongs to a fixture tells its body after a change, so the new size counts for mass and collisions at once.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
    public final org.jbox2d.collision.shapes.Shape peer;
    /** the body whose fixture owns this shape, or null for a shape not yet given to a fixture */
    public final org.jbox2d.dynamics.Body body;

    public Shape(org.jbox2d.collision.shapes.Shape peer, org.jbox2d.dynamics.Body body) {
        this.peer = peer;
        this.body = body;
    }

    public void changed() {
        if (body != null) {
            body.resetMassData();
            body.setTransform(body.getPosition(), body.getAngle());
        }
    }
}
