// Stand-in for libGDX's AndroidApplication: an Activity whose game view runs the listener on the main
// looper, one render() about every 16 ms, and feeds the view's touches and keys to the input processor.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import b.b.a.c.a.AndroidInput;
import b.b.a.c.a.j;
import b.b.a.c.a.k;
import b.b.a.c.a.m;
import com.badlogic.gdx.ApplicationListener;

public class AndroidApplication extends Activity {
    public ApplicationListener listener;
    public m graphics;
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
        graphics = new m(view);
        a.d.a.b_2.f = graphics;
        a.d.a.b_2.i = new j(this);
        a.d.a.b_2.h_3 = new AndroidInput(view);
        a.d.a.b_2.k = new k();
        listener.create();
        graphics.lastFrame = android.os.SystemClock.uptimeMillis();
        handler.postDelayed(frame, 16);
        return view;
    }

    /** No frames run while the activity is paused. */
    @Override
    protected void onPause() {
        super.onPause();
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
