/*
 * Builds and draws a two-column screen listing one ladder's records as ranked rows, with a
 * mode-select overlay stacked above it. The constructor and every rebuild call buildButtons, then
 * updateRowCount, then layoutActors. buildButtons picks the Stage, sorts its records, turns them
 * into rows with buildRows, and adds a footer and one navigation button chosen by game state. Each
 * render first applies a pending rebuild, then draws the frames and widgets. While active or dirty
 * is set, render also draws the overlay on top, and moveBy sends input to the overlay instead of
 * this screen.
 */
package app.ladder;

import app.game.screens.BreakerLevel;
import app.game.screens.GameScreen;
import app.ui.input.InputState;
import game.save.DatedEntry;
import game.save.Stage;
import app.physics.ScreenSizes;
import app.ui.widget.ImageWidget;
import app.ui.widget.LayoutParams;
import app.ui.widget.LevelScreen;
import app.ui.widget.MovableWidget;
import app.ui.widget.TabWidget;
import app.ui.widget.TextWidget;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Shows the ranked entries of one ladder, either fetched by ladderId from the status store or taken
 * from rows when localMode is set, with a mode-select overlay drawn on top while active or dirty.
 */
public class LadderScreen extends LevelScreen {
   /**
    * Read only when localMode is true. The constructor builds before either field can be set, so a
    * local ladder only appears after needsRebuild triggers another build.
    */
   public Stage localLadder;
   public Integer ladderId;
   public DatedEntry currentEntry;
   public ModeSelectScreen overlay;
   public boolean firstPage = false;
   public boolean localMode = false;
   /**
    * Checked once per render; the rebuild also swaps the highlight from tab 16 to tab 17 and
    * clears dirty.
    */
   public boolean needsRebuild = false;
   /**
    * While true, as with active, the overlay is drawn and takes moveBy input.
    */
   public boolean dirty = false;
   /**
    * Becomes true when buildButtons adds the next button.
    */
   public boolean nextShown = false;

   /**
    * Makes one TextWidget per entry, in list order, placed at layout row place + 2 so rows start
    * below the tab and title. A null list gives an empty Vector.
    */
   public Vector<MovableWidget> buildRows(ArrayList<DatedEntry> entries, DatedEntry current) {
      Vector<MovableWidget> widgets = new Vector<>();

      for(int index = 0; entries != null && index < entries.size(); ++index) {
         DatedEntry entry = entries.get(index);
         Integer position = index;
         String datePart = "";
         String formattedDate = entry.formattedDate;
         Integer place = position + 1;
         String ordinal;
         // The % 100 checks keep the teens out, so 21 reads "21st: ", 12 reads "12th: " and 113
         // reads "113th: ".
         if (place % 10 == 1 && place % 100 != 11) {
            ordinal = place + "st: ";
         } else if (place % 10 == 2 && place % 100 != 12) {
            ordinal = place + "nd: ";
         } else if (place % 10 == 3 && place % 100 != 13) {
            ordinal = place + "rd: ";
         } else {
            // Other places take "th", so 11 reads "11th: " and 24 reads "24th: ".
            ordinal = place + "th: ";
         }

         StringBuilder text = new StringBuilder(ordinal);
         text.append(entry.number);
         text.append(" - ");
         // The formatted date is added only when it is non-null and non-empty, so a row reads
         // ordinal, number, optional formatted date, then date, joined by " - ".
         if (formattedDate != null && !formattedDate.equals("")) {
            datePart = formattedDate + " - ";
         }

         text.append(datePart);
         text.append(entry.date);
         String label = text.toString();
         TextWidget row = new TextWidget(this, new LayoutParams(place + 2, 1, 2, 2, 1, 3, 30), this.game.assets, null, label, true);
         // fontSize 20 makes resetLabel pick the small font for the row.
         row.params.fontSize = 20;
         row.resetLabel();
         widgets.add(row);
      }

      return widgets;
   }

