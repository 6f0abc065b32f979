/*
 * Builds and runs the main menu. The constructor loads maps/menu.tmx, turns each rectangle on its
 * "opciones" layer into a MenuButton and installs an InputState as the input processor. Each frame
 * GameScreen calls draw and then handleInput, which swaps a button to its highlighted image while
 * a touch is over it and, on release, returns the id of the button under the finger, with 0
 * meaning none.
 */
package app.game.screens;

import app.physics.ScreenSizes;
import app.ui.input.InputState;
import app.world.view.MapView;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;

public class MainMenu {

  /**
   * Copied from GameScreen in the constructor; every MenuButton reads its images from here.
   */
  public TextureAtlas menuAtlas = null;
  public SpriteBatch batch = null;
  public BitmapFont font = null;

  public OrthographicCamera camera;
  public ArrayList<MenuButton> buttons;
  public TiledMap map;
  public MapView mapStage;
  /**
   * Installed as the libGDX input processor by the constructor, so it receives all touches while
   * this menu is current.
   */
  public InputState inputHandler;
  public GameScreen owner = null;

  /**
   * Returns 0 unless a release lands on a button. The released flag is consumed on each call,
   * while touched is left as the input handler keeps it.
   */
  public Integer handleInput() {

    Integer buttonId = 0;
    Vector3 touchPoint = new Vector3();
    InputState ih = inputHandler;
    boolean released = ih.released;
    ih.released = false;
    boolean touched = ih.touched;

    // Cursor is captured in the event of touch or release
    if (released || touched) {
      int x = Gdx.input.getX();
      int y = Gdx.input.getY();
      // The origin of the pick ray is the touch point in world coordinates, rounded to whole units
      // before it is tested against the button rectangles.
      Ray pickRay = camera.getPickRay(x, y);
      touchPoint.x = Math.round(pickRay.origin.x);
      touchPoint.y = Math.round(pickRay.origin.y);
      touchPoint.z = Math.round(pickRay.origin.z);
    }

    // Hover over the buttons when the touch is active
    if (touched) {
      float touchX = touchPoint.x;
      float touchY = touchPoint.y;
      for (MenuButton button : buttons) {
        // Only a button the touch has just entered changes image, so the region is not rebuilt on
        // every frame the finger stays on it.
        boolean hit = button.bounds.contains(touchX, touchY);
        if (hit && !button.hovered) {
          button.hovered = true;
          // Assign the hovering state
          TextureRegion hoverRegion;
          // Language id 26 selects the _es image, 28 the _ca image and any other id the _en image;
          // any action other than start and close uses the options image.
          if (button.action.equals("start")) {
            if (button.language.languageId.equals(26)) {
              hoverRegion = button.atlas.findRegion("play_es_on", -1);
            }
            else if (button.language.languageId.equals(28)) {
              hoverRegion = button.atlas.findRegion("play_ca_on", -1);
            }
            else {
              hoverRegion = button.atlas.findRegion("play_en_on", -1);
            }
          } else if (button.action.equals("close")) {
            if (button.language.languageId.equals(26)) {
              hoverRegion = button.atlas.findRegion("exit_es_on", -1);
            }
            else if (button.language.languageId.equals(28)) {
              hoverRegion = button.atlas.findRegion("exit_ca_on", -1);
            }
            else {
              hoverRegion = button.atlas.findRegion("exit_en_on", -1);
            }
          }
          else {
            if (button.language.languageId.equals(26)) {
              hoverRegion = button.atlas.findRegion("options_es_on", -1);
            }
            else if (button.language.languageId.equals(28)) {
              hoverRegion = button.atlas.findRegion("options_ca_on", -1);
            }
            else {
              hoverRegion = button.atlas.findRegion("options_en_on", -1);
            }
          }
          button.region = new TextureRegion(hoverRegion.texture, hoverRegion.u,
              hoverRegion.v, hoverRegion.u2, hoverRegion.v2);
          // The bounds are rebuilt at the same corner but with the highlighted image's size, so
          // the hit area follows the new image.
          button.bounds = new Rectangle(button.bounds.x, button.bounds.y,
              button.region.regionWidth, button.region.regionHeight);
        } else if (!hit && button.hovered) {
          // Leaving a button restores its idle image through setPosition, which also clears
          // hovered.
          button.setPosition(button.bounds.x, button.bounds.y);
        }
      }
    } else if (released) {
      // On release, restore the idle images and report the pressed button
      for (MenuButton button : buttons) {
        // Every button is checked without stopping, so if two overlap at the release point the
        // later one in the list sets the returned id.
        boolean hover = button.bounds.contains(touchPoint.x, touchPoint.y);
        if (button.hovered) {
          button.setPosition(button.bounds.x, button.bounds.y);
        }
        if (hover && button.action.equals("start")) {
          buttonId = 12;
        }
        else if (hover && button.action.equals("close")) {
          buttonId = 4;
        }
        else if (hover && button.action.equals("login")) {
          buttonId = 15;
        }
        else if (hover && button.action.equals("options")) {
          buttonId = 21;
        }
      }
    }
    return buttonId;
  }

  public void draw(boolean showButtons) {
    camera.update();
    mapStage.render(camera);
    batch.setProjectionMatrix(camera.combined);
    batch.begin();
    // Buttons are drawn only when showButtons is true; the map is always drawn.
    for (int i = 0; i < buttons.size() && showButtons; i++) {
      MenuButton button = buttons.get(i);
      batch.draw(button.region, button.bounds.x, button.bounds.y);
    }
    batch.end();
  }

  public MainMenu(GameScreen owner) {

    this.owner = owner;
    menuAtlas = owner.menuAtlas;
    // The camera spans the device size and is centred on half of it, so world coordinates run from
    // 0 to the device width and height; an 800 by 480 device puts the centre at (400, 240).
    camera = new OrthographicCamera(ScreenSizes.deviceWidth,
        ScreenSizes.deviceHeight);
    camera.position.set(ScreenSizes.deviceWidth / 2,
        ScreenSizes.deviceHeight / 2, 0f);
    camera.zoom = 1f;
    buttons = new ArrayList<>();

    TmxMapLoader loader = new TmxMapLoader();
    map = loader.load("maps/menu.tmx");

    /* Assemble the batch used to draw the buttons */
    batch = new SpriteBatch();
    font = new BitmapFont();
    font.setColor(Color.RED);

    mapStage = new MapView(owner, map, false, false);
    mapStage.setView(camera);

    // Every object on the "opciones" layer becomes a menu button
    MapObjects optionObjects = null;
    MapLayer optionsLayer = mapStage.findLayer("opciones");
    // If the layer is missing, optionObjects stays null and the next line fails, so menu.tmx must
    // have an "opciones" layer.
    optionObjects = optionsLayer != null ? optionsLayer.objects : optionObjects;
    Array objects = optionObjects.getByType(RectangleMapObject.class);
    for (int i = 0; i < objects.size; i++) {
      RectangleMapObject object = (RectangleMapObject) objects.get(i);
      Rectangle rectangle = object.rectangle;
      // The object's name becomes the action, which handleInput reports only for start, close,
      // login or options. The y is the absolute difference of the rectangle's y and height, so a
      // rectangle at y 300 with height 80 gives a button at y 220.
      MenuButton button = new MenuButton(this, object.name,
          rectangle.x, Math.abs(rectangle.y - rectangle.height));
      buttons.add(button);
    }

    inputHandler = new InputState(false);
    // Each new MainMenu, including the one resetToMenu builds, takes over input from here on.
    Gdx.input.setInputProcessor(inputHandler);
  }
}
