/*
 * Holds the asset manager, font maps and language store, and loads the text bundle for the current
 * language. loadBundles sets up the language store once per instance: the device locale supplies a
 * default, but a number already saved by LanguageStore takes precedence. scaleEffect resizes a
 * particle effect and, unless the factor is 1, its emitters' motion too.
 */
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

public class Localization {

   public ResourceBundle bundle;
   public AssetManager manager;
   public BitmapFont font20,font25,font30,tintedFont20,tintedFont25,tintedFont30;
   public float effectScale=0.0025f;
   public Map<Integer,BitmapFont> fonts;
   public Map<Integer,BitmapFont> tintedFonts;
   public LanguageStore languageStore;
   public Localization(){
      this.manager = new AssetManager();
      this.fonts = new HashMap<Integer,BitmapFont>();
      this.tintedFonts =  new HashMap<Integer,BitmapFont>();
      this.languageStore = null;
   }

   /**
    * bundle stays null until this method has loaded one.
    */
   public void loadBundles(){
      java.util.Locale locale = java.util.Locale.getDefault();
      // The locale only seeds the store: es gives 26, ca gives 28, anything else 27. A device set
      // to ca on first launch saves 28 and gets the Catalan bundle, and keeps it after switching
      // to es, because the saved 28 is read back.
      if( this.languageStore == null ){
         this.languageStore =
             locale.getLanguage().equals( "es" ) ?
                 ( new LanguageStore( 26 ) ) : ( locale.getLanguage().equals( "ca" ) ?
                     ( new LanguageStore( 28 ) ) : ( new LanguageStore( 27 ) ) );
      }

      FileHandle defaultBundle = Gdx.files.internal("data/i18n/GameResources.properties");
      FileHandle spanishBundle = Gdx.files.internal("data/i18n/GameResources_es_ES.properties");
      FileHandle catalanBundle = Gdx.files.internal("data/i18n/GameResources_ca_ES.properties");
      // A failed read is printed and leaves bundle as it was, which is null before the first
      // success.
      try{
         // the saved language selects the bundle; anything other than 26 or 28 uses the default one
         if( this.languageStore.savedLanguage != null && this.languageStore.savedLanguage.languageId.equals( 26 ) ){
            try( java.io.InputStream in = spanishBundle.read() ){ bundle = new PropertyResourceBundle( in ); }
         }
         else if( this.languageStore.savedLanguage == null || !this.languageStore.savedLanguage.languageId.equals( 28 ) ){
            try( java.io.InputStream in = defaultBundle.read() ){ bundle = new PropertyResourceBundle( in ); }
         }
         else{
            try( java.io.InputStream in = catalanBundle.read() ){ bundle = new PropertyResourceBundle( in ); }
         }
      }
      catch( Exception e ){e.printStackTrace();}
   }

   /**
    * Multiplies the effect's three scales and each emitter's size by factor, then also scales the
    * emitter's motion.
    */
   public void scaleEffect( ParticleEffect effect,float factor ){
      // Calling with factor 2 and then 0.5 brings the effect's three scales back, and the motion
      // entries too, since neither factor is 1.
      effect.xSizeScale *= factor;
      effect.ySizeScale *= factor;
      effect.motionScale *= factor;
      for( ParticleEmitter emitter: effect.emitters){
         emitter.scaleSize( factor, factor);
         // A factor of exactly 1 leaves the motion untouched, though the emitter's size is still
         // scaled.
         if( factor == 1.0f )
         {
            continue;
         }

         // The motion array is filled only once, so later calls rescale the same three entries
         // again and the scaling compounds.
         if( emitter.motionScaledValues == null )
         {
            emitter.motionScaledValues = new ParticleEmitter.RangedNumericValue[]
                {
                    emitter.velocityValue, emitter.windValue, emitter.gravityValue
                };
         }
         ParticleEmitter.RangedNumericValue[] motionValues = emitter.motionScaledValues;

         for( ParticleEmitter.RangedNumericValue value: motionValues){
            value.scale( factor );
         }
      }
   }
}
