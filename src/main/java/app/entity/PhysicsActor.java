/*
 * Ties a scene2d Image to an optional Box2D body and three particle effects, converting between
 * pixel coordinates and world units at a factor of 100. Construction scales the given pixel
 * position and the actor size by 0.01, creates a box or circle body, and starts copies of the
 * fire, explosion and ice effects loaded through the game's asset manager. Each frame, update()
 * copies the body's angle and centre back onto the actor and advances whichever effects are
 * switched on. The velocity helpers, resetToStart, teleport and getPixelPosition all act on body,
 * so they need a body to have been created.
 */
package app.entity;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import app.physics.BodyFactory;

import app.game.screens.BreakerLevel;
import app.physics.Transform;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.math.MathUtils;

public class PhysicsActor extends Image {
    public float speedUpFactor = 0.1f;
    public float moveSpeed = 5f;
    public Body body;
    public ParticleEffect fireEffect;
    public ParticleEffect iceEffect;
    public ParticleEffect explosionEffect;
    public boolean explosionActive;
    public boolean resetPending = false;
    public Transform fixture;
    public boolean paused = false;
    public Vector2 startPosition = null;
    public boolean effectVisible;
    public boolean iceActive;
    /**
     * Stays at zero until other code sets it; Player.updateVelocity steers toward its x and sets
     * it to the body centre when it stops.
     */
    public Vector3 targetPosition = new Vector3(0, 0, 0);
    public Double speedLimit;
    /**
     * The chained assignment starts both speedLimit and currentSpeed at 2.0; clampVelocity and
     * fireAtAngle read speedLimit as the target speed.
     */
    public Double currentSpeed = speedLimit = 2.0;
    public boolean loop = false;
    public BreakerLevel game;
    public World physicsWorld;
    public TextureRegion animState;
   

    public PhysicsActor(TextureRegion animState, float x, float y, BreakerLevel game, World world,
            Transform fixture) {
        super(new TextureRegionDrawable(animState), Scaling.stretch, 1);
        this.animState = animState;
        // Pixel coordinates become world units here: x = 250 gives 2.5, and getPixelPosition
        // multiplies by 100 to go back.
        float newX = x * 0.01f;
        setX(newX);
        float newY = y * 0.01f;
        setY(newY);
        this.game = game;
        this.physicsWorld = world;
        // Width and height are scaled by 0.01 as well, and sizeChanged() runs only when a value
        // actually changes.
        float newSize = height * 0.01f;
        if (height != newSize) {
            height = newSize;
            sizeChanged();
        }
        newSize = width * 0.01f;
        if (width != newSize) {
            width = newSize;
            sizeChanged();
        }
        // The origin sits at the centre, so the rotation set in update() turns the image about the
        // same point as the body's centre.
        originX = width / 2;
        originY = height / 2;
        startPosition = new Vector2(newX, newY);
        // The body is created only when fixture is non-null, so body stays null otherwise and
        // methods that use it must not be called.
        if (fixture != null) {
            // instanceof sees the runtime subclass even inside this superclass constructor, so
            // Player, Brick and Walker get a block body and every other subclass gets a circle
            // body.
            if (this instanceof Player || this instanceof Brick || this instanceof Walker) {
                this.body = BodyFactory.createBlockBody(world, null, this, fixture);
            } else {
                this.body = BodyFactory.createCircleBody(world, null, this, fixture);
            }
        }
        effectVisible = false;
        // assetManager.get needs each .p file to be loaded already. Each actor builds its own
        // ParticleEffect from the loaded one and starts it now, but update() only advances it once
        // the matching flag is set.
        fireEffect = new ParticleEffect(game.assetManager.get("data/fire.p", ParticleEffect.class));
        fireEffect.start();
        explosionActive = false;
        explosionEffect = new ParticleEffect(game.assetManager.get("data/explosion.p", ParticleEffect.class));
        explosionEffect.start();
        iceActive = false;
        iceEffect = new ParticleEffect(game.assetManager.get("data/ice.p", ParticleEffect.class));
        iceEffect.start();
    }
    
