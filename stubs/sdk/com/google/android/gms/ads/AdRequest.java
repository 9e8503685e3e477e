// Stand-in for the Google Mobile Ads SDK (AdMob), not the SDK: only what the app calls; an empty ad-unit id
// gets no fill, any other is filled with a blank ad, answered later on the main thread.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
