/*
 * Builds a mode-selection menu made of a close button, a title and four mode buttons with ids 9,
 * 20, 10001 and 10002, each label taken from the strings table. The constructor adds these widgets
 * itself, computes rows and layout, then scrolls the camera when the panel is taller than the
 * target height. buildButtons appends the same six widgets to items, and init disposes the batch
 * and resets every widget.
 */
package app.ladder;

import app.game.screens.GameScreen;
import app.physics.ScreenSizes;
import app.ui.widget.ImageWidget;
import app.ui.widget.LayoutParams;
import app.ui.widget.LevelScreen;
import app.ui.widget.MovableWidget;
import app.ui.widget.TextWidget;
import com.badlogic.gdx.math.Rectangle;

public class ModeScreen extends LevelScreen {
   public ModeScreen(GameScreen game) {
      super(game);
      this.screenId = 12;
      this.items.add(new ImageWidget(this, new LayoutParams(1, 1, 2, 3, 30), this.game.assets, "close", this.skin, -2, "", false));
      this.items.add(new TextWidget(this, new LayoutParams(2, 1, 1, 3, 30), this.game.assets, null, this.strings.getString("game.mode.title"), false));
      this.items.add(new ImageWidget(this, new LayoutParams(2, 1), this.game.assets, "rectangle", this.skin, 9, this.strings.getString("game.mode.classic"), false));
      this.items.add(new ImageWidget(this, new LayoutParams(3, 1), this.game.assets, "rectangle", this.skin, 20, this.strings.getString("game.mode.time.trial"), false));
      this.items.add(new ImageWidget(this, new LayoutParams(4, 1), this.game.assets, "rectangle", this.skin, 10001, this.strings.getString("game.mode.survival"), false));
      this.items.add(new ImageWidget(this, new LayoutParams(5, 1), this.game.assets, "rectangle", this.skin, 10002, this.strings.getString("game.mode.hall.fame"), false));
      // Rows and layout must be computed from the added widgets before panel is read below.
      this.updateRowCount();
      this.layoutActors();
      Rectangle panel = this.panel;
      float height = panel.height;
      long targetHeight = ScreenSizes.targetHeight;
      // Scroll the camera when the panel is taller than the screen
      if (height > targetHeight) {
         // With panel.y 0, height 1200 and targetHeight 1000, the long division gives 333, so the
         // camera y is 867.
         this.camera.position.set(0.0F, panel.y + height - targetHeight / 3L, 0.0F);
      }

   }

   @Override
   public void init() {
      // Disposes the batch first, then resets each widget in items order.
      this.batch.dispose();

      for(MovableWidget widget : this.items) {
         widget.reset();
      }

   }

   @Override
   public void buildButtons() {
      // Appends to items without creating a new list, so the existing widgets stay in place.
      this.items.add(new ImageWidget(this, new LayoutParams(1, 1, 2, 3, 30), this.game.assets, "close", this.skin, -2, "", false));
      this.items.add(new TextWidget(this, new LayoutParams(2, 1, 1, 3, 30), this.game.assets, null, this.strings.getString("game.mode.title"), false));
      this.items.add(new ImageWidget(this, new LayoutParams(2, 1), this.game.assets, "rectangle", this.skin, 9, this.strings.getString("game.mode.classic"), false));
      this.items.add(new ImageWidget(this, new LayoutParams(3, 1), this.game.assets, "rectangle", this.skin, 20, this.strings.getString("game.mode.time.trial"), false));
      this.items.add(new ImageWidget(this, new LayoutParams(4, 1), this.game.assets, "rectangle", this.skin, 10001, this.strings.getString("game.mode.survival"), false));
      this.items.add(new ImageWidget(this, new LayoutParams(5, 1), this.game.assets, "rectangle", this.skin, 10002, this.strings.getString("game.mode.hall.fame"), false));
   }
}
