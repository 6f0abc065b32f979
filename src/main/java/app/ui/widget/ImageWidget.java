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
		// Grid placement applies only with an owner and without explicit insets; otherwise insets
		// set the position.
		if (!this.input.enabled && this.owner != null){
		        int ssR = this.owner.layout.rowSpan;
		        int ssC = this.owner.layout.marginLeft - (this.input.colSpan - 1);
		        int row = this.input.columns;
		        int col = this.input.rows - 1;
		
		
		        // When the text is wider than the sprite the box is centred on the widened width
		        // plus a quarter margin.
		        if (this.textBounds.width > this.sprite.regionWidth * ScreenSizes.widthRatio) {
		        	this.bounds.x = ((((col % ssC)) + 1) * this.parentBounds.width) / ssC + this.parentBounds.x - (this.textBounds.width + this.textBounds.width/4 + this.parentBounds.width / ssC) / 2;
		        } else {
		        	if (this.input.marginTop.equals(0)){
		        		this.bounds.x = ((((col % ssC)) + 1) * this.parentBounds.width) / ssC + this.parentBounds.x;
		            } else if (this.input.marginTop.equals(1)) {
		            	this.bounds.x = ((((col % ssC)) + 1) * this.parentBounds.width) / ssC + this.parentBounds.x - (this.parentBounds.width / ssC + this.bounds.width) / 2;
		            } if (this.input.marginTop.equals(2) || this.input.marginTop.equals(4)) {
		            	this.bounds.x = parentBounds.x + parentBounds.width - this.bounds.width;
		            } else if (this.input.marginTop.equals(3)){
		            	this.bounds.x = parentBounds.x;
		            }
		        }
		        

		        if (this.input.marginRight.equals(3)) {
		          	this.bounds.y = (parentBounds.y + parentBounds.height) - this.input.scale - this.bounds.height;
		        } else if (this.input.marginRight.equals(4)) {
		        	this.bounds.y = this.parentBounds.y;
		        } else {
		        	// Any vertical code other than 3 and 4 centres the image in its grid row,
		        	// counted from the top.
		        	this.bounds.y = (((ssR - row + 1) * this.parentBounds.height) / ssR) + this.parentBounds.y - ((this.parentBounds.height / ssR) + this.bounds.height) / 2;
		        }
    	} else {
          this.bounds.x = this.input.insets.x;
          this.bounds.y = this.input.insets.y;
    	}
	
			// center the text on the image
			  this.textBounds.x = this.bounds.x + this.bounds.width - (this.textBounds.width + this.bounds.width) / 2;
		      this.textBounds.y = this.bounds.y + this.bounds.height - (this.textBounds.height + this.bounds.height) / 2 + this.textBounds.height;
	}

	@Override
	public void setData(Object data) {
        this.data = data;
	}
	
	@Override
	public boolean hitTest(float x, float y) {
		// The visible flag works inverted here: the widget only responds while it is false, or
		// when there is no layout.
		boolean hit = this.input == null || !this.input.visible ? this.bounds.contains(x,y) : false;
		
		hit = noInput ? false : hit;
	
		if (this.dirty) this.resetImage();

		return hit;
	}

	@Override
	public void render(SpriteBatch c) {
		// Drawing follows the same inverted visible rule as hit testing.
		if (this.input == null || !this.input.visible){
			   this.updateMotion();
			
			c.draw(this.sprite, this.bounds.x, this.bounds.y, 0, 0, this.bounds.width, this.bounds.height, 1f, 1f, 0);
        	if (this.text != null) {
		        // Input-blocked images draw no wrapped text, only appended data.
		        this.renderedText = plainText  ?  TextWrapper.wrapText(this.font, this.text, this.scale.intValue())  : "";
		        
		        String txt = this.renderedText + ((this.data != null && this.data instanceof String && !this.data.equals("")) ? (String)this.data : "");

		        this.font.draw(c, txt, this.textBounds.x, this.textBounds.y);
		       
		        if (this.data != null && this.data instanceof TextureRegion){
	
		        TextureRegion r = (TextureRegion)this.data;
		        c.draw(r, this.textBounds.x - (ScreenSizes.widthRatio * r.regionWidth)/4, this.textBounds.y - (ScreenSizes.heightRatio * r.regionHeight)/2 ,  0, 0, r.texture.getWidth(), r.texture.getWidth(), 0.03f*ScreenSizes.widthRatio, 0.03f*ScreenSizes.heightRatio, 0);
	            }
        	}
		}
	}

	@Override
	public void reset() {
		
	}

	@Override
	public boolean hitTestPress(float x, float y) {
		x = new Float(x);
        y = new Float(y);

        boolean hit = (this.input == null || !this.input.visible) && this.bounds.contains(x,y);
        
        hit = noInput ? false : hit;
        
        if (hit && !this.dirty && this.fontSize != null){
        	this.dirty = true;
        	   	
        	// pressed sprite, falling back to the plain one
        	TextureRegion region = this.resources.findRegion(this.title + "_on", -1);
        	if (region == null ) region = this.resources.findRegion(this.title, -1);
          
        	// A new region copies the source so the shared atlas region is not altered.
        	this.sprite = new TextureRegion(region.texture, region.u, region.v, region.u2, region.v2);
          
          if (this.input.marginBottom.equals(20)){
          	this.font = this.style.tintedFont20;
            }
          
	          else if (this.input.marginBottom.equals(25)){
	          	this.font = this.style.tintedFont25;
	          } else if (this.input.marginBottom.equals(30)){
	          	this.font = this.style.tintedFont30;
	          }
	        this.font.data.setScale(ScreenSizes.widthRatio, ScreenSizes.heightRatio);   
        
        } else if (!hit && this.dirty ){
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

	public void computeBounds() {
		
			GlyphLayout glyphLayout = new GlyphLayout();
	        glyphLayout.setText(font, renderedText);
	        
			this.textBounds.width = glyphLayout.width;
			this.textBounds.height = glyphLayout.height;

	        float sw = this.sprite.regionWidth * ScreenSizes.widthRatio;
	        float sh = this.sprite.regionHeight * ScreenSizes.heightRatio;

		   // A label wider than the scaled sprite widens the box to 125 percent of the text: 80
		   // wide text gives 100.
		   if (this.textBounds.width > sw) {
	        	 this.bounds.width = this.textBounds.width + this.textBounds.width/4;
	        } else 	    
	        {
	        	this.bounds.width = sw;
	        }

		   this.bounds.height = sh;
	}

	public void resetImage(){
		this.dirty = false;
		
	    // The released sprite is title_off, or the plain title if absent.
	    TextureRegion region = this.resources.findRegion(this.title + "_off", -1);
	    if (region == null ) region = this.resources.findRegion(this.title, -1);

		this.sprite =  new TextureRegion(region.texture, region.u, region.v, region.u2, region.v2);

		// Bounds are created only on the first call, at the origin with the unscaled sprite size;
		// later calls keep position.
		if (this.bounds == null) {
			float x = this.bounds != null ? this.bounds.x : 0;
			float y = this.bounds != null ? this.bounds.y : 0;
			float w = this.sprite.regionWidth;
			float h = this.sprite.regionHeight;
			
			this.bounds = new Rectangle(x,y,w,h);
		}
		
		if (this.input.marginBottom.equals(20)){
        	this.font = this.style.font20;
          }
        
	          else if (this.input.marginBottom.equals(25)){
	          	this.font = this.style.font25;
	          } else if (this.input.marginBottom.equals(30)){
	          	this.font = this.style.font30;
	          }
	        this.font.data.setScale(ScreenSizes.widthRatio, ScreenSizes.heightRatio);  
	
	}
	
	public ImageWidget(LevelScreen owner, LayoutParams input, Localization style, String title, TextureAtlas res, Integer fontSize, String text, Object data, boolean noInput) {
		super(owner, input);
		this.title = title;
        this.text = text;
        this.data = data;
        this.fontSize = fontSize;
        this.resources = res;
        this.style = style;
        this.textBounds = new Rectangle();
        this.noInput = noInput;
        // Blocking input also suppresses the wrapped text, so such images show sprite and data
        // only.
        this.plainText = noInput ? false : true;
        // Must run before wrapping because it picks the font that wrapText measures with.
        this.resetImage();
        
        // Without a parent the wrap width is zero.
        this.scale = new Float(this.parentBounds != null ? this.parentBounds.width : 0f);
        this.renderedText = this.plainText  ?  TextWrapper.wrapText(this.font, this.text, this.scale.intValue()) : "";
        this.computeBounds();

        this.layout();
	}
	
	
	public ImageWidget(LevelScreen owner, LayoutParams input, Localization style, String title, TextureAtlas res, Integer fontSize, String text, boolean noInput) {
		super(owner, input);
		this.title = title;
        this.text = text;
        this.fontSize = fontSize;
        this.resources = res;
        this.style = style;
        this.textBounds = new Rectangle();
        this.noInput = noInput;
        this.plainText = noInput ? false : true;
        this.resetImage();
        
        this.scale = new Float(this.parentBounds != null ? this.parentBounds.width : 0f);
        this.renderedText = this.plainText  ?  TextWrapper.wrapText(this.font, this.text, this.scale.intValue()) : "";
        this.computeBounds();
       
        this.layout();
	}

}
