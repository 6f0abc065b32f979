/*
 * Saved player counters, all starting at zero so that new saves hold no null values.
 */
package game.save;

public class PlayerStats{
   public Integer lives;
   public Float speed;
   public Integer score;
   public Integer coins;

   public PlayerStats(){
      this.lives=0;
      this.speed = 0f;
      this.score=0;
      this.coins=0;
   }

}
