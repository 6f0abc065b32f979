/*
 * Runs an endless scrolling brick level. stepPhysics always renders, but advances the world and
 * its timer only while running. updateGame does the same per-frame cleanup, scoring and item
 * handling as the timed mode, then moves every brick down. Each time a full cell has scrolled, it
 * tries to spawn up to eight bricks in a new top row. A one-row bricks array records which columns
 * of the current spawn row are taken, so a second brick aimed at a taken column upgrades the
 * existing brick instead. The game returns code 6 once lives reach zero, which also happens when
 * any brick sinks below the player.
 */
package app.game.screens;

import app.entity.Brick;
import app.entity.PhysicsActor;
import app.entity.Player;
import app.entity.PowerUp;
import app.physics.ScreenSizes;
import app.physics.Transform;

import app.helper.lang.text.Strings;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ScrollingMode extends BreakerLevel {

	/**
	 * scrolledDistance starts at 1000, well above a typical cell height, so the first updateGame
	 * call already passes the spawn check and adds a row before resetting it to 0.
	 */
	public Float scrollScale = 0.049999997f, scrolledDistance = 1000f, elapsed = 0f;
	public boolean scrollPaused = false;
	public Vector2 cellSize;
	public Integer gridWidth;
	/**
	 * Indexed by column only; each brick takes its column and the next one.
	 */
	public Brick[] bricks;
	
	@Override
	public void stepPhysics() {
		camera.update();
		mapRenderer.render(camera);

		// Math.round gives an int that Float.toString prints with a decimal, so 12.6 shows as
		// "13.0".
		if(running) labels.timeText = Float.toString(Math.round(elapsedTime));
		// The world steps only while running is true, and false halts the physics.
		if(running) world.step(Gdx.graphics.getDeltaTime(), 6,2);	
		if(running) elapsed = elapsed + Gdx.graphics.getDeltaTime();
	}
	
@Override
public void updateScore(){
		
		labels.multiplierText = Strings.builder("x").append(player.multiplier.toString()).toString();
		labels.scoreText = player.score.toString();
		
		mapRenderer.hud.setData(102, labels.timeText);
		mapRenderer.hud.setData(103, labels.livesText);
		mapRenderer.hud.setData(101, labels.scoreText);
		mapRenderer.hud.setData(104, labels.speedText);
		mapRenderer.hud.setData(107, labels.multiplierText);
		mapRenderer.hud.setData(108, ((AndroidGraphics) Gdx.graphics).platform+"/"+Gdx.graphics.getWidth()+"x"+Gdx.graphics.getHeight());
}

@Override
public Integer  updateGame(float delta) {
		
		Integer code = null;
		
		// Here elapsedTime counts up, so the time bonus in the score, 100/(t+1), starts at 100 and
		// shrinks as the game goes on.
		if(running) elapsedTime = elapsedTime + Gdx.graphics.getDeltaTime();
		// Remove sprites that need resetting
		ArrayList<PhysicsActor> dropped = new ArrayList<PhysicsActor>();
		PhysicsActor explosion= null;
		
		Iterator<PhysicsActor> iterator = mapRenderer.entities.iterator();
		while (iterator.hasNext()) {
			PhysicsActor actor = iterator.next();
			if(actor!= null)
			if (actor.resetPending) {
			if(actor instanceof Brick){					
					
					explosion = new PhysicsActor(100f*(actor.x+actor.width/2), 100f*(actor.y+actor.height/2) , this,world,null);
					explosion.explosionActive = true;
					dropped.add(explosion);
					player.multiplier = Strings.add(player.multiplier, 1);
					player.score = player.score+(player.multiplier.intValue()*10*(((Brick) actor).hardness))+100/(elapsedTime.intValue()+1);
					
					if((Math.random()*100)<=((Brick) actor).dropChance){
						dropped.add(spawnPowerUp(actor));
					}
				}
			if(actor instanceof Player){
					actor.paused = true;
					actor.body.setActive(false);
				}
			if(actor instanceof PowerUp){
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
							// Only columns are tracked, so a removed brick frees its column and
							// the next one; an index off the row is swallowed.
							bricks[(int) (actor.getPixelPosition().x/cellSize.x)]= null;
							bricks[(int) (actor.getPixelPosition().x/cellSize.x)+1]= null;
						}catch (IndexOutOfBoundsException e) { }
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
		
			
		
		
			if(actor!= null&&actor instanceof Brick)
				if(((Brick)actor).damaged==true){
					((Brick) actor).damaged = false;
					((Brick) actor).createSprite();
					}
		}
		// Spawned actors are added after the loop, since adding during iteration would break the
		// iterator; every drop and effect of the frame is added.
		mapRenderer.entities.addAll(dropped);
		
		for (PhysicsActor entity : mapRenderer.entities)
		{
			
			if(entity!= null)entity.update();	
		}
		
		player.updateItems();
		
		
			if(running) {
				speedUpTimer += Gdx.graphics.getDeltaTime();
				if (speedUpTimer != 0 && speedUpTimer >= 10f) {
					speedUpTimer = 0f;
					this.accelerate();
					
				} 
			}
		

			if(running){
				// At 60 frames per second, delta is about 0.016, so scrolledDistance gains about
				// 0.016*0.05*100 = 0.08 pixels a frame. A 64-pixel cell then takes about 800
				// frames, roughly 13 seconds, before a new row spawns.
				Float scrollRate = delta*scrollScale;
				// scroll the bricks down; a brick that passes the player ends the game
				if(scrollPaused==false){
					scrolledDistance = scrolledDistance+scrollRate*100f;
					for (PhysicsActor a : mapRenderer.entities){
						if(a instanceof Brick){
							// Bricks move down by delta * scrollScale world units, while
							// scrolledDistance gains the same amount times 100, in pixels.
							a.teleport(new Vector2(a.x+a.width/2, a.y+a.height/2-scrollRate), 0);	
							// Lives drop straight to zero, so the lives check at the end of this
							// call returns code 6 in the same frame.
							if(player.y>a.y) player.lives = 0;
							
						}
					}
				}
			}
			
			// a full cell has scrolled by: add a new row of bricks at the top
			if(cellSize.y-scrolledDistance<=0){
				// nextInt(9) gives 0 to 8 bricks. At 0 nothing spawns, but the distance still
				// resets.
				Integer count = new Random().nextInt(9);
				
				// The cap is gridWidth squared; for example, 11 columns allow at most 121 bricks
				// before rows stop spawning.
				if(mapRenderer.countInstances(Brick.class)<bricks.length*bricks.length){
					TextureRegion template = brickAtlas.findRegion("brick", 1);
					TextureRegion brickImage = new TextureRegion(template.texture,template.u,template.v,template.u2,template.v2);
					Transform physics = new Transform();
					// A fresh array for each spawn means occupancy only covers the row being
					// built, not bricks already scrolling down.
					bricks = new Brick[gridWidth];
					for(int i = 0;i<count;i++){
						Brick brick = new Brick("Block", brickImage, 0f, 0f,1, this, world,physics); 	
						Vector2 pos = new Vector2();
						// nextInt(n-2)+2 gives a column from 2 to n-1, where n is the truncated
						// quotient. It needs n above 2, or nextInt throws
						// IllegalArgumentException.
						pos.x = new Random().nextInt((int) ((ScreenSizes.viewWidth-brick.width)/cellSize.x)-2)+2;
						// With a view height of 1280 and 64-pixel cells: 1016/64 truncates to 15,
						// plus 150/64 gives about 17.34. After scaling by the cell size below,
						// that is about 1110 pixels.
						pos.y = (int)(((ScreenSizes.viewHeight-264L)/cellSize.y))+150/cellSize.y;
						Boolean okay =true;
						
						// an occupied slot gets its brick upgraded instead of a new one
						try{
							if(bricks[(int)pos.x]!=null){ upgradeBrick(bricks[(int)pos.x]); okay=false;}
							else if(bricks[(int)pos.x+1]!=null){ upgradeBrick(bricks[(int)pos.x+1]); okay=false;}
						}catch(IndexOutOfBoundsException e){ okay=false; }
						if(okay==true){
							bricks[(int)pos.x] = brick;
							try{
								bricks[(int) (pos.x+1)] = brick;
							}catch(IndexOutOfBoundsException e){ }
							// Grid cells become pixels here and world units at the teleport:
							// column 5 with 64-pixel cells gives 320 pixels, then 3.2 world units.
							pos.x = pos.x*cellSize.x;
							pos.y = pos.y*cellSize.y;
						
						brick.teleport(new Vector2(pos.x*0.01f, pos.y*0.01f), 0);

						brick.setScale(1f);

						mapRenderer.entities.add(brick);
						}else world.destroyBody(brick.body);
					}  
				}
				
				scrolledDistance = 0f;
			}

		if(player.lives== 0){ code = 6; running = false;}
		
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

public void upgradeBrick(Brick brick){
	
	if(brick!= null){
	// Value stays at most 5, and an upgrade also refills hardness; the sprite is reloaded even
	// at the cap.
	if(brick.hitsLeft<5){
	brick.hitsLeft = Strings.add(brick.hitsLeft, 1);
	brick.hardness = brick.hitsLeft;}
	// The atlas region index follows hitsLeft: a brick raised to 3 gets "brick" region 3. A null
	// brick is ignored.
	TextureRegion template = brickAtlas.findRegion("brick",brick.hitsLeft.intValue());
	TextureRegion brickImage = new TextureRegion(template.texture,template.u,template.v,template.u2,template.v2);
	brick.setDrawable(new TextureRegionDrawable(brickImage));
	}
}
	
	@Override
	public void setScrollPaused(boolean paused)
	{
		// true (ice, a lost ball) sets scrollPaused, which stops scrolling until false comes.
		scrollPaused = paused;
	}
	
	public ScrollingMode(GameScreen master, Integer startLevel) {
		super(master,startLevel);

		cellSize = mapRenderer.getTileSize();
		gridWidth =(int)(ScreenSizes.viewWidth/cellSize.x);
		bricks = new Brick[gridWidth];
		
		for (PhysicsActor a : mapRenderer.entities){
			if(a instanceof Brick){
				
					try{
						// Bricks already in the map seed the row array the same way removal clears
						// it.
						bricks[(int) (a.getPixelPosition().x/cellSize.x)]= (Brick)a;
						bricks[(int) (a.getPixelPosition().x/cellSize.x)+1]= (Brick)a;
					}catch (IndexOutOfBoundsException e) { }
					
			}
		}
	
	}
	
}
