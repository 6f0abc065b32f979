/*
 * Loads the saved GameStatus from the local file data/status/data.jr when the store is built, and
 * writes a new default status when none could be read. save writes the current status over the
 * file. Errors in both are printed rather than thrown.
 */
package game.save;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

import java.io.File;
import java.io.IOException;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class GameStatusStore{
   public FileHandle statusFile;
   public GameStatus status;

   public GameStatusStore(){
      Json json = new Json();
      json.typeName = null;
      json.usePrototypes = false;
      json.ignoreUnknownFields = true;
      json.outputType = JsonWriter.OutputType.json;
      json.tagToClass.put( "gameStatus", GameStatus.class );
      json.classToTag.put( GameStatus.class, "gameStatus" );
      this.statusFile = null;
      this.status = null;
      try{
         this.statusFile = Gdx.files.local("data/status/data.jr");
         if( !this.statusFile.exists() ){
            File f = this.statusFile.file();
            f.createNewFile();
         }else{
            // A read or parse failure leaves status null, so the block below replaces it with a
            // default and overwrites the file.
            this.status = json.fromJson( GameStatus.class,this.statusFile.readString() );
         }
      }catch( IOException e ){e.printStackTrace();}catch( Exception e ){e.printStackTrace();}

      try{
         if( this.status==null ){
            this.status=new GameStatus();
            String serializedStatus = json.toJson(this.status,GameStatus.class);
            this.statusFile.writeString(serializedStatus,false);

         }
      }catch( Exception e ){e.printStackTrace();}
   }
   public boolean save(){
      boolean result=false;
      if( this.statusFile != null  ){

         try{
            // Writes with a new Json at default settings, not with the one configured in the
            // constructor.
            Json json = new Json();
            String serializedStatus = json.toJson(this.status,GameStatus.class);

            this.statusFile.writeString(serializedStatus,false);
            result=true;
         }catch( Exception e ){e.printStackTrace();}
      }

      // False when no file handle was obtained or when the write threw.
      return result;
   }
}
