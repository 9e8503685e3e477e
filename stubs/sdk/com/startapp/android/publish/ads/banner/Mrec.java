// Stand-in for the StartApp SDK, not the SDK: only what the app calls.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.view.View;

/** A blank medium-rectangle banner. */
public class Mrec extends View {
    public Mrec(Activity activity) {
        super(activity);
    }
}
