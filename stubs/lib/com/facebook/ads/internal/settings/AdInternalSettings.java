// Stand-in for Facebook Audience Network's AdInternalSettings: keeps the test device ids.
package com.facebook.ads.internal.settings;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Only stores test device hashes and hands back a read-only view.
 */
public final class AdInternalSettings {
    private static final Set<String> testDevices = new CopyOnWriteArraySet<>();

    private AdInternalSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }

    public static Set<String> getTestDevices() {
        return Collections.unmodifiableSet(testDevices);
    }
}
