/*
 * Runs the game as a libGDX application listener: create loads every asset and builds the main
 * menu, and each render frame advances one of three modes, an open popup, the menu (inMenu) or a
 * running level. Results travel as integer ids. The menu or the level hands a screen id to
 * showState, which builds a popup, and the id picked in that popup goes to route, which starts a
 * level, opens another popup or returns to the menu. The popup, level, levelNumber and statusStore
 * fields are the shared state each transition rewrites, and the static panel is driven through
 * setPanelVisible and refreshPanel.
 */
package app.game.screens;

import app.ladder.LadderScreen;
import app.ladder.LevelSelectScreen;
import app.ladder.ModeScreen;
import app.ladder.ModeSelectScreen;
import app.physics.ScreenSizes;
import app.ui.panel.Panel;
import app.ui.widget.LevelScreen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.ApplicationListener;
import game.save.DatedEntry;
import game.save.GameStatusStore;
import game.save.LanguageStore;
import game.save.Localization;
import game.save.PlayerStats;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.Gdx;

public class GameScreen implements ApplicationListener {

  /**
   * Static, so the panel given to the latest constructor is the one every instance and both static
   * helpers act on; a null panel makes those helpers do nothing.
   */
  public static Panel panel;
  public GameStatusStore statusStore;
  /**
   * While this is non-null it takes every frame in render, and neither the menu nor the level is
   * updated.
   */
  public LevelScreen popup;
  /**
   * May also hold a Mode or ScrollingMode, as route shows; showState checks for Mode to pick the
   * ladder id and the result items.
   */
  public BreakerLevel level;
  public MainMenu menu;

  /**
   * Only consulted when popup is null; a level is stepped only while this is false.
   */
  public boolean inMenu = true;

  public float elapsedTime = 0.0F;
  /**
   * route caps normal progress at stage 25, while special modes use 1, 10001 or the saved
   * stats.lives.
   */
  public Integer levelNumber = 0;

  public BitmapFont overlay;

  public TextureAtlas menuAtlas;
  public TextureAtlas brickAtlas;
  public Localization assets = new Localization();

