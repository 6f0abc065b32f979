// Stand-in for libGDX's AndroidApplication: an Activity whose game view runs the listener on the main
// looper, one render() about every 16 ms, and feeds the view's touches and keys to the input processor.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

public class AndroidApplication extends Activity {
    public ApplicationListener listener;
    public AndroidGraphics graphics;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable frame = new Runnable() {
        public void run() {
            if (isFinishing()) return;
            graphics.frame();
            listener.render();
            handler.postDelayed(this, 16);
        }
    };

    /** Sets the Gdx statics, calls create() once and starts the frames. */
    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        View view = new View(this);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        graphics = new AndroidGraphics(view);
        Gdx.graphics = graphics;
        Gdx.files = new AndroidFiles(this);
        Gdx.input = new AndroidInput(view);
        Gdx.gl = new AndroidGL20();
        // create() runs at once on the calling thread; libGDX runs it on its render thread once
        // the GL surface exists.
        listener.create();
        graphics.lastFrame = android.os.SystemClock.uptimeMillis();
        handler.postDelayed(frame, 16);
        return view;
    }

    /** No frames run while the activity is paused. */
    @Override
    protected void onPause() {
        super.onPause();
        // The listener's pause() and resume() are never called here, unlike libGDX.
        handler.removeCallbacks(frame);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener != null) {
            handler.removeCallbacks(frame);
            graphics.lastFrame = android.os.SystemClock.uptimeMillis();
            handler.postDelayed(frame, 16);
        }
    }
}
