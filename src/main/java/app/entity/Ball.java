/*
 * Moves a breakout ball on a Box2D body, keeping its speed at speedLimit without changing
 * direction and re-aiming it through fireAtAngle when it travels almost flat or almost vertically.
 * update also ends the round when the last ball falls past the player's loss line or leaves the
 * view, which costs a life and clears power-ups. The lost flag links update, isOutOfBounds and
 * resetToStart, so a loss is counted once until the ball is placed back at the start.
 */
package app.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import app.game.screens.ScrollingMode;
import app.game.screens.BreakerLevel;
import app.game.screens.Mode;
import app.physics.ScreenSizes;
import app.physics.Transform;

import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.MathUtils;

/**
 * Class for the game's balls
 */
public class Ball extends PhysicsActor {

   /**
    * Read and cleared by PowerUp.activate for the magnet type, which then fires each magnetized
    * ball at 90.
    */
   public boolean magnetized;
   public Vector2 startVelocity;
   /**
    * Set when the last ball is lost; while it is true, isOutOfBounds returns false, until
    * resetToStart clears it.
    */
   public boolean lost;
   /**
    * The level's player must already exist, since resetToStart reads its start position and
    * height; the ball gets speed limit 2, starts moving down at 2, and is then teleported above
    * the player.
    */
   public Ball(final String name, final TextureRegion region, final float x, final float y, final BreakerLevel level, final World world, final Transform transform) {
     super( region, x, y, level, world, transform);
      this.magnetized = false;
      this.startVelocity = new Vector2( 0f, -2.0f );
      this.lost = false;
      this.body.setLinearVelocity( startVelocity );
      this.speedLimit = 2.0;
      this.resetToStart();
   }

   @Override
   public void clampVelocity(final boolean keepSpeed) {
      Vector2 vel = this.body.getLinearVelocity();
      this.currentSpeed = Math.sqrt( vel.y * vel.y + vel.x * vel.x );
      if( !keepSpeed && ( speedLimit < 1.5 || this.currentSpeed.compareTo( speedLimit ) != 0 ) ){
         double angleX, angleY;
         Double newXSpeed, newYSpeed;
         // Scales each component by speedLimit / speed, since cos(acos(r)) and sin(asin(r)) give
         // back r: velocity (3, 4) at limit 2 becomes (1.2, 1.6). Both limit and speed are first
         // raised to at least 1.5, so (0.6, 0.8) becomes (0.8, 1.07).
         if( !this.currentSpeed.isNaN() && this.currentSpeed.compareTo( this.speedLimit ) != 0 ){
            this.speedLimit = ( this.speedLimit < 1.5 ? this.speedLimit = 1.5 : this.speedLimit );
            this.currentSpeed =  ( this.currentSpeed < 1.5 ?  this.currentSpeed = 1.5 : this.currentSpeed );
            angleX = Math.acos( vel.x / this.currentSpeed );
            angleY = Math.asin( vel.y / this.currentSpeed );
            newXSpeed = this.speedLimit * Math.cos(angleX);
            newYSpeed = this.speedLimit * Math.sin(angleY);
         }else{
            // Reached when the speed is NaN or already equals a limit under 1.5; dividing by the
            // limit can give a ratio outside -1..1, and so NaN.
            angleX = Math.acos( vel.x / this.speedLimit );
            angleY = Math.asin( vel.y / this.speedLimit );
            newXSpeed = this.speedLimit * Math.cos(angleX);
            newYSpeed = this.speedLimit * Math.sin(angleY);
         }
         // A NaN component keeps its old value in vel, and the body gets the new velocity only
         // when both components are numbers.
         vel.x = ( newXSpeed.isNaN() ? vel.x  : newXSpeed.floatValue() );
         vel.y = ( newYSpeed.isNaN() ? vel.y  :  newYSpeed.floatValue() );

         if( !newXSpeed.isNaN() && !newYSpeed.isNaN() )
         {
            body.setLinearVelocity(newXSpeed.floatValue(), newYSpeed.floatValue());
         }
      }

      // A moving ball with |vy| under 0.15 is re-aimed by quadrant: left and up gives 245, left
      // and down 155, right and up 25, right and down 335; a vx of exactly 0 matches none of them.
      if( !this.currentSpeed.isNaN() && this.currentSpeed.doubleValue() != 0.0 && ( vel.y < 0.15 && vel.y > -0.15 )  ){
         if( vel.x < 0 && vel.y >= 0 )
         {
            fireAtAngle(245f);
         }
         else if( vel.x < 0 && vel.y <= 0 )
         {
            fireAtAngle(155f);
         }
         else if( vel.x > 0 && vel.y >= 0 )
         {
            fireAtAngle(25f);
         }
         else if( vel.x > 0 )
         {
            fireAtAngle(335f);
         }
      }
      // With |vx| under 0.009 the sign of vy decides: down gives 245, or 335 when vx is negative;
      // up gives 155, or 25 when vx is negative. Both checks can fire in one call.
      if( !this.currentSpeed.isNaN() && this.currentSpeed.doubleValue() != 0.0 && ( vel.x < 0.009 && vel.x > -0.009 ) )
      {
         if( vel.y < 0 && vel.x >= 0 )
         {
            fireAtAngle(245f);
         }
         else if( vel.y < 0 && vel.x <= 0 )
         {
            fireAtAngle(335f);
         }
         else if( vel.y > 0 && vel.x >= 0 )
         {
            fireAtAngle(155f);
         }
         else if( vel.y > 0 )
         {
            fireAtAngle(25f);
         }
      }
   }