  /**
   * create calls this before the first frame, and everything that reads menuAtlas, statusStore or
   * the fonts depends on it having run.
   */
  public void loadAssets() {

    // A fresh Localization each call, so nothing queued on an earlier manager is reused.
    assets = new Localization();
    // Queue the atlases and particle effects
    assets.manager.load("data/brickMenu.pack", TextureAtlas.class);
    assets.manager.load("data/brick.pack", TextureAtlas.class);
    assets.manager.load("data/balls.pack", TextureAtlas.class);
    assets.manager.load("data/explosion.p", ParticleEffect.class);
    assets.manager.load("data/fire.p", ParticleEffect.class);
    assets.manager.load("data/ice.p", ParticleEffect.class);
    assets.manager.load("data/magnet.p", ParticleEffect.class);
    assets.manager.load("data/slow.p", ParticleEffect.class);
    assets.manager.load("data/particle.p", ParticleEffect.class);
    assets.manager.load("data/lifeUp.p", ParticleEffect.class);
    // Two fonts per size: a plain one and a tinted one
    assets.font20 = new BitmapFont(Gdx.files.internal("data/breaker_20.fnt"),
        Gdx.files.internal("data/breaker_20.png"), false, true);
    assets.font25 = new BitmapFont(Gdx.files.internal("data/breaker_25.fnt"),
        Gdx.files.internal("data/breaker_25.png"), false, true);
    assets.font30 = new BitmapFont(Gdx.files.internal("data/breaker_30.fnt"),
        Gdx.files.internal("data/breaker_30.png"), false, true);
    assets.tintedFont20 = new BitmapFont(Gdx.files.internal("data/breaker_20.fnt"),
        Gdx.files.internal("data/breaker_20.png"), false, true);
    assets.tintedFont25 = new BitmapFont(Gdx.files.internal("data/breaker_25.fnt"),
        Gdx.files.internal("data/breaker_25.png"), false, true);
    assets.tintedFont30 = new BitmapFont(Gdx.files.internal("data/breaker_30.fnt"),
        Gdx.files.internal("data/breaker_30.png"), false, true);
    assets.tintedFont20.setColor(Color.RED);
    assets.tintedFont25.setColor(Color.RED);
    assets.tintedFont30.setColor(Color.RED);
    // Each font is scaled by the ScreenSizes width and height ratios so text keeps its size
    // relative to the device screen.
    assets.font20.data.setScale(ScreenSizes.widthRatio.floatValue(), ScreenSizes.heightRatio.floatValue());
    assets.font25.data.setScale(ScreenSizes.widthRatio.floatValue(), ScreenSizes.heightRatio.floatValue());
    assets.font30.data.setScale(ScreenSizes.widthRatio.floatValue(), ScreenSizes.heightRatio.floatValue());
    assets.tintedFont20.data.setScale(ScreenSizes.widthRatio.floatValue(), ScreenSizes.heightRatio.floatValue());
    assets.tintedFont25.data.setScale(ScreenSizes.widthRatio.floatValue(), ScreenSizes.heightRatio.floatValue());
    assets.tintedFont30.data.setScale(ScreenSizes.widthRatio.floatValue(), ScreenSizes.heightRatio.floatValue());
    // The maps let other code look a font up by its point size, 20, 25 or 30.
    assets.fonts.put(20, assets.font20);
    assets.fonts.put(25, assets.font25);
    assets.fonts.put(30, assets.font30);
    assets.tintedFonts.put(20, assets.tintedFont20);
    assets.tintedFonts.put(25, assets.tintedFont25);
    assets.tintedFonts.put(30, assets.tintedFont30);
    assets.loadBundles();
    // Block until everything queued is loaded
    assets.manager.finishLoading();
    // The particle effects can only be fetched and scaled after finishLoading, because manager.get
    // needs the asset already loaded.
    assets.scaleEffect(assets.manager.get("data/explosion.p"), assets.effectScale);
    assets.scaleEffect(assets.manager.get("data/particle.p"), assets.effectScale);
    assets.scaleEffect(assets.manager.get("data/fire.p"), assets.effectScale);
    assets.scaleEffect(assets.manager.get("data/ice.p"), assets.effectScale);
    assets.scaleEffect(assets.manager.get("data/magnet.p"), assets.effectScale);
    assets.scaleEffect(assets.manager.get("data/slow.p"), assets.effectScale);
    assets.scaleEffect(assets.manager.get("data/lifeUp.p"), assets.effectScale);

    // The atlases must be set before MainMenu is built, because its constructor and every
    // MenuButton read menuAtlas from this object.
    menuAtlas = assets.manager.get("data/brickMenu.pack", TextureAtlas.class);
    brickAtlas = assets.manager.get("data/brick.pack", TextureAtlas.class);
    menu = new MainMenu(this);
    levelNumber = 0;
    // render adds frame time to statusStore, so it has to exist before the first frame.
    statusStore = new GameStatusStore();
    overlay = new BitmapFont();
    overlay.setColor(Color.RED);
  }

  public void show() {
  }

  public void hide() {
  }

  /**
   * Returns to the main menu from any state: it disposes and clears the level, closes the popup,
   * and builds a new MainMenu, which also takes over the input processor.
   */
  public void resetToMenu() {
    setPanelVisible(true);
    // The panel is refreshed only after more than 60 s of accumulated time while maxTime is above
    // 120, and totalTime is then zeroed. For example, totalTime 75 with maxTime 130 refreshes and
    // restarts the count, while totalTime 75 with maxTime 100 changes nothing.
    if (statusStore != null && (statusStore.status.totalTime > 60f)
            && statusStore.status.maxTime > 120f) {
      refreshPanel();
      statusStore.status.totalTime = 0f;
    }
    if (level != null) {
      level.dispose();
      level = null;
    }
    if (popup != null) {
      popup.init();
      popup = null;
    }
    inMenu = true;
    menu = new MainMenu(this);
  }

  /**
   * Reads and disposes the current level, so a level must be running when this is called.
   */
  public void nextLevel() {
    setPanelVisible(true);
    // Same timed panel refresh as in resetToMenu.
    if (statusStore != null && (statusStore.status.totalTime > 60f)
            && statusStore.status.maxTime > 120f) {
      refreshPanel();
      statusStore.status.totalTime = 0f;
    }
    // The lives are read before the old level is disposed, so they carry into the next
    // level; the per-level coin count is reset to 0.
    int lives = level.player.lives;
    levelNumber += 1;
    level.dispose();
    if (popup != null) {
      popup.init();
      popup = null;
    }
    // Example: leaving stage 3 with 2 lives starts stage 4 with lives 2, score 0 and the labels
    // "2" and "0".
    level = new BreakerLevel(this, levelNumber);
    level.player.lives = lives;
    level.player.score = 0;
    level.labels.livesText = Integer.toString(lives);
    level.labels.scoreText = Integer.toString(0);
    inMenu = false;
  }

