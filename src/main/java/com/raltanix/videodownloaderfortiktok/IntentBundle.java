/*
 * Pairs an Intent with a Bundle in two final fields so both can be passed or returned as one
 * value.
 */
package com.raltanix.videodownloaderfortiktok;

import android.content.Intent;
import android.os.Bundle;

public final class IntentBundle {
    public final Intent intent;
    public final Bundle bundle;

    public IntentBundle(Intent intent, Bundle bundle) {
        this.intent = intent;
        this.bundle = bundle;
    }
}
