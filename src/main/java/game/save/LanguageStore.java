/*
 * Persists the chosen language number in the local file data/status/mglang.jr. The constructor
 * reads a saved LanguageId if the file exists, and otherwise saves the lang it was given, so a
 * readable stored value wins over the argument.
 */
package game.save;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

import java.io.File;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class LanguageStore {
   public FileHandle langFile;
   public LanguageId savedLanguage;

   public LanguageStore(int lang){
      Json json = new Json();
      json.typeName = null;
      json.usePrototypes = false;
      json.ignoreUnknownFields = true;
      json.outputType = JsonWriter.OutputType.json;
      json.tagToClass.put( "gameLanguage", LanguageSetting.class );
      json.classToTag.put( LanguageSetting.class, "gameLanguage" );

      this.langFile = null;
      this.savedLanguage = null;

      try{
         this.langFile = Gdx.files.local("data/status/mglang.jr");
         if(!langFile.exists()){
             File file = this.langFile.file();
             file.createNewFile();
         }else{
            this.savedLanguage = json.fromJson( LanguageId.class,langFile.readString() );

            }
         }catch( Exception e ){e.printStackTrace();}

      try{

         // Reached with null after creating the file or after a failed read; lang is then saved,
         // so later runs read it back.
         if( this.savedLanguage == null){
            this.savedLanguage =  new LanguageId( lang );
            this.langFile.writeString(json.toJson(this.savedLanguage,LanguageId.class),false);
         }


      }catch(Exception e){e.printStackTrace();}
   }

}
