package com.privatia.game;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import app.game.screens.GameScreen;
import app.ui.widget.LevelScreen;
import app.ui.widget.MovableWidget;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.OrthographicCamera;

/** Runs AndroidLauncher as a player would: frames on the main looper, taps and keys on the game view. */
public class GameRun {
    public final ActivityController<AndroidLauncher> controller;
    public AndroidLauncher activity;
    public ViewGroup layout;
    public View view;

    public GameRun() {
        // setup() drives the activity through create, start and resume, so the game view exists
        // before found().
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        found();
    }

    /** Destroys the activity and builds it again from its saved state, as a rotation does. */
    public void recreate() {
        controller.recreate();
        found();
    }

    /**
     * Must run again after recreate, since the activity and its views are new instances.
     */
    void found() {
        activity = controller.get();
        // The game layout is the content view's first child, and the game view is the layout's
        // first child.
        layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        view = layout.getChildAt(0);
        // Lets the first frames run so the menu exists before any tap.
        frames(100);
    }

    public GameScreen game() {
        return activity.gameScreen;
    }

    public void frames(long ms) {
        // Idling the paused main looper advances the clock and runs every frame and posted task
        // that falls due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Recycled only after dispatch. The 50 ms of frames then let the game handle the event.
        event.recycle();
        frames(50);
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** The screen pixel that the camera shows at world point (x, y). */
    public float[] screenOf(OrthographicCamera camera, float x, float y) {
        float w = view.getWidth(), h = view.getHeight();
        // Screen y grows downward, hence 0.5 minus. For a 480-wide view, the camera centre maps to
        // 240 and a point a quarter viewport right of it maps to 360.
        return new float[] {((x - camera.position.x) / (camera.viewportWidth * camera.zoom) + 0.5f) * w,
            (0.5f - (y - camera.position.y) / (camera.viewportHeight * camera.zoom)) * h};
    }

    public void tapWorld(OrthographicCamera camera, float x, float y) {
        float[] at = screenOf(camera, x, y);
        tap(at[0], at[1]);
    }

    /** The last of the screen's widgets that reports id. */
    public MovableWidget widget(LevelScreen screen, int id) {
        MovableWidget found = null;
        for (MovableWidget item : screen.items) {
            // Null ids are skipped and a later match overwrites an earlier one. No match returns
            // null.
            if (item.id != null && item.id == id) found = item;
        }
        return found;
    }

    /** Taps the centre of the popup's widget that reports id. */
    public void tapWidget(LevelScreen screen, int id) {
        MovableWidget item = widget(screen, id);
        // The id must exist on the screen. A widget without bounds is hit through its text bounds.
        Rectangle b = item.bounds != null ? item.bounds : item.textBounds;
        tapWorld(screen.camera, b.x + b.width / 2, b.y + b.height / 2);
    }

    /** Starts the app and picks the mode screen's button with that id. */
    public static GameRun mode(int id) {
        GameRun run = new GameRun();
        run.tapButton("start");
        run.tapWidget(run.game().popup, id);
        return run;
    }

    /** Taps the menu button with that action. */
    public void tapButton(String action) {
        // Every button with that action is tapped, not only the first.
        for (app.game.screens.MenuButton button : game().menu.buttons) {
            if (button.action.equals(action)) {
                Rectangle b = button.bounds;
                tapWorld(game().menu.camera, b.x + b.width / 2, b.y + b.height / 2);
            }
        }
    }

    public app.entity.Ball ball() {
        for (app.entity.PhysicsActor actor : game().level.mapRenderer.entities) {
            if (actor instanceof app.entity.Ball) return (app.entity.Ball) actor;
        }
        return null;
    }

    /**
     * Plays the running level until a popup opens or the time is up: serves with a tap whenever
     * play stops and holds a touch under the ball when follow is set, or away from it when not.
     */
    public void play(boolean follow, long ms) {
        GameScreen game = game();
        boolean held = false;
        long end = SystemClock.uptimeMillis() + ms;
        // Each touch runs 50 ms of frames, which moves uptimeMillis on. The loop therefore ends by
        // time even when no popup opens.
        while (SystemClock.uptimeMillis() < end && game.popup == null) {
            if (!game.level.running) {
                // Releases any held touch before the serving tap, so downs and ups stay paired.
                if (held) touch(MotionEvent.ACTION_UP, 40, 700);
                held = false;
                tap(40, 700);
            } else {
                float x = ball().body.getPosition().x;
                // "Away" means the far side of x 2.4 from the ball: 0.3 when the ball is right of
                // it, else 4.5.
                float[] at = screenOf(game.level.camera, follow ? x : x > 2.4f ? 0.3f : 4.5f, 1f);
                touch(held ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_DOWN, at[0], at[1]);
                held = true;
            }
        }
    }

    public void key(int keycode) {
        // Down and up each get 50 ms of frames, so the game sees two separate events.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keycode));
        frames(50);
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keycode));
        frames(50);
    }
}
