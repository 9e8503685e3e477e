// Stand-in for the Appnext SDK, not the SDK: only what the app calls; an empty placement id gets no fill,
// any other is filled with a blank ad, answered later on the main thread.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * Dropped here, so no click is ever reported; the Appnext SDK calls it on a tap.
     */
    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (onAdError != null) {
                    onAdError.adError(AppnextError.NO_ADS);
                }
            } else {
                loaded = true;
                if (onAdLoaded != null) {
                    onAdLoaded.adLoaded(placementId, AppnextAdCreativeType.STATIC);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Shows nothing and only posts the close callback; the SDK displays the ad first.
     */
    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onAdClosed != null) {
                onAdClosed.onAdClosed();
            }
        });
    }
}
