/*
 * Box2D contact listener that turns collisions into game-state changes. In beginContact each
 * body's user data is taken in turn as the first actor and the other as the second, and four
 * pairings are handled: brick and ball, player and power-up, player and ball, and walker against a
 * brick or sensor. They are handled by setting flags and ball motion. If neither pass matched and
 * only one body carries user data, a Walker on that body gets flipped set. endContact resets the
 * contact's friction, while preSolve and postSolve do nothing.
 */
package app.physics;

import app.entity.Ball;
import app.entity.Brick;
import app.entity.PhysicsActor;
import app.entity.Player;
import app.entity.PowerUp;
import app.entity.Walker;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

public class ContactHandler implements ContactListener {
    public void beginContact(Contact contact) {
        Brick brick = null;
        Ball ball = null;
        Player player = null;
        boolean caughtHit = false;
        // First pass: fixture A's actor takes the first role and fixture B's the second. The pass
        // below swaps them, so a pairing is found whichever order the fixtures come in. A null
        // second actor fails every instanceof test.
        if (contact.getFixtureA().body.userData != null) {
            PhysicsActor one = (PhysicsActor) contact.getFixtureA().body.userData;
            PhysicsActor two = (PhysicsActor) contact.getFixtureB().body.userData;
            // A brick is hit only by a ball, and only when the other fixture is not a sensor.
            // Power-up 2 destroys the brick outright and disables the contact, so the ball passes
            // through. Without it, the brick value drops by 1 and the brick is destroyed at 1 or
            // below.
            if (one instanceof Brick && !contact.getFixtureB().isSensor() && two instanceof Ball) {
                caughtHit = true;
                brick = (Brick) one;
                ball = (Ball) two;
                PowerUp pu = brick.game.player.getActiveItem();
                // Since && binds tighter than ||, this reads as (power-up type 2 active) or
                // (hitsLeft at most 1). For example, hitsLeft 3 becomes 2 and the brick is marked
                // damaged, while a brick at hitsLeft 1 is only flagged resetPending.
                if (pu != null && pu.type.equals(2) || brick.hitsLeft <= 1) {
                    brick.resetPending = true;
                } else {
                    brick.hitsLeft -= 1;
                    brick.damaged = true;
                }
                if (pu != null && pu.type.equals(2)) {
                    contact.setEnabled(false);
                }
            } else if (one instanceof Player && two instanceof PowerUp) {
                caughtHit = true;
                // Only the power-up actor is flagged; the player is left unchanged.
                two.resetPending = true;
            } else if (one instanceof Player && two instanceof Ball) {
                caughtHit = true;
                float x = 0f;
                ball = (Ball) two;
                player = (Player) one;
                // Every paddle hit sets the player's multiplier back to 1.
                player.multiplier = 1;
                // Only the x of the last manifold point is kept; with no points x stays 0 and is
                // compared against the bands as is.
                for (int i = 0; i < contact.getWorldManifold().numContactPoints; i++) {
                    x = contact.getWorldManifold().points[i].x;
                }
                PowerUp pu = player.game.player.getActiveItem();
                // With power-up type 6 active the ball is stopped and marked magnetized instead of
                // being bounced.
                if (pu != null && pu.type.equals(6)) {
                    ball.body.setLinearVelocity(0, 0);
                    ball.magnetized = true;
                } else {
                    // The paddle is split into fifths: before 1.5 fifths the ball leaves at 140
                    // degrees, up to 3.5 fifths at 90, beyond that at 40. With x 10 and width 50
                    // the bounds are 25 and 45, so hits at 20, 30 and 50 give 140, 90 and 40. A
                    // hit exactly at 25 passes neither strict test and gives 40.
                    float playerFifth = player.width / 5;
                    if (player.x + 1.5 * playerFifth > x) {
                        ball.fireAtAngle(140);
                    } else if (player.x + 1.5 * playerFifth < x && player.x + 3.5 * playerFifth > x) {
                        ball.fireAtAngle(90);
                    } else {
                        ball.fireAtAngle(40);
                    }
                }
            } else if (one instanceof Walker && (two instanceof Brick || contact.getFixtureB().isSensor())) {
                ((Walker) one).flipped = true;
                caughtHit = true;
            }
        }

        // Second pass with the roles swapped: fixture B's actor is first and fixture A's second,
        // with the same four cases.
        if (contact.getFixtureB().body.userData != null) {
            PhysicsActor one = (PhysicsActor) contact.getFixtureB().body.userData;
            PhysicsActor two = (PhysicsActor) contact.getFixtureA().body.userData;
            if (one instanceof Brick && !contact.getFixtureA().isSensor() && two instanceof Ball) {
                brick = (Brick) one;
                ball = (Ball) two;

                PowerUp pu = brick.game.player.getActiveItem();
                if (pu != null && pu.type.equals(2) || brick.hitsLeft <= 1) {
                    brick.resetPending = true;
                } else {
                    brick.hitsLeft -= 1;
                    brick.damaged = true;
                }
                if (pu != null && pu.type.equals(2)) {
                    contact.setEnabled(false);
                }
                caughtHit = true;
            } else if (one instanceof Player && two instanceof PowerUp) {
                caughtHit = true;
                two.resetPending = true;
            } else if (one instanceof Player && two instanceof Ball) {
                caughtHit = true;
                ball = (Ball) two;
                player = (Player) one;
                player.multiplier = 1;
                float x = 0f;
                for (int i = 0; i < contact.getWorldManifold().numContactPoints; i++) {
                    x = contact.getWorldManifold().points[i].x;
                }
                PowerUp pu = player.game.player.getActiveItem();
                if (pu != null && pu.type.equals(6)) {
                    ball.body.setLinearVelocity(0, 0);
                    ball.magnetized = true;
                } else {
                    float playerFifth = player.width / 5;
                    if (player.x + 1.5 * playerFifth > x) {
                        ball.fireAtAngle(140);
                    } else if (player.x + 1.5 * playerFifth < x && player.x + 3.5 * playerFifth > x) {
                        ball.fireAtAngle(90);
                    } else {
                        ball.fireAtAngle(40);
                    }
                }
            } else if (one instanceof Walker && (two instanceof Brick || contact.getFixtureA().isSensor())) {
                ((Walker) one).flipped = true;
                caughtHit = true;
            }
        }

        // Fallback for contacts no case above matched: a Walker touching a body without user data
        // also gets flipped set.
        if (!caughtHit && contact.getFixtureA().body.userData != null && contact.getFixtureB().body.userData == null) {
            PhysicsActor actor = (PhysicsActor) contact.getFixtureA().body.userData;
            if (actor instanceof Walker) {
                ((Walker) actor).flipped = true;
            }
        } else if (!caughtHit && contact.getFixtureA().body.userData == null && contact.getFixtureB().body.userData != null) {
            PhysicsActor actor = (PhysicsActor) contact.getFixtureB().body.userData;
            if (actor instanceof Walker) {
                ((Walker) actor).flipped = true;
            }
        }

    }

    public void endContact(Contact contact) {
        // Restores the default friction mixing of the two fixtures once they separate.
        contact.resetFriction();
    }

    /**
     * No per-step adjustment is made before or after the solver runs.
     */
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
