// Stand-in for MoPub's MoPubErrorCode: the failures the stand-in interstitial reports.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL("No ads found."),
    NO_CONNECTION("No internet connection detected.");

    private final String message;

    MoPubErrorCode(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
