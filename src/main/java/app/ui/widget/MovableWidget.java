package app.ui.widget;

import game.save.Localization;
import app.physics.Pools;
import app.physics.TextWrapper;
import b.b.a.f.a.b_2;
import b.b.a.f.a.m;
import b.b.a.f.a.n;
import b.b.a.h.k;

import java.util.Stack;

/**
 * Base for panel widgets, with optional motion along a point list held in LayoutParams.
 */
public abstract class MovableWidget {
    public LayoutParams input;
    public n sprite;
    public k bounds;
    public LevelScreen owner;
    public k parentBounds;
    public boolean hitOnText = false;

    public String text;
    public String title;
    public String renderedText;
    public b_2 font = null;
    public boolean dirty = false;
    public Object data;
    public Float scale;
    public Integer fontSize;
    public boolean noInput = false;
    public Localization style;
    public m resources;
    public k textBounds;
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

    public abstract void render(b.b.a.f.a.k canvas);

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
            final b.b.a.h.m pos = Pools.obtainVector(bounds != null ? bounds.a : textBounds.a,
                    bounds != null ? bounds.b_4 : textBounds.b_4);

            // A new target is taken when no waypoint has been used yet (height 0) or the position
            // is within index * 1.35 of the current target on both axes; with index 2 that is 2.7
            // units.
            if (input.height == 0
                    || TextWrapper.isNear(pos.a, input.alignment.a, input.index.intValue() * 1.35f)
                    && TextWrapper.isNear(pos.b_4, input.alignment.b_4, input.index.intValue() * 1.35f)) {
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
                    input.alignment.a = input.matrix[input.height];
                    input.alignment.b_4 = input.matrix[input.height + 1];
                    input.height += 2;
                }
            }
            // Each frame moves index units toward the target on each axis, so an index larger than
            // the tolerance can swing past the target.
            if (input.alignment != null && !input.isExpanded()) {
                if (bounds != null) {
                    if (input.alignment.a > bounds.a) {
                        bounds.a += input.index.intValue() * 1;
                    } else if (input.alignment.a > bounds.a) {
                        bounds.a += input.index.intValue() * 1;
                    } else if (input.alignment.a < bounds.a) {
                        bounds.a += input.index.intValue() * -1;
                    } else if (input.alignment.a < bounds.a) {
                        bounds.a += input.index.intValue() * -1;
                    }

                    if (input.alignment.b_4 > bounds.b_4) {
                        bounds.b_4 += input.index.intValue() * 1;
                    } else if (input.alignment.b_4 < bounds.b_4) {
                        bounds.b_4 += input.index.intValue() * -1;
                    }

                    // Keeps the text centered while the box moves, using the same formula as
                    // layout.
                    if (textBounds != null) {
                        textBounds.a = bounds.a + bounds.c - ((bounds.c + textBounds.c) / 2);
                        textBounds.b_4 = bounds.b_4 + bounds.d - ((bounds.d + textBounds.d) / 2) + textBounds.d;
                    }
                }
                if (bounds == null) {
                    if (textBounds != null) {
                        if (input.alignment.a > textBounds.a) {
                            textBounds.a += input.index.intValue() * 1;
                        } else if (input.alignment.a > textBounds.a) {
                            textBounds.a += input.index.intValue() * 1;
                        } else if (input.alignment.a < textBounds.a) {
                            textBounds.a += input.index.intValue() * -1;
                        } else if (input.alignment.a < textBounds.a) {
                            textBounds.a += input.index.intValue() * -1;
                        }
                        if (input.alignment.b_4 > textBounds.b_4) {
                            textBounds.b_4 += input.index.intValue() * 1;
                        } else if (input.alignment.b_4 < textBounds.b_4) {
                            textBounds.b_4 += input.index.intValue() * -1;
                        }
                    }
                }
            }
            // Once movement has stopped and the widget is locked, finished is set after gutter of
            // elapsed time, and the timer restarts from zero.
            if (input.isExpanded()) elapsedTime += ((b.b.a.c.a.m) a.d.a.b_2.f).b();
            if (input.isExpanded()
                    && input.locked
                    && elapsedTime >= input.gutter) {
                elapsedTime = 0;
                finished = true;
            }
            //return the vector to the pool
            Stack<b.b.a.h.m> pool = Pools.vectorPool;
            if (pool != null) {
                pos.a = 0;
                pos.b_4 = 0;
                pool.push(pos);
            }
        }
    }
}