   public LadderScreen(GameScreen game, Integer ladderId, DatedEntry currentEntry, boolean firstPage) {
      super(game);
      // The chained assignment sets the layout to two columns and keeps that count for the
      // overlay's close item.
      Integer columns = this.layout.columnCount = 2;
      this.minWidth = (long)(ScreenSizes.targetWidth * 0.9D);
      this.ladderId = ladderId;
      this.currentEntry = currentEntry;
      this.screenId = 200;
      this.firstPage = firstPage;
      // Widgets must exist before the row count and layout are computed, and layoutActors runs
      // before panel is read below.
      this.buildButtons();
      this.updateRowCount();
      this.layoutActors();
      this.setTabHighlight(16, true);
      this.setTabHighlight(17, false);
      this.overlay = new ModeSelectScreen(game, 18, this);
      // The hidden close item goes in the row after the overlay's current items and spans both
      // columns.
      LayoutParams closeParams = new LayoutParams(this.overlay.items.size() + 1, 1, columns, 3, 30);
      closeParams.hidden = true;
      this.overlay.addItem(closeParams, "close", -4, "", false);
      LevelScreen overlayScreen = this.overlay;
      // The connection status text row is appended after the close item, so it takes the next row
      // index.
      overlayScreen.addItem(new LayoutParams(overlayScreen.items.size() + 1, 1, 1, 3, 20), null, -1, this.strings.getString("game.user.login.connection.init"), true);
      this.overlay.updateRowCount();
      this.overlay.layoutActors();
      Rectangle panel = this.panel;
      float height = panel.height;
      long targetHeight = ScreenSizes.targetHeight;
      // Scroll the camera when the panel is taller than the screen
      if (height > targetHeight) {
         // The divide is long integer division. For example, with panel.y 0, height 1200 and
         // targetHeight 1000, 1000 / 3 is 333 and the camera y is 867.
         this.camera.position.set(0.0F, panel.y + height - targetHeight / 3L, 0.0F);
      }

      this.inputHandler = new InputState(true);
      // The new InputState replaces whatever input processor Gdx held before.
      Gdx.input.setInputProcessor(this.inputHandler);
   }

   @Override
   public void render() {
      if (this.needsRebuild) {
         this.buildButtons();
         this.updateRowCount();
         this.layoutActors();
         this.needsRebuild = false;
         this.setTabHighlight(16, false);
         this.setTabHighlight(17, true);
         this.dirty = false;
      }

      this.camera.update();
      this.batch.setProjectionMatrix(this.camera.combined);
      this.batch.begin();
      // Frames are drawn only when yellowFrame is set. Red is drawn expanded underneath, then
      // yellow at panel size over it.
      if (this.yellowFrame != null) {
         this.drawFrame(this.batch, this.redFrame, false, true);
         this.drawFrame(this.batch, this.yellowFrame, true, false);
      }

      for(MovableWidget widget : this.items) {
         widget.render(this.batch);
      }

      this.batch.end();
      // The overlay uses its own camera and batch after this batch ends, so it lands above the
      // ladder widgets.
      if (this.active || this.dirty) {
         ModeSelectScreen screen = this.overlay;
         screen.camera.update();
         screen.batch.setProjectionMatrix(screen.camera.combined);
         screen.batch.begin();
         if (screen.yellowFrame != null) {
            screen.drawBox(screen.batch, screen.redFrame, true);
            screen.drawBox(screen.batch, screen.yellowFrame, false);
         }

         for(MovableWidget widget : screen.items) {
            widget.render(screen.batch);
         }

         screen.batch.end();
      }
   }

   /**
    * Highlights or restores every TabWidget with the given id. Widgets of other types are
    * skipped.
    */
   public void setTabHighlight(Integer id, boolean highlight) {
      for(MovableWidget widget : this.items) {
         if (widget instanceof TabWidget) {
            Integer widgetId = widget.id;
            if (widgetId != null && widgetId.equals(id)) {
               if (highlight) {
                  TabWidget tab = (TabWidget)widget;
                  tab.pressed = true;
                  // The sprite becomes a new region built from the yellow region's texture and UV
                  // corners.
                  TextureRegion region = tab.resources.findRegion("yellow", -1);
                  tab.sprite = new TextureRegion(region.texture, region.u, region.v, region.u2, region.v2);
                  // The font follows fontSize: 20 gives small, 25 medium, 30 large. Any other
                  // size keeps the current font, which is then scaled.
                  if (tab.params.fontSize.equals(20)) {
                     tab.font = tab.style.tintedFont20;
                  } else if (tab.params.fontSize.equals(25)) {
                     tab.font = tab.style.tintedFont25;
                  } else if (tab.params.fontSize.equals(30)) {
                     tab.font = tab.style.tintedFont30;
                  }

                  // The chosen font is scaled by the screen's width and height ratios.
                  tab.font.data.setScale(ScreenSizes.widthRatio.floatValue(), ScreenSizes.heightRatio.floatValue());
                  // Skips setupStyle, which is used only to restore tabs that are not highlighted.
                  continue;
               }

               ((TabWidget)widget).setupStyle();
            }
         }
      }
   }

