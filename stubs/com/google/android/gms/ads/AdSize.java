// Stand-in for Google Mobile Ads' AdSize; g is the only size the game asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize g = new AdSize();
}
