// Stand-in for libGDX's AndroidGraphics (obfuscated b.b.a.c.a.m): the game view's size and the frame time.
package b.b.a.c.a;

import android.os.SystemClock;
import android.view.View;

public class m implements b.b.a.d_2 {
    /** width and height in pixels: the view's size, 480x800 until it is laid out */
    public int c_3 = 480, d_3 = 800;
    /** platform */
    public Object v = "Android";
    public final View view;
    public long lastFrame = SystemClock.uptimeMillis();
    public float deltaTime;

    public m(View view) {
        this.view = view;
    }

    /** Called before each render: the time since the last frame, and the view's current size. */
    public void frame() {
        long now = SystemClock.uptimeMillis();
        deltaTime = (now - lastFrame) / 1000f;
        lastFrame = now;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            c_3 = view.getWidth();
            d_3 = view.getHeight();
        }
    }

    /** getDeltaTime, in seconds */
    public float b() {
        return deltaTime;
    }
}
