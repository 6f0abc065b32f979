/*
 * Models a falling power-up: construction picks its type, at random when none is given, and sets
 * its duration from that type. update keeps the sprite and its particle effects on the body, and
 * flags the item for reset once it falls below the player's loss line. activate applies the type's
 * effect to the level, balls, player or bricks through notifyType and setFlagForType, which both
 * walk the level's entity list.
 */
package app.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import app.game.screens.BreakerLevel;
import app.physics.Transform;

import com.badlogic.gdx.physics.box2d.World;

import java.util.Random;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

public class PowerUp
      extends PhysicsActor{
   public Integer type;
   public Float duration;
   public Float timeLeft;
   public boolean pickedUp;
   public boolean falling;
   public Vector2 initialVelocity;
   public Float timer;

   /**
    * Starts falling straight down at 1.5; timeLeft is copied from the duration chosen below.
    */
   public PowerUp(TextureRegion region,float x, float y, Integer type, BreakerLevel level, World world, Transform transform){
      super( region,x,y, level, world,transform);
      this.duration = 0.0f;
      this.pickedUp = false;
      this.falling = true;
      this.initialVelocity =  new Vector2(0.0f, -1.5f);
      this.timer = 0.0f;
      body.setLinearVelocity( this.initialVelocity );
      this.type = (type != null ?  type.intValue() : 0);
      // no type given: pick one from 1 to 6 at random
      this.type = ( this.type.intValue() == 0 ? ( new Random().nextInt( 6 ) + 1 )  : this.type );

      // Types 1, 4 and 7 get 15 and types 2 and 6 get 10, while any other type keeps 0; the random
      // pick never yields 7, so type 7 comes only from the caller.
      if( this.type.intValue()!= 1 ) {
         if( this.type.intValue()!= 2 ) {
            if( this.type.intValue()!= 6 ) {
               if( this.type.intValue() != 4 ) {
                  if( this.type.intValue() == 7 ) {
                     this.duration = 15.0f;
                  }
               }
               else {
                  this.duration = 15.0f;
               }
            }
            else {
               this.duration = 10.0f;
            }
         }
         else {
            this.duration = 10.0f;

         }
      }
      else{

         this.duration = 15.0f;
      }

      this.timeLeft = this.duration;
   }

   @Override
   public void update(){
      if(this.body != null)
      {
         Vector2 vel = this.body.getLinearVelocity();

         double speed = Math.sqrt( vel.y * vel.y + vel.x * vel.x );
         // Below 0.01 the body is stopped outright, so a tiny leftover drift does not move the
         // item.
         if( speed < 0.01f )
         {
            this.body.setLinearVelocity( 0f, 0f );
         }
         this.setRotation( this.body.getAngle() * MathUtils.radiansToDegrees  );
         this.setX( this.body.getPosition().x - this.width / 2.0f );
         this.setY( this.body.getPosition().y - this.height / 2.0f );
      }

      if( effectVisible ){
         // Effects sit at the sprite centre, found from the lower-left corner set above.
         this.fireEffect.setPosition( this.x + this.width / 2.0f, this.y + this.height / 2.0f );
         fireEffect.update(  Gdx.graphics.getDeltaTime() );
      }

      if( explosionActive ) {
         explosionEffect.setPosition( this.x + this.width / 2.0f, this.y + this.height / 2.0f );
         explosionEffect.update(  Gdx.graphics.getDeltaTime() );
      }
      if(iceActive){
         iceEffect.setPosition( this.x + this.width / 2.0f, this.y + this.height / 2.0f );
         iceEffect.update(  Gdx.graphics.getDeltaTime() );
      }

      Player player = this.game.player;

      // Uses the same loss line as Ball.isOutOfBounds: once the item's y is under the player's y
      // minus its height, it is flagged for reset and stops falling.
      float p = ( player.y - player.height );
      if( p > this.y )
      {
         this.resetPending = true;
         this.falling = false;
      }
   }


   /**
    * Flags the item for reset, then applies its type: 1 sets speed-up factor 0.1 and accelerates,
    * with the slow effect on balls; 2 puts fire on balls; 4 scales the player to 0.75; 7 clears
    * ice on bricks and resumes scrolling. Both HUD updates run for every type.
    */
   public void activate(){
      this.resetPending = true;

      String effect = "";
      if( this.type.equals( 1 ) ) {
         this.game.setSpeedUpFactor( 0.1f );
         this.game.accelerate();

         effect = "slow";

         this.notifyType( Ball.class,effect,false,true );
      }
      else
      if( this.type.equals( 2 ) ) {

         effect = "fire";
         this.notifyType( Ball.class,effect,false,true );


      }
      else if( type.equals( 4 ) ) {
         this.game.player.setScale( 0.75f );

      }
      else if(  type.equals( 6 ) ) {
         this.notifyType( Ball.class,"magnet",false,true );

         for( PhysicsActor e : this.game.mapRenderer.entities ) {
            if( e != null && ( e instanceof Ball)) {
               // Each magnetized ball is released and fired at 90.
               if(  ( (Ball) e ).magnetized ) {
                  ( (Ball) e ).magnetized = false;
                  e.fireAtAngle(90f);
               }
            }
         }
      }else if(type.intValue() == 7){


         this.setFlagForType(Brick.class, "ice", false,false);

         this.game.setScrollPaused(false);


      }
      this.game.mapRenderer.hud.updateLabel( this.type,105," ",null);
      this.game.mapRenderer.hud.updateText( 106," ",null);


   }

   /**
    * Sets iceActive to active on each non-null entity that is an instance of c.
    */
   public final void setFlagForType(Class c, String effect,boolean active, boolean clear) {
      for(PhysicsActor e : this.game.mapRenderer.entities) {
         if( e != null && ( c.isInstance(e) )) {
               e.iceActive = active;
            }
         }
   }

   /**
    * Calls setEffect with the given effect, active and loop on each non-null instance of c.
    */
   public final void notifyType(Class c, String effect,boolean active, boolean loop) {
      for( PhysicsActor e : this.game.mapRenderer.entities ) {
         if( e != null && ( c.isInstance(e) )) {
            e.setEffect( effect, active, loop );
         }
      }
   }
}
