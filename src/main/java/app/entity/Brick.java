package app.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.helper.lang.text.Strings;
import app.game.screens.BreakerLevel;
import app.physics.Transform;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Class for the game's bricks
 */
public class Brick extends PhysicsActor{
   public Integer hitsLeft;
   public Integer hardness;
   public Integer dropChance;
   public boolean damaged;

   public Brick(final String name, final TextureRegion region, final float x, final float y, final Integer start, final BreakerLevel level, final World world, final Transform transform) {
      super(region, x, y, level, world, transform);
      this.damaged = false;
      // A null start gives 1.
      this.hitsLeft = (start != null ? start.intValue() : 1);
      this.hardness = this.hitsLeft;
      this.dropChance = 10;
   }

   public void createSprite() {
      // Frame index rises as hardness goes above hitsLeft; zero or below falls back to frame
      // 4.
      Integer frame = this.hardness.intValue() - this.hitsLeft.intValue() + 1;
      frame = ( frame.intValue() <= 0 ? 4  : frame);
      // The region name comes from hardness, so each brick value has its own sprite.
      String regionName = Strings.builder("brick_")
              .append(this.hardness).toString();


      TextureRegion r = this.game.brickAtlas.findRegion(regionName,frame.intValue());

      this.animState = new TextureRegion(r.texture,r.u,r.v,r.u2,r.v2);

      this.setDrawable( new TextureRegionDrawable(this.animState) );
   }
}
