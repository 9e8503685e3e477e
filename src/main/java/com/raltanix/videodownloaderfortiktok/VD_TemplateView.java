/*
 * A vertical LinearLayout that builds its two TextViews in code, with headline above body.
 * setNativeAd copies an ad's headline and body into them, and setStyles can replace the
 * background.
 */
package com.raltanix.videodownloaderfortiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Template that shows an AdMob native ad's headline and body.
 */
public class VD_TemplateView extends LinearLayout {

    private final TextView headline;
    private final TextView body;

    public VD_TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headline = new TextView(context);
        body = new TextView(context);
        addView(headline);
        addView(body);
    }

    public void setStyles(TemplateStyles styles) {
        // Skipping a null background keeps the one the layout already has. A null styles argument
        // itself throws, because it is dereferenced here.
        if (styles.background != null) {
            setBackground(styles.background);
        }
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
    }
}
