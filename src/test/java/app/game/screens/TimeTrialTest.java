/*
 * Checks the time-trial mode, mode 20. Widget 10000 starts a new run at stage 1 with a clock of
 * 150, clearing a stage saves stats that next and continue resume, running out of time records the
 * score under ladder 10000, and going past the last stage shows the all-clear screen. Stages are
 * cleared with ResultsTest.clear.
 */
package app.game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ladder.ResultsTest;
import com.privatia.game.GameRun;
import game.save.GameStatusStore;
import game.save.PlayerStats;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class TimeTrialTest {

    @Test
    public void aNewRunCountsDownAndItsClearSavesTheStatsThatNextPlaysOn() {
        GameRun run = GameRun.mode(20);
        GameScreen game = run.game();
        // With no saved stats yet, the continue widget 10007 is absent.
        assertNull(run.widget(game.popup, 10007));
        run.tapWidget(game.popup, 10000);
        assertTrue(game.level instanceof Mode);
        Mode mode = (Mode) game.level;
        assertEquals(Integer.valueOf(1), game.levelNumber);
        // The clock waits for the start tap: 1000 frames leave it at 150, and after the tap 3000
        // frames bring it to about 147, shown as "147.0" on HUD 102.
        run.frames(1000);
        assertEquals(150f, mode.elapsedTime, 0f);
        run.tap(240, 700);
        run.frames(3000);
        assertEquals(147f, mode.elapsedTime, 0.2f);
        assertEquals("147.0", ClassicStageTest.hud(mode, 102));

        // A clear with 2 lives and, say, 147 left shows "Time: 297": the time left plus 150 is
        // saved as speed, together with the lives, coins 2 and the score, and becomes the next
        // stage's clock.
        mode.player.lives = 2;
        ResultsTest.clear(run);
        assertEquals(Integer.valueOf(5), game.popup.screenId);
        int left = mode.elapsedTime.intValue();
        assertTrue(ResultsTest.texts(game.popup).contains("Time: " + (left + 150)));
        PlayerStats saved = new GameStatusStore().status.stats;
        assertEquals(Integer.valueOf(2), saved.lives);
        assertEquals(left + 150, saved.speed, 0f);
        assertEquals(Integer.valueOf(2), saved.coins);
        assertEquals(mode.player.score, saved.score);

        // Widget 19, next, opens stage 2 with that clock, those lives and that score.
        run.tapWidget(game.popup, 19);
        Mode next = (Mode) game.level;
        assertEquals(Integer.valueOf(2), game.levelNumber);
        assertEquals(left + 150, next.elapsedTime, 0f);
        assertEquals(Integer.valueOf(2), next.player.lives);
        assertEquals(saved.score, next.player.score);
    }

    @Test
    public void twoBricksBrokenInOneFrameBothDropTheirPowerUps() {
        GameRun run = GameRun.mode(20);
        run.tapWidget(run.game().popup, 10000);
        // The simultaneous-drop check, run on the first time-trial stage.
        ClassicStageTest.twoBricksBreakingInOneFrameBothDrop(run);
    }

    @Test
    public void runningOutOfTimeEndsTheRunWithItsRecordUnderTheTimeTrialLadder() {
        GameRun run = GameRun.mode(20);
        GameScreen game = run.game();
        run.tapWidget(game.popup, 10000);
        // With 1 left on the clock and a score of 99, the 1500 frames after the start tap use up
        // the time, giving screen 6 and a record of 99 filed under 10000 rather than under the
        // stage number.
        game.level.elapsedTime = 1f;
        game.level.player.score = 99;
        run.tap(240, 700);
        run.frames(1500);
        assertEquals(Integer.valueOf(6), game.popup.screenId);
        assertNotNull(run.widget(game.popup, 2));
        assertNotNull(run.widget(game.popup, 200));
        assertEquals(Integer.valueOf(99), new GameStatusStore().status.findLevel(10000).records.get(0).number);
        run.tapWidget(game.popup, 200);
        assertTrue(ResultsTest.texts(game.popup).contains("1st: 99 - " + game.statusStore.status.findLevel(10000).records.get(0).date));
    }

    @Test
    public void continueResumesTheSavedStageTimeLivesAndScoreAfterARestart() {
        GameRun run = GameRun.mode(20);
        run.tapWidget(run.game().popup, 10000);
        run.game().level.player.score = 500;
        ResultsTest.clear(run);
        int score = run.game().level.player.score;
        // The saved clock is the time left rounded down plus 150, for example 146.7 gives 296.
        float time = run.game().level.elapsedTime.intValue() + 150;

        GameRun again = GameRun.mode(20);
        GameScreen game = again.game();
        // A new GameRun must find the saved run: continue, widget 10007, resumes stage 2 with that
        // time, 3 lives and the score.
        again.tapWidget(game.popup, 10007);
        assertTrue(game.level instanceof Mode);
        assertEquals(Integer.valueOf(2), game.levelNumber);
        assertEquals(time, game.level.elapsedTime, 0f);
        assertEquals(Integer.valueOf(3), game.level.player.lives);
        assertEquals(Integer.valueOf(score), game.level.player.score);
        assertEquals("3", ClassicStageTest.hud(game.level, 103));
    }

    @Test
    public void nextAfterTheLastStageShowsTheAllClearScreen() {
        GameRun run = GameRun.mode(20);
        GameScreen game = run.game();
        game.statusStore.status.stats = new PlayerStats();
        game.statusStore.status.stats.lives = 25;
        game.statusStore.status.stats.speed = 100f;
        game.statusStore.status.stats.coins = 3;
        game.statusStore.status.stats.score = 0;
        // With these saved stats, -2, start, 20 and continue land on stage 25, and next after its
        // clear opens screen 10.
        run.tapWidget(game.popup, -2);
        run.tapButton("start");
        run.tapWidget(game.popup, 20);
        run.tapWidget(game.popup, 10007);
        assertEquals(Integer.valueOf(25), game.levelNumber);
        ResultsTest.clear(run);
        run.tapWidget(game.popup, 19);
        assertEquals(Integer.valueOf(10), game.popup.screenId);
    }
}
