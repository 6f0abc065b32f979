package app.entity;

import b.b.a.f.a.f;
import b.b.a.f.a.n;
import com.badlogic.gdx.math.Vector2;
import b.b.a.k.a.a.Image;
import b.b.a.l.D;
import b.c.c.e.BodyFactory;

import app.game.screens.BreakerLevel;
import app.physics.Transform;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.math.Vector3;

/**
 * Image whose position and rotation follow a Box2D body, with optional fire, explosion and ice
 * particle effects.
 */
public class PhysicsActor extends Image {
    public float bounce = 0.1f;
    public float moveSpeed = 5f;
    public Body body;
    public f fireEffect;
    public f iceEffect;
    public f explosionEffect;
    public boolean explosionActive;
    public boolean resetPending = false;
    public Transform owner;
    public boolean paused = false;
    public Vector2 startPosition = null;
    public boolean effectVisible;
    public boolean iceActive;
    public Vector3 lastPosition = new Vector3(0, 0, 0);
    public Double speedLimit;
    /**
     * Both speedLimit and currentSpeed start at 2.0.
     */
    public Double currentSpeed = speedLimit = 2.0;
    public boolean loop = false;
    public BreakerLevel game;
    public World physicsWorld;
    public n animState;
   

    public PhysicsActor(n animState, float x, float y, BreakerLevel game, World world,
            Transform owner) {
        super(new b.b.a.k.a.b.f(animState), D.stretch, 1);
        this.animState = animState;
        // Pixel coordinates are multiplied by 0.01 to get world units, so 100 pixels becomes 1
        // unit.
        float newX = x * 0.01f;
        b(newX);
        float newY = y * 0.01f;
        c(newY);
        this.game = game;
        this.physicsWorld = world;
        // Width and height are scaled by 0.01 as well, and b() runs only when a value actually
        // changes.
        float newScaleXY = e * 0.01f;
        if (e != newScaleXY) {
            e = newScaleXY;
            b();
        }
        newScaleXY = d * 0.01f;
        if (d != newScaleXY) {
            d = newScaleXY;
            b();
        }
        // The origin is set to the centre so rotation happens around the middle of the actor.
        f = d / 2;
        g = e / 2;
        startPosition = new Vector2(newX, newY);
        // The body is created only when owner is non-null, so body stays null otherwise and
        // methods that use it must not be called.
        if (owner != null) {
            // Player, Brick and Walker get block bodies, and every other subclass gets the default
            // body.
            if (this instanceof Player || this instanceof Brick || this instanceof Walker) {
                this.body = BodyFactory.createBlockBody(world, null, this, owner);
            } else {
                this.body = BodyFactory.createBody(world, null, this, owner);
            }
        }
        effectVisible = false;
        // Each effect is a new copy of the loaded asset, so every actor runs its own effect
        // instance.
        fireEffect = new f(((f)game.randomSource.a("data/fire.p", f.class)));
        fireEffect.h();
        explosionActive = false;
        explosionEffect = new f(((f)game.randomSource.a("data/explosion.p", f.class)));
        explosionEffect.h();
        iceActive = false;
        iceEffect = new f(((f)game.randomSource.a("data/ice.p", f.class)));
        iceEffect.h();
    }
    
    public PhysicsActor(float x, float y, BreakerLevel game, World world,
            Transform owner) {
        super(null, D.stretch, 1);
        float newX = x * 0.01f;
        b(newX);
        float newY = y * 0.01f;
        c(newY);
        this.game = game;
        this.physicsWorld = world;
        float newScaleXY = e * 0.01f;
        if (e != newScaleXY) {
            e = newScaleXY;
            b();
        }
        newScaleXY = d * 0.01f;
        if (d != newScaleXY) {
            d = newScaleXY;
            b();
        }
        f = d / 2;
        g = e / 2;
        startPosition = new Vector2(newX, newY);
        if (owner != null) {
            if (this instanceof Player || this instanceof Brick || this instanceof Walker) {
                this.body = BodyFactory.createBlockBody(world, null, this, owner);
            } else {
                this.body = BodyFactory.createBody(world, null, this, owner);
            }
        }
        effectVisible = false;
        fireEffect = new f(((f)game.randomSource.a("data/fire.p", f.class)));
        fireEffect.h();
        explosionActive = false;
        explosionEffect = new f(((f)game.randomSource.a("data/explosion.p", f.class)));
        explosionEffect.h();
        iceActive = false;
        iceEffect = new f(((f)game.randomSource.a("data/ice.p", f.class)));
        iceEffect.h();
    }

