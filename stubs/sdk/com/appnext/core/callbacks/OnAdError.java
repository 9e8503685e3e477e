// Stand-in for the Appnext SDK, not the SDK: only what the app calls; an empty placement id gets no fill,
// any other is filled with a blank ad, answered later on the main thread.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
