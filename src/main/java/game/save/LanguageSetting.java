package game.save;

import java.util.ArrayList;

public class LanguageSetting {

   /**
    * The list built here is never stored, so a new instance keeps no state.
    */
   public LanguageSetting(){
      new ArrayList<LanguageId>();
   }

}
