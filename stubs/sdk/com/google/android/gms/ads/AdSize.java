// Stand-in for the Google Mobile Ads SDK (AdMob), not the SDK: only what the app calls; an empty ad-unit id
// gets no fill, any other is filled with a blank ad, answered later on the main thread.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
