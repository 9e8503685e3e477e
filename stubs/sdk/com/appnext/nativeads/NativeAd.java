// Stand-in for the Appnext SDK, not the SDK: only what the app calls; an empty placement id gets no fill,
// any other is filled with a blank ad, answered later on the main thread.
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

/** A filled native ad is blank: its texts are empty and it has no image. */
public class NativeAd {
    private final String placementId;
    private NativeAdListener adListener = new NativeAdListener();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setPrivacyPolicyColor(int color) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                adListener.onError(this, new AppnextError(AppnextError.NO_ADS));
            } else {
                adListener.onAdLoaded(this, AppnextAdCreativeType.STATIC);
            }
        });
    }

    public void downloadAndDisplayImage(Context context, ImageView imageView, String url) {
    }

    public String getIconURL() {
        return "";
    }

    public String getAdTitle() {
        return "";
    }

    public String getStoreRating() {
        return "";
    }

    public String getAdDescription() {
        return "";
    }

    public void setMediaView(MediaView mediaView) {
    }

    public void registerClickableViews(View view) {
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
    }
}
