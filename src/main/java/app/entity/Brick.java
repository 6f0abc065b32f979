package app.entity;

import b.b.a.f.a.n;
import app.helper.lang.text.Strings;
import app.game.screens.BreakerLevel;
import app.physics.Transform;

import com.badlogic.gdx.physics.box2d.World;

/**
 * Class for the game's bricks
 */
public class Brick extends PhysicsActor{
   public Integer startValue;
   public Integer currentValue;
   public Integer dropChance;
   public boolean lit;

   public Brick(final String name, final n i, final float x, final float y, final Integer start, final BreakerLevel g, final World w, final Transform t) {
      super(i, x, y, g, w, t);
      this.lit = false;
      // A null start gives 1.
      this.startValue = (start != null ? start.intValue() : 1);
      this.currentValue = this.startValue;
      this.dropChance = 10;
   }

   public void createSprite() {
      // Frame index rises as currentValue goes above startValue; zero or below falls back to frame
      // 4.
      Integer c = this.currentValue.intValue() - this.startValue.intValue() + 1;
      c = ( c.intValue() <= 0 ? 4  : c);
      // The region name comes from currentValue, so each brick value has its own sprite.
      String s = Strings.builder("brick_")
              .append(this.currentValue).toString();


      n r = this.game.balls.a(s,c.intValue());

      this.animState = new n(r.a,r.b_4,r.c,r.d,r.e_3);

      b.b.a.k.a.b.f d = new b.b.a.k.a.b.f(this.animState);


      this.a( d );
   }
}
