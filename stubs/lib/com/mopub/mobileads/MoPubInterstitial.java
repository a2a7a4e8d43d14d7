// Stand-in for MoPub's MoPubInterstitial (the served 5.13.1 SDK needs MoPub's servers to fill). A
// load is judged by stubs.ads.StandInAds (an ad unit id and a connection give an ad) and show()
// opens the plain placeholder screen, which reports shown, clicked and dismissed.
package com.mopub.mobileads;

import android.app.Activity;

import stubs.ads.StandInAds;

public class MoPubInterstitial {
    private final Activity activity;
    private final String adUnitId;
    private InterstitialAdListener listener;
    private String keywords;
    private boolean ready;
    private boolean destroyed;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public InterstitialAdListener getInterstitialAdListener() {
        return listener;
    }

    /**
     * Keywords are only stored and read back here, whereas the real SDK sends them with each ad
     * request for targeting.
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    /**
     * The outcome is judged on the device by StandInAds.judge and posted back, with no ad request
     * to MoPub's servers as the real SDK makes.
     */
    public void load() {
        int outcome = StandInAds.judge(activity, adUnitId);
        StandInAds.post(() -> {
            if (destroyed) return;
            ready = outcome == StandInAds.LOADED;
            if (listener == null) return;
            if (ready) listener.onInterstitialLoaded(this);
            else listener.onInterstitialFailed(this,
                    outcome == StandInAds.NO_CONNECTION ? MoPubErrorCode.NO_CONNECTION : MoPubErrorCode.NO_FILL);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the loaded ad once; returns false when none is ready. */
    public boolean show() {
        if (!ready || destroyed) return false;
        ready = false;
        StandInAds.show(activity, "MoPub", adUnitId, new StandInAds.Screen() {
            @Override
            public void onShown() {
                if (listener != null) listener.onInterstitialShown(MoPubInterstitial.this);
            }

            @Override
            public void onClicked() {
                if (listener != null) listener.onInterstitialClicked(MoPubInterstitial.this);
            }

            @Override
            public void onClosed() {
                if (listener != null) listener.onInterstitialDismissed(MoPubInterstitial.this);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
