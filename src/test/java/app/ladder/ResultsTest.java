/*
 * Checks the result, pause, level-select and ladder screens around the classic stages: saving
 * records and unlocking on a clear, game over, the all-clear screen, locks that persist into a new
 * run, pause and resume with the back key, ladder ordering and the hall of fame. clear and texts
 * are shared with the mode tests. Screen ids seen here are 5 cleared, 6 game over, 7 paused and 10
 * all clear.
 */
package app.ladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import app.entity.Brick;
import app.entity.PhysicsActor;
import app.game.screens.BreakerLevel;
import app.game.screens.GameScreen;
import app.ui.widget.LevelScreen;
import app.ui.widget.MovableWidget;
import com.privatia.game.GameRun;
import game.save.DatedEntry;
import game.save.GameStatusStore;
import game.save.Stage;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ResultsTest {

    /** Breaks every brick of the running level, which ends it as cleared on the next frame. */
    public static void clear(GameRun run) {
        for (PhysicsActor actor : run.game().level.mapRenderer.entities) {
            if (actor instanceof Brick) actor.resetPending = true;
        }
        // Fifty frames give the flagged breaks and the clear check time to run before callers read
        // the result popup.
        run.frames(50);
    }

    public static List<String> texts(LevelScreen screen) {
        List<String> texts = new ArrayList<>();
        // Texts are collected in item order, nulls included, so callers can match neighbouring
        // lines by index.
        for (MovableWidget item : screen.items) texts.add(item.text);
        return texts;
    }

    @Test
    public void aClearSavesItsRecordUnlocksTheNextStageAndNextCarriesTheLives() {
        GameRun run = GameRun.mode(9);
        run.tapWidget(run.game().popup, 1);
        GameScreen game = run.game();
        // Lives set to 2 before the clear must carry into stage 2, while the score starts over at
        // 0.
        game.level.player.lives = 2;
        clear(run);
        int points = game.level.player.score;
        assertEquals(Integer.valueOf(5), game.popup.screenId);
        assertTrue(texts(game.popup).contains("Points: " + points));
        // Widget 1 is next and 200 the ladder; the clear also marks stage 2 completed, which is
        // what opens it in the list.
        assertNotNull(run.widget(game.popup, 1));
        assertNotNull(run.widget(game.popup, 200));
        Stage saved = new GameStatusStore().status.findLevel(1);
        assertTrue(saved.completed);
        assertEquals(Integer.valueOf(points), saved.records.get(0).number);
        assertTrue(new GameStatusStore().status.findLevel(2).completed);

        run.tapWidget(game.popup, 1);
        assertNull(game.popup);
        assertEquals(Integer.valueOf(2), game.levelNumber);
        assertEquals(Integer.valueOf(2), game.level.player.lives);
        assertEquals(Integer.valueOf(0), game.level.player.score);
        assertEquals("2", app.game.screens.ClassicStageTest.hud(game.level, 103));
        assertEquals("0", app.game.screens.ClassicStageTest.hud(game.level, 101));
    }

    @Test
    public void aGameOverSavesItsRecordButOpensNoStageAndExitReturnsToTheMenu() {
        GameRun run = GameRun.mode(9);
        run.tapWidget(run.game().popup, 1);
        GameScreen game = run.game();
        game.level.player.score = 75;
        // Lives at 0 end the stage within 50 frames as a game over; the score of 75 is still
        // recorded but stage 2 stays locked, and widget 2 exits to the menu with no level left.
        game.level.player.lives = 0;
        run.frames(50);
        assertEquals(Integer.valueOf(6), game.popup.screenId);
        assertNotNull(run.widget(game.popup, 2));
        assertNotNull(run.widget(game.popup, 200));
        assertEquals(Integer.valueOf(75), new GameStatusStore().status.findLevel(1).records.get(0).number);
        assertFalse(new GameStatusStore().status.findLevel(2).completed);
        run.tapWidget(game.popup, 2);
        assertNull(game.popup);
        assertNull(game.level);
        assertTrue(game.inMenu);
    }

    @Test
    public void afterTheLastStageTheAllClearScreenShowsAndItsExitReturnsToTheMenu() {
        GameRun run = GameRun.mode(9);
        GameScreen game = run.game();
        // Stage 25 is routed to directly; after its clear, next (1) shows screen 10 and no further
        // stage.
        game.route(9, 25);
        clear(run);
        run.tapWidget(game.popup, 1);
        assertEquals(Integer.valueOf(10), game.popup.screenId);
        assertTrue(texts(game.popup).contains("All levels cleared!"));
        run.tapWidget(game.popup, 2);
        assertNull(game.popup);
        assertTrue(game.inMenu);
    }

    @Test
    public void levelSelectKeepsStagesLockedUntilSavedProgressOpensThemAcrossARestart() {
        GameRun run = GameRun.mode(9);
        GameScreen game = run.game();
        LevelScreen select = game.popup;
        // Stage 2 starts locked (noInput), and tapping it leaves the same popup and no level.
        assertFalse(run.widget(select, 1).noInput);
        assertTrue(run.widget(select, 2).noInput);
        run.tapWidget(select, 2);
        assertSame(select, game.popup);
        assertNull(game.level);

        run.tapWidget(select, 1);
        clear(run);
        // After stage 1 is cleared, the ladder and back return to the menu; a new GameRun then
        // reads the saved progress, so stage 2 opens while stage 3 stays locked.
        run.tapWidget(game.popup, 200);
        run.key(KeyEvent.KEYCODE_BACK);
        assertTrue(game.inMenu);

        GameRun again = GameRun.mode(9);
        assertFalse(again.widget(again.game().popup, 2).noInput);
        assertTrue(again.widget(again.game().popup, 3).noInput);
        again.tapWidget(again.game().popup, 2);
        assertEquals(Integer.valueOf(2), again.game().levelNumber);
        assertNotNull(again.game().level);
    }

    @Test
    public void backPausesTheStageResumeGoesOnAndExitReturnsToTheMenu() {
        GameRun run = GameRun.mode(9);
        run.tapWidget(run.game().popup, 1);
        GameScreen game = run.game();
        BreakerLevel level = game.level;
        run.tap(240, 700);
        run.frames(200);
        // Back during play opens pause screen 7, and 500 frames must leave the ball exactly where
        // it was.
        run.key(KeyEvent.KEYCODE_BACK);
        assertEquals(Integer.valueOf(7), game.popup.screenId);
        float y = run.ball().body.getPosition().y;
        run.frames(500);
        assertEquals(y, run.ball().body.getPosition().y, 0f);

        // Resume, widget 8, closes the popup on the same level, and the ball moves again.
        run.tapWidget(game.popup, 8);
        assertNull(game.popup);
        assertSame(level, game.level);
        run.frames(200);
        assertTrue(run.ball().body.getPosition().y != y);

        // Two backs pause and then resume, leaving no popup and the same level; a third back plus
        // exit (2) reaches the menu.
        run.key(KeyEvent.KEYCODE_BACK);
        run.key(KeyEvent.KEYCODE_BACK);
        assertNull(game.popup);
        assertSame(level, game.level);

        run.key(KeyEvent.KEYCODE_BACK);
        run.tapWidget(game.popup, 2);
        assertTrue(game.inMenu);
        assertNull(game.level);
    }

    @Test
    public void theLadderListsTheStageRecordsHighestFirstWithTheirPlaceAndDate() {
        GameRun run = GameRun.mode(9);
        GameScreen game = run.game();
        Stage stage = new Stage(1);
        // Four records plus the game-over score of 0 give five lines sorted high to low, 200, 120,
        // 80, 50, 0, marked 1st to 5th; the date of the first added record is expected on every
        // line.
        for (int points : new int[] {50, 200, 120, 80}) stage.records.add(new DatedEntry(points));
        game.statusStore.status.levels.add(stage);
        run.tapWidget(game.popup, 1);
        game.level.player.lives = 0;
        run.frames(50);
        run.tapWidget(game.popup, 200);
        LevelScreen ladder = game.popup;
        assertTrue(ladder instanceof LadderScreen);
        String today = stage.records.get(0).date;
        List<String> texts = texts(ladder);
        int first = texts.indexOf("1st: 200 - " + today);
        // first > 0 means at least one item comes before the first record line.
        assertTrue(first > 0);
        assertEquals("2nd: 120 - " + today, texts.get(first + 1));
        assertEquals("3rd: 80 - " + today, texts.get(first + 2));
        assertEquals("4th: 50 - " + today, texts.get(first + 3));
        assertEquals("5th: 0 - " + today, texts.get(first + 4));
        assertNotNull(run.widget(ladder, 2));
        // The ladder offers exit (2) but no next (1).
        assertNull(run.widget(ladder, 1));
        run.tapWidget(ladder, 2);
        assertTrue(game.inMenu);
    }

    @Test
    public void theHallOfFameShowsTheLadderOfTheChosenModeOrStageAndBackReturnsToIt() {
        // Starts from the main menu: start, then 10002 opens the level list, where 10001 shows the
        // survival ladder with its one record, -3 goes back to the list, and 7 shows the empty
        // ladder of stage 7.
        GameRun run = new GameRun();
        GameScreen game = run.game();
        Stage survival = new Stage(10001);
        survival.records.add(new DatedEntry(4321));
        game.statusStore.status.levels.add(survival);
        run.tapButton("start");
        run.tapWidget(game.popup, 10002);
        assertTrue(game.popup instanceof LevelSelectScreen);
        run.tapWidget(game.popup, 10001);
        assertTrue(game.popup instanceof LadderScreen);
        assertEquals(Integer.valueOf(10001), ((LadderScreen) game.popup).ladderId);
        assertTrue(texts(game.popup).contains("1st: 4321 - " + survival.records.get(0).date));
        run.tapWidget(game.popup, -3);
        assertTrue(game.popup instanceof LevelSelectScreen);
        run.tapWidget(game.popup, 7);
        assertTrue(texts(game.popup).contains("No records yet"));
    }
}
