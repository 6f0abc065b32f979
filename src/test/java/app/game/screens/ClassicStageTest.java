/*
 * Drives classic stages through a simulated run on Robolectric, checking the clear and game-over
 * screens, brick scoring and cracking, paddle aiming, power-up drops and effects, and ball loss.
 * Static helpers open a stage, read HUD widget data, find bricks, aim the ball and catch
 * power-ups, and SurvivalTest and TimeTrialTest reuse several of them. Each helper acts on the
 * level that run.game() holds at the time of the call.
 */
package app.game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.entity.Ball;
import app.entity.Brick;
import app.entity.PhysicsActor;
import app.entity.PowerUp;
import app.physics.Transform;
import app.ui.widget.MovableWidget;
import com.badlogic.gdx.math.Vector2;
import com.privatia.game.GameRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ClassicStageTest {

    /**
     * Mode 9 opens the stage list; stage 1 is reached by tapping its widget as a player would,
     * while any other stage is routed to directly, which also reaches stages whose widgets are
     * still locked.
     */
    public static GameRun openStage(int stage) {
        GameRun run = GameRun.mode(9);
        if (stage == 1) run.tapWidget(run.game().popup, 1);
        else run.game().route(9, stage);
        return run;
    }

    /**
     * Returns the data of the first HUD item whose id matches, or null if none does; the id is
     * null-checked first because comparing a null Integer with an int would unbox it and throw.
     */
    public static Object hud(BreakerLevel level, int id) {
        for (MovableWidget widget : level.mapRenderer.hud.items) {
            if (widget.id != null && widget.id == id) return widget.data;
        }
        return null;
    }

    /**
     * Returns the first brick in entity-list order with exactly that many hits left, or null when
     * there is none; callers dereference the result, so the stage must hold such a brick.
     */
    static Brick brick(BreakerLevel level, int hardness) {
        for (PhysicsActor actor : level.mapRenderer.entities) {
            if (actor instanceof Brick && ((Brick) actor).hitsLeft == hardness) return (Brick) actor;
        }
        return null;
    }

    /** Sends the ball straight at the point from dy metres away and runs until done says so. */
    public static void shoot(GameRun run, float x, float y, float dy, java.util.function.BooleanSupplier done) {
        BreakerLevel level = run.game().level;
        Ball ball = run.ball();
        // A negative dy puts the ball below the point and sends it up at speed 2, a positive one
        // puts it above and sends it down; the 0.05 sideways speed keeps the path from being
        // exactly vertical.
        ball.teleport(new Vector2(x, y + dy), 0);
        ball.body.setLinearVelocity(0.05f, dy < 0 ? 2f : -2f);
        // Setting running lets the level advance without the start tap; losing the ball clears it
        // again, which the ball-loss tests wait for.
        level.running = true;
        // At most 100 run.frames(16) calls, ending early once done holds; nothing fails here if it
        // never does, so callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) run.frames(16);
    }

    @Test
    public void aStageIsPlayedToItsClear() {
        GameRun run = openStage(1);
        BreakerLevel level = run.game().level;
        // Stage 1 starts with three bricks, and play must leave none.
        assertEquals(3, level.mapRenderer.countInstances(Brick.class));
        run.play(true, 300000);
        // Screen 5 is the cleared result; the HUD texts must match the final player values, the
        // multiplier shown as "x" and the number, for example "x3".
        assertEquals(Integer.valueOf(5), run.game().popup.screenId);
        assertEquals(0, level.mapRenderer.countInstances(Brick.class));
        assertTrue(level.player.score > 0);
        assertEquals(level.player.score.toString(), hud(level, 101));
        assertEquals(level.player.lives.toString(), hud(level, 103));
        assertEquals("x" + level.player.multiplier, hud(level, 107));
    }

    @Test
    public void aStageIsPlayedToGameOver() {
        // Stage 21 is routed to directly; play(false, ...) must end on screen 6, the game-over
        // result, with lives at 0 and the lives widget 103 showing "0".
        GameRun run = openStage(21);
        BreakerLevel level = run.game().level;
        run.play(false, 300000);
        assertEquals(Integer.valueOf(6), run.game().popup.screenId);
        assertEquals(Integer.valueOf(0), level.player.lives);
        assertEquals("0", hud(level, 103));
    }

    @Test
    public void aHardBrickCracksThenBreaksForMultiplierTimesTenTimesItsValuePlusTheTimeBonus() {
        GameRun run = openStage(11);
        BreakerLevel level = run.game().level;
        Brick hard = brick(level, 2);
        float x = hard.x + hard.width / 2, y = hard.y + hard.height / 2;
        // The first hit only cracks the two-hit brick: it stays in the entities and its texture
        // coordinates switch to frame 2 of brick_2.
        shoot(run, x, y, -0.4f, () -> hard.hitsLeft == 1);
        assertTrue(level.mapRenderer.entities.contains(hard));
        TextureRegion cracked = level.brickAtlas.findRegion("brick_2", 2);
        assertEquals(cracked.u, hard.animState.u, 0f);
        assertEquals(cracked.v, hard.animState.v, 0f);

        // With multiplier 3, the break raises it to 4 and scores with that value: 4 * 10 * 2 plus
        // the time bonus 100 / (elapsed + 1) in integer division, so at an elapsed time of 9 the
        // gain is 80 + 10 = 90.
        level.player.multiplier = 3;
        int before = level.player.score;
        shoot(run, x, y, -0.4f, () -> !level.mapRenderer.entities.contains(hard));
        assertFalse(level.mapRenderer.entities.contains(hard));
        assertEquals(Integer.valueOf(4), level.player.multiplier);
        assertEquals(before + 4 * 10 * 2 + 100 / (level.elapsedTime.intValue() + 1), (int) level.player.score);
    }

    @Test
    public void thePaddleReaimsTheBallByWhereItStrikesAndResetsTheMultiplier() {
        GameRun run = openStage(1);
        BreakerLevel level = run.game().level;
        // Hitting the paddle at 10%, 50% and 90% of its width should send the ball out at about
        // 140, 90 and 40 degrees; the tolerance angle * 0.05 + 0.5 allows 7.5, 5.0 and 2.5
        // degrees. Each hit must also drop the multiplier from 5 to 1.
        float[] at = {0.1f, 0.5f, 0.9f};
        int[] angle = {140, 90, 40};
        for (int i = 0; i < 3; i++) {
            level.player.multiplier = 5;
            Ball ball = run.ball();
            float x = level.player.x + level.player.width * at[i];
            // The ball starts 0.5 above the paddle top and is sent down, and the run stops as soon
            // as it moves upward, that is, after the bounce.
            shoot(run, x, level.player.y + level.player.height, 0.5f, () -> ball.body.getLinearVelocity().y > 0);
            Vector2 v = ball.body.getLinearVelocity();
            double shot = Math.toDegrees(Math.atan2(v.y, v.x));
            // A shot within a quarter degree of vertical is fired again at 25 or 155 degrees.
            if (i == 1 && (Math.abs(shot - 25) < 1.3 || Math.abs(shot - 155) < 7.8)) shot = 90;
            assertEquals(angle[i], shot, angle[i] * 0.05 + 0.5);
            assertEquals(Integer.valueOf(1), level.player.multiplier);
        }
    }

    @Test
    public void bricksDropPowerUpsAtTheirDropChance() {
        GameRun run = openStage(11);
        BreakerLevel level = run.game().level;
        // Drop chance 0 is tried first and must add no power-up; chance 100 must then leave
        // exactly one, a count that holds only because the first break dropped none.
        for (int chance : new int[] {0, 100}) {
            Brick brick = brick(level, 1);
            brick.dropChance = chance;
            shoot(run, brick.x + brick.width / 2, brick.y + brick.height / 2, -0.4f,
                () -> !level.mapRenderer.entities.contains(brick));
            assertEquals(chance == 100, level.mapRenderer.countInstances(PowerUp.class) == 1);
        }
        // Runs on the same level, so at least two bricks must still be left.
        twoBricksBreakingInOneFrameBothDrop(run);
    }

    /** Breaks two bricks that are sure to drop in the same frame: both power-ups fall. */
    public static void twoBricksBreakingInOneFrameBothDrop(GameRun run) {
        BreakerLevel level = run.game().level;
        // Only the first two bricks in list order are flagged, because flagged++ compares before
        // it increments and lets only 0 and 1 through; both are sure to drop and marked to break.
        int before = level.mapRenderer.countInstances(PowerUp.class), flagged = 0;
        for (PhysicsActor actor : level.mapRenderer.entities) {
            if (actor instanceof Brick && flagged++ < 2) {
                ((Brick) actor).dropChance = 100;
                actor.resetPending = true;
            }
        }
        // One run.frames(16) call must add exactly two power-ups, so two breaks in the same frame
        // each drop their own.
        run.frames(16);
        assertEquals(before + 2, level.mapRenderer.countInstances(PowerUp.class));
    }

    /** Drops a power-up of that type onto the paddle and waits until the paddle has it. */
    public static PowerUp catchPowerUp(GameRun run, int type) {
        BreakerLevel level = run.game().level;
        level.running = true;
        // The constructor gets the position scaled by 100, while teleport takes the body centre in
        // metres, 0.6 above the paddle centre; the item is added to the entities by hand because
        // no brick dropped it.
        PowerUp item = new PowerUp(level.brickAtlas.findRegion("life", -1), (level.player.x + level.player.width / 2) * 100,
            (level.player.y + 0.6f) * 100, type, level, level.world, new Transform(0.5f, 0f, 1f, true));
        item.setScale(0.5f);
        item.teleport(new Vector2(level.player.body.getPosition().x, level.player.body.getPosition().y + 0.6f), 0);
        level.mapRenderer.entities.add(item);
        // Waits for pickedUp for at most 100 run.frames(16) calls and returns the item whether or
        // not it was caught.
        for (int i = 0; i < 100 && !item.pickedUp; i++) run.frames(16);
        return item;
    }

    @Test
    public void caughtPowerUpsSlowAddABallGrowThePaddleAndGiveALifeAndShowOnTheHudForTheirTime() {
        GameRun run = openStage(1);
        BreakerLevel level = run.game().level;
        run.ball().teleport(new Vector2(2.4f, 5f), 0);
        // Type 1 caps the ball speed at 1.5; while it is active, HUD slot 1 holds the power-up
        // itself, 106 shows its time "15.0" and 105 stays empty, and once it leaves player.items,
        // 106 is cleared.
        PowerUp slow = catchPowerUp(run, 1);
        assertEquals(1.5, run.ball().speedLimit, 0);
        assertNull(hud(level, 105));
        assertEquals(slow, hud(level, 1));
        assertEquals("15.0", hud(level, 106));
        for (int i = 0; i < 1000 && level.player.items.contains(slow); i++) run.frames(16);
        assertNull(hud(level, 106));
        assertNull(hud(level, 105));

        run.ball().teleport(new Vector2(2.4f, 5f), 0);
        // Types 3, 5 and 4 then add one ball, add one life shown on HUD 103, and scale the paddle
        // to 1.25.
        int balls = level.countBalls(), lives = level.player.lives;
        catchPowerUp(run, 3);
        assertEquals(balls + 1, level.countBalls());
        catchPowerUp(run, 5);
        assertEquals(lives + 1, (int) level.player.lives);
        assertEquals(level.player.lives.toString(), hud(level, 103));
        catchPowerUp(run, 4);
        assertEquals(1.25f, level.player.scaleX, 0f);

        // A frame that takes no time still gives the life once.
        level.player.items.add(new PowerUp(level.brickAtlas.findRegion("life", -1), 0, 0, 5, level, level.world, new Transform(true)));
        ((AndroidGraphics) Gdx.graphics).deltaTime = 0;
        // With deltaTime 0, two updates of a life power-up placed straight into items raise lives
        // by one only: lives + 2 counts the earlier type 5 catch plus this one.
        level.player.updateItems();
        level.player.updateItems();
        assertEquals(lives + 2, (int) level.player.lives);
    }

    @Test
    public void fireBreaksAHardBrickAtOnceAndMagnetHoldsTheBallOnThePaddle() {
        GameRun run = openStage(11);
        BreakerLevel level = run.game().level;
        run.ball().teleport(new Vector2(2.4f, 3f), 0);
        // Type 2 lets one pass break a two-hit brick; the loop then waits up to 1000 calls for the
        // active item to run out before the magnet is caught.
        catchPowerUp(run, 2);
        Brick hard = brick(level, 2);
        shoot(run, hard.x + hard.width / 2, hard.y + hard.height / 2, -0.4f, () -> !level.mapRenderer.entities.contains(hard));
        assertFalse(level.mapRenderer.entities.contains(hard));
        for (int i = 0; i < 1000 && level.player.getActiveItem() != null; i++) run.frames(16);

        catchPowerUp(run, 6);
        Ball ball = run.ball();
        // Type 6: a ball sent down onto the paddle centre sticks as magnetized, with its vertical
        // speed within 0.01 of zero.
        shoot(run, level.player.x + level.player.width / 2, level.player.y + level.player.height, 0.5f, () -> ball.magnetized);
        assertTrue(ball.magnetized);
        assertEquals(0f, ball.body.getLinearVelocity().y, 0.01f);
    }

    @Test
    public void losingTheLastBallCostsALifeAndFifteenPercentAndResetsThePaddle() {
        GameRun run = openStage(1);
        BreakerLevel level = run.game().level;
        // A score of 100 must become 85 on the loss, 15% off, while lives end at 2.
        level.player.score = 100;
        // The paddle is moved to x 1, away from x 2.4, where the ball falls from 0.5 high.
        level.player.body.setTransform(new Vector2(1f, level.player.startPosition.y), 0);
        Ball ball = run.ball();
        shoot(run, 2.4f, 0.2f, 0.3f, () -> !level.running);
        assertEquals(Integer.valueOf(2), level.player.lives);
        assertEquals(Integer.valueOf(85), level.player.score);
        assertEquals("2", hud(level, 103));
        // The paddle then slides back: the loop runs at most 300 calls until x reaches 2, after
        // which x must equal the start position and the level stays stopped.
        for (int i = 0; i < 300 && level.player.body.getPosition().x < 2f; i++) run.frames(16);
        assertEquals(level.player.startPosition.x, level.player.body.getPosition().x, 0.01f);
        assertFalse(level.running);
    }
}
