package app.ui.widget;

import app.physics.Pools;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * Grid placement and styling for one widget; widgets read marginTop and marginRight as alignment
 * codes and marginBottom as a font size tier.
 */
public class LayoutParams {
	
	public Integer columns, rows;
	public Integer colSpan = 1;
    public Integer rowSpan = 1;
    public Integer index;
    public Float gutter;
    public float weight;
    public Integer spacing;
    public Rectangle insets;
    public Integer marginLeft, marginTop, marginRight, marginBottom;
    public Float scale;
    public int width, height;
    public boolean locked;
    public boolean enabled;
    public float[] matrix;
    public Vector2 alignment;
    public boolean visible;
    public boolean expanded;
    
    public boolean isExpanded() {
        return expanded;
    }
    
    /**
     * Defaults give a 1x1 cell at index 0 with marginBottom 30, which widgets map to the large
     * label font.
     */
    public LayoutParams(){
    	this.columns = 1;
    	this.rows = 1;
    	this.enabled = false;
    	this.visible = false;
    	this.locked = false;
    	this.expanded = false;	
    	this.colSpan = 1;
    	this.rowSpan = 1;
    	this.index = 0;
    	this.gutter = 5f;
        this.matrix = null;
        this.weight = 5f;
        this.spacing = 10;
        this.width = 0;
        this.height = 0;
        this.alignment = null;
        this.scale = 0f;
        // Each instance takes its own rectangle from the pool for insets, so instances never share
        // one.
        this.insets = Pools.obtainRect();
        this.marginLeft = 1;
        this.marginTop = 1;
        this.marginRight = 1;
        this.marginBottom = 30;
    }
    
    /**
     * Repeats the defaults, then overwrites the placeholder 1x1 grid with the given columns and
     * rows; null arguments stay null.
     */
    public LayoutParams(Integer columns, Integer rows){
    	this.columns = 1;
    	this.rows = 1;
    	this.enabled = false;
    	this.visible = false;
    	this.locked = false;
    	this.expanded = false;	
    	this.colSpan = 1;
    	this.rowSpan = 1;
    	this.index = 0;
    	this.gutter = 5f;
        this.matrix = null;
        this.weight = 5f;
        this.spacing = 10;
        this.width = 0;
        this.height = 0;
        this.alignment = null;
        this.scale = 0f;
        this.insets = Pools.obtainRect();
        this.marginLeft = 1;
        this.marginTop = 1;
        this.marginRight = 1;
        this.marginBottom = 30;
        this.columns = columns;
        this.rows = rows;
    }
    
    public LayoutParams(Integer columns, Integer rows, Integer colSpan){
    	this(columns, rows);
    	this.colSpan = colSpan;
    }
    
    /**
     * With this form marginLeft keeps its default of 1.
     */
    public LayoutParams(Integer columns, Integer rows, Integer marginTop, Integer marginRight, Integer marginBottom){
    	this(columns, rows);
    	this.marginTop = marginTop;
    	this.marginRight = marginRight;
    	this.marginBottom = marginBottom;
    }
    
    public LayoutParams(Integer columns, Integer rows, Integer marginLeft, Integer marginTop, Integer marginRight, Integer marginBottom){
    	this(columns, rows);
    	this.marginTop = marginTop;
    	this.marginRight = marginRight;
    	this.marginBottom = marginBottom;
    	this.marginLeft = marginLeft;
    }
    
    /**
     * colSpan sits between marginLeft and marginTop here, unlike the three-argument form.
     */
    public LayoutParams(Integer columns, Integer rows, Integer marginLeft, Integer colSpan, Integer marginTop, Integer marginRight, Integer marginBottom){
    	this(columns, rows);
    	this.marginTop = marginTop;
    	this.marginRight = marginRight;
    	this.marginBottom = marginBottom;
    	this.marginLeft = marginLeft;
    	this.colSpan = colSpan;
    }

}
