/*
 * Saved game state: player stats, timers with maxTime 121, and the list of stages.
 */
package game.save;

import java.util.ArrayList;

public class GameStatus{
   public PlayerStats stats;
   public float elapsed=0f,totalTime=0f, maxTime=(( 60*2.0f ) + 1.0f);
   public ArrayList<Stage> levels;

   /**
    * Scans the whole list, so with duplicate ids the last match wins; returns null when none
    * matches.
    */
   public Stage findLevel(Integer id){
      Stage found=null;
      for( Stage s: this.levels ){
         found = s.stageId.equals( id ) ? s : found;
      }
      return found;
   }

   public GameStatus(){
      this.elapsed=0f;
      this.totalTime=0f;
      this.maxTime = (60*2.0f)+1.0f;
      this.levels = new ArrayList<Stage>();
   }
}
