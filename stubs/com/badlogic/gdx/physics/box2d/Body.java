// Stand-in for libGDX's Box2D Body: hands on to a jbox2d Body. The jni* methods, which the code calls
// with this body's own address `a`, act on that jbox2d body.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;
import com.badlogic.gdx.utils.Array;

public class Body {
    public long a;
    public final org.jbox2d.dynamics.Body peer;
    /** user data */
    public Object f;
    /** fixtures */
    public final Array<Fixture> d = new Array<>();
    public boolean destroyed;

    public Body(org.jbox2d.dynamics.Body peer) {
        this.peer = peer;
        peer.setUserData(this);
    }

    public void jniSetLinearVelocity(long addr, float x, float y) { peer.setLinearVelocity(new Vec2(x, y)); }
    public void jniSetAngularVelocity(long addr, float w) { peer.setAngularVelocity(w); }
    public void jniSetLinearDamping(long addr, float damping) { peer.setLinearDamping(damping); }
    public void jniSetAngularDamping(long addr, float damping) { peer.setAngularDamping(damping); }
    public void jniSetFixedRotation(long addr, boolean fixed) { peer.setFixedRotation(fixed); }
    public void jniSetTransform(long addr, float x, float y, float angle) { peer.setTransform(new Vec2(x, y), angle); }

    /** linear velocity (a copy) */
    public Vector2 b() {
        Vec2 v = peer.getLinearVelocity();
        return new Vector2(v.x, v.y);
    }

    /** position of the body origin (a copy) */
    public Vector2 c() {
        Vec2 p = peer.getPosition();
        return new Vector2(p.x, p.y);
    }

    /** angle in radians */
    public float a() {
        return peer.getAngle();
    }

    /** setLinearVelocity */
    public void a(Vector2 v) {
        jniSetLinearVelocity(a, v.x, v.y);
    }

    /** setTransform */
    public void a(Vector2 position, float angle) {
        jniSetTransform(a, position.x, position.y, angle);
    }

    /** setActive */
    public void a(boolean active) {
        peer.setActive(active);
    }

    /** createFixture: jbox2d copies the shape; the new Fixture's shape is that copy. */
    public Fixture a(b.b.a.j.a.d def) {
        org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
        fd.shape = def.a.peer;
        fd.friction = def.b;
        fd.restitution = def.c;
        fd.density = def.d;
        fd.isSensor = def.e;
        Fixture fixture = new Fixture(this, peer.createFixture(fd));
        d.add(fixture);
        return fixture;
    }
}
