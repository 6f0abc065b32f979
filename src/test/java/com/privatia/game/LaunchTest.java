/*
 * Checks the launcher's first screen: the menu and its three buttons, the mode screen behind
 * start, the close button, hover images and one text-wrapping edge case. Button images are
 * compared with menu-atlas regions named after the action, the language and the on/off state.
 */
package com.privatia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import app.game.screens.GameScreen;
import app.game.screens.MenuButton;
import app.ladder.ModeScreen;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class LaunchTest {

    static boolean shows(GameScreen game, MenuButton button, String region) {
        TextureRegion r = game.menuAtlas.findRegion(region, -1);
        // findRegion with index -1 picks the region stored without an index. A button counts as
        // showing it when its u and v match.
        return button.region.u == r.u && button.region.v == r.v;
    }

    static MenuButton button(GameScreen game, String action) {
        for (MenuButton button : game.menu.buttons) {
            if (button.action.equals(action)) return button;
        }
        // Callers then fail inside shows when no button has the action.
        return null;
    }

    @Test
    public void startsOnTheMenuInTheSavedLanguage() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "data/status");
        dir.mkdirs();
        // A saved language id of 26 is written before the game starts, so the menu comes up with
        // the _es images.
        Files.writeString(new File(dir, "mglang.jr").toPath(), "{\"languageId\":26}");
        GameScreen game = new GameRun().game();
        assertTrue(game.inMenu);
        assertNull(game.popup);
        assertEquals(3, game.menu.buttons.size());
        assertTrue(shows(game, button(game, "start"), "play_es_off"));
        assertTrue(shows(game, button(game, "close"), "exit_es_off"));
        assertTrue(shows(game, button(game, "options"), "options_es_off"));
    }

    @Test
    public void startOpensTheModeScreenAndItsCloseReturnsToTheMenu() {
        GameRun run = new GameRun();
        run.tapButton("start");
        assertTrue(run.game().popup instanceof ModeScreen);
        // Widget -2 closes the mode screen. The menu is back with the English images a fresh run
        // shows.
        run.tapWidget(run.game().popup, -2);
        assertNull(run.game().popup);
        assertTrue(run.game().inMenu);
        assertTrue(shows(run.game(), button(run.game(), "start"), "play_en_off"));
    }

    @Test
    public void aWidthNarrowerThanOneCharacterLeavesTheTextUnwrapped() {
        GameScreen game = new GameRun().game();
        // A width of 5 is narrower than one character of font20, so the text comes back as given.
        assertEquals("play", app.physics.TextWrapper.wrapText(game.assets.font20, "play", 5));
    }

    @Test
    public void closeFinishesTheApp() {
        GameRun run = new GameRun();
        run.tapButton("close");
        assertTrue(run.activity.isFinishing());
    }

    @Test
    public void aHoveredButtonShowsItsOnImage() {
        GameRun run = new GameRun();
        Rectangle b = button(run.game(), "options").bounds;
        float[] at = run.screenOf(run.game().menu.camera, b.x + b.width / 2, b.y + b.height / 2);
        // Only the down event is sent here, so the images are read while the touch is held. The up
        // event then turns the button back to off.
        run.touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        assertTrue(shows(run.game(), button(run.game(), "options"), "options_en_on"));
        assertFalse(shows(run.game(), button(run.game(), "start"), "play_en_on"));
        run.touch(MotionEvent.ACTION_UP, at[0], at[1]);
        assertTrue(shows(run.game(), button(run.game(), "options"), "options_en_off"));
    }
}