  /**
   * Builds the popup for a screen id, and for the finished-level ids 5 and 6 fills it with result
   * items; that popup then owns each frame until route closes or replaces it.
   */
  public void showState(int screenId) {
    String message;
    PlayerStats stats;

    setPanelVisible(true);

    // Ladder id 10000 stands for Mode runs, and other levels use their stage number; a null level
    // is not a Mode, so calls from the menu get levelNumber.
    Integer ladderId = level instanceof Mode ? 10000 : levelNumber;

    // Advance to the ladder screen..
    if (screenId == 11) {
      // Screen id 11 shows the ladder, 12 the mode screen, and any other id a ModeSelectScreen; the
      // result items below are only added for ids 5 and 6.
      popup = new LadderScreen(this, ladderId, new DatedEntry(
              level.player.score),
              false);
    } else if(screenId == 12) {
      popup = new ModeScreen(this);
    } else {
      // Ids such as 5, 6, 7, 9, 10, 20 and 21 arrive here from render and route.
      popup = new ModeSelectScreen(this, screenId, null);
      popup.scrollX = false;
    }

    inMenu = false;

    // Result of a finished level
    if (screenId == 5 || screenId == 6) {
      if (!(level instanceof Mode)) {
        // A normal level shows its points and then a Next button (id 1) or an Exit button (id 2);
        // route turns id 1 into nextLevel, or into screen 10 once stage 25 is reached.
        message = popup.strings.getString("game.HUD.points")
                + level.player.score;
        popup.addLabeledItem(null, null, message, true);
        statusStore.status.findLevel(levelNumber);
        if (screenId == 5) {
          popup.addLabeledItem("rectangle",
              1, popup.strings.getString("game.button.next"), false);
        } else {
          popup.addLabeledItem("rectangle",
                  2, popup.strings.getString("game.button.exit"), false);
        }
      } else {
        if (screenId == 5) {
          // Insert the item to display the time.
          Float time = level.elapsedTime;
          message = popup.strings.getString("game.level.time.trial.time")
                  + ((time.intValue()) + 150);
          popup.addLabeledItem(null, null, message, true);
          popup.addLabeledItem("rectangle",
                  19, popup.strings.getString("game.button.next"), false);
          // Save the relevant statistics to the campaign summary.
          if (popup.game != null) {
            stats = popup.game.statusStore.status.stats;

            if (stats == null) {
              stats = new PlayerStats();
            }
            // The stats hold the next stage number in lives and the current lives in coins;
            // route's id 19 branch reads stats.lives back as the stage to start and passes the
            // whole object to loadState.
            stats.lives = popup.game.levelNumber + 1;
            stats.speed = (float) (popup.game.level.elapsedTime.intValue() + 150);
            stats.coins = popup.game.level.player.lives;
            stats.score = popup.game.level.player.score;

            popup.game.statusStore.status.stats = stats;

            // The continue branch in route (id 19, or 10007 on screen 20) rebuilds the Mode from
            // these stored stats.
            popup.game.statusStore.save();
          }
          return;
        }
        // A Mode run ending with id 6 gets only an Exit button before the shared ladder button
        // below.
        statusStore.status.findLevel(10000);
        popup.addLabeledItem("rectangle",
                2, popup.strings.getString("game.button.exit"), false);
      }

      // Every other finished result also gets a ladder button (id 200) and records the screen id
      // with the coin count.
      popup.addLabeledItem("rectangle",
              200, popup.strings.getString("game.HUD.view.Ladder"), false);
      popup.recordProgress(screenId, level.player.score);
    }
  }

  @Override
  public void create() {
    loadAssets();
  }

