// Stand-in for Google Mobile Ads' AdRequest and its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    /** the request as handed to an interstitial's loader */
    public final Object request = this;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
