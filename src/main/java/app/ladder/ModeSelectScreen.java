/*
 * Builds a selection screen that routes touch input to its own InputState and moves the camera by
 * the drag of each pressed pointer, with no clamping. When the panel is taller than the target
 * height, the camera starts a third of that height below the panel top. render draws the optional
 * frames under the widgets.
 */
package app.ladder;

import com.badlogic.gdx.Gdx;
import app.game.screens.GameContext;
import app.game.screens.GameScreen;
import app.physics.ScreenSizes;
import app.ui.input.InputState;
import app.ui.input.TouchPointer;
import app.ui.widget.LevelScreen;
import app.ui.widget.MovableWidget;
import app.ui.widget.TextWidget;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import java.util.List;

public class ModeSelectScreen extends LevelScreen {

	public ModeSelectScreen(GameScreen game, int screenId, GameContext context) {
		super(game, screenId, context);
		
		inputHandler = new InputState(true);
		Gdx.input.setInputProcessor(inputHandler);
		
		if (panel.height > ScreenSizes.targetHeight) {
			camera.position.set(0, panel.y + panel.height - (ScreenSizes.targetHeight / 3l), 0);
		}
	}

	@Override
	public boolean hasOnlyTitles() {
		// Returns true only when every item is a TextWidget; an empty list also gives true.
		boolean onlyTitles = true;
		for (MovableWidget widget : items) {
			if (!(widget instanceof TextWidget) || !onlyTitles) {
				onlyTitles = false;
			}
		}
		return onlyTitles;
	}
	
	@Override
	public void scrollCamera() {
		// store pressed items before handling input
		List<TouchPointer> pressed = inputHandler.getPressedPointers();
		// handle input
		for (TouchPointer touch: pressed) {
			// Each pressed pointer's delta is applied in turn, so several pointers add their moves
			// together. The x delta is subtracted and the y delta added, each only when scrolling
			// on that axis is enabled.
			Vector2 delta = touch.computeDelta();
			float newX = camera.position.x - delta.x;
			float newY = camera.position.y + delta.y;
			
			if (scrollY) {
				camera.position.y = newY;
			}
			if (scrollX) {
				camera.position.x = newX;
			}
		}
		
	}
	
	@Override
	public void init() {
		// Disposes the batch and then resets each widget.
		this.batch.dispose();
		for (MovableWidget widget : items) {
			widget.reset();
		}
	}
	
	@Override
	public void render() {
		camera.update();
		
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
				
		if (yellowFrame != null) {
			drawBox(batch, redFrame, true);
			drawBox(batch, yellowFrame, false);
		}
		for (MovableWidget widget : items) {
			widget.render(batch);
		}
		
		batch.end();
	}
	
	/**
	 * Uses the same frame geometry as the HUD: the background frame has a 15-unit margin on every
	 * side.
	 */
	public void drawBox(SpriteBatch spriteBatch, TextureRegion frame, boolean bg) {
		if (bg) {
			spriteBatch.draw(frame, panel.x - 15, panel.y - 15, 0, 0, panel.width + 30, 
					panel.height + 30, 1, 1, 0);
		} else {
			spriteBatch.draw(frame, panel.x, panel.y, 0, 0, panel.width, 
					panel.height, 1, 1, 0);
		}
	}
		
}
