// Stand-in for the Facebook Audience Network SDK, not the SDK: only what the app calls; an empty placement id
// gets no fill, any other is filled with a blank ad, answered later on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
