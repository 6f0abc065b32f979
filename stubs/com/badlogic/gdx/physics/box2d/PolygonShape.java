// Stand-in for libGDX's Box2D PolygonShape: wraps a jbox2d PolygonShape.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
    public PolygonShape() {
        super(new org.jbox2d.collision.shapes.PolygonShape(), null);
    }

    public PolygonShape(org.jbox2d.collision.shapes.Shape peer, org.jbox2d.dynamics.Body body) {
        super(peer, body);
    }

    /** half width, half height */
    public void setAsBox(float hx, float hy) {
        ((org.jbox2d.collision.shapes.PolygonShape) peer).setAsBox(hx, hy);
        changed();
    }

    /** len floats from off, read as x,y pairs */
    public void set(float[] verts, int off, int len) {
        Vec2[] points = new Vec2[len / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Vec2(verts[off + 2 * i], verts[off + 2 * i + 1]);
        }
        ((org.jbox2d.collision.shapes.PolygonShape) peer).set(points, points.length);
        changed();
    }
}
