// Stand-in for libGDX's AndroidInput: the game view's touches and
// keys go straight to the registered input processor.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Input;

/**
 * Touch and key events reach the processor at once, on the thread that delivers the view's events,
 * unlike libGDX, which queues them and hands them to the processor on the render thread during the
 * next frame.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
    public final View view;
    public InputProcessor processor;
    public boolean catchBack;
    public int x, y;

    public AndroidInput(View view) {
        this.view = view;
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
    }

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    /** A caught BACK does not reach the activity. */
    public void setCatchBackKey(boolean catchBack) {
        this.catchBack = catchBack;
    }

    public void setOnscreenKeyboardVisible(boolean visible) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) imm.showSoftInput(view, 0);
        else imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public boolean onTouch(View v, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < e.getPointerCount(); i++) touch(e, i, action);
        } else {
            touch(e, e.getActionIndex(), action);
        }
        return true;
    }

    public void touch(MotionEvent e, int index, int action) {
        int px = (int) e.getX(index), py = (int) e.getY(index), pointer = e.getPointerId(index);
        if (pointer == 0) {
            x = px;
            y = py;
        }
        if (processor == null) return;
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) processor.touchDown(px, py, pointer, 0);
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) processor.touchUp(px, py, pointer, 0);
        else if (action == MotionEvent.ACTION_MOVE) processor.touchDragged(px, py, pointer);
    }

    /**
     * Only keyDown and keyUp are passed on; keyTyped is never called, unlike libGDX, which also
     * sends typed characters.
     */
    public boolean onKey(View v, int keyCode, KeyEvent e) {
        if (processor != null) {
            if (e.getAction() == KeyEvent.ACTION_DOWN) processor.keyDown(keyCode);
            else if (e.getAction() == KeyEvent.ACTION_UP) processor.keyUp(keyCode);
        }
        return keyCode == KeyEvent.KEYCODE_BACK && catchBack;
    }
}
