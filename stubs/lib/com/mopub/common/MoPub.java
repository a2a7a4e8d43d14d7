// Stand-in for MoPub's MoPub (the served 5.13.1 SDK needs MoPub's servers to initialise and to
// fill). Initialising keeps the configuration and reports finished on the main thread.
package com.mopub.common;

import android.content.Context;

import stubs.ads.StandInAds;

public final class MoPub {
    private static volatile SdkConfiguration configuration;

    private MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration, SdkInitializationListener listener) {
        configuration = sdkConfiguration;
        if (listener != null) StandInAds.post(listener::onInitializationFinished);
    }

    public static boolean isSdkInitialized() {
        return configuration != null;
    }
}
