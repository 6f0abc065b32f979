package app.ui.widget;

import game.save.Localization;
import app.physics.Pools;
import app.physics.TextWrapper;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import java.util.Stack;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Base for panel widgets, with optional motion along a point list held in LayoutParams.
 */
public abstract class MovableWidget {
    public LayoutParams params;
    public TextureRegion sprite;
    public Rectangle bounds;
    public LevelScreen owner;
    public Rectangle parentBounds;
    public boolean hitOnText = false;

    public String text;
    public String regionName;
    public String renderedText;
    public BitmapFont font = null;
    public boolean pressed = false;
    public Object data;
    public Float wrapWidth;
    public Integer id;
    public boolean noInput = false;
    public Localization style;
    public TextureAtlas resources;
    public Rectangle textBounds;
    public boolean showText = true;
    public boolean running = false;
    public float elapsedTime = 0;
    public boolean finished = false;

    public MovableWidget(LevelScreen owner, LayoutParams params) {
        this.owner = owner;
        // Without an owner, parentBounds stays null, so subclasses that read it need one.
        if (owner != null)
            parentBounds = owner.panel;
        this.params = params;
    }

    public abstract void render(SpriteBatch canvas);

    public abstract void reset();

    public abstract void layout();

    public void setData(Object object) {
        this.data = object;
    }

    public abstract boolean hitTest(float x, float y);

    public abstract boolean hitTestPress(float x, float y);

    public abstract float getHeight();

    public abstract float getWidth();

    public void updateMotion() {
        if (running) {
            final Vector2 pos = Pools.obtainVector(bounds != null ? bounds.x : textBounds.x,
                    bounds != null ? bounds.y : textBounds.y);

            // A new target is taken when no waypoint has been used yet (waypointIndex 0) or the
            // position is within step * 1.35 of the current target on both axes; with step 2 that is
            // 2.7 units.
            if (params.waypointIndex == 0
                    || TextWrapper.isNear(pos.x, params.target.x, params.step.intValue() * 1.35f)
                    && TextWrapper.isNear(pos.y, params.target.y, params.step.intValue() * 1.35f)) {
                // waypointIndex is the read index into waypoints, which holds x,y pairs. Past the
                // end, a widget with loops above 0 loops back to the start, and one with loops 0
                // stops as arrived.
                if (params.waypoints != null && params.loops > 0 && params.waypointIndex >= params.waypoints.length) {
                    params.waypointIndex = 0;
                    params.arrived = false;
                } else if (params.waypoints != null && params.loops == 0 && params.waypointIndex >= params.waypoints.length) {
                    params.arrived = true;
                }
                if (params.waypoints != null && params.waypointIndex < params.waypoints.length) {
                    if (params.target == null) {
                        params.target = Pools.obtainEmptyVector();
                    }
                    // Reads two entries, so an odd waypoints length would read past the end on its
                    // last pair.
                    params.target.x = params.waypoints[params.waypointIndex];
                    params.target.y = params.waypoints[params.waypointIndex + 1];
                    params.waypointIndex += 2;
                }
            }
            // Each frame moves step units toward the target on each axis, so a step larger than
            // the tolerance can swing past the target.
            if (params.target != null && !params.hasArrived()) {
                if (bounds != null) {
                    if (params.target.x > bounds.x) {
                        bounds.x += params.step.intValue() * 1;
                    } else if (params.target.x > bounds.x) {
                        bounds.x += params.step.intValue() * 1;
                    } else if (params.target.x < bounds.x) {
                        bounds.x += params.step.intValue() * -1;
                    } else if (params.target.x < bounds.x) {
                        bounds.x += params.step.intValue() * -1;
                    }

                    if (params.target.y > bounds.y) {
                        bounds.y += params.step.intValue() * 1;
                    } else if (params.target.y < bounds.y) {
                        bounds.y += params.step.intValue() * -1;
                    }

                    // Keeps the text centered while the box moves, using the same formula as
                    // layout.
                    if (textBounds != null) {
                        textBounds.x = bounds.x + bounds.width - ((bounds.width + textBounds.width) / 2);
                        textBounds.y = bounds.y + bounds.height - ((bounds.height + textBounds.height) / 2) + textBounds.height;
                    }
                }
                if (bounds == null) {
                    if (textBounds != null) {
                        if (params.target.x > textBounds.x) {
                            textBounds.x += params.step.intValue() * 1;
                        } else if (params.target.x > textBounds.x) {
                            textBounds.x += params.step.intValue() * 1;
                        } else if (params.target.x < textBounds.x) {
                            textBounds.x += params.step.intValue() * -1;
                        } else if (params.target.x < textBounds.x) {
                            textBounds.x += params.step.intValue() * -1;
                        }
                        if (params.target.y > textBounds.y) {
                            textBounds.y += params.step.intValue() * 1;
                        } else if (params.target.y < textBounds.y) {
                            textBounds.y += params.step.intValue() * -1;
                        }
                    }
                }
            }
            // Once movement has stopped and the widget is locked, finished is set after finishDelay
            // of elapsed time, and the timer restarts from zero.
            if (params.hasArrived()) elapsedTime += Gdx.graphics.getDeltaTime();
            if (params.hasArrived()
                    && params.locked
                    && elapsedTime >= params.finishDelay) {
                elapsedTime = 0;
                finished = true;
            }
            //return the vector to the pool
            Stack<Vector2> pool = Pools.vectorPool;
            if (pool != null) {
                pos.x = 0;
                pos.y = 0;
                pool.push(pos);
            }
        }
    }
}
