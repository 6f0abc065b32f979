// Stand-in for libGDX's AndroidGraphics: the game view's size and the frame time.
package com.badlogic.gdx.backends.android;

import android.os.SystemClock;
import android.view.View;
import com.badlogic.gdx.Graphics;

public class AndroidGraphics implements Graphics {
    /** width and height in pixels: the view's size, 480x800 until it is laid out */
    public int width = 480, height = 800;
    /** the platform's name */
    public Object platform = "Android";
    public final View view;
    public long lastFrame = SystemClock.uptimeMillis();
    public float deltaTime;

    public AndroidGraphics(View view) {
        this.view = view;
    }

    /** Called before each render: the time since the last frame, and the view's current size. */
    public void frame() {
        long now = SystemClock.uptimeMillis();
        deltaTime = (now - lastFrame) / 1000f;
        lastFrame = now;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            width = view.getWidth();
            height = view.getHeight();
        }
    }

    public float getDeltaTime() {
        return deltaTime;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
