// Stand-in for AdMost's AdMost entry point (AdMost is served by no registry). init keeps the
// configuration and reports, on the main thread, completed, or failed when no app id is given.
package admost.sdk.base;

import admost.sdk.listener.AdMostInitListener;
import stubs.ads.StandInAds;

public final class AdMost {
    /** Failure codes of the stand-in. */
    public static final int AD_ERROR_NO_FILL = 400;
    public static final int AD_ERROR_CONNECTION = 401;
    public static final int INIT_ERROR_NO_APP_ID = 500;

    private static final AdMost instance = new AdMost();
    private volatile AdMostConfiguration configuration;

    private AdMost() {
    }

    public static AdMost getInstance() {
        return instance;
    }

    public void init(AdMostConfiguration configuration, AdMostInitListener listener) {
        String appId = configuration.appId;
        boolean valid = appId != null && !appId.trim().isEmpty() && !"null".equals(appId.trim());
        if (valid) this.configuration = configuration;
        if (listener == null) return;
        StandInAds.post(() -> {
            if (valid) listener.onInitCompleted();
            else listener.onInitFailed(INIT_ERROR_NO_APP_ID);
        });
    }

    public boolean isInitCompleted() {
        return configuration != null;
    }
}
