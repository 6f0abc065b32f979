// Stand-in for libGDX's Box2D World: hands on to jbox2d's World, so bodies move, collide and report contacts.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class World {
    public final org.jbox2d.dynamics.World peer;

    public World(Vector2 gravity, boolean doSleep) {
        peer = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
        peer.setAllowSleep(doSleep);
    }

    /** jbox2d's contacts reach the listener wrapped as Contact. */
    public void setContactListener(ContactListener l) {
        peer.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            // A new Contact per callback, whereas libGDX reuses one Contact object.
            public void beginContact(org.jbox2d.dynamics.contacts.Contact c) { l.beginContact(new Contact(c)); }
            public void endContact(org.jbox2d.dynamics.contacts.Contact c) { l.endContact(new Contact(c)); }
            public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold old) {
                l.preSolve(new Contact(c), new Manifold(old));
            }
            public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
                l.postSolve(new Contact(c), new ContactImpulse(i));
            }
        });
    }

    public Body createBody(BodyDef def) {
        org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
        d.type = org.jbox2d.dynamics.BodyType.values()[def.type.ordinal()];
        d.position.set(def.position.x, def.position.y);
        return new Body(peer.createBody(d));
    }

    /** Its contacts end and it never reports again. A second call does nothing. */
    public void destroyBody(Body body) {
        // libGDX's destroyBody has no guard for a second call.
        if (body.destroyed) return;
        body.destroyed = true;
        peer.destroyBody(body.peer);
    }

    public void step(float dt, int velocityIterations, int positionIterations) {
        peer.step(dt, velocityIterations, positionIterations);
    }

    /** No more contacts are reported; the jbox2d world is left to the garbage collector. */
    public void dispose() {
        peer.setContactListener(null);
    }
}
