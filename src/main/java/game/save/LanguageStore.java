package game.save;

import b.b.a.c.a.j;
import b.b.a.l.p;
import com.badlogic.gdx.utils.JsonWriter;

import java.io.File;

public class LanguageStore {
   public b.b.a.e.a_2 langFile;
   public LanguageId savedLanguage;

   /**
    * lang is only used when no saved language can be read, and it is then written to the file as
    * the default.
    */
   public LanguageStore(int lang){
      p jJson = new p();
      jJson.b_4 = null;
      jJson.c_3 = false;
      jJson.f = true;
      jJson.d = JsonWriter.OutputType.json;
      jJson.m.put( "gameLanguage", LanguageSetting.class );
      jJson.n.put( LanguageSetting.class, "gameLanguage" );

      this.langFile = null;
      this.savedLanguage = null;

      try{
         // A missing file is created empty, so savedLanguage stays null and the default is written
         // below.
         this.langFile = ((j) a.d.a.b_2.i).c("data/status/mglang.jr");
         if(!langFile.b()){
             File fIle = this.langFile.c();
             fIle.createNewFile();
         }else{
            // A parse failure is only printed and leaves savedLanguage null, so the file is then
            // overwritten with lang.
            this.savedLanguage = jJson.a( LanguageId.class,langFile.l() );

            }
         }catch( Exception e ){e.printStackTrace();}

      try{

         if( this.savedLanguage == null){
            this.savedLanguage =  new LanguageId( lang );
            String language = jJson.a(this.savedLanguage,LanguageId.class);
            // false means replace the whole file rather than append.
            this.langFile.a(language,false);
         }


      }catch(Exception e){e.printStackTrace();}
   }

}
