// Stand-in for libGDX's Box2D WorldManifold: the contact points in world coordinates, from jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Holds only world contact points, without libGDX's normal and separations.
 */
public class WorldManifold {
    public final Vector2[] points = {new Vector2(0, 0), new Vector2(0, 0)};
    public int numContactPoints;

    public WorldManifold(org.jbox2d.dynamics.contacts.Contact contact) {
        org.jbox2d.collision.WorldManifold wm = new org.jbox2d.collision.WorldManifold();
        contact.getWorldManifold(wm);
        numContactPoints = contact.getManifold().pointCount;
        for (int i = 0; i < numContactPoints; i++) {
            points[i].x = wm.points[i].x;
            points[i].y = wm.points[i].y;
        }
    }
}