    public PhysicsActor(float x, float y, BreakerLevel game, World world,
            Transform fixture) {
        // Runs the same steps as the other constructor but with no drawable, and animState stays
        // null.
        super(null, Scaling.stretch, 1);
        float newX = x * 0.01f;
        setX(newX);
        float newY = y * 0.01f;
        setY(newY);
        this.game = game;
        this.physicsWorld = world;
        float newSize = height * 0.01f;
        if (height != newSize) {
            height = newSize;
            sizeChanged();
        }
        newSize = width * 0.01f;
        if (width != newSize) {
            width = newSize;
            sizeChanged();
        }
        originX = width / 2;
        originY = height / 2;
        startPosition = new Vector2(newX, newY);
        if (fixture != null) {
            if (this instanceof Player || this instanceof Brick || this instanceof Walker) {
                this.body = BodyFactory.createBlockBody(world, null, this, fixture);
            } else {
                this.body = BodyFactory.createCircleBody(world, null, this, fixture);
            }
        }
        effectVisible = false;
        fireEffect = new ParticleEffect(game.assetManager.get("data/fire.p", ParticleEffect.class));
        fireEffect.start();
        explosionActive = false;
        explosionEffect = new ParticleEffect(game.assetManager.get("data/explosion.p", ParticleEffect.class));
        explosionEffect.start();
        iceActive = false;
        iceEffect = new ParticleEffect(game.assetManager.get("data/ice.p", ParticleEffect.class));
        iceEffect.start();
    }

    /**
     * Rescales the velocity so its magnitude equals speedLimit. When keepSpeed is true, nothing is
     * done.
     */
    public void clampVelocity(boolean keepSpeed) {
        Vector2 vel = body.getLinearVelocity();
        double speed = Math.sqrt(vel.x * vel.x + vel.y * vel.y);
        // currentSpeed is recorded even when keepSpeed is true, so a call with true only measures
        // the speed.
        currentSpeed = speed;
        if (!keepSpeed && currentSpeed.compareTo(speedLimit) != 0) {
            // At zero speed the division is 0.0 / 0.0, which is NaN, so both new components are
            // NaN and the velocity is left untouched.
            double angleX  = Math.acos((double)vel.x / (currentSpeed.isNaN() || currentSpeed.compareTo(speedLimit) == 0 ? speedLimit : currentSpeed));
            double angleY  = Math.asin((double)vel.y / (currentSpeed.isNaN() || currentSpeed.compareTo(speedLimit) == 0 ? speedLimit : currentSpeed));

            // cos(acos(t)) and sin(asin(t)) give back t, so the new components are speedLimit * vx
            // / speed and speedLimit * vy / speed: the direction is kept and only the length
            // changes. Example: velocity (3, 4) has speed 5, and with a limit of 2 it becomes
            // (1.2, 1.6).
            Float newXSpeed = (float)(speedLimit * Math.cos(angleX));
            Float newYSpeed = (float)(speedLimit * Math.sin(angleY));
            
            vel.x = newXSpeed.isNaN() ? vel.x : newXSpeed;
            vel.y = newYSpeed.isNaN() ? vel.y : newYSpeed;

            // Velocity is written only when both components are numbers, so a NaN never reaches
            // the body.
            if (!newXSpeed.isNaN() && !newYSpeed.isNaN()) 
                body.setLinearVelocity(newXSpeed, newYSpeed);
        }
    }

    
    public void fireAtAngle(float degAngle) {
        double rand = Math.random();
        double range = 10;
        double offset = 5;
        double div = 100;
        // rand * 10 - 5 lies in [-5, 5), so after dividing by 100 the angle shifts by up to 5% of
        // itself: 90 degrees becomes a value in [85.5, 94.5), and 0 degrees is never shifted.
        double angleToShoot = (degAngle
                + ((rand * range - offset) / div) * degAngle);

        // speedLimit sets the speed.
        float newXSpeed = (float) (speedLimit * Math.cos(angleToShoot * MathUtils.degreesToRadians));
        float newYSpeed = (float) (speedLimit * Math.sin(angleToShoot * MathUtils.degreesToRadians));
        body.setLinearVelocity(newXSpeed, newYSpeed);
    }

