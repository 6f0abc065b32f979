/*
 * Draws a texture region as a pressable image with optional wrapped text over it and an optional
 * String suffix or TextureRegion icon taken from data. Each constructor runs a fixed order:
 * resetImage picks the "_off" sprite and normal font, the text is wrapped to the parent width,
 * computeBounds sizes the widget from the sprite and text, and layout places it. computeBounds
 * must come before layout, because layout reads bounds.width and textBounds.width. hitTestPress
 * swaps in the "_on" sprite and tinted font while a press stays inside; moving off, or any hitTest
 * call, restores the normal look.
 */
package app.ui.widget;

import app.physics.ScreenSizes;
import app.physics.TextWrapper;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import game.save.Localization;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ImageWidget extends MovableWidget {

	@Override
	public void layout() {
		if (!this.params.useFixedPosition && this.owner != null){
		        int rowCount = this.owner.layout.rowCount;
		        // Spanning colSpan columns shrinks the column count used in the formulas; col is
		        // zero-based, so column 2 gives col 1.
		        int columnCount = this.owner.layout.columnCount - (this.params.colSpan - 1);
		        int row = this.params.row;
		        int col = this.params.column - 1;
		
		
		        // When the text is wider than the scaled sprite, computeBounds made bounds 1.25
		        // times the text width, and this centres that width in the cell whatever
		        // horizontalAlign says.
		        if (this.textBounds.width > this.sprite.regionWidth * ScreenSizes.widthRatio) {
		        	this.bounds.x = ((((col % columnCount)) + 1) * this.parentBounds.width) / columnCount + this.parentBounds.x - (this.textBounds.width + this.textBounds.width/4 + this.parentBounds.width / columnCount) / 2;
		        } else {
		        	if (this.params.horizontalAlign.equals(0)){
		        		// Code 0 puts the left edge on the cell's right edge: 3 columns, parent
		        		// width 300 at x 0, column 2 gives (1 + 1) * 300 / 3 = 200.
		        		this.bounds.x = ((((col % columnCount)) + 1) * this.parentBounds.width) / columnCount + this.parentBounds.x;
		            } else if (this.params.horizontalAlign.equals(1)) {
		            	// Code 1 centres in the cell: same grid with width 60 gives 200 - (100 +
		            	// 60) / 2 = 120, so the image spans 120..180 around the cell centre 150.
		            	this.bounds.x = ((((col % columnCount)) + 1) * this.parentBounds.width) / columnCount + this.parentBounds.x - (this.parentBounds.width / columnCount + this.bounds.width) / 2;
		            } if (this.params.horizontalAlign.equals(2) || this.params.horizontalAlign.equals(4)) {
		            	this.bounds.x = parentBounds.x + parentBounds.width - this.bounds.width;
		            } else if (this.params.horizontalAlign.equals(3)){
		            	this.bounds.x = parentBounds.x;
		            }
		        }
		        

		        // Code 3 hangs the widget offsetY below the parent top, code 4 sits it on the
		        // parent bottom, and any other code centres it in a row counted from the top.
		        if (this.params.verticalAlign.equals(3)) {
		          	this.bounds.y = (parentBounds.y + parentBounds.height) - this.params.offsetY - this.bounds.height;
		        } else if (this.params.verticalAlign.equals(4)) {
		        	this.bounds.y = this.parentBounds.y;
		        } else {
		        	// With 4 rows, parent height 400 at y 0, row 1 and height 40: 400 - (100 + 40)
		        	// / 2 = 330, centring the image in the top row 300..400.
		        	this.bounds.y = (((rowCount - row + 1) * this.parentBounds.height) / rowCount) + this.parentBounds.y - ((this.parentBounds.height / rowCount) + this.bounds.height) / 2;
		        }
    	} else {
          // Used when fixed positioning is requested or when the widget has no owner to supply a
          // grid.
          this.bounds.x = this.params.fixedPosition.x;
          this.bounds.y = this.params.fixedPosition.y;
    	}
	
			// center the text on the image
			  this.textBounds.x = this.bounds.x + this.bounds.width - (this.textBounds.width + this.bounds.width) / 2;
		      // The x part works out to bounds.x + (bounds.width - textWidth) / 2; adding the text
		      // height to y lifts the draw origin to the top of the centred text.
		      this.textBounds.y = this.bounds.y + this.bounds.height - (this.textBounds.height + this.bounds.height) / 2 + this.textBounds.height;
	}

	@Override
	public void setData(Object data) {
        // Nothing is remeasured; render reads the new data on the next frame.
        this.data = data;
	}
	
	@Override
	public boolean hitTest(float x, float y) {
		// The widget only responds while it is not hidden, or when there is no layout.
		boolean hit = this.params == null || !this.params.hidden ? this.bounds.contains(x,y) : false;
		
		hit = noInput ? false : hit;
	
		// Any hitTest call while pressed restores the normal sprite and font, even when the point
		// is still inside.
		if (this.pressed) this.resetImage();

		return hit;
	}

	@Override
	public void render(SpriteBatch batch) {
		// Drawing follows the same hidden rule as hit testing.
		if (this.params == null || !this.params.hidden){
			   // updateMotion runs only while the widget is visible, so motion does not advance
			   // for a hidden one.
			   this.updateMotion();
			
			// The sprite stretches to bounds, which computeBounds may have widened past the
			// sprite's scaled width.
			batch.draw(this.sprite, this.bounds.x, this.bounds.y, 0, 0, this.bounds.width, this.bounds.height, 1f, 1f, 0);
        	if (this.text != null) {
		        // Text is re-wrapped each frame to the wrapWidth fixed at construction; with
		        // showText off (noInput widgets) only the data suffix is drawn.
		        this.renderedText = showText  ?  TextWrapper.wrapText(this.font, this.text, this.wrapWidth.intValue())  : "";
		        
		        String txt = this.renderedText + ((this.data != null && this.data instanceof String && !this.data.equals("")) ? (String)this.data : "");

		        this.font.draw(batch, txt, this.textBounds.x, this.textBounds.y);
		       
		        if (this.data != null && this.data instanceof TextureRegion){
	
		        TextureRegion r = (TextureRegion)this.data;
		        // The icon is shifted left by a quarter and down by half of its screen-scaled
		        // region size from the text origin, then drawn at 0.03 of the screen ratios.
		        batch.draw(r, this.textBounds.x - (ScreenSizes.widthRatio * r.regionWidth)/4, this.textBounds.y - (ScreenSizes.heightRatio * r.regionHeight)/2 ,  0, 0, r.texture.getWidth(), r.texture.getWidth(), 0.03f*ScreenSizes.widthRatio, 0.03f*ScreenSizes.heightRatio, 0);
	            }
        	}
		}
	}

	@Override
	public void reset() {
		
	}

	@Override
	public boolean hitTestPress(float x, float y) {
        // Unlike hitTest, a hidden widget never counts as pressed here.
        boolean hit = (this.params == null || !this.params.hidden) && this.bounds.contains(x,y);
        
        hit = noInput ? false : hit;
        
        // Only widgets with an id react visually, and the pressed flag stops the sprite and font
        // being reloaded on every call while the press is held.
        if (hit && !this.pressed && this.id != null){
        	this.pressed = true;
        	   	
        	// pressed sprite, falling back to the plain one
        	TextureRegion region = this.resources.findRegion(this.regionName + "_on", -1);
        	if (region == null ) region = this.resources.findRegion(this.regionName, -1);
          
        	// The UV coordinates are copied into a new region, so the widget's sprite is a
        	// separate object from the atlas region.
        	this.sprite = new TextureRegion(region.texture, region.u, region.v, region.u2, region.v2);
          
          // Font sizes other than 20, 25 and 30 keep the current font, which then only gets
          // rescaled.
          if (this.params.fontSize.equals(20)){
          	this.font = this.style.tintedFont20;
            }
          
	          else if (this.params.fontSize.equals(25)){
	          	this.font = this.style.tintedFont25;
	          } else if (this.params.fontSize.equals(30)){
	          	this.font = this.style.tintedFont30;
	          }
	        this.font.data.setScale(ScreenSizes.widthRatio, ScreenSizes.heightRatio);   
        
        } else if (!hit && this.pressed ){
        	// Dragging off a pressed widget restores its normal look.
        	this.resetImage();
        }
		return hit;
	}

	@Override
	public float getHeight() {
		return this.bounds.height;
	}

	@Override
	public float getWidth() {
		return this.bounds.width;
	}

	/**
	 * Worked case: sprite width 100 with widthRatio 1.5 gives sw 150; text 200 wide exceeds that,
	 * so the width becomes 250, while the height stays the scaled sprite height. font and
	 * renderedText must already be set.
	 */
	public void computeBounds() {
		
			GlyphLayout glyphLayout = new GlyphLayout();
	        glyphLayout.setText(font, renderedText);
	        
			this.textBounds.width = glyphLayout.width;
			this.textBounds.height = glyphLayout.height;

	        float sw = this.sprite.regionWidth * ScreenSizes.widthRatio;
	        float sh = this.sprite.regionHeight * ScreenSizes.heightRatio;

		   if (this.textBounds.width > sw) {
	        	 this.bounds.width = this.textBounds.width + this.textBounds.width/4;
	        } else 	    
	        {
	        	this.bounds.width = sw;
	        }

		   this.bounds.height = sh;
	}

	public void resetImage(){
		this.pressed = false;
		
	    TextureRegion region = this.resources.findRegion(this.regionName + "_off", -1);
	    if (region == null ) region = this.resources.findRegion(this.regionName, -1);

		this.sprite =  new TextureRegion(region.texture, region.u, region.v, region.u2, region.v2);

		// On the first call without bounds, a rectangle at the origin with the unscaled region
		// size is made; computeBounds later replaces its width and height.
		if (this.bounds == null) {
			float x = this.bounds != null ? this.bounds.x : 0;
			float y = this.bounds != null ? this.bounds.y : 0;
			float w = this.sprite.regionWidth;
			float h = this.sprite.regionHeight;
			
			this.bounds = new Rectangle(x,y,w,h);
		}
		
		// Same font tiers as hitTestPress, but the untinted fonts.
		if (this.params.fontSize.equals(20)){
        	this.font = this.style.font20;
          }
        
	          else if (this.params.fontSize.equals(25)){
	          	this.font = this.style.font25;
	          } else if (this.params.fontSize.equals(30)){
	          	this.font = this.style.font30;
	          }
	        this.font.data.setScale(ScreenSizes.widthRatio, ScreenSizes.heightRatio);  
	
	}
	
	public ImageWidget(LevelScreen owner, LayoutParams params, Localization style, String title, TextureAtlas res, Integer id, String text, Object data, boolean noInput) {
		super(owner, params);
		this.regionName = title;
        this.text = text;
        this.data = data;
        this.id = id;
        this.resources = res;
        this.style = style;
        this.textBounds = new Rectangle();
        this.noInput = noInput;
        // Widgets that ignore input show no wrapped text, only what data supplies.
        this.showText = noInput ? false : true;
        this.resetImage();
        
        // Without parentBounds the wrap width is 0.
        this.wrapWidth = new Float(this.parentBounds != null ? this.parentBounds.width : 0f);
        this.renderedText = this.showText  ?  TextWrapper.wrapText(this.font, this.text, this.wrapWidth.intValue()) : "";
        this.computeBounds();

        this.layout();
	}
	
	
	/**
	 * Same set-up order as the other constructor; data is not assigned here.
	 */
	public ImageWidget(LevelScreen owner, LayoutParams params, Localization style, String title, TextureAtlas res, Integer id, String text, boolean noInput) {
		super(owner, params);
		this.regionName = title;
        this.text = text;
        this.id = id;
        this.resources = res;
        this.style = style;
        this.textBounds = new Rectangle();
        this.noInput = noInput;
        this.showText = noInput ? false : true;
        this.resetImage();
        
        this.wrapWidth = new Float(this.parentBounds != null ? this.parentBounds.width : 0f);
        this.renderedText = this.showText  ?  TextWrapper.wrapText(this.font, this.text, this.wrapWidth.intValue()) : "";
        this.computeBounds();
       
        this.layout();
	}

}
