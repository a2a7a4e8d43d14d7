// Stand-in support shared by the ad network stand-ins (AdMob, Facebook Audience Network, MoPub,
// AdMost): no ad server is reached. A load is judged here, its answer is delivered on the main
// thread like the networks' callbacks, and a shown ad is the plain PlaceholderAdActivity.
package stubs.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInAds {
    /** Outcomes of a load request. */
    public static final int LOADED = 0;
    /** The request names no ad unit (blank, or the text "null"). */
    public static final int INVALID_REQUEST = 1;
    /** The device has no network connection. */
    public static final int NO_CONNECTION = 2;

    /** What a shown placeholder reports back to its ad. */
    public interface Screen {
        void onShown();
        void onClicked();
        void onClosed();
    }

    private static final Map<String, Screen> screens = new ConcurrentHashMap<>();

    private StandInAds() {
    }

    /** Judges a load request for the given ad unit the way an ad server would answer it here. */
    public static int judge(Context context, String adUnitId) {
        if (adUnitId == null || adUnitId.trim().isEmpty() || "null".equals(adUnitId.trim())) {
            return INVALID_REQUEST;
        }
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NO_CONNECTION;
        return LOADED;
    }

    /** Runs a network callback on the main thread, after the calling code has returned. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Opens the placeholder screen for one ad; the screen reports shown, clicked and closed. */
    public static void show(Context context, String network, String adUnitId, Screen screen) {
        String key = UUID.randomUUID().toString();
        screens.put(key, screen);
        Intent intent = new Intent(context, PlaceholderAdActivity.class)
                .putExtra(PlaceholderAdActivity.EXTRA_KEY, key)
                .putExtra(PlaceholderAdActivity.EXTRA_NETWORK, network)
                .putExtra(PlaceholderAdActivity.EXTRA_UNIT, adUnitId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static Screen screen(String key) {
        return key == null ? null : screens.get(key);
    }

    static Screen close(String key) {
        return key == null ? null : screens.remove(key);
    }
}
