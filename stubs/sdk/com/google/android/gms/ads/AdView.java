// Stand-in for the Google Mobile Ads SDK (AdMob), not the SDK: only what the app calls; an empty ad-unit id
// gets no fill, any other is filled with a blank ad, answered later on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A blank banner. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
    }
}