  /**
   * One frame: the open popup, else the menu, else the running level, each handing its result
   * to the screen it leads to.
   */
  @Override
  public void render() {
    // Frame time also accumulates into totalTime, which drives the timed panel refresh in
    // resetToMenu and nextLevel.
    float delta = Gdx.graphics.getDeltaTime();
    statusStore.status.totalTime += delta;
    if (popup != null) {
      popup.render();
      Integer id = popup.pickActor(delta);
      if (id != null) {
        // The popup's own screenId tells route which screen the picked id came from.
        route(popup.screenId, id);
      }
    } else if (inMenu) {
      menu.draw(true);
      Integer id = menu.handleInput();
      // handleInput returns 0 when no release landed on a button, so no branch fires; id 4 comes
      // from the close button and finishes the panel as an Activity.
      if (id == 12 || id == 21) {
        showState(id);
      } else if (id == 4) {
        ((android.app.Activity) panel).finish();
      }
    } else if (level != null) {
      // Physics is stepped before updateGame, which returns a screen id such as 5 or 6 when the
      // level ends, or null while it goes on.
      level.stepPhysics();
      Integer state = level.updateGame(delta);
      if (level.inputHandler.touched) {
        // The touch is unprojected through the level camera and only its x becomes the player's
        // target, so the player follows the finger horizontally.
        Ray ray = level.camera.getPickRay(Gdx.input.getX(), Gdx.input.getY());
        level.player.targetPosition.x = ray.origin.x;
      }
      level.player.updateVelocity();
      // The first release while the level is not running starts it, and the flag is cleared so
      // that release is not read again.
      if (level.inputHandler.released && !level.running) {
        level.inputHandler.released = false;
        level.running = true;
      }
      // A back press wins over a level result in the same frame and opens screen 7; route resumes
      // the level when that popup returns -2, -8 or 8.
      if (level.inputHandler.backPressed) {
        level.inputHandler.clear();
        showState(7);
      } else if (state != null) {
        showState(state);
      }
    }
  }

  /**
   * Leads from the popup with the given screen id to what the picked id asks for.
   */
  public void route(Integer screen, int id) {
    // The branches are tested in order and the first match wins, so screen 7 with -2 resumes the
    // level and never reaches the general -2 return to the menu.
    PlayerStats stats = statusStore.status.stats;
    if (screen == 7 && (id == -2 || id == -8 || id == 8)) {
      closePopup();
      level.resume();
    } else if (id == -2 || id == -8) {
      resetToMenu();
    } else if (screen == 12 && (id == 9 || id == 20)) {
      showState(id);
    } else if (screen == 12 && id == 10001) {
      startLevel(10001, new ScrollingMode(this, 1));
    } else if (screen == 12 && id == 10002) {
      popup = new LevelSelectScreen(this);
    } else if (screen == 9 && id >= 1 && id <= 25) {
      startLevel(id, new BreakerLevel(this, id));
    } else if (screen == 20 && id == 10000) {
      startLevel(1, new Mode(this, 1));
    } else if (id == 19 && levelNumber >= 25) {
      showState(10);
    } else if ((screen == 20 && id == 10007) || id == 19) {
      // Continues a Mode at stage stats.lives with its saved state, using the stats written by
      // showState's Mode branch.
      Mode next = new Mode(this, stats.lives);
      next.loadState(stats);
      startLevel(stats.lives, next);
    } else if (screen == 21 && (id == 26 || id == 27 || id == 28)) {
      // Ids 26 to 28 choose a language. The saved language file is deleted, a new store is built
      // for the id and the bundles are reloaded. resetToMenu then rebuilds the buttons so they
      // pick their images for the new language.
      assets.languageStore.langFile.file().delete();
      assets.languageStore = new LanguageStore(id);
      assets.loadBundles();
      resetToMenu();
    } else if (screen == 14 && (id == 10000 || id == 10001 || (id >= 1 && id <= 25))) {
      // Screen 14 shows the ladder for the picked level without a new entry.
      popup = new LadderScreen(this, id, null, true);
    } else if (id == -3) {
      popup = new LevelSelectScreen(this);
    } else if (id == 1) {
      // Stage 25 is the last, so past it screen 10 is shown instead of a new level.
      if (levelNumber < 25) {
        nextLevel();
      } else {
        showState(10);
      }
    } else if (id == 2) {
      resetToMenu();
    } else if (id == 200) {
      showState(11);
    }
  }

  /**
   * Closes the popup and runs the new level as the given stage number.
   */
  public void startLevel(Integer number, BreakerLevel next) {
    closePopup();
    levelNumber = number;
    level = next;
    inMenu = false;
  }

  /**
   * init is called on the popup before it is dropped; with no popup this does nothing.
   */
  public void closePopup() {
    if (popup != null) {
      popup.init();
      popup = null;
    }
  }

  @Override
  public void resize(int width, int height) {
  }

  @Override
  public void pause() {
  }

  @Override
  public void resume() {
  }

  @Override
  public void dispose() {
  }

  /**
   * statusStore and the atlases stay unset until create runs loadAssets.
   */
  public GameScreen(Panel panel) {
    GameScreen.panel = panel;
    if (panel != null) {
      panel.getModel();
    }
  }

  /**
   * Does nothing when no panel was given; refreshPanel below follows the same rule.
   */
  public static void setPanelVisible(boolean visible) {
    if (panel != null) {
      panel.setVisible(visible);
    }
  }

  public static void refreshPanel() {
    if (panel != null) {
      panel.refresh();
    }
  }

}