    public void update() {
        if (body != null) {
            Vector2 vel = body.getLinearVelocity();
            double speed = Math.sqrt(vel.x * vel.x + vel.y * vel.y);
            // Any speed under 0.01 world units per second is set to exactly zero, which ends
            // residual drift.
            if (speed < 0.01f) {
                body.setLinearVelocity(0, 0);
            }
            // body angle in radians to actor rotation in degrees
            setRotation(body.getAngle() * 57.2957795f);
            // The body position is the centre, while the actor's x and y are its lower-left
            // corner, hence the half-size offsets.
            setX(body.getPosition().x - width / 2);
            setY(body.getPosition().y - height / 2);
            }
        if (effectVisible) {
            // Each effect is placed at the actor centre and advanced by the frame delta only while
            // its flag is on; a hidden effect keeps its state.
            fireEffect.setPosition(x + width/2, y + height/2);
            fireEffect.update(Gdx.graphics.getDeltaTime());
        }
        if (explosionActive) {
            explosionEffect.setPosition(x + width/2, y + height/2);
            explosionEffect.update(Gdx.graphics.getDeltaTime());
        }
        if (iceActive) {
            iceEffect.setPosition(x + width/2, y + height/2);
            iceEffect.update(Gdx.graphics.getDeltaTime());
        }
    }

    public void resetToStart() {
        // Stops the body and puts it at startPosition with angle 0; body must be non-null. The
        // actor follows on the next update().
        body.setLinearVelocity(0, 0);
        body.setTransform(startPosition, 0);
    }

    public void teleport(Vector2 position, int angle) {
        // The actor moves at once, without waiting for update(), and the body gets the new centre;
        // Box2D reads the int angle as radians.
        setX(position.x - width / 2);
        setY(position.y - height / 2);
        body.setTransform(position.x, position.y, angle);
    }

    public void setScale(float scale) {
        // Sets both scale fields, then resizes every fixture shape. Boxes are rebuilt from the
        // actor's width and height, which this method leaves unchanged, so repeated calls with the
        // same scale give the same box. Circles scale from their current radius, so two calls with
        // 0.5 leave a quarter of it.
        this.scaleX = scale;
        scaleY = scale;
        float newWidth = 0;
        float newHeight = 0;
        float newRadius = 0;
        if (body != null) {
            for (Fixture f : body.fixtures) {
                if (f.getShape() != null && f.getShape() instanceof PolygonShape) {
                    PolygonShape polygon = (PolygonShape) f.getShape();
                    // Example: width 1.0, height 0.2 and scale 1.25 give half-extents 0.625 and
                    // 0.125. A Walker first has 0.049999997 taken off its height, giving 0.09375.
                    if (this instanceof Walker) {
                        newWidth = width / 2 * scale;
                        newHeight = ((height - 0.049999997f) / 2) * scale;
                        polygon.setAsBox(newWidth, newHeight);
                    } else {
                        newWidth = width / 2 * scale;
                        newHeight = height / 2 * scale;
                        polygon.setAsBox(newWidth, newHeight);
                    }
                } else if (f.getShape() != null && f.getShape() instanceof CircleShape) {
                    CircleShape circle = (CircleShape) f.getShape();
                    if (this instanceof Walker) {
                        newRadius = (circle.getRadius() - 0.049999997f) * scale;
                        circle.setRadius(newRadius);
                    } else {
                        newRadius = (circle.getRadius() * scale);
                        circle.setRadius(newRadius);
                    }
                }
            }
        }
    }

    public Vector2 getPixelPosition() {
        // Inverts the 0.01 scaling used in the constructors: a body at (2.5, 1.2) gives (250,
        // 120).
        return new Vector2(body.getPosition().x * 100f, body.getPosition().y * 100f);
    }

    public void setEffect(String name, boolean visible, boolean loop) {
        // Only the fire slot is replaced: the name "magnet" loads a copy of data/magnet.p and
        // starts it. With visible false, the current effect is kept and update() just stops
        // advancing it. loop is stored but not read in this class.
        if (visible && name != null) {
            fireEffect = new ParticleEffect(game.assetManager.get("data/"+ name +".p", ParticleEffect.class));
            fireEffect.start();
        }
        effectVisible = visible;
        this.loop = loop;
    }
}
