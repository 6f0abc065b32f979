package game.save;

import b.b.a.c.a.j;

import java.util.HashMap;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Holds the active resource bundle plus HUD and font or image tables for the chosen language.
 */
public class Localization {

   public ResourceBundle bundle;
   public b.b.a.a.d manager;
   public b.b.a.f.a.b_2 font20,font25,font30,tintedFont20,tintedFont25,tintedFont30;
   public float effects=0.0025f;
   public Map<Integer,b.b.a.f.a.b_2> fonts;
   public Map<Integer,b.b.a.f.a.b_2> tintedFonts;
   public LanguageStore languageStore;
   public Localization(){
      this.manager = new b.b.a.a.d();
      this.fonts = new HashMap<Integer,b.b.a.f.a.b_2>();
      this.tintedFonts =  new HashMap<Integer,b.b.a.f.a.b_2>();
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

      b.b.a.e.a_2 fh = ((j) a.d.a.b_2.i).b("data/i18n/GameResources.properties");
      b.b.a.e.a_2 fh1 = ((j) a.d.a.b_2.i).b("data/i18n/GameResources_es_ES.properties");
      b.b.a.e.a_2 fh2 = ((j) a.d.a.b_2.i).b("data/i18n/GameResources_ca_ES.properties");
      // A read failure is only printed, which leaves bundle as it was, possibly null.
      try{
         // the saved language selects the bundle; anything other than 26 or 28 uses the default one
         if( this.languageStore.savedLanguage != null && this.languageStore.savedLanguage.languageId.equals( 26 ) ){
            try( java.io.InputStream in = fh1.j() ){ bundle = new PropertyResourceBundle( in ); }
         }
         else if( this.languageStore.savedLanguage == null || !this.languageStore.savedLanguage.languageId.equals( 28 ) ){
            try( java.io.InputStream in = fh.j() ){ bundle = new PropertyResourceBundle( in ); }
         }
         else{
            try( java.io.InputStream in = fh2.j() ){ bundle = new PropertyResourceBundle( in ); }
         }
      }
      catch( Exception e ){e.printStackTrace();}
   }

   /**
    * Multiplies the group's three fields and each child's scale by factor, then also scales the
    * child's textures.
    */
   public void addEffect( b.b.a.f.a.f group,float factor ){
      float scale = 1.0f*factor;
      group.c *= scale;
      group.d *= scale;
      group.e *= scale;
      for( b.b.a.f.a.g a: group.a){
         a.a( scale, scale);
         // A factor of exactly 1 leaves textures untouched, though the child's own scale is still
         // applied.
         if( factor == 1.0f )
         {
            continue;
         }

         // The texture array is filled only once, so later calls rescale the same three entries
         // again and the scaling compounds.
         if( a.v == null )
         {
            a.v = new b.b.a.f.a.g.e[]
                {
                    a.i, a.k, a.l
                };
         }
         b.b.a.f.a.g.e[] scaledTextures = a.v;

         for( b.b.a.f.a.g.e t: scaledTextures){
            t.a( scale );
         }
      }
   }
}
