/*
 * Android activity that builds a full-screen RelativeLayout holding the libGDX view of a
 * GameScreen, with an AdManager banner pinned over it and interstitial ads set up first. The game
 * reaches ad behaviour through the Panel methods setVisible and refresh, which post message codes
 * 1, 0 or 3 to an AdVisibilityHandler. That handler is assigned at the end of onCreate, so both
 * calls need onCreate to have finished. getModel returns null.
 */
package com.privatia.game;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.ads.AdsHost;
import ads.banner.AdManager;
import ads.banner.AdVisibilityHandler;
import app.game.screens.GameScreen;
import app.ui.panel.Panel;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication implements Panel
{

    /**
     * Null until the end of onCreate.
     */
    public Handler handler;
    public GameScreen gameScreen;
    public AdManager adManager;

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        if (savedInstanceState != null) {
            savedInstanceState.getBundle(AD_BUNDLE);
        }
        super.onCreate(savedInstanceState);
        
        
        // Created before the layout so that bannerAd exists by the time it is added as a view
        // below.
        adManager = new AdManager(this);
        
       
        adManager.initBanner();
       
        adManager.onPause();
        adManager.initInterstitial();
        
		RelativeLayout layout = new RelativeLayout(this);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clearing FLAG_FORCE_NOT_FULLSCREEN keeps FLAG_FULLSCREEN in effect.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        gameScreen = new GameScreen(this);
        // The game view is added first; RelativeLayout draws later children on top of earlier
        // ones.
        layout.addView(initializeForView(gameScreen, config));
    	// The banner sits in the top-right corner above the game view.
    	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    	params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    	params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	// Relies on initBanner having set bannerAd.
    	layout.addView(adManager.bannerAd, params);
    	setContentView(layout);
        // Created last, so setVisible and refresh only work after onCreate finishes.
        handler = new AdVisibilityHandler(this);
    }

    @Override
    public void setVisible(boolean visible)
    {
        // True posts what=1 and false posts what=0; the handler decides what each code does.
        handler.sendEmptyMessage((visible ? 1 : 0));
    }
     
    
    @Override
    public AdsHost getModel()
    {
     // Callers get null, never an AdsHost.
     return null;
    }
    
    @Override
    public void refresh(){
        // Code 3 is kept apart from the visibility codes 0 and 1.
        handler.sendEmptyMessage(3);

    }

    public AdManager getAdManager()
    {
        return adManager;
    }
    
    /**
     * Used only as the key for the saved ad Bundle.
     */
    private static final String AD_BUNDLE = "ca-app-pub-0000000000000000~0000000000";
	@Override
	public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    // An empty Bundle is stored, so a recreated activity finds this key with no content under
	    // it.
	    Bundle adState = new Bundle();
	    outState.putBundle(AD_BUNDLE, adState);
	}
	
}