    /**
     * Rescales the velocity so its magnitude equals speedLimit. When forceMax is true, nothing is
     * done.
     */
    public void clampVelocity(boolean forceMax) {
        Vector2 vel = body.b();
        double speed = Math.sqrt(vel.x * vel.x + vel.y * vel.y);
        currentSpeed = speed;
        if (!forceMax && currentSpeed.compareTo(speedLimit) != 0) {
            // acos and asin of each component over the speed give angles whose cos and sin bring
            // back the direction. For example, a velocity of (3,4) has speed 5, and with a limit
            // of 2 it becomes (1.2,1.6).
            double cosTheta  = Math.acos((double)vel.x / (currentSpeed.isNaN() || currentSpeed.compareTo(speedLimit) == 0 ? speedLimit : currentSpeed));
            double sinTheta  = Math.asin((double)vel.y / (currentSpeed.isNaN() || currentSpeed.compareTo(speedLimit) == 0 ? speedLimit : currentSpeed));

            Float newXSpeed = (float)(speedLimit * Math.cos(cosTheta));
            Float newYSpeed = (float)(speedLimit * Math.sin(sinTheta));
            
            // A NaN result, for example from a zero speed, leaves that component as it was, and
            // the body is updated only when both components are valid.
            vel.x = newXSpeed.isNaN() ? vel.x : newXSpeed;
            vel.y = newYSpeed.isNaN() ? vel.y : newYSpeed;

            if (!newXSpeed.isNaN() && !newYSpeed.isNaN()) 
                body.jniSetLinearVelocity(body.a, newXSpeed, newYSpeed);
        }
    }

    
    /**
     * Fires in the direction degAngle, changed randomly by up to ±5% of the angle. For 90 degrees,
     * that gives about 85.5 to 94.5 degrees.
     */
    public void fireAtAngle(float degAngle) {
        double rand = Math.random();
        double range = (double) 10;
        double offset = (double) 5;
        double div = (double) 100;
        double angleToShoot = (degAngle
                + ((rand * range - offset) / div) * degAngle);

        Vector2 vel = body.b();
        // 0.0174532924 turns degrees into radians, and speedLimit sets the speed.
        float newXSpeed = (float) (speedLimit * Math.cos(angleToShoot * 0.0174532924f));
        float newYSpeed = (float) (speedLimit * Math.sin(angleToShoot * 0.0174532924f));
        body.jniSetLinearVelocity(body.a, newXSpeed, newYSpeed);
    }

    public void update() {
        if (body != null) {
            Vector2 vel = body.b();
            double speed = Math.sqrt(vel.x * vel.x + vel.y * vel.y);
            // Speeds below 0.01 are snapped to zero.
            if (speed < 0.01f) {
                Vector2 vel2 = new Vector2(0,0);
                body.jniSetLinearVelocity(body.a, vel2.x, vel2.y);
            }
            // body angle in radians to actor rotation in degrees
            a(body.a() * 57.2957795f);
            b(body.c().x - d / 2);
            c(body.c().y - e / 2);
            }
        // Effects are drawn at the actor centre, and the argument after that is the frame delta.
        if (effectVisible) {
            fireEffect.a(b_4 + d/2, c + e/2);
            fireEffect.a(((b.b.a.c.a.m) a.d.a.b_2.f).b());
        }
        if (explosionActive) {
            explosionEffect.a(b_4 + d/2, c + e/2);
            explosionEffect.a(((b.b.a.c.a.m) a.d.a.b_2.f).b());
        }
        if (iceActive) {
            iceEffect.a(b_4 + d/2, c + e/2);
            iceEffect.a(((b.b.a.c.a.m) a.d.a.b_2.f).b());
        }
    }

    /**
     * Stops the body and moves it back to the start position with angle 0.
     */
    public void resetToStart() {
        Body b2 = body;
        Vector2 vel = new Vector2(0,0);
        body.jniSetLinearVelocity(b2.a, vel.x, vel.y);
        body.a(startPosition, 0);
    }

    /**
     * position is a body centre, and the actor is placed at its corner.
     */
    public void teleport(Vector2 position, int angle) {
        b(position.x - d / 2);
        c(position.y - e / 2);
        body.jniSetTransform(body.a, position.x, position.y, angle);
    }

    /**
     * Scales the shapes of the fixtures from the actor size. Walkers shrink by 0.05 first, so the
     * physical shape is slightly smaller than the image.
     */
    public void setScale(float scale) {
        this.h = scale;
        i = scale;
        float newWidth = 0;
        float newHeight = 0;
        if (body != null) {
            for (Fixture f : body.d) {
                if (f.b() != null && f.b() instanceof PolygonShape) {
                    PolygonShape fix = (PolygonShape) f.b();
                    if (this instanceof Walker) {
                        newWidth = d / 2 * scale;
                        newHeight = ((e - 0.049999997f) / 2) * scale;
                        fix.jniSetAsBox(fix.a, newWidth, newHeight);
                    } else {
                        newWidth = d / 2 * scale;
                        newHeight = e / 2 * scale;
                        fix.jniSetAsBox(fix.a, newWidth, newHeight);
                    }
                } else if (f.b() != null && f.b() instanceof CircleShape) {
                    CircleShape fix = (CircleShape) f.b();
                    if (this instanceof Walker) {
                        newHeight = (fix.jniGetRadius(fix.a) - 0.049999997f) * scale;
                        fix.jniSetRadius(fix.a, newHeight);
                    } else {
                        newHeight = (fix.jniGetRadius(fix.a) * scale);
                        fix.jniSetRadius(fix.a, newHeight);
                    }
                }
            }
        }
    }

    /**
     * World units are multiplied by 100 to turn them back into pixels.
     */
    public Vector2 getPixelPosition() {
        Vector2 vec = new Vector2((float) body.c().x * 100f, (float) body.c().y * 100f);
        return vec;
    }

    /**
     * Only the fire effect slot is replaced, with the effect named by name. Passing visible as
     * false just hides it.
     */
    public void setEffect(String name, boolean visible, boolean loop) {
        if (visible && name != null) {
            fireEffect = (f) game.randomSource.a("data/"+ name +".p");
            fireEffect = new f(((f)game.randomSource.a("data/"+ name +".p", f.class)));
            fireEffect.h();
        }
        effectVisible = visible;
        this.loop = loop;
    }
}
