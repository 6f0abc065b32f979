// Stand-in for libGDX's Box2D Body: hands on to a jbox2d Body.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;
import com.badlogic.gdx.utils.Array;

/**
 * Hands each call on to a jbox2d body whose user data is this wrapper.
 */
public class Body {
    public final org.jbox2d.dynamics.Body peer;
    public Object userData;
    public final Array<Fixture> fixtures = new Array<>();
    public boolean destroyed;

    public Body(org.jbox2d.dynamics.Body peer) {
        this.peer = peer;
        peer.setUserData(this);
    }

    public void setLinearVelocity(float x, float y) { peer.setLinearVelocity(new Vec2(x, y)); }
    public void setAngularVelocity(float w) { peer.setAngularVelocity(w); }
    public void setLinearDamping(float damping) { peer.setLinearDamping(damping); }
    public void setAngularDamping(float damping) { peer.setAngularDamping(damping); }
    public void setFixedRotation(boolean fixed) { peer.setFixedRotation(fixed); }
    public void setTransform(float x, float y, float angle) { peer.setTransform(new Vec2(x, y), angle); }

    /** a copy */
    public Vector2 getLinearVelocity() {
        // A new vector per call, unlike libGDX, which reuses one held by the body.
        Vec2 v = peer.getLinearVelocity();
        return new Vector2(v.x, v.y);
    }

    /** the body origin (a copy) */
    public Vector2 getPosition() {
        Vec2 p = peer.getPosition();
        return new Vector2(p.x, p.y);
    }

    /** in radians */
    public float getAngle() {
        return peer.getAngle();
    }

    public void setLinearVelocity(Vector2 v) {
        setLinearVelocity(v.x, v.y);
    }

    public void setTransform(Vector2 position, float angle) {
        setTransform(position.x, position.y, angle);
    }

    public void setActive(boolean active) {
        peer.setActive(active);
    }

    /** jbox2d copies the shape; the new Fixture's shape is that copy. */
    public Fixture createFixture(FixtureDef def) {
        org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
        fd.shape = def.shape.peer;
        fd.friction = def.friction;
        fd.restitution = def.restitution;
        fd.density = def.density;
        fd.isSensor = def.isSensor;
        Fixture fixture = new Fixture(this, peer.createFixture(fd));
        fixtures.add(fixture);
        return fixture;
    }
}
