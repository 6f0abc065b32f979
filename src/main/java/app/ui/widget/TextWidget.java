/*
 * Draws a text label whose textBounds rectangle serves as both its position and its hit area,
 * followed by an optional String suffix, PowerUp icon or TextureRegion icon from data.
 * computeBounds resets to the normal font, wraps the text to the parent width and measures it, and
 * it places the text itself only for fixed-position params. Grid placement happens in layout
 * through alignBody, so a grid label has no position until layout is called; no constructor calls
 * it. hitTestPress switches to the tinted font while a press stays on a label whose id is neither
 * null nor -1, and hitTest or moving off restores the normal font.
 */
package app.ui.widget;

import app.entity.PowerUp;
import app.physics.ScreenSizes;
import app.physics.TextWrapper;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.save.Localization;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class TextWidget extends MovableWidget {

	@Override
	public void render(SpriteBatch batch) {
		// Nothing is drawn, and motion is not advanced, once finished is set or when the text is
		// null.
		if (!finished){
			if (this.text != null) {
			
			this.updateMotion();

			// Wraps to the width cached in wrapWidth, which computeBounds sets from the parent width.
			renderedText  = TextWrapper.wrapText(this.font, this.text, this.wrapWidth.intValue());
	        
	        	// A non-empty String in data is appended directly after the wrapped text.
	        	String fullText =  renderedText + ((this.data != null && this.data instanceof String && !this.data.equals("")) ? (String)this.data : "");

	        	this.font.draw(batch, fullText, textBounds.x, textBounds.y);
	        
	        // power-ups get their icon drawn to the right of the text
	        if (this.data != null && this.data instanceof PowerUp){                
	            // The power-up's current animation frame is drawn 5 units right of the measured
	            // text and one text height below its origin, at a fixed 0.04 scale that ignores
	            // the screen ratios.
	            TextureRegion r = ((PowerUp)this.data).animState;
	            batch.draw(r, textBounds.x + textBounds.width + 5, textBounds.y - textBounds.height, 0, 0, r.texture.getWidth(), ((PowerUp)this.data).animState.texture.getWidth(), 0.04f, 0.04f, 0);
	        } else if (this.data != null && this.data instanceof TextureRegion){
	            TextureRegion r = ((TextureRegion)this.data);
	            // Same icon placement as ImageWidget: left by a quarter and down by half of the
	            // screen-scaled region size, at 0.03 of the screen ratios.
	            batch.draw(r, textBounds.x - (ScreenSizes.widthRatio * r.regionWidth)/4, textBounds.y - (ScreenSizes.heightRatio * r.regionHeight)/2,  0, 0, r.texture.getWidth(), r.texture.getWidth(), 0.03f*ScreenSizes.widthRatio, 0.03f*ScreenSizes.heightRatio, 0);
	        }
			}
		}
	}

	@Override
	public boolean hitTestPress(float x, float y) {

        boolean hit = this.textBounds.contains(x,y);
        
        hit = noInput ? false : hit;
        
        // The pressed flag keeps the font from being swapped again on each call while the press is
        // held.
        if (hit && !this.pressed){
        	// An id of -1 marks a label that never switches to a highlighted font.
        	if (this.id != null && !this.id.equals(-1)) {
        		this.pressed = true;
        		// switch to the highlighted font of the same size
        		if (this.params.fontSize.equals(20)){
                	this.font = this.style.tintedFont20;
                  }
                
		          else if (this.params.fontSize.equals(25)){
		          	this.font = this.style.tintedFont25;
		          } else if (this.params.fontSize.equals(30)){
		          	this.font = this.style.tintedFont30;
		          }
		        // The chosen font is rescaled to the current screen ratios every time it is
		        // swapped in.
		        this.font.data.setScale(ScreenSizes.widthRatio, ScreenSizes.heightRatio);  
			}
        } else if (!hit && this.pressed ){
			if (!this.id.equals(-1)){
	        	this.resetLabel();
			}
        }

		return hit;
	}

	@Override
	public float getHeight() {
		// Spacing is counted one and a half times: glyph height 20 with the default spacing 10
		// gives textBounds height 30 and a reported height of 35.
		return this.textBounds.height + this.params.spacing/2;
	}

	@Override
	public float getWidth() {
		return this.textBounds.width;
	}

	public void computeBounds() {
		// Resetting first makes the measurement use the normal font even when the label is
		// currently pressed.
		resetLabel();
		
	    // Unlike ImageWidget, parentBounds must be non-null here.
	    wrapWidth = new Float(this.parentBounds.width);
		renderedText  = TextWrapper.wrapText(this.font, this.text, this.wrapWidth.intValue());
        
        GlyphLayout glyphLayout = new GlyphLayout();
        glyphLayout.setText(font, renderedText);
	
		textBounds.width = glyphLayout.width;
        
		textBounds.height = glyphLayout.height + this.params.spacing;
		
		          // Only fixed-position labels are placed here; grid labels are not, because
		          // alignBody itself calls computeBounds and placing them from here would recurse.
		          if (this.params.useFixedPosition) {
                    if (this.params.useFixedPosition) {
                      this.textBounds.x = this.params.fixedPosition.x;
                      this.textBounds.y = this.params.fixedPosition.y;
                    } else {
                      this.alignBody();
                    }
                  }
	}

	
	/**
	 * Chooses the normal font by fontSize tier: 20 small, 25 medium, 30 large; other values
	 * keep the current font.
	 */
	public void resetLabel(){
		this.pressed = false;
		
		if (this.params.fontSize.equals(20)){
        	this.font = this.style.font20;
          }
        
	          else if (this.params.fontSize.equals(25)){
	          	this.font = this.style.font25;
	          } else if (this.params.fontSize.equals(30)){
	          	this.font = this.style.font30;
	          }
	        // Rescaling keeps glyph sizes in step with the screen ratios before any measurement.
	        this.font.data.setScale(ScreenSizes.widthRatio, ScreenSizes.heightRatio);  
	}
	
	public TextWidget(LevelScreen owner, LayoutParams params, Localization style, Integer id, String text) {
		super(owner, params);
        this.text = text;
        this.id = id;
        this.style = style;
        this.textBounds = new Rectangle();
        // Grid labels are only measured here; noInput is not assigned in this constructor.
        this.computeBounds();
	}
	
	public TextWidget(LevelScreen owner, LayoutParams params, Localization style, Integer id, String text, Object data) {
		super(owner, params);
        this.text = text;
        this.data = data;
        this.id = id;
        this.style = style;
        this.textBounds = new Rectangle();
        this.noInput = false;
        this.computeBounds();
	}
	
	public TextWidget(LevelScreen owner, LayoutParams params, Localization style, Integer id, String text, boolean noInput) {
		super(owner, params);
        this.text = text;
        this.id = id;
        this.style = style;
        this.textBounds = new Rectangle();
        this.noInput = noInput;
        this.computeBounds();
	}

	@Override
	public void setData(Object data) {
        // The label is not remeasured, so icons and suffixes extend past textBounds.width.
        this.data = data;
	}
	
	@Override
	public boolean hitTest(float x, float y) {
		boolean hit = this.textBounds.contains(x,y);
		
		hit = noInput ? false : hit;
		
		// Any hitTest call while pressed restores the normal font, even when the point is still on
		// the text.
		if (this.pressed) this.resetLabel();
		
		return hit;
	}
	
	@Override
	public void layout() {
		  if (this.params.useFixedPosition) {
            this.textBounds.x = this.params.fixedPosition.x;
            this.textBounds.y = this.params.fixedPosition.y;
          } else {
            this.alignBody();
          }
	}
	
	
    /**
     * Places text by alignment codes: horizontalAlign 0 grid column, 1 centred, 2 right-aligned;
     * verticalAlign picks the vertical rule.
     */
    private void alignBody() {
    	// Measuring first via computeBounds gives the alignment rules the current text width and
    	// height.
    	int rowCount = this.owner.layout.rowCount;
        int columnCount = this.owner.layout.columnCount - (this.params.colSpan - 1);
        int row = this.params.row;
        int col = this.params.column - 1;

        this.computeBounds();

        if (this.params.horizontalAlign.equals(0)){
        	// Code 0 starts at the column's left edge: 3 columns, parent width 300 at x 0, column
        	// 2 gives 100.
        	this.textBounds.x = ((col % columnCount) * this.parentBounds.width) / columnCount + this.parentBounds.x;
        } else if (this.params.horizontalAlign.equals(1)) {
        	// Code 1 centres across the whole parent, ignoring the column: width 300 and text 80
        	// give 110.
        	this.textBounds.x = (parentBounds.width - this.textBounds.width) / 2f + this.parentBounds.x;
        } if (this.params.horizontalAlign.equals(2)) {
        	// Code 2 puts the text's right edge on the parent's right edge.
        	this.textBounds.x = (parentBounds.width - this.textBounds.width) + this.parentBounds.x;
        }


        if (this.params.verticalAlign.equals(0) || this.params.verticalAlign.equals(1)) {
        	// The text height is added back because text draws down from its y: 4 rows, height
        	// 400, row 1 and text 30 give 400 - 65 + 30 = 365, so the text spans 335..365 around
        	// the row centre 350.
        	this.textBounds.y = (((rowCount - row + 1) * this.parentBounds.height) / rowCount) + this.parentBounds.y - ((this.parentBounds.height / rowCount) + this.textBounds.height) / 2 + this.textBounds.height;
        }  if (this.params.verticalAlign.equals(2)) {
        	// Code 2 centres the text on half the height of the chosen row's top edge above the
        	// parent bottom.
        	this.textBounds.y = (((rowCount - row + 1) * this.parentBounds.height) / rowCount ) / 2 + this.parentBounds.y - this.textBounds.height / 2;
        } if (this.params.verticalAlign.equals(3)) {
      	  // Code 3 pins the text below the parent top by the layout's offsetY plus 5.
      	  this.textBounds.y = (parentBounds.y + parentBounds.height) - this.params.offsetY - 5;
        } if (this.params.verticalAlign.equals(4)) {
        	// Code 4 sets the text's draw y to the parent bottom.
        	this.textBounds.y = this.parentBounds.y;
        }
    }
	  
	
	@Override
	public void reset() {
		
	}

}
