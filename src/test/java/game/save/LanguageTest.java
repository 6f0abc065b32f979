/*
 * Checks how the game picks its language, either from the device locale or from the choice saved
 * in data/status/mglang.jr. It also checks that picking a language in the options screen changes
 * the menu images and the texts. In these tests ids 26, 27 and 28 go with the _es, _en and _ca
 * images. menuShows maps each button's action to an image name and compares texture coordinates.
 */
package game.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.screens.GameScreen;
import app.game.screens.MenuButton;
import app.ladder.ResultsTest;
import com.privatia.game.GameRun;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class LanguageTest {

    static File saved() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "data/status/mglang.jr");
    }

    static boolean menuShows(GameScreen game, String suffix) {
        for (MenuButton button : game.menu.buttons) {
            // Any action other than start or close is taken as options.
            String name = (button.action.equals("start") ? "play" : button.action.equals("close") ? "exit" : "options") + suffix;
            TextureRegion region = game.menuAtlas.findRegion(name, -1);
            if (button.region.u != region.u || button.region.v != region.v) return false;
        }
        return true;
    }

    @Test
    @Config(qualifiers = "es-rES-w480dp-h800dp")
    public void theFirstRunFollowsTheDeviceLanguage() {
        GameScreen game = new GameRun().game();
        // After a first run under a Spanish locale, a new store reads back 26.
        assertEquals(Integer.valueOf(26), new LanguageStore(27).savedLanguage.languageId);
        assertTrue(menuShows(game, "_es_off"));
        assertEquals("Clásico", game.assets.bundle.getString("game.mode.classic"));
    }

    @Test
    @Config(qualifiers = "ca-rES-w480dp-h800dp")
    public void anUnreadableChoiceFallsBackToTheDeviceLanguage() throws Exception {
        saved().getParentFile().mkdirs();
        // A truncated JSON object that can't be parsed. The game falls back to the Catalan locale,
        // and a new store then reads 28.
        Files.writeString(saved().toPath(), "{\"languageId\":");
        GameScreen game = new GameRun().game();
        assertTrue(menuShows(game, "_ca_off"));
        assertEquals(Integer.valueOf(28), new LanguageStore(27).savedLanguage.languageId);
    }

    @Test
    public void eachPickedLanguageChangesTheTextsAndMenuAndIsKeptAcrossARestart() {
        GameRun run = new GameRun();
        GameScreen game = run.game();
        assertTrue(menuShows(game, "_en_off"));
        int[] ids = {26, 28, 27};
        String[] suffix = {"_es_off", "_ca_off", "_en_off"};
        String[] classic = {"Clásico", "Clàssic", "Classic"};
        for (int i = 0; i < 3; i++) {
            run.tapButton("options");
            assertEquals(Integer.valueOf(21), game.popup.screenId);
            // Options is screen 21, and its widget ids are the language ids themselves.
            run.tapWidget(game.popup, ids[i]);
            assertTrue(game.inMenu);
            assertTrue(menuShows(game, suffix[i]));
            assertEquals(Integer.valueOf(ids[i]), new LanguageStore(0).savedLanguage.languageId);
            run.tapButton("start");
            // The mode screen shows the name of the classic mode in the language just picked.
            assertTrue(ResultsTest.texts(game.popup).contains(classic[i]));
            run.tapWidget(game.popup, -2);
        }
        run.tapButton("options");
        run.tapWidget(game.popup, 28);
        // A new GameRun acts as a restart and reads the choice of 28 saved just before.
        GameScreen again = new GameRun().game();
        assertTrue(menuShows(again, "_ca_off"));
        assertEquals("Clàssic", again.assets.bundle.getString("game.mode.classic"));
    }
}
