// Stand-in for the Facebook Audience Network SDK, not the SDK: only what the app calls; an empty placement id
// gets no fill, any other is filled with a blank ad, answered later on the main thread.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
