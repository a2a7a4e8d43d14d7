// Stand-in for Google Mobile Ads (AdMob) AdRequest, pre-v20 API as the app calls it.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AdRequest {
    /** Failure codes handed to AdListener.onAdFailedToLoad. */
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Set<String> testDevices;

    private AdRequest(Builder builder) {
        testDevices = Collections.unmodifiableSet(new LinkedHashSet<>(builder.testDevices));
    }

    public Set<String> getTestDevices() {
        return testDevices;
    }

    /** Maps a stand-in load outcome to AdMob's error code. */
    static int errorCode(int outcome) {
        switch (outcome) {
            case stubs.ads.StandInAds.INVALID_REQUEST: return ERROR_CODE_INVALID_REQUEST;
            case stubs.ads.StandInAds.NO_CONNECTION: return ERROR_CODE_NETWORK_ERROR;
            default: return ERROR_CODE_INTERNAL_ERROR;
        }
    }

    public static final class Builder {
        private final Set<String> testDevices = new LinkedHashSet<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
