/*
 * Stored language number, read and written as JSON by LanguageStore; compareTo sorts ascending by
 * that number.
 */
package game.save;

public class LanguageId implements Comparable{

   public Integer languageId;

   public int compareTo(Object o) {
      LanguageId s = (LanguageId) o;
      //ascending order
      return(this.languageId < s.languageId ? -1 : (this.languageId.equals(s.languageId) ? 0 : 1));
   }

   public LanguageId(){}

   public LanguageId(Integer id){
      this.languageId = id;
   }
}
