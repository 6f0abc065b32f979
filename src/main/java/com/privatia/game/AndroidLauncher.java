package com.privatia.game;

import android.os.Bundle;
import android.os.Handler;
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

    public Handler handler;
    public GameScreen adView;
    public AdManager banner;

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        if (savedInstanceState != null) {
            savedInstanceState.getBundle("ca-app-pub-0000000000000000~0000000000");
        }
        super.onCreate(savedInstanceState);
        
        
        banner = new AdManager(this);
        
       
        banner.initBanner();
       
        banner.onPause();
        banner.initInterstitial();
        
		RelativeLayout layout = new RelativeLayout(this);
        // Window features must be requested before setContentView; 1 is FEATURE_NO_TITLE.
        requestWindowFeature(1);
        // 1024 is FLAG_FULLSCREEN, and clearing 2048 (FLAG_FORCE_NOT_FULLSCREEN) keeps it in
        // effect.
        getWindow().setFlags(1024, 1024);
        getWindow().clearFlags(2048);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        adView = new GameScreen(this);
        layout.addView(initializeForView(adView, config));
    	// -2 is WRAP_CONTENT; rules 10 and 11 pin the banner to the top-right corner above the
    	// game view.
    	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
    	params.addRule(10);
    	params.addRule(11);
    	layout.addView(banner.bannerAd, params);
    	setContentView(layout);
        // Created last, so setVisible and refresh only work after onCreate finishes.
        handler = new AdVisibilityHandler(this);
    }

    @Override
    public void setVisible(boolean b)
    {
        // Codes 1 and 0 must match what AdVisibilityHandler expects.
        handler.sendEmptyMessage((b ? 1 : 0));
    }
     
    
    @Override
    public AdsHost getModel()
    {
     return null;
    }
    
    @Override
    public void refresh(){
        handler.sendEmptyMessage(3);

    }

    public AdManager getBanner()
    {
        return banner;
    }
    
    private static final String AD_BUNDLE = "ca-app-pub-0000000000000000~0000000000";
	@Override
	public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    Bundle adState = new Bundle();
	    // The key must stay equal to the one read in onCreate.
	    outState.putBundle(AD_BUNDLE, adState);
	}
	
}