   /**
    * The copy shares region, level and world, keeps the speed limit and is sent straight up at
    * that speed; its constructor's resetToStart places it above the player's start.
    */
   @Override
   public Object clone() {
      PhysicsActor copy = new Ball(
          "ball",
          this.animState,
          this.x,
          this.y,
          this.game,
          this.physicsWorld, this.fixture
      );
      copy.speedLimit = this.speedLimit;
      copy.body.setLinearVelocity(new Vector2(0,copy.speedLimit.floatValue()));
      return( copy );
   }

   /**
    * After zeroing spin, applies the same rescale and re-aiming as clampVelocity with no keepSpeed
    * option, then handles loss and syncs drawing; does nothing without a body.
    */
   @Override
   public void update() {
      if(this.body != null)
      {
         this.body.setAngularVelocity(0 );
         Vector2 vel = this.body.getLinearVelocity();
         this.currentSpeed = Math.sqrt( vel.y * vel.y + vel.x * vel.x );
         if( speedLimit < 1.5 || this.currentSpeed.compareTo( speedLimit ) != 0 ){
            double angleX, angleY;
            Double newXSpeed, newYSpeed;
            if( !this.currentSpeed.isNaN() && this.currentSpeed.compareTo( this.speedLimit ) != 0 ){
               this.speedLimit = ( this.speedLimit < 1.5 ? this.speedLimit = 1.5 : this.speedLimit );
               this.currentSpeed =  ( this.currentSpeed < 1.5 ?  this.currentSpeed = 1.5 : this.currentSpeed );
               angleX = Math.acos( vel.x / this.currentSpeed );
               angleY = Math.asin( vel.y / this.currentSpeed );
               newXSpeed = this.speedLimit * Math.cos(angleX);
               newYSpeed = this.speedLimit * Math.sin(angleY);
            }else{
               angleX = Math.acos( vel.x / this.speedLimit );
               angleY = Math.asin( vel.y / this.speedLimit );
              newXSpeed = this.speedLimit * Math.cos(angleX);
               newYSpeed = this.speedLimit * Math.sin(angleY);
            }
            vel.x = ( newXSpeed.isNaN() ? vel.x  : newXSpeed.floatValue() );
            vel.y = ( newYSpeed.isNaN() ? vel.y  :  newYSpeed.floatValue() );

            if( !newXSpeed.isNaN() && !newYSpeed.isNaN() )
            {
               body.setLinearVelocity(newXSpeed.floatValue(), newYSpeed.floatValue());
            }
         }

         if( !this.currentSpeed.isNaN() && this.currentSpeed.doubleValue() != 0.0 && ( vel.y < 0.15 && vel.y > -0.15 )  ){
            if( vel.x < 0 && vel.y >= 0 )
            {
               fireAtAngle(245f);
            }
            else if( vel.x < 0 && vel.y <= 0 )
            {
               fireAtAngle(155f);
            }
            else if( vel.x > 0 && vel.y >= 0 )
            {
               fireAtAngle(25f);
            }
            else if( vel.x > 0 )
            {
               fireAtAngle(335f);
            }
         }
         if( !this.currentSpeed.isNaN() && this.currentSpeed.doubleValue() != 0.0 && ( vel.x < 0.009 && vel.x > -0.009 ) )
         {
            if( vel.y < 0 && vel.x >= 0 )
            {
               fireAtAngle(245f);
            }
            else if( vel.y < 0 && vel.x <= 0 )
            {
               fireAtAngle(335f);
            }
            else if( vel.y > 0 && vel.x >= 0 )
            {
               fireAtAngle(155f);
            }
            else if( vel.y > 0 )
            {
               fireAtAngle(25f);
            }
         }

         // Only the last ball in play ends the round; when other balls remain, a ball out of
         // bounds is just flagged with resetPending.
         if( this.isOutOfBounds() && this.game.countBalls() <=1 )
         {
            if( !( this.game instanceof Mode ) ) {
               this.speedLimit =  2.0;
               this.body.setLinearVelocity( startVelocity );
            }
            this.game.running = false;
            Player p = this.game.player;
            p.lives = p.lives.intValue() - 1;
            // Levels that are neither Mode nor ScrollingMode also lose 15% of the score,
            // truncated: 1000 becomes 850, and 7 loses 1.05 cut to 1, leaving 6.
            if( !( ( this.game instanceof Mode ) || this.game instanceof ScrollingMode ) ){
               Float penalty =  new Float( this.game.player.score.intValue() * 0.15d );
               p.score = Integer.valueOf( ( p.score.intValue() - penalty.intValue() ) );
            }

            this.game.labels.livesText = this.game.player.lives.toString();

            p.game.setScrollPaused(true);
            p.game.firstFrame=false;
            p.explosionActive = true;
            if( p.animState != null ) {
               p.initialState = new TextureRegion( p.animState );
            }
            p.animState = null;
            // The activate method of each picked-up item runs, then every power-up entity is
            // flagged for reset and stops falling, and the player's item list is emptied.
            for( PowerUp item : p.items ) {
               if(item.pickedUp)
               {
                  item.activate();
               }
            }

            for( PhysicsActor e : p.game.mapRenderer.entities ) {
               if( e instanceof PowerUp) {
                  e.resetPending = true;
                  ((PowerUp) e ).falling = false;
               }
            }

            p.items = new ArrayList<PowerUp>();
            this.lost = true;
         }else
         if( this.isOutOfBounds() && this.game.countBalls() > 1 ) {
            this.resetPending = true;
         }
         // Math.round gives a whole number that Float.toString prints with one decimal, so a speed
         // of 2.03 shows as 2.0.
         this.game.labels.speedText = ( Float.toString( Math.round( this.currentSpeed.doubleValue()) ) );
         // Converts radians to degrees, and the draw position is moved from body centre to lower-left
         // corner.
         this.setRotation( this.body.getAngle() * MathUtils.radiansToDegrees);
         this.setX( this.body.getPosition().x - this.width / 2.0f );
         this.setY( this.body.getPosition().y - this.height / 2.0f );

         this.fireEffect.setPosition( this.body.getPosition().x, this.body.getPosition().y );
         this.fireEffect.update(  Gdx.graphics.getDeltaTime() );
      }
   }

   @Override
   public void resetToStart() {
      this.lost = false;
      Vector2 v =  new Vector2( this.game.player.startPosition );
      v.y += this.game.player.height / 2.0f;
      this.teleport( v, 0 );
   }


   /**
    * True when the ball's lower-left y drops below the player's y minus its height, or when the
    * ball passes the view box by more than 2 on a side; a view width of 800 puts the right limit
    * at 10. Always false once lost is set.
    */
   public final boolean isOutOfBounds(){
      Actor player =  this.game.player;
      float lossLineY = (player.y - player.height );

      boolean result = false;

      if( !this.lost )
      {
         result = lossLineY > this.y ||
                  this.x < -2.0f ||
                  this.y < -2.0f ||
                  this.x > ScreenSizes.viewWidth*0.01f + 2.0f ||
                  this.y > ScreenSizes.viewHeight*0.01f + 2.0f;
      }
      return result;
   }


}
