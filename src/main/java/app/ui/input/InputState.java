/*
 * Collects engine input events into public fields that game code polls each frame: per-pointer
 * touch and drag state, held key codes, a back flag and typed text. touchDown creates a
 * TouchPointer for each pointer id. touchDragged moves that pointer's start and current positions
 * and marks it pressed once the drag leaves 30 px around its origin. touchUp unpresses the pointer
 * and turns the drag state into released or dragEnded. Callers read these fields and
 * getPressedPointers, then call clear so the same event is not handled twice.
 */
package app.ui.input;

import com.badlogic.gdx.Gdx;
import app.physics.Pools;
import app.physics.TextWrapper;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Vector;
import com.badlogic.gdx.Input.Keys;

public class InputState implements InputProcessor {
    /**
     * Keyed by pointer index; iteration follows the order in which ids were first put, so
     * getPressedPointers lists pointers in that order.
     */
    public LinkedHashMap<Integer, TouchPointer> pointers = new LinkedHashMap<>();
    public ArrayList<Integer> pressedKeys = new ArrayList<>();
    public Vector2 lastTouch = null;
    public Vector2 origin = Pools.obtainEmptyVector();
    public boolean backPressed = false;
    public boolean touched = false;
    public boolean released = false;
    public boolean dragging = false;
    public boolean dragEnded = false;
    /**
     * Set only by touchDown and touchUp, so touchDragged compares each move against the last down
     * or up position, not the previous drag position.
     */
    public int lastX = 0, lastY = 0;
    public String typedText = "";
    public Vector<TouchPointer> downPointers = new Vector<>();

    public InputState(boolean catchBackKey) {
        // Registers this object as the engine's input processor; catchBackKey tells the engine
        // whether to catch the Back key.
        Gdx.input.setInputProcessor(this);
        Gdx.input.setCatchBackKey(catchBackKey);
    }

    public Vector<TouchPointer> activePointers = new Vector<>();

    /**
     * Refills the one shared activePointers vector, so a list returned earlier changes on the next
     * call or on clear.
     */
    public Vector<TouchPointer> getPressedPointers() {
        activePointers.clear();
        for (TouchPointer pointer : pointers.values()) {
            if (pointer.pressed)
                activePointers.add(pointer);
        }
        return activePointers;
    }

    /**
     * Drops pending pointers, keys and touch flags, so an input already taken is not handled again.
     */
    public void clear() {
        pointers.clear();
        pressedKeys.clear();
        activePointers.clear();
        downPointers.clear();
        lastTouch = null;
        backPressed = false;
        touched = false;
        released = false;
        dragging = false;
        dragEnded = false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // A new touch on an id already in the map replaces that pointer's earlier TouchPointer.
        pointers.put(pointer, new TouchPointer(screenX, screenY, button));
        lastX = screenX;
        lastY = screenY;
        touched = true;
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (pointers.containsKey(pointer)) {
            TouchPointer ptr = pointers.get(pointer);
            ptr.pressed = false;
        }
        lastX = screenX;
        lastY = screenY;

        // released is true only for a touch-up that ended no drag; dragEnded lets callers tell a
        // drag-end from a tap.
        released = !dragging;
        touched = false;
        dragEnded = dragging;
        dragging = false;
        lastTouch = null;

        return false;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        if (pressedKeys.contains(keycode)) {
            // Removing by index avoids remove(int) treating the key code itself as a position in
            // the list.
            pressedKeys.remove(pressedKeys.indexOf(keycode));
        }
        if (keycode == Keys.BACK) {
            backPressed = false;
        }
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        pressedKeys.add(keycode);
        // BACK and F1 both count as back; only BACK clears it on key up.
        if (keycode == Keys.BACK || keycode == Keys.F1) {
            backPressed = true;
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // A move counts only when both x and y differ from lastX and lastY; otherwise start is set
        // to current so computeDelta returns zero.
        if ((lastX != screenX && lastY != screenY)) {
            if (pointers.containsKey(pointer)) {
                TouchPointer ptr = pointers.get(pointer);

                if (dragging) {
                    ptr.pressed = true;
                } else {
                    //only a drag that left the 30px area around the touch point counts as pressed
                    if (ptr.origin != null && !(TextWrapper.isNear(ptr.origin.x, screenX, 30) && TextWrapper.isNear(ptr.origin.y, screenY, 30))) {
                        ptr.pressed = true;
                        dragging = true;
                    } else {
                        ptr.pressed = false;
                        dragging = false;
                    }
                }
                dragEnded = false;

                if (ptr.start == null) {
                    ptr.start = Pools.obtainVector(screenX, screenY);
                    ptr.origin = Pools.obtainVector(screenX, screenY);
                } else {
                    // start takes the previous current, so start to current spans only the latest
                    // move.
                    ptr.start.x = ptr.current.x;
                    ptr.start.y = ptr.current.y;
                }
                ptr.current = Pools.obtainVector(screenX, screenY);
            }
        } else if (pointers.containsKey(pointer)) {
            TouchPointer ptr = pointers.get(pointer);
            ptr.start.set(ptr.current);
        }

        // Every other handler returns false; this one returns true while a drag is in progress.
        return dragging;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        int BACKSPACE = 8;
        int NEWLINE = 10;
        // A newline is kept in typedText and also hides the onscreen keyboard.
        if (character == NEWLINE) {
            typedText += character;
            Gdx.input.setOnscreenKeyboardVisible(false);
        } else if (character == BACKSPACE) {
            // A backspace on empty text changes nothing.
            if (typedText.length() > 0)
                typedText = typedText.substring(0, typedText.length() - 1);
            else
                return false;
        } else {
            typedText += character;
        }
        return false;
    }
}
