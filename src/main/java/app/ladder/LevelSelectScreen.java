/*
 * Builds a level-select screen with 29 widgets: a close button, a title, two mode buttons with ids
 * 10000 and 10001, and 25 square level buttons with ids 1 to 25 whose labels are their ids. The
 * constructor adds these widgets itself, refreshes the row count, lays them out, and moves the
 * camera near the panel top when the panel is taller than the target height. buildButtons appends
 * the same set again. init disposes the batch and resets every widget.
 */
package app.ladder;

import app.game.screens.GameScreen;
import app.physics.ScreenSizes;
import app.ui.widget.ImageWidget;
import app.ui.widget.LayoutParams;
import app.ui.widget.LevelScreen;
import app.ui.widget.MovableWidget;
import app.ui.widget.TextWidget;

public class LevelSelectScreen extends LevelScreen {
	
	/* Level select screen lists the game modes and the selectable levels
	 * of the stage set. 
	 */

	public LevelSelectScreen(GameScreen game) {
		super(game);
		// The id 14 is assigned after super returns, so the superclass constructor still sees the
		// field's earlier value.
		screenId = 14;
		// Two columns match the pairs of squares that share a first LayoutParams value below.
		layout.columnCount = 2;
		// Only horizontal camera scrolling is turned off here.
		scrollX = false;
		// The close button uses id -2 with empty text, which keeps it apart from the level ids 1
		// to 25 and the mode ids 10000 and 10001.
		this.items.add(new ImageWidget(this,
				new LayoutParams(1, 1, 2, 3, 30), game.assets, "close", skin, -2, "", false));
		
		// The title has a null id, unlike every button on this screen, so loops that skip null ids
		// never match it.
		this.items.add(new TextWidget(this, 
				new LayoutParams(2, 1, 1, 3, 30), game.assets, null, strings.getString("game.mode.hall.fame"), false));
		// Both mode buttons use the three-argument LayoutParams with a third argument of 2 and
		// take rows 2 and 3 alone.
		this.items.add(new ImageWidget(this, new LayoutParams(2, 1, 2), 
				game.assets, "rectangle", skin, 10000, strings.getString("game.mode.time.trial"), null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(3, 1, 2), 
				game.assets, "rectangle", skin, 10001, strings.getString("game.mode.survival"), null, false));
		
		// Row r, from 4 to 15, holds levels 2r-7 and 2r-6 at second values 1 and 2. For example,
		// row 4 holds 1 and 2, and row 10 holds 13 and 14.
		this.items.add(new ImageWidget(this, new LayoutParams(4, 1), 
				game.assets, "square", skin, 1, "1", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(4, 2), 
				game.assets, "square", skin, 2, "2", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(5, 1), 
				game.assets, "square", skin, 3, "3", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(5, 2), 
				game.assets, "square", skin, 4, "4", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(6, 1), 
				game.assets, "square", skin, 5, "5", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(6, 2), 
				game.assets, "square", skin, 6, "6", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(7, 1), 
				game.assets, "square", skin, 7, "7", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(7, 2), 
				game.assets, "square", skin, 8, "8", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(8, 1), 
				game.assets, "square", skin, 9, "9", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(8, 2), 
				game.assets, "square", skin, 10, "10", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(9, 1), 
				game.assets, "square", skin, 11, "11", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(9, 2), 
				game.assets, "square", skin, 12, "12", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(10, 1), 
				game.assets, "square", skin, 13, "13", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(10, 2), 
				game.assets, "square", skin, 14, "14", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(11, 1), 
				game.assets, "square", skin, 15, "15", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(11, 2), 
				game.assets, "square", skin, 16, "16", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(12, 1), 
				game.assets, "square", skin, 17, "17", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(12, 2), 
				game.assets, "square", skin, 18, "18", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(13, 1), 
				game.assets, "square", skin, 19, "19", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(13, 2), 
				game.assets, "square", skin, 20, "20", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(14, 1), 
				game.assets, "square", skin, 21, "21", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(14, 2), 
				game.assets, "square", skin, 22, "22", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(15, 1), 
				game.assets, "square", skin, 23, "23", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(15, 2), 
				game.assets, "square", skin, 24, "24", null, false));
		
		// Level 25 is alone on row 16, so that row has nothing at second value 2.
		this.items.add(new ImageWidget(this, new LayoutParams(16, 1), 
				game.assets, "square", skin, 25, "25", null, false));
		
		// The row count is refreshed after the last item is added and before layoutActors runs.
		updateRowCount();
		
		layoutActors();
		
		// The camera moves only when the laid-out panel is taller than the target height. It is
		// then set to x 0 and to a y one third of the target height below the panel top; for
		// example, panel y 0, height 3000 and target height 1200 give y 2600.
		if (panel.height > ScreenSizes.targetHeight) {
			camera.position.set(0, panel.y + panel.height - (ScreenSizes.targetHeight / 3l), 0);
		}
	}

