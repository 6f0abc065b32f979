package app.ui.widget;

import app.physics.Pools;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * Grid placement and styling for one widget; widgets read horizontalAlign and verticalAlign as
 * alignment codes and fontSize as a font size tier.
 */
public class LayoutParams {
	
	public Integer row, column;
	public Integer colSpan = 1;
    public Integer rowCount = 1;
    public Integer step;
    public Float finishDelay;
    public float maxItemHeight;
    public Integer spacing;
    public Rectangle fixedPosition;
    public Integer columnCount, horizontalAlign, verticalAlign, fontSize;
    public Float offsetY;
    public int loops, waypointIndex;
    public boolean locked;
    public boolean useFixedPosition;
    public float[] waypoints;
    public Vector2 target;
    public boolean hidden;
    public boolean arrived;
    
    public boolean hasArrived() {
        return arrived;
    }
    
    /**
     * Defaults give a 1x1 cell, step 0 and fontSize 30, which widgets map to the large
     * label font.
     */
    public LayoutParams(){
    	this.row = 1;
    	this.column = 1;
    	this.useFixedPosition = false;
    	this.hidden = false;
    	this.locked = false;
    	this.arrived = false;	
    	this.colSpan = 1;
    	this.rowCount = 1;
    	this.step = 0;
    	this.finishDelay = 5f;
        this.waypoints = null;
        this.maxItemHeight = 5f;
        this.spacing = 10;
        this.loops = 0;
        this.waypointIndex = 0;
        this.target = null;
        this.offsetY = 0f;
        // Each instance takes its own rectangle from the pool for fixedPosition, so instances never
        // share one.
        this.fixedPosition = Pools.obtainRect();
        this.columnCount = 1;
        this.horizontalAlign = 1;
        this.verticalAlign = 1;
        this.fontSize = 30;
    }
    
    /**
     * Repeats the defaults, then overwrites the placeholder 1x1 grid with the given row and
     * column; null arguments stay null.
     */
    public LayoutParams(Integer row, Integer column){
    	this.row = 1;
    	this.column = 1;
    	this.useFixedPosition = false;
    	this.hidden = false;
    	this.locked = false;
    	this.arrived = false;	
    	this.colSpan = 1;
    	this.rowCount = 1;
    	this.step = 0;
    	this.finishDelay = 5f;
        this.waypoints = null;
        this.maxItemHeight = 5f;
        this.spacing = 10;
        this.loops = 0;
        this.waypointIndex = 0;
        this.target = null;
        this.offsetY = 0f;
        this.fixedPosition = Pools.obtainRect();
        this.columnCount = 1;
        this.horizontalAlign = 1;
        this.verticalAlign = 1;
        this.fontSize = 30;
        this.row = row;
        this.column = column;
    }
    
    public LayoutParams(Integer row, Integer column, Integer colSpan){
    	this(row, column);
    	this.colSpan = colSpan;
    }
    
    /**
     * With this form columnCount keeps its default of 1.
     */
    public LayoutParams(Integer row, Integer column, Integer horizontalAlign, Integer verticalAlign, Integer fontSize){
    	this(row, column);
    	this.horizontalAlign = horizontalAlign;
    	this.verticalAlign = verticalAlign;
    	this.fontSize = fontSize;
    }
    
    public LayoutParams(Integer row, Integer column, Integer columnCount, Integer horizontalAlign, Integer verticalAlign, Integer fontSize){
    	this(row, column);
    	this.horizontalAlign = horizontalAlign;
    	this.verticalAlign = verticalAlign;
    	this.fontSize = fontSize;
    	this.columnCount = columnCount;
    }
    
    /**
     * colSpan sits between columnCount and horizontalAlign here, unlike the three-argument form.
     */
    public LayoutParams(Integer row, Integer column, Integer columnCount, Integer colSpan, Integer horizontalAlign, Integer verticalAlign, Integer fontSize){
    	this(row, column);
    	this.horizontalAlign = horizontalAlign;
    	this.verticalAlign = verticalAlign;
    	this.fontSize = fontSize;
    	this.columnCount = columnCount;
    	this.colSpan = colSpan;
    }

}
