/*
 * A numbered entry stamped with today's date as dd/MM/yyyy when it is built with a number; the
 * no-arg constructor leaves both null. compareTo orders by number ascending, and equal numbers
 * compare as 0.
 */
package game.save;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DatedEntry implements Comparable{
   public Integer number;
   public String date;
   public String formattedDate;
   public SimpleDateFormat dateFormat =  new SimpleDateFormat("dd/MM/yyyy");
   public int compareTo(Object o) {
      DatedEntry s = (DatedEntry) o;
      return(this.number < s.number ? -1 : (this.number.equals(s.number) ? 0 : 1));
   }

   public DatedEntry(){}

   public DatedEntry( final Integer number,boolean unused ){
      this.number = number;
      this.date =  dateFormat.format( new Date() );
   }
   public DatedEntry( final Integer number ){
      this.number = number;
      this.date =  dateFormat.format( new Date() );
   }
}
