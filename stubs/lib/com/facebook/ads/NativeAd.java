// Stand-in for Facebook Audience Network's NativeAd (5.x load-config API as the app calls it).
// No ad server: a load is judged by stubs.ads.StandInAds; a loaded ad reports its media, then
// loaded.
package com.facebook.ads;

import android.content.Context;

import stubs.ads.StandInAds;

/**
 * Holds no ad content: unlike Audience Network's NativeAd, it offers no headline, body text or
 * images after loading and no way to register views for clicks.
 */
public class NativeAd implements Ad {
    private final Context context;
    private final String placementId;
    private boolean loaded;
    private boolean destroyed;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        NativeAdListener listener = config.listener;
        int outcome = StandInAds.judge(context, placementId);
        StandInAds.post(() -> {
            if (destroyed) return;
            loaded = outcome == StandInAds.LOADED;
            if (listener == null) return;
            if (loaded) {
                listener.onMediaDownloaded(this);
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.of(outcome));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    public final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
