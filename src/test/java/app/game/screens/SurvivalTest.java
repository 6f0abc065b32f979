/*
 * Checks the survival mode, opened as mode 10001 and started by a tap at (240, 700). Bricks scroll
 * down over time, scrolled cells bring new rows at the top, bricks upgrade, ice pauses the scroll,
 * and a brick reaching the paddle ends the run with a record under ladder 10001. Shooting,
 * power-up catching and the two-drop check come from the ClassicStageTest helpers.
 */
package app.game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.entity.Brick;
import app.entity.PhysicsActor;
import app.ladder.LadderScreen;
import app.ladder.ResultsTest;
import com.badlogic.gdx.math.Vector2;
import com.privatia.game.GameRun;
import game.save.GameStatusStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class SurvivalTest {

    static GameRun openSurvival() {
        GameRun run = GameRun.mode(10001);
        run.tap(240, 700);
        return run;
    }

    /**
     * Returns the brick with the smallest y, or null when there are none; on a tie the first found
     * is kept, since the comparison is strict.
     */
    static Brick lowest(BreakerLevel level) {
        Brick low = null;
        for (PhysicsActor actor : level.mapRenderer.entities) {
            if (actor instanceof Brick && (low == null || actor.y < low.y)) low = (Brick) actor;
        }
        return low;
    }

    @Test
    public void survivalScrollsTheBricksDownUntilOnePassesThePaddleAndRecordsUnderItsLadder() {
        GameRun run = openSurvival();
        GameScreen game = run.game();
        assertTrue(game.level instanceof ScrollingMode);
        assertEquals(Integer.valueOf(10001), game.levelNumber);
        BreakerLevel level = game.level;
        // The ball is deactivated so that only the scroll moves bricks; 2000 frames must lower the
        // lowest brick by 0.1, within 0.02.
        run.ball().body.setActive(false);
        Brick brick = lowest(level);
        float y = brick.y;
        run.frames(2000);
        assertEquals(y - 0.1f, brick.y, 0.02f);

        // teleport takes the centre, so the brick's bottom ends 0.02 above the paddle's y; the
        // next 1000 frames must end the run as game over, screen 6, with lives at 0.
        brick.teleport(new Vector2(brick.x + brick.width / 2, level.player.y + brick.height / 2 + 0.02f), 0);
        run.frames(1000);
        assertEquals(Integer.valueOf(6), game.popup.screenId);
        assertEquals(Integer.valueOf(0), level.player.lives);
        assertNotNull(run.widget(game.popup, 2));
        int points = level.player.score;
        // The final score must be the first record of level 10001, and tapping widget 200 opens
        // that ladder with the score ranked first.
        assertEquals(Integer.valueOf(points), new GameStatusStore().status.findLevel(10001).records.get(0).number);
        run.tapWidget(game.popup, 200);
        assertEquals(Integer.valueOf(10001), ((LadderScreen) game.popup).ladderId);
        assertTrue(ResultsTest.texts(game.popup).contains("1st: " + points + " - " + game.statusStore.status.findLevel(10001).records.get(0).date));
    }

    @Test
    public void eachScrolledCellBringsANewRowAtTheTopAndALandingBrickUpgradesTheOneInItsSlot() {
        GameRun run = openSurvival();
        ScrollingMode level = (ScrollingMode) run.game().level;
        int bricks = level.mapRenderer.countInstances(Brick.class);
        // Each pass makes it look as if a whole cell has scrolled, for at most 20 frames, until
        // the brick count grows.
        for (int i = 0; i < 20 && level.mapRenderer.countInstances(Brick.class) == bricks; i++) {
            level.scrolledDistance = level.cellSize.y;
            run.frames(16);
        }
        assertTrue(level.mapRenderer.countInstances(Brick.class) > bricks);
        Brick top = null;
        for (PhysicsActor actor : level.mapRenderer.entities) {
            if (actor instanceof Brick && (top == null || actor.y > top.y)) top = (Brick) actor;
        }
        // The highest brick must sit above 6.5 and be centred on a whole number of cells: its x in
        // pixels over cellSize.x must be whole, for example a 2.4 centre with 60-pixel cells gives
        // 240 / 60 = 4.
        assertTrue(top.y > 6.5f);
        float cells = top.body.getPosition().x * 100 / level.cellSize.x;
        assertEquals(Math.round(cells), cells, 0.01f);

        Brick brick = lowest(level);
        // The lowest brick starts at one hit; each upgrade raises hitsLeft and hardness by one up
        // to 5, a fifth call keeps 5, and the drawable shows the brick region with index 5.
        for (int value = 2; value <= 5; value++) {
            level.upgradeBrick(brick);
            assertEquals(Integer.valueOf(value), brick.hitsLeft);
            assertEquals(Integer.valueOf(value), brick.hardness);
        }
        level.upgradeBrick(brick);
        assertEquals(Integer.valueOf(5), brick.hitsLeft);
        TextureRegion five = level.brickAtlas.findRegion("brick", 5);
        TextureRegion shown = ((TextureRegionDrawable) brick.drawable).region;
        assertEquals(five.u, shown.u, 0f);
    }

    @Test
    public void twoBricksBrokenInOneFrameBothDropTheirPowerUps() {
        ClassicStageTest.twoBricksBreakingInOneFrameBothDrop(openSurvival());
    }

    @Test
    public void iceFreezesTheScrollingForItsTimeThenItGoesOn() {
        GameRun run = openSurvival();
        BreakerLevel level = run.game().level;
        run.ball().teleport(new Vector2(2.4f, 3f), 0);
        run.ball().body.setActive(false);
        // With the ball inactive and type 7 caught, the lowest brick must not move at all over
        // 5000 frames, and after 11000 more it must have dropped by over 0.01.
        ClassicStageTest.catchPowerUp(run, 7);
        Brick brick = lowest(level);
        float y = brick.y;
        run.frames(5000);
        assertEquals(y, brick.y, 0f);
        run.frames(11000);
        assertTrue(brick.y < y - 0.01f);
    }

    @Test
    public void losingABallCostsALifeButNoScore() {
        GameRun run = openSurvival();
        BreakerLevel level = run.game().level;
        level.player.score = 100;
        level.player.body.setTransform(new Vector2(1f, level.player.startPosition.y), 0);
        // The same drop as the classic ball-loss test: lives fall to 2, but the score of 100 is
        // kept, where classic leaves 85.
        ClassicStageTest.shoot(run, 2.4f, 0.2f, 0.3f, () -> !level.running);
        assertEquals(Integer.valueOf(2), level.player.lives);
        assertEquals(Integer.valueOf(100), level.player.score);
    }
}
