/*
 * Runs a timed brick-breaking level. Each frame, updateGame walks the renderer's entity list and
 * handles actors flagged resetPending: bricks are scored and exploded, falling power-ups are
 * collected, the player is paused and then restored, and the rest are destroyed. It then updates
 * every entity, speeds play up every ten seconds and returns an end code. A bricks grid, filled in
 * the constructor from each brick's pixel position divided by the cell size, has its cells cleared
 * as bricks are removed. loadState overwrites the countdown, score and lives from saved stats, and
 * both updateScore and updateGame push the label texts to the HUD.
 */
package app.game.screens;

import app.entity.Brick;
import app.entity.PhysicsActor;
import app.entity.Player;
import app.entity.PowerUp;
import app.entity.Walker;
import app.physics.ScreenSizes;

import app.helper.lang.text.Strings;
import game.save.PlayerStats;

import java.util.ArrayList;
import java.util.Iterator;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;

public class Mode extends BreakerLevel {


	/**
	 * Grows by the delta passed to updateGame on every call, whether or not the level is running,
	 * unlike elapsedTime.
	 */
	public Float elapsed = 0f;
	public Vector2 cellSize;
	public Integer gridWidth,gridHeight;
	/**
	 * Indexed [column][row]; each brick is stored in its own column and in the next column to the
	 * right.
	 */
	public Brick[][] bricks;

	
@Override
public void updateScore(){
		
		// A multiplier of 3 shows as "x3".
		labels.multiplierText = Strings.builder("x").append(player.multiplier.toString()).toString();
		labels.scoreText = player.score.toString();
		
		mapRenderer.hud.setData(102, labels.timeText);
		mapRenderer.hud.setData(103, labels.livesText);
		mapRenderer.hud.setData(101, labels.scoreText);
		mapRenderer.hud.setData(104, labels.speedText);
		mapRenderer.hud.setData(107, labels.multiplierText);
		// Casting Gdx.graphics to AndroidGraphics requires the Android backend; any other backend
		// throws ClassCastException here.
		mapRenderer.hud.setData(108, ((AndroidGraphics) Gdx.graphics).platform+"/"+Gdx.graphics.getWidth()+"x"+Gdx.graphics.getHeight());
}

@Override
public Integer  updateGame(float delta) {
	
	Integer code = null;
	
	elapsed = elapsed + delta;
	// elapsedTime counts down here while the level is running.
	if(running) elapsedTime-=Gdx.graphics.getDeltaTime();
	// Remove sprites that need resetting
	ArrayList<PhysicsActor> dropped = new ArrayList<PhysicsActor>();
	PhysicsActor explosion= null;
	
	Iterator<PhysicsActor> iterator = mapRenderer.entities.iterator();

	while (iterator.hasNext()) {
		PhysicsActor actor = iterator.next();
		if(actor!= null)
		if (actor.resetPending) {
		if(actor instanceof Brick){					
				
				// Actor positions are in world units, so the brick's center is multiplied by 100
				// to give pixels for the explosion.
				explosion = new PhysicsActor(100f*(actor.x+actor.width/2), 100f*(actor.y+actor.height/2) , this,world,null);
				explosion.explosionActive = true;
				dropped.add(explosion);
				player.multiplier = Strings.add(player.multiplier, 1);
				// The multiplier is bumped before it is used. With the new multiplier 3, hardness
				// 2 and elapsedTime 49.5, the score gains 3*10*2 + 100/(49+1) = 62. Because this
				// countdown shrinks, the integer time bonus grows as time runs out.
				player.score = player.score+(player.multiplier.intValue()*10*(((Brick) actor).hardness))+100/(elapsedTime.intValue()+1);
				
				// dropChance acts as a percentage: a value of 25 spawns a power-up on about a
				// quarter of destroyed bricks.
				if((Math.random()*100)<=((Brick) actor).dropChance){
					dropped.add(spawnPowerUp(actor));
				}
			}
		// Setting paused here sends the player into the restore branch below in this same pass
		// instead of removal. There it is reactivated, sent to its start, reset and given its
		// start as target.
		if(actor instanceof Player){
				actor.paused = true;
				actor.body.setActive(false);
			}
		if(actor instanceof PowerUp){
				// Clearing resetPending after collecting the power-up keeps both branches below
				// from acting on it again. A flagged power-up that is not falling goes on to the
				// removal branch.
				if(((PowerUp)actor).falling==true){
				player.items.add(((PowerUp)actor));
				actor.resetPending = false;	
				iterator.remove();
				world.destroyBody(actor.body);			
				}
				
			}	
			if (actor.resetPending==true&&actor.paused==false) {
				if (actor.body != null) {
					try{
					// Pixel position over cell size gives the cell. For example, x 130 with
					// 64-pixel cells gives column 2, and column 3 is cleared too. An index off the
					// grid is swallowed, and the second clear is skipped if the first one throws.
					bricks[(int) (actor.getPixelPosition().x/cellSize.x)][(int) (actor.getPixelPosition().y/cellSize.y)]= null;
					bricks[(int) (actor.getPixelPosition().x/cellSize.x)+1][(int) (actor.getPixelPosition().y/cellSize.y)]= null;}catch (IndexOutOfBoundsException e) { }
					world.destroyBody(actor.body);
				}
											
				iterator.remove();
			} else if(actor.paused==true){
				actor.paused = false;
				actor.resetPending = false;
				actor.body.setActive(true);
				actor.resetToStart();
				if(actor instanceof Player){
					((Player) actor).reset();
					actor.targetPosition.x = actor.startPosition.x;
					actor.targetPosition.y = actor.startPosition.y;
				}
				
						
			}
			
		}
		
		// The flipped flag is consumed once: it is cleared, then the walker reverses.
		if(actor!= null&&actor instanceof Walker)
			if(((Walker)actor).flipped==true){
				
				((Walker) actor).flipped = false;
				((Walker) actor).reverseDirection();

			}
	
		// Each damage flag triggers a single sprite rebuild.
		if(actor!= null&&actor instanceof Brick)
			if(((Brick)actor).damaged==true){
				((Brick) actor).damaged = false;
				((Brick) actor).createSprite();
				}
	}
	mapRenderer.entities.addAll(dropped);
	
	// This pass also updates the explosions and power-ups just added.
	for (PhysicsActor entity : mapRenderer.entities)
	{
		
		if(entity!= null)entity.update();	
	}
	
	player.updateItems();
	
	
	if(running) {
		// The timer uses Gdx's frame time, not the delta argument. Each full 10 seconds of running
		// resets it and calls accelerate.
		speedUpTimer += Gdx.graphics.getDeltaTime();
		if (speedUpTimer != 0 && speedUpTimer >= 10f) {
			speedUpTimer = 0f;
			this.accelerate();
			
		} 
	}

		

		// A null code means the level goes on. The brick check comes first, so clearing the last
		// brick in the frame the time runs out returns 5, not 6.
		if(mapRenderer.countInstances(Brick.class)==0){ code = 5; running = false;}
		else if(player.lives== 0||elapsedTime<0){ code = 6; running = false;}
		

		
		labels.multiplierText = Strings.builder("x").append(player.multiplier.toString()).toString();
		labels.scoreText = player.score.toString();
		
		mapRenderer.hud.setData(102, labels.timeText);
		mapRenderer.hud.setData(103, labels.livesText);
		mapRenderer.hud.setData(101, labels.scoreText);
		mapRenderer.hud.setData(104, labels.speedText);
		mapRenderer.hud.setData(107, labels.multiplierText);
		mapRenderer.hud.setData(108, ((AndroidGraphics) Gdx.graphics).platform+"/"+Gdx.graphics.getWidth()+"x"+Gdx.graphics.getHeight());
	
	return code;
}

public void loadState(PlayerStats state) {
	 // The saved speed becomes the countdown and coins become lives. The time label truncates, so
	 // 42.7 shows as "42".
	 elapsedTime=state.speed;
     player.score=state.score;
     player.lives=state.coins;
     labels.livesText=player.lives.toString();
     labels.timeText=String.valueOf(elapsedTime.intValue());
 }
	
	public Mode(GameScreen master, Integer startLevel) {
		super(master,startLevel);
		cellSize = mapRenderer.getTileSize();
	
		gridWidth =(int)(ScreenSizes.viewWidth/cellSize.x);
		// With a view height of 1280 and 64-pixel cells: 1030/64 + 150/64 ≈ 16.09 + 2.34, which
		// truncates to 18 rows.
		gridHeight =(int)((ScreenSizes.viewHeight-250L)/cellSize.y+150/cellSize.y);
		bricks = new Brick[gridWidth][gridHeight];
		
		
		for (PhysicsActor a : mapRenderer.entities){
			if(a instanceof Brick){
				
					try{
						bricks[(int) (a.getPixelPosition().x/cellSize.x)][(int) (a.getPixelPosition().y/cellSize.y)]= (Brick)a;
						bricks[(int) (a.getPixelPosition().x/cellSize.x)+1][(int) (a.getPixelPosition().y/cellSize.y)]= (Brick)a;}catch (IndexOutOfBoundsException e) { }
					
			}
		}
		// This is set after the parent constructor runs, so the countdown always starts at 150.
		// Float.toString makes the label "150.0".
		elapsedTime = 150f;
		labels.timeText = elapsedTime.toString();
	
	}
	
}
