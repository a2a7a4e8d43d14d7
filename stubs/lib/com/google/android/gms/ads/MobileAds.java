// Stand-in for Google Mobile Ads (AdMob) MobileAds, pre-v20 API as the app calls it; no ad server.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static volatile String applicationId;

    private MobileAds() {
    }

    /** Keeps the AdMob application id; the stand-in needs no other set-up. */
    public static void initialize(Context context, String applicationCode) {
        applicationId = applicationCode;
    }

    static String applicationId() {
        return applicationId;
    }
}
