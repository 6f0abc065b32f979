/*
 * Checks that GameStatusStore creates data/status/data.jr and saves stages, records and player
 * stats that a new store reads back. It also checks that an unreadable file gives an empty status.
 */
package game.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFiles;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
   File dir;

   @Before
   public void files() {
      // No launcher runs here, so Gdx.files is pointed at the app's files before any store is
      // built.
      Gdx.files = new AndroidFiles(RuntimeEnvironment.getApplication());
      dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "data/status");
   }

   @Test
   public void progressSurvivesSaveAndReload() throws Exception {
      GameStatusStore store = new GameStatusStore();
      assertTrue(new File(dir, "data.jr").exists());
      Stage stage = new Stage(3);
      stage.completed = true;
      stage.records.add(new DatedEntry(120));
      store.status.levels.add(stage);
      store.status.stats = new PlayerStats();
      store.status.stats.lives = 4;
      assertTrue(store.save());

      // A second store reads what save wrote. Stage 3 returns with its record, date and date
      // format, and stage 4, never added, is null.
      GameStatus loaded = new GameStatusStore().status;
      Stage back = loaded.findLevel(3);
      assertTrue(back.completed);
      assertEquals(Integer.valueOf(120), back.records.get(0).number);
      assertEquals(stage.records.get(0).date, back.records.get(0).date);
      assertEquals("dd/MM/yyyy", back.records.get(0).dateFormat.toPattern());
      assertEquals(Integer.valueOf(4), loaded.stats.lives);
      assertNull(loaded.findLevel(4));
   }

   @Test
   public void unreadableProgressIsReplacedByAFreshStatus() throws Exception {
      dir.mkdirs();
      // Truncated JSON. The status starts empty, and a second store reading the file again also
      // finds no levels.
      Files.writeString(new File(dir, "data.jr").toPath(), "{levels:[{stageId:");
      GameStatusStore store = new GameStatusStore();
      assertTrue(store.status.levels.isEmpty());
      assertTrue(new GameStatusStore().status.levels.isEmpty());
   }
}
