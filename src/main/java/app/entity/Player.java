/*
 * Player actor holding lives, score, multiplier and a list of power-ups, and sharing the level's
 * labels, HUD and entity list through game. updateVelocity drives the body sideways toward
 * targetPosition and gives any magnetized ball the same velocity. updateItems applies each newly
 * picked item once, counts down picked items against their duration, calls activate() once time
 * runs out, and drops items whose resetPending is set. reset puts the player and every ball back
 * at their start positions and unpauses scrolling.
 */
package app.entity;

import app.helper.lang.text.Strings;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import app.game.screens.BreakerLevel;
import app.physics.Transform;

import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Player extends PhysicsActor {
    public Integer multiplier;
    public List < PowerUp > items = new ArrayList < PowerUp > ();
    public float lastX;
    public boolean moving = false;
    public Integer lives;
    public Integer score;
    public TextureRegion initialState;

    public Player(TextureRegion animState, float x, float y, BreakerLevel game,
            World world, Transform fixture) {
        super(animState, x, y, game, world, fixture);
        // The body is put at the start position right away, so body must be non-null, which means
        // fixture must have been non-null.
        body.setTransform(startPosition, 0);
  
        // lastX starts at the already scaled x; updateVelocity checks the target against it as
        // well as against the current x.
        lastX = this.x;
        lives = 3;
        score = 0;
        multiplier = 1;
        // The lives label shows the number of lives.
        game.labels.livesText = lives.toString();
    }

    /**
     * Moves left or right at moveSpeed toward targetPosition.x. Inside the dead zone it stops and
     * takes the body centre as the new target. Returns whether it moved.
     */
    public boolean updateVelocity() {
        Vector2 vel = new Vector2();
        vel.y = 0;
        boolean updateLast = false;
        float newSpeed = moveSpeed;
        // The target's left edge is checked against a margin of originX * 0.01 around both x and
        // lastX. Example: width 1.0 gives originX 0.5 and a margin of 0.005; target.x 3.0 has a
        // left edge of 2.5, and with x = lastX = 2.0 that is beyond 2.005, so the body moves right
        // at moveSpeed 5.
        if (targetPosition.x - width / 2 < x - originX * 0.01f &&
   (targetPosition.x - width / 2) < lastX - originX * 0.01f) {
            vel.x = -newSpeed;
            updateLast = true;
            lastX = x;
        } else if ((targetPosition.x - width / 2) > (x + originX * 0.01f) && targetPosition.x - width / 2 > lastX + originX * 0.01f) {
            vel.x = newSpeed;
            updateLast = true;
            lastX = x;
        }
        // Setting the target to the body centre makes target.x - width/2 equal to x once update()
        // has copied the body position, so the player stays in the dead zone until the target
        // moves again.
        if (!updateLast) {
            vel = new Vector2(0, 0);
            targetPosition.x = body.getPosition().x;
            targetPosition.y = body.getPosition().y;
        }
        body.setLinearVelocity(vel.x, vel.y);
        
        moving = updateLast;
        // Each magnetized Ball gets the player's velocity, including a stop, so it moves with the
        // player; its body is not null-checked.
        for (PhysicsActor actor : game.mapRenderer.entities) {
            if (actor != null && actor instanceof Ball && ((Ball) actor).magnetized) {
                actor.body.setLinearVelocity(vel.x, vel.y);
            }
        }
        return updateLast;
    }

    public void updateItems() {
        // A pending reset restores animState from a copy of initialState, if one was set.
        if (resetPending) {
            resetPending = false;
            if (initialState != null) {
                this.animState = new TextureRegion(initialState);
            }
        }
        for (Iterator < PowerUp > iterator = items.iterator(); iterator.hasNext();) {
            PowerUp powerUp = iterator.next();
            // Types 3 and 5 apply even while another item is active. Other types only apply when
            // the first item is not picked up. An item applies once, when it is picked up.
            if (!powerUp.pickedUp && (isItemActive() == false || powerUp.type.equals(3) || powerUp.type.equals(5))) {
                // This is read before pickedUp is set, so HUD label 105 appears only when no item
                // was active before this one.
                boolean itemWasActivePrior = isItemActive();
                // On the pickup frame, the timer advances here and again in the countdown below,
                // because pickedUp is true by then.
                powerUp.timer = powerUp.timer + Gdx.graphics.getDeltaTime();
                if (powerUp.type.equals(1)) {
                    powerUp.game.setSpeedUpFactor(0.2f);
                    for (PhysicsActor actor : powerUp.game.mapRenderer.entities) {
                        if (actor != null && actor instanceof Ball && actor.body != null) {
                            // Every ball with a body gets a limit of 1.5; clampVelocity(true) only
                            // records its current speed and does not rescale it here.
                            actor.speedLimit = 1.5;
                            actor.clampVelocity(true);
                        }
                    }
                    powerUp.notifyType(Ball.class, "slow", true, true);
                } else if (powerUp.type.equals(2)) {
                    powerUp.notifyType(Ball.class, "fire", true, true);
                } else if (powerUp.type.equals(3)) {
                    Double ballSpeed = 0D;
                    // index runs from 0 to 13 and picks one of the "bola" regions in the ball
                    // atlas.
                    int index = new Random().nextInt(14);
                    TextureAtlas.AtlasRegion ballRegion = powerUp.game.ballAtlas.findRegion("bola", index);
                    // The active item is read before the new ball is added. Its type, 2, 6 or 1,
                    // gives the ball the fire, magnet or slow effect.
                    PowerUp item = powerUp.game.player.getActiveItem();
                    // A non-null Transform gives the ball a body, which the lines below use. The
                    // ball starts at the camera position, moving straight up at the level's ball
                    // speed, at half scale.
                    PhysicsActor actor = new Ball("TestImage", ballRegion,
       powerUp.game.cameraPosition.x, powerUp.game.cameraPosition.y, powerUp.game, powerUp.physicsWorld, new Transform(true));
                    // The new ball takes the speed of the last ball.
                    ballSpeed = (double) powerUp.game.getBallSpeed();
                    actor.speedLimit = ballSpeed;
                    actor.body.setLinearVelocity(0, new Float(ballSpeed));
                    actor.setScale(0.5f);
                    actor.body.setAngularVelocity(0);
                    if (item != null && item.type.equals(2)) {
                        actor.setEffect("fire", true, true);
                    } else if (item != null && item.type.equals(6)) {
                        actor.setEffect("magnet", true, true);
                    } else if (item != null && item.type.equals(1)) {
                        actor.setEffect("slow", true, true);
                    }
                    powerUp.game.mapRenderer.entities.add(actor);
                } else if (powerUp.type.equals(4)) {
                    powerUp.game.player.setScale(1.25f);
                } else if (powerUp.type.equals(5)) {
                    powerUp.game.player.lives = Strings.add(powerUp.game.player.lives, 1);
                    powerUp.game.labels.livesText = powerUp.game.player.lives.toString();
                    powerUp.notifyType(Player.class, "lifeUp", true, false);
                } else if (powerUp.type.equals(6)) {
                    powerUp.notifyType(Ball.class, "magnet", true, true);

                } else if (powerUp.type.equals(7)) {
                    powerUp.setFlagForType(Brick.class, "ice", true, false);
                    powerUp.game.setScrollPaused(true);
                }
                // Types not matched above are only marked as picked up.
                powerUp.pickedUp = true;
                if (itemWasActivePrior == false) {
                    powerUp.game.mapRenderer.hud.updateLabel(
                        105, powerUp.type, powerUp.game.mapRenderer.hud.strings
       .getString("game.HUD.item.active"),
       powerUp);
                }
            }

            if (powerUp.pickedUp) {
                powerUp.timer = powerUp.timer + Gdx.graphics.getDeltaTime();
              
      
                // Remaining time is rounded to whole seconds: a duration of 10 and a timer of 6.4
                // give 4.0, shown in HUD text 106.
                powerUp.timeLeft = (float)
   Math.round(powerUp.duration - powerUp.timer);
                
         
                powerUp.game.mapRenderer.hud.updateText(
                106, powerUp.game.mapRenderer.hud.strings.
   getString("game.HUD.item.remaining.time"),
   powerUp.timeLeft.toString());
                
         
                // When the timer passes duration, activate() runs.
                if (powerUp.timer > powerUp.duration) {
                    powerUp.activate();
                }
            }
        }
        // Items with resetPending are removed in a second pass through the iterator, which avoids
        // the ConcurrentModificationException that items.remove would raise during iteration.
        for (Iterator < PowerUp > it = items.iterator(); it.hasNext();) {
            PowerUp p = it.next();
            if (p.resetPending) {
                it.remove();
            }
        }
    }

    public PowerUp getActiveItem() {
        // Returns the last picked-up item in list order, or null when none is picked up or the
        // list is empty.
        PowerUp activeItem = null;
        for (PowerUp powerUp: items) {
            if (powerUp.pickedUp) {
                activeItem = powerUp;
            }
        }
        return activeItem;
    }

    public boolean isItemActive() {
        // Checks only the first item: for [A not picked, B picked] this returns false, while
        // getActiveItem returns B. An empty list gives false.
        Iterator<PowerUp> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next().pickedUp : false;
    }
    public void reset() {
        // explosionEffect restarts only when initialState is set. Items, lives and score stay as
        // they are, and every Ball goes back through resetToStart.
        game.firstFrame = true;
        this.explosionActive = false;
        if (initialState != null) {
            this.animState = new TextureRegion(initialState);
            explosionEffect.start();
        }
        body.setTransform(startPosition, 0);
        for (PhysicsActor actor : game.mapRenderer.entities) {
            if (actor != null && actor instanceof Ball) {
                actor.resetToStart();
            }
        }
        game.setScrollPaused(false);
    }
}
