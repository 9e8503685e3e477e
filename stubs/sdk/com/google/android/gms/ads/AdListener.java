// Stand-in for the Google Mobile Ads SDK (AdMob), not the SDK: only what the app calls; an empty ad-unit id
// gets no fill, any other is filled with a blank ad, answered later on the main thread.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad(loadAdError.getCode());
    }
}
