/*
 * Builds a heads-up display from seven text widgets with ids 101 to 107, laid out in a two-column
 * grid. Callers change widgets by id through updateText, updateLabel and setData, and each of
 * these rewraps text or reattaches data and then recomputes bounds for text widgets.
 * recordProgress writes a coin record and completion flags to the status store and saves it.
 * render draws the optional frame boxes first and then every widget, all inside one batch
 * begin/end pair.
 */
package app.ladder;

import com.badlogic.gdx.Gdx;
import app.game.screens.GameContext;
import app.game.screens.GameScreen;
import app.game.screens.Mode;
import app.physics.Pools;
import app.physics.TextWrapper;
import game.save.DatedEntry;
import game.save.Stage;
import app.ui.input.InputState;
import app.ui.widget.LayoutParams;
import app.ui.widget.LevelScreen;
import app.ui.widget.MovableWidget;
import app.ui.widget.TextWidget;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class HudScreen extends LevelScreen {

	public HudScreen(GameScreen game, int screenId, GameContext context) {
		super(game, screenId, context);
		
		layout.columnCount = 2;
		layout.spacing = 20;
		layoutActors();
		
		// This runs after layoutActors and lowers every widget's text bounds y by 64 units.
		for (MovableWidget widget : items) {
			widget.textBounds.y -= 64;
		}
		
		// Registering this InputState with libGDX sends touch input to it; scrollCamera later
		// reads its origin and lastTouch points.
		inputHandler = new InputState(true);
		Gdx.input.setInputProcessor(inputHandler);
	}
	
	/**
	 * For each widget with the id, this wraps the new text to the widget's wrap width, attaches
	 * the data and, for text widgets, recomputes bounds. If no widget has the id, nothing changes.
	 */
	public void updateText(Integer id, String text, Object data) {
		for (MovableWidget widget : items) {
			// Widgets are matched by their id; widgets with a null id are skipped
			// and several widgets may share one id.
			if (widget.id != null && widget.id.equals(id)) {
				widget.text = text;
				// wrapWidth is unboxed here, so a matching widget whose wrapWidth is null throws a
				// NullPointerException.
				widget.renderedText = TextWrapper.wrapText(widget.font, widget.text,
						widget.wrapWidth.intValue());
				widget.setData(data);
				if (widget instanceof TextWidget) {
					((TextWidget) widget).computeBounds();
				}
			}
		}
	}
	
	/**
	 * Follows the same steps as updateText and also reassigns the id; when several widgets match,
	 * all of them get newId.
	 */
	public void updateLabel(Integer id, Integer newId, String text, Object data) {
		for (MovableWidget widget : items) {
			if (widget.id != null && widget.id.equals(id)) {
				// Moves the widget to the new id, so later lookups must use newId instead of id.
				widget.id = newId;
				widget.text = text;
				widget.renderedText = TextWrapper.wrapText(widget.font, widget.text,
						widget.wrapWidth.intValue());
				widget.setData(data);
				if (widget instanceof TextWidget) {
					((TextWidget) widget).computeBounds();
				}
			}
		}
	}

	/**
	 * Only the attached data changes; text and wrapped text stay as they were, but text widgets
	 * still get their bounds recomputed.
	 */
	public void setData(Integer id, Object data) {
		for (MovableWidget widget : items) {
			if (widget.id != null && widget.id.equals(id)) {
				widget.setData(data);
				if (widget instanceof TextWidget) {
					((TextWidget) widget).computeBounds();
				}
			}
		}		
	}
	
	@Override
	public void buildButtons() {
				
		// When the level is a Mode, the points and time widgets swap their first layout argument
		// and their last one (20 vs 30) compared with the other branch. Their ids stay 101 and 102
		// either way, so callers of updateText need not know which branch ran.
		if (game.level instanceof Mode) {			
			this.items.add(new TextWidget(this, 
					new LayoutParams(2, 1, 0, 1, 20), game.assets, 101, strings.getString("game.HUD.points"), null));
			this.items.add(new TextWidget(this, 
					new LayoutParams(1, 1, 0, 1, 30), game.assets, 102, strings.getString("game.HUD.time"), null));
		} else {
			this.items.add(new TextWidget(this, 
					new LayoutParams(1, 1, 0, 1, 30), game.assets, 101, strings.getString("game.HUD.points"), null));
			this.items.add(new TextWidget(this, 
					new LayoutParams(2, 1, 0, 1, 20), game.assets, 102, strings.getString("game.HUD.time"), null));

		}

		this.items.add(new TextWidget(this, 
				new LayoutParams(1, 2, 0, 1, 30), game.assets, 103, strings.getString("game.HUD.life"), null));
		this.items.add(new TextWidget(this, 
				new LayoutParams(2, 2, 0, 1, 20), game.assets, 104, strings.getString("game.HUD.ball.velocity"), null));
		// Widgets 105 and 106 start with a single space as text, and only updateText or
		// updateLabel fills them.
		this.items.add(new TextWidget(this, 
				new LayoutParams(3, 1, 0, 1, 20), game.assets, 105, " ", null));
		this.items.add(new TextWidget(this, 
				new LayoutParams(3, 2, 0, 1, 20), game.assets, 106, " ", null));
		this.items.add(new TextWidget(this, 
				new LayoutParams(4, 1, 0, 1, 20), game.assets, 107, strings.getString("game.HUD.combo"), null));
		
	}


	@Override
	public void init() {
		// The current sprite batch is disposed before each widget is reset.
		this.batch.dispose();
		for (MovableWidget widget : items) {
			widget.reset();
		}
	}
	
	@Override
	public void moveBy(float x, float y) {
		// With only text items a press does nothing; otherwise the press is passed to each widget
		// for hit-testing.
		if (!hasOnlyTitles()) {
			for (MovableWidget widget : items) { widget.hitTestPress(x, y);}

		}
	}
	
	// Stores the coins for the current stage and unlocks the next one; result 6 leaves it locked.
	@Override
	public void recordProgress(int resultId, Integer coins) {
		boolean writeComplete = true;
		
		// Result 6 still records the coins and marks the current stage complete, but does not
		// unlock the next stage.
		if (resultId == 6) {
			writeComplete = false;
		}
		if (game != null) {
			// The first time a level is recorded it has no Stage, so one is created, marked
			// completed, given the coin entry and appended to the levels list.
			Stage currentStage = game.statusStore.status.findLevel(game.levelNumber);
			if (currentStage == null) {
				currentStage = new Stage(game.levelNumber);
				currentStage.completed = true;
				DatedEntry newEntry = new DatedEntry(coins);
				currentStage.records.add(newEntry);
				game.statusStore.status.levels.add(currentStage);
			} else {
				currentStage.completed = true;
				DatedEntry newEntry = new DatedEntry(coins);
				currentStage.records.add(newEntry);
			}
			// For example, with level 3 and result 1, stage 4 is created if absent and marked
			// completed. With result 6 it is still created if absent but keeps its default
			// completed flag.
			Stage nextStage = game.statusStore.status.findLevel(game.levelNumber + 1);
			if (nextStage == null) {
				nextStage = new Stage(game.levelNumber + 1);
				if (writeComplete)
					nextStage.completed = true;
				game.statusStore.status.levels.add(nextStage);
			} else {
				if (writeComplete)
					nextStage.completed = true;
			}
			// Saves once, after both the current and the next stage are updated; when game is null
			// nothing is written or saved.
			game.statusStore.save();
		}
	}

	@Override
	public void scrollCamera() {
		// drag offset between the stored touch points, zero unless both are set
		Vector2 delta;
		if (inputHandler.origin != null && inputHandler.lastTouch != null) {
			delta = Pools.obtainEmptyVector();
			delta.x = inputHandler.origin.x - inputHandler.lastTouch.x;
			delta.y = inputHandler.origin.y - inputHandler.lastTouch.y;
		} else {
			delta = new Vector2();
		}
		// check that bounds do not exceed panel height
		float newY = camera.position.y + delta.y;
		// A vertical move is accepted only when the new y stays strictly more than half of
		// minHeight inside both panel edges. For example, panel y 0, height 1000 and minHeight 400
		// allow y strictly between 200 and 800; x never changes.
		if (newY < panel.y + panel.height - (minHeight / 2l) 
				&& newY > panel.y + (minHeight / 2l)) {
			camera.position.y = newY;
		}
	}
		
	
	@Override
	public void render() {
		// The camera is updated before its matrix is used, so this frame is drawn at the current
		// scroll position.
		camera.update();
		
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		
		// The red frame is drawn only when yellowFrame is set: red first, then yellow over it,
		// then every widget on top.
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
	 * With bg true the frame extends 15 units past each panel edge, so it is 30 units wider and
	 * taller; otherwise it covers the panel exactly.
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
