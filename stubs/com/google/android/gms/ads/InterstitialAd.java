// Stand-in for Google Mobile Ads' InterstitialAd: no network. A requested ad counts
// as loaded; showing it shows nothing, clears loaded and tells the listener that the ad was closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public final Context context;
    public String adUnitId;
    public AdListener listener;
    public final Ad ad = new Ad();

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public class Ad {
        public boolean loaded;

        public void load(Object request) {
            loaded = true;
        }

        public boolean isLoaded() {
            return loaded;
        }

        public void show() {
            loaded = false;
            if (listener != null) listener.onAdClosed();
        }
    }
}