	/**
	 * Appends the same 29 widgets as the constructor, with the same ids, layout values and labels.
	 * It neither clears items first nor calls updateRowCount or layoutActors.
	 */
	@Override
	public void buildButtons() {
		
		this.items.add(new ImageWidget(this,
				new LayoutParams(1, 1, 2, 3, 30), game.assets, "close", skin, -2, "", false));
		
		this.items.add(new TextWidget(this, 
				new LayoutParams(2, 1, 1, 3, 30), game.assets, null, strings.getString("game.mode.hall.fame"), false));
		this.items.add(new ImageWidget(this, new LayoutParams(2, 1, 2), 
				game.assets, "rectangle", skin, 10000, strings.getString("game.mode.time.trial"), null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(3, 1, 2), 
				game.assets, "rectangle", skin, 10001, strings.getString("game.mode.survival"), null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(4, 1), 
				game.assets, "square", skin, 1, "1", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(4, 2), 
				game.assets, "square", skin, 2, "2", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(5, 1), 
				game.assets, "square", skin, 3, "3", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(5, 2), 
				game.assets, "square", skin, 4, "4", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(6, 1), 
				game.assets, "square", skin, 5, "5", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(6, 2), 
				game.assets, "square", skin, 6, "6", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(7, 1), 
				game.assets, "square", skin, 7, "7", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(7, 2), 
				game.assets, "square", skin, 8, "8", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(8, 1), 
				game.assets, "square", skin, 9, "9", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(8, 2), 
				game.assets, "square", skin, 10, "10", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(9, 1), 
				game.assets, "square", skin, 11, "11", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(9, 2), 
				game.assets, "square", skin, 12, "12", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(10, 1), 
				game.assets, "square", skin, 13, "13", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(10, 2), 
				game.assets, "square", skin, 14, "14", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(11, 1), 
				game.assets, "square", skin, 15, "15", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(11, 2), 
				game.assets, "square", skin, 16, "16", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(12, 1), 
				game.assets, "square", skin, 17, "17", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(12, 2), 
				game.assets, "square", skin, 18, "18", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(13, 1), 
				game.assets, "square", skin, 19, "19", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(13, 2), 
				game.assets, "square", skin, 20, "20", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(14, 1), 
				game.assets, "square", skin, 21, "21", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(14, 2), 
				game.assets, "square", skin, 22, "22", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(15, 1), 
				game.assets, "square", skin, 23, "23", null, false));
		this.items.add(new ImageWidget(this, new LayoutParams(15, 2), 
				game.assets, "square", skin, 24, "24", null, false));
		
		this.items.add(new ImageWidget(this, new LayoutParams(16, 1), 
				game.assets, "square", skin, 25, "25", null, false));
		
	}

	@Override
	public void init() {
		// Disposes the batch first, then resets the widgets in list order.
		batch.dispose();
		for (MovableWidget widget : items) {
			widget.reset();
		}
	}
	
}
