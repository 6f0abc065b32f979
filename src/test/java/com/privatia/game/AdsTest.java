/*
 * Drives the launcher through GameRun on a 480 by 800 dp screen to check the banner and
 * interstitial ads. Entering a stage takes the start button, then widgets 9 and 1 of the popups
 * that follow. The tests check that the banner follows GameScreen.setPanelVisible, and that an
 * interstitial is used on a menu return only once stored play time passes a minute. They see that
 * use as a replaced listener and a reset total time.
 */
package com.privatia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import app.game.screens.GameScreen;
import com.google.android.gms.ads.AdListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class AdsTest {

    /** Serves in stage 1, lets that much time pass, then pauses and exits to the menu. */
    static void playThenExit(GameRun run, long ms) {
        run.tapButton("start");
        run.tapWidget(run.game().popup, 9);
        run.tapWidget(run.game().popup, 1);
        // This tap near the bottom of the screen starts play before the time passes.
        run.tap(240, 700);
        run.frames(ms);
        run.key(KeyEvent.KEYCODE_BACK);
        // The back key is expected to open a popup whose widget 2 leads to the menu. The null
        // check lets the helper finish if no popup appeared.
        if (run.game().popup != null) run.tapWidget(run.game().popup, 2);
    }

    @Test
    public void theBannerSitsTopRightAndTheGameShowsAndHidesIt() {
        GameRun run = new GameRun();
        View banner = run.activity.adManager.bannerAd;
        assertSame(run.layout, banner.getParent());
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertTrue(run.activity.adManager.interstitialAd.ad.isLoaded());

        run.tapButton("start");
        run.tapWidget(run.game().popup, 9);
        run.tapWidget(run.game().popup, 1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        GameScreen.setPanelVisible(false);
        // Each visibility change is checked only after 20 ms of frames have run on the looper.
        run.frames(20);
        assertEquals(View.GONE, banner.getVisibility());
        GameScreen.setPanelVisible(true);
        run.frames(20);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void theInterstitialShowsAtAMenuReturnOnlyAfterAMinuteOfPlay() {
        GameRun run = new GameRun();
        AdListener waiting = run.activity.adManager.interstitialAd.listener;
        playThenExit(run, 30000);
        // After 30 s of play the same listener is still in place, while the stored total time has
        // grown past 30.
        assertSame(waiting, run.activity.adManager.interstitialAd.listener);
        assertTrue(run.game().statusStore.status.totalTime > 30f);

        playThenExit(run, 35000);
        // Another 35 s takes the total past a minute. The listener is then replaced, a loaded ad
        // is ready again and the total time starts again near zero.
        assertNotSame(waiting, run.activity.adManager.interstitialAd.listener);
        assertTrue(run.activity.adManager.interstitialAd.ad.isLoaded());
        assertTrue(run.game().statusStore.status.totalTime < 1f);
    }

    @Test
    public void aRecreatedActivityKeepsItsAdStateAndWorks() {
        GameRun run = new GameRun();
        Bundle state = new Bundle();
        run.controller.saveInstanceState(state);
        // The saved bundle must hold the ad state under its key, since recreate rebuilds the
        // activity from this state.
        assertTrue(state.containsKey("ca-app-pub-0000000000000000~0000000000"));
        run.recreate();
        assertTrue(run.game().inMenu);
        run.tapButton("start");
        // After recreation, start still opens screen 12 and the banner shows.
        assertEquals(Integer.valueOf(12), run.game().popup.screenId);
        assertEquals(View.VISIBLE, run.activity.adManager.bannerAd.getVisibility());
    }
}