   @Override
   public void moveBy(float x, float y) {
      if (this.active || this.dirty) {
         this.overlay.moveBy(x, y);
      } else {
         // With only titles on screen the move does nothing. Otherwise it is passed to every
         // widget as a press test.
         if (!this.hasOnlyTitles()) {
            for(MovableWidget widget : this.items) {
               // Every widget gets the same point and decides for itself whether it was pressed.
               widget.hitTestPress(x, y);
            }
         }

      }
   }

   @Override
   public void drawFrame(SpriteBatch spriteBatch, TextureRegion region, boolean highlighted, boolean expanded) {
      // Expanded frames extend 15 units past each edge, hence width + 30 and height + 30.
      if (expanded) {
         Rectangle panel = this.panel;
         spriteBatch.draw(region, panel.x - 15.0F, panel.y - 15.0F, 0.0F, 0.0F, panel.width + 30.0F, panel.height + 30.0F, 1.0F, 1.0F, 0.0F);
      } else {
         Rectangle panel = this.panel;
         spriteBatch.draw(region, panel.x, panel.y, 0.0F, 0.0F, panel.width, panel.height, 1.0F, 1.0F, 0.0F);
      }

   }

   @Override
   public void init() {
      // The batch is disposed before the widgets are reset.
      this.batch.dispose();

      for(MovableWidget widget : this.items) {
         widget.reset();
      }

   }

   @Override
   public void buildButtons() {
      // A fresh list is made on each call, so a rebuild drops every earlier widget.
      this.items = new ArrayList<>();
      this.items.add(new TabWidget(this, new LayoutParams(1, 1, 2, 0, 3, 20), this.game.assets, "red", this.game.brickAtlas, 16, this.strings.getString("game.ladder.tab.local"), false));
      Stage ladder;
      if (this.localMode) {
         ladder = this.localLadder;
      } else {
         // The lookup may return null, which falls to the empty-message footer.
         ladder = this.game.statusStore.status.findLevel(this.ladderId);
      }

      TextWidget footer;
      if (ladder != null) {
         // Sorting is in place and descending by the records' natural order, so the stored list
         // itself is reordered.
         Collections.sort(ladder.records, Collections.reverseOrder());
         Vector<MovableWidget> rowWidgets = this.buildRows(ladder.records, this.currentEntry);
         if (rowWidgets.size() > 0) {
            this.items.add(new TextWidget(this, new LayoutParams(2, 1, 2, 2, 1, 3, 30), this.game.assets, null, this.strings.getString("game.ladder.title"), true));
            for(MovableWidget rowWidget : rowWidgets) {
               this.items.add(rowWidget);
            }
         } else {
            // Row indices here and below come from the current item count, so each widget follows
            // the one before it.
            this.items.add(new TextWidget(this, new LayoutParams(this.items.size(), 1, 2, 2, 1, 1, 20), this.game.assets, null, this.strings.getString("game.ladder.empty"), true));
         }

         footer = new TextWidget(this, new LayoutParams(this.items.size(), 1, 2, 2, 1, 3, 30), this.game.assets, null, " ", true);
      } else {
         footer = new TextWidget(this, new LayoutParams(this.items.size(), 1, 2, 2, 1, 1, 20), this.game.assets, null, this.strings.getString("game.ladder.empty"), true);
      }

      List<MovableWidget> widgets = this.items;
      widgets.add(footer);
      BreakerLevel level = this.game.level;
      // The game has ended when no lives or no time are left
      boolean gameOver;
      // The game counts as over only when a level exists and it has zero lives or no remaining
      // time.
      if (level != null && (level.player.lives == 0 || this.game.level.elapsedTime <= 0.0F)) {
         gameOver = true;
      } else {
         gameOver = false;
      }

      // Button choice: exit (id 2) when the game is over, next (id 1) when not on the first page,
      // otherwise back (id -3).
      if (gameOver) {
         this.items.add(new ImageWidget(this, new LayoutParams(this.items.size(), 1, 2, 2, 1, 4, 30), this.game.assets, "rectangle", this.skin, 2, this.strings.getString("game.button.exit"), false));
      } else {
         if (!this.firstPage) {
            this.items.add(new ImageWidget(this, new LayoutParams(this.items.size(), 1, 2, 2, 1, 4, 30), this.game.assets, "rectangle", this.skin, 1, this.strings.getString("game.button.next"), false));
            this.nextShown = true;
            // Returning early leaves the back button out once next is added.
            return;
         }

         this.items.add(new ImageWidget(this, new LayoutParams(this.items.size(), 1, 2, 2, 1, 4, 30), this.game.assets, "rectangle", this.skin, -3, this.strings.getString("game.button.back"), false));
      }

   }
}
