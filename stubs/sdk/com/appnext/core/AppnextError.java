// Stand-in for the Appnext SDK, not the SDK: only what the app calls; an empty placement id gets no fill,
// any other is filled with a blank ad, answered later on the main thread.
package com.appnext.core;

public class AppnextError {
    public static final String NO_ADS = "No Ads";

    private final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
