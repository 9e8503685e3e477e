// Stand-in for the Appnext SDK, not the SDK: only what the app calls; an empty placement id gets no fill,
// any other is filled with a blank ad, answered later on the main thread.
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

/** A blank banner. */
public class BannerView extends View {
    private String placementId;
    private BannerListener bannerListener = new BannerListener();

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public void loadAd(BannerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                bannerListener.onError(new AppnextError(AppnextError.NO_ADS));
            } else {
                bannerListener.onAdLoaded(placementId, AppnextAdCreativeType.STATIC);
            }
        });
    }
}
