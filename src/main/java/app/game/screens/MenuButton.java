/*
 * Holds one menu button: its action name, the atlas and saved language used to pick its image,
 * that image region, and a hit rectangle sized to the image. setPosition puts the button in its
 * idle state; MainMenu.handleInput swaps in the highlighted image on touch and calls setPosition
 * again to restore it.
 */
package app.game.screens;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import game.save.LanguageId;

public class MenuButton {

    public TextureAtlas atlas;
    public String action;
    public TextureRegion region;
    public Rectangle bounds;
    public boolean hovered = false;
    /**
     * Read once in the constructor, so a language change shows only after the menu and its buttons
     * are rebuilt.
     */
    public LanguageId language = null;

    // Shows the idle image for the action and language and places the button at (x, y)
    public final void setPosition(float x, float y) {
        // Clearing hovered here is how MainMenu marks a button as no longer highlighted, so the
        // next touch over it highlights it again.
        hovered = false;
        String textureKey = "";
        if (action.equals("start")) {
            if (language.languageId.equals(26)) {
                textureKey = "play_es_off";
            }
            else if (language.languageId.equals(28)) {
                textureKey = "play_ca_off";
            }
            else {
                textureKey = "play_en_off";
            }
        } else if (action.equals("close")) {
            if (language.languageId.equals(26)) {
                textureKey = "exit_es_off";
            }
            else if (language.languageId.equals(28)) {
                textureKey = "exit_ca_off";
            }
            else {
                textureKey = "exit_en_off";
            }
        } else {
            if (language.languageId.equals(26)) {
                textureKey = "options_es_off";
            }
            else if (language.languageId.equals(28)) {
                textureKey = "options_ca_off";
            }
            else {
                textureKey = "options_en_off";
            }
        }
        // An index of -1 looks up the region stored without an index number.
        TextureRegion textureRegion = atlas.findRegion(textureKey, -1);
        region = new TextureRegion(textureRegion.texture, textureRegion.u,
            textureRegion.v, textureRegion.u2, textureRegion.v2);
        // The hit rectangle takes the idle image's size, placed with its corner at (x, y).
        bounds = new Rectangle(x, y, region.regionWidth, region.regionHeight);
    }

    public MenuButton(MainMenu owner, String action, float x, float y) {
        this.action = action;
        atlas = owner.menuAtlas;
        // The language is taken from the saved language of the store held by the menu's
        // GameScreen.
        language = owner.owner.assets.languageStore.savedLanguage;
        setPosition(x,  y);
    }
}
