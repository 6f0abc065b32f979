/*
 * Save record for one level: its id, completion flag and dated entries. Sorted ascending by
 * stageId; both constructors start uncompleted with an empty list, and the no-arg one leaves
 * stageId null.
 */
package game.save;

import java.util.ArrayList;

public class Stage implements Comparable {
   public Integer stageId;
   public ArrayList<DatedEntry> records;
   public boolean completed;

   public int compareTo(Object o) {
      Stage s = (Stage) o;
      //ascending order
      return(this.stageId < s.stageId ? -1 : (this.stageId.equals(s.stageId) ? 0 : 1));
   }

   public Stage(){
      this.completed=false;
      this.records = new ArrayList<DatedEntry>();
   }

   public Stage(Integer i){
      this.stageId = i;
      this.completed=false;
      this.records = new ArrayList<DatedEntry>();
   }
}
