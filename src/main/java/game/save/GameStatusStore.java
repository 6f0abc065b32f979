package game.save;

import b.b.a.c.a.j;
import b.b.a.l.p;
import com.badlogic.gdx.utils.JsonWriter;

import java.io.File;
import java.io.IOException;

public class GameStatusStore{
   public b.b.a.e.a_2 statusFile;
   public GameStatus status;

   /**
    * Loads data/status/data.jr or creates it, and always ends with a non-null status unless the
    * write fails.
    */
   public GameStatusStore(){
      p json = new p();
      json.b_4 = null;
      json.c_3 = false;
      json.f = true;
      json.d = JsonWriter.OutputType.json;
      json.m.put( "gameStatus", GameStatus.class );
      json.n.put( GameStatus.class, "gameStatus" );
      this.statusFile = null;
      this.status = null;
      try{
         this.statusFile = ((j) a.d.a.b_2.i).c("data/status/data.jr");
         if( !this.statusFile.b() ){
            File f = this.statusFile.c();
            f.createNewFile();
         }else{
            // Unreadable content leaves status null, so a fresh GameStatus then replaces the file.
            this.status = json.a( GameStatus.class,this.statusFile.l() );
         }
      }catch( IOException e ){e.printStackTrace();}catch( Exception e ){e.printStackTrace();}

      try{
         if( this.status==null ){
            this.status=new GameStatus();
            String serializedStatus = json.a(this.status,GameStatus.class);
            this.statusFile.a(serializedStatus,false);

         }
      }catch( Exception e ){e.printStackTrace();}
   }
   /**
    * Returns true only when the write finished without an exception.
    */
   public boolean save(){
      boolean result=false;
      if( this.statusFile != null  ){

         try{
            // This fresh serializer has none of the settings or class tags the constructor sets,
            // so its output may differ from the first write.
            p json = new p();
            String serializedStatus = json.a(this.status,GameStatus.class);

            this.statusFile.a(serializedStatus,false);
            result=true;
         }catch( Exception e ){e.printStackTrace();}
      }

      return result;
   }
}
