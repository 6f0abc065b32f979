package game.save;


import java.util.HashMap;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

/**
 * Holds the active resource bundle plus HUD and font or image tables for the chosen language.
 */
public class Localization {

   public ResourceBundle bundle;
   public AssetManager manager;
   public BitmapFont font20,font25,font30,tintedFont20,tintedFont25,tintedFont30;
   public float effects=0.0025f;
   public Map<Integer,BitmapFont> fonts;
   public Map<Integer,BitmapFont> tintedFonts;
   public LanguageStore languageStore;
   public Localization(){
      this.manager = new AssetManager();
      this.fonts = new HashMap<Integer,BitmapFont>();
      this.tintedFonts =  new HashMap<Integer,BitmapFont>();
      this.languageStore = null;
   }

   public void loadBundles(){
      java.util.Locale locale = java.util.Locale.getDefault();
      if( this.languageStore == null ){
         // Default locale picks the id written on first run: 26 for Spanish, 28 for Catalan, 27
         // otherwise.
         this.languageStore =
             locale.getLanguage().equals( "es" ) ?
                 ( new LanguageStore( 26 ) ) : ( locale.getLanguage().equals( "ca" ) ?
                     ( new LanguageStore( 28 ) ) : ( new LanguageStore( 27 ) ) );
      }

      FileHandle fh = Gdx.files.internal("data/i18n/GameResources.properties");
      FileHandle fh1 = Gdx.files.internal("data/i18n/GameResources_es_ES.properties");
      FileHandle fh2 = Gdx.files.internal("data/i18n/GameResources_ca_ES.properties");
      // A read failure is only printed, which leaves bundle as it was, possibly null.
      try{
         // the saved language selects the bundle; anything other than 26 or 28 uses the default one
         if( this.languageStore.savedLanguage != null && this.languageStore.savedLanguage.languageId.equals( 26 ) ){
            try( java.io.InputStream in = fh1.read() ){ bundle = new PropertyResourceBundle( in ); }
         }
         else if( this.languageStore.savedLanguage == null || !this.languageStore.savedLanguage.languageId.equals( 28 ) ){
            try( java.io.InputStream in = fh.read() ){ bundle = new PropertyResourceBundle( in ); }
         }
         else{
            try( java.io.InputStream in = fh2.read() ){ bundle = new PropertyResourceBundle( in ); }
         }
      }
      catch( Exception e ){e.printStackTrace();}
   }

   /**
    * Multiplies the group's three fields and each child's scale by factor, then also scales the
    * child's textures.
    */
   public void addEffect( ParticleEffect group,float factor ){
      float scale = 1.0f*factor;
      group.xSizeScale *= scale;
      group.ySizeScale *= scale;
      group.motionScale *= scale;
      for( ParticleEmitter a: group.emitters){
         a.scaleSize( scale, scale);
         // A factor of exactly 1 leaves textures untouched, though the child's own scale is still
         // applied.
         if( factor == 1.0f )
         {
            continue;
         }

         // The texture array is filled only once, so later calls rescale the same three entries
         // again and the scaling compounds.
         if( a.motionScaledValues == null )
         {
            a.motionScaledValues = new ParticleEmitter.RangedNumericValue[]
                {
                    a.velocityValue, a.windValue, a.gravityValue
                };
         }
         ParticleEmitter.RangedNumericValue[] scaledTextures = a.motionScaledValues;

         for( ParticleEmitter.RangedNumericValue t: scaledTextures){
            t.scale( scale );
         }
      }
   }
}
