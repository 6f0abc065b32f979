/*
 * Empty class that LanguageStore registers under the gameLanguage tag.
 */
package game.save;

public class LanguageSetting {

   public LanguageSetting(){
   }

}
