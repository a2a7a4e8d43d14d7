// Stand-in for Facebook Audience Network's InterstitialAd (5.x load-config API as the app calls
// it). No ad server: a load is judged by stubs.ads.StandInAds (a placement id and a connection
// give an ad) and show() opens the plain placeholder screen, which reports displayed (with an
// impression), clicked and dismissed.
package com.facebook.ads;

import android.content.Context;

import stubs.ads.StandInAds;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        int outcome = StandInAds.judge(context, placementId);
        StandInAds.post(() -> {
            if (destroyed) return;
            loaded = outcome == StandInAds.LOADED;
            if (listener == null) return;
            if (loaded) listener.onAdLoaded(this);
            else listener.onError(this, AdError.of(outcome));
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the loaded ad once; returns false when there is none to show. */
    public boolean show() {
        if (!loaded || destroyed) return false;
        loaded = false;
        StandInAds.show(context, "Audience Network", placementId, new StandInAds.Screen() {
            @Override
            public void onShown() {
                if (listener == null) return;
                listener.onInterstitialDisplayed(InterstitialAd.this);
                listener.onLoggingImpression(InterstitialAd.this);
            }

            @Override
            public void onClicked() {
                if (listener != null) listener.onAdClicked(InterstitialAd.this);
            }

            @Override
            public void onClosed() {
                if (listener != null) listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    public final class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static final class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
