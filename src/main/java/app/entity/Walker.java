/*
 * Actor that walks sideways at a fixed speed taken from velX, held there each frame by
 * clampVelocity. update() restarts a stalled walker and keeps the actor and fire effect on the
 * body, and reverseDirection flips the horizontal direction.
 */
package app.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import app.game.screens.BreakerLevel;
import app.physics.Transform;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.Gdx;

public class Walker extends PhysicsActor {
    public Vector2 startCentre = new Vector2(0, 0);
    public boolean flipped = false;

    public Walker(String name, TextureRegion animState, float x, float y,
            Integer velX, BreakerLevel game, World physicsWorld, Transform fixture) {
        super(animState, x, y, game, physicsWorld, fixture);
        // velX -3 gives a speedLimit of 3 and a starting velocity of (-3, 0); body must exist, so
        // fixture must be non-null.
        speedLimit = Math.abs(velX.doubleValue());
         body.setLinearVelocity(velX, 0);
        // startCentre is the centre of the actor: start position plus half the width and half the
        // height.
        if (startPosition != null) {
            startCentre.x = startPosition.x + width / 2;
            startCentre.y = startPosition.y + height / 2;
        }
    }

    @Override
    public void update() {
        if (body != null) {
            // Velocity is rescaled to speedLimit. A stalled body then gets (1, 0), which the next
            // frame's clamp scales back up, for example to (3, 0) with a limit of 3.
            clampVelocity(false);

            Vector2 vel = body.getLinearVelocity();
            double speed = Math.sqrt(vel.x * vel.x + vel.y * vel.y);
            if (speed < 0.01f) {
                 body.setLinearVelocity(1, 0);
            }
            setRotation(body.getAngle() * 57.2957795f);
            setX(body.getPosition().x - width / 2);
            setY(body.getPosition().y - height / 2);
            if (effectVisible) {
                // Unlike the base class, this puts the fire effect at the lower-left corner and
                // does not advance the explosion or ice effects.
                fireEffect.setPosition(x, y);
                fireEffect.update(Gdx.graphics.getDeltaTime());
            }
        }
    }
  
    public void reverseDirection() {
        Vector2 linearVelocity = this.body.getLinearVelocity();
        float xVelocity = 0;
        // A velocity of exactly 0 counts as rightward and turns left. The next update() brings the
        // new speed of 1 back to speedLimit: with a limit of 3, (3, 0) becomes (-1, 0), then (-3,
        // 0).
        if (linearVelocity.x >= 0) {
            xVelocity = -1f;
        } else {
            xVelocity = 1f;
        }
        Body body = this.body;
        body.setLinearVelocity(xVelocity, 0);
        body.setFixedRotation(true);
        body.setAngularVelocity(0);
        body.setAngularDamping(0);
    }
}
