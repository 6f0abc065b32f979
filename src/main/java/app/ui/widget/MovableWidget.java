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
    public LayoutParams input;
    public TextureRegion sprite;
    public Rectangle bounds;
    public LevelScreen owner;
    public Rectangle parentBounds;
    public boolean hitOnText = false;

    public String text;
    public String title;
    public String renderedText;
    public BitmapFont font = null;
    public boolean dirty = false;
    public Object data;
    public Float scale;
    public Integer fontSize;
    public boolean noInput = false;
    public Localization style;
    public TextureAtlas resources;
    public Rectangle textBounds;
    public boolean plainText = true;
    public boolean running = false;
    public float elapsedTime = 0;
    public boolean finished = false;

    public MovableWidget(LevelScreen world, LayoutParams params) {
        owner = world;
        // Without an owner, parentBounds stays null, so subclasses that read it need one.
        if (owner != null)
            parentBounds = owner.panel;
        input = params;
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

            // A new target is taken when no waypoint has been used yet (height 0) or the position
            // is within index * 1.35 of the current target on both axes; with index 2 that is 2.7
            // units.
            if (input.height == 0
                    || TextWrapper.isNear(pos.x, input.alignment.x, input.index.intValue() * 1.35f)
                    && TextWrapper.isNear(pos.y, input.alignment.y, input.index.intValue() * 1.35f)) {
                // height is the read index into matrix, which holds x,y pairs. Past the end, a
                // widget with width above 0 loops back to the start, and one with width 0 stops as
                // expanded.
                if (input.matrix != null && input.width > 0 && input.height >= input.matrix.length) {
                    input.height = 0;
                    input.expanded = false;
                } else if (input.matrix != null && input.width == 0 && input.height >= input.matrix.length) {
                    input.expanded = true;
                }
                if (input.matrix != null && input.height < input.matrix.length) {
                    if (input.alignment == null) {
                        input.alignment = Pools.obtainEmptyVector();
                    }
                    // Reads two entries, so an odd matrix length would read past the end on its
                    // last pair.
                    input.alignment.x = input.matrix[input.height];
                    input.alignment.y = input.matrix[input.height + 1];
                    input.height += 2;
                }
            }
            // Each frame moves index units toward the target on each axis, so an index larger than
            // the tolerance can swing past the target.
            if (input.alignment != null && !input.isExpanded()) {
                if (bounds != null) {
                    if (input.alignment.x > bounds.x) {
                        bounds.x += input.index.intValue() * 1;
                    } else if (input.alignment.x > bounds.x) {
                        bounds.x += input.index.intValue() * 1;
                    } else if (input.alignment.x < bounds.x) {
                        bounds.x += input.index.intValue() * -1;
                    } else if (input.alignment.x < bounds.x) {
                        bounds.x += input.index.intValue() * -1;
                    }

                    if (input.alignment.y > bounds.y) {
                        bounds.y += input.index.intValue() * 1;
                    } else if (input.alignment.y < bounds.y) {
                        bounds.y += input.index.intValue() * -1;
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
                        if (input.alignment.x > textBounds.x) {
                            textBounds.x += input.index.intValue() * 1;
                        } else if (input.alignment.x > textBounds.x) {
                            textBounds.x += input.index.intValue() * 1;
                        } else if (input.alignment.x < textBounds.x) {
                            textBounds.x += input.index.intValue() * -1;
                        } else if (input.alignment.x < textBounds.x) {
                            textBounds.x += input.index.intValue() * -1;
                        }
                        if (input.alignment.y > textBounds.y) {
                            textBounds.y += input.index.intValue() * 1;
                        } else if (input.alignment.y < textBounds.y) {
                            textBounds.y += input.index.intValue() * -1;
                        }
                    }
                }
            }
            // Once movement has stopped and the widget is locked, finished is set after gutter of
            // elapsed time, and the timer restarts from zero.
            if (input.isExpanded()) elapsedTime += Gdx.graphics.getDeltaTime();
            if (input.isExpanded()
                    && input.locked
                    && elapsedTime >= input.gutter) {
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
