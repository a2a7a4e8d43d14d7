// Stand-in for AdMost's AdMostInterstitial (AdMost is served by no registry). refreshAd judges a
// load with stubs.ads.StandInAds (a zone id and a connection give an ad) and reports ready or
// failed; show(tag) opens the plain placeholder screen, which reports shown, clicked and dismissed.
package admost.sdk;

import android.app.Activity;

import admost.sdk.base.AdMost;
import admost.sdk.listener.AdMostAdListener;
import stubs.ads.StandInAds;

public class AdMostInterstitial {
    /** The network name the stand-in reports. */
    private static final String NETWORK = "ADMOST";

    private final Activity activity;
    private final String zoneId;
    private AdMostAdListener listener;
    private boolean loaded;
    private boolean loading;
    private boolean destroyed;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.activity = activity;
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void setListener(AdMostAdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad; with force false an ad already loaded is kept. */
    public void refreshAd(boolean force) {
        if (destroyed || loading || (loaded && !force)) return;
        loading = true;
        int outcome = StandInAds.judge(activity, zoneId);
        StandInAds.post(() -> {
            loading = false;
            if (destroyed) return;
            loaded = outcome == StandInAds.LOADED;
            if (listener == null) return;
            if (loaded) listener.onReady(NETWORK, 0);
            else listener.onFail(outcome == StandInAds.NO_CONNECTION ? AdMost.AD_ERROR_CONNECTION : AdMost.AD_ERROR_NO_FILL);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    public void show() {
        show(null);
    }

    /** Shows the loaded ad once, under the given placement tag. */
    public void show(String tag) {
        if (!loaded || destroyed) return;
        loaded = false;
        StandInAds.show(activity, "AdMost" + (tag == null || tag.isEmpty() ? "" : " (" + tag + ")"), zoneId, new StandInAds.Screen() {
            @Override
            public void onShown() {
                if (listener != null) listener.onShown(NETWORK);
            }

            @Override
            public void onClicked() {
                if (listener != null) listener.onClicked(NETWORK);
            }

            @Override
            public void onClosed() {
                if (listener != null) listener.onDismiss(NETWORK);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
