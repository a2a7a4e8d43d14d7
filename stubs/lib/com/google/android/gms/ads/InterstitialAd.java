// Stand-in for Google Mobile Ads (AdMob) InterstitialAd, pre-v20 API as the app calls it. No ad
// server: a load is judged by stubs.ads.StandInAds (an ad unit id and a connection give an ad),
// and show() opens the plain placeholder screen, which reports opened, clicked and closed.
package com.google.android.gms.ads;

import android.content.Context;

import stubs.ads.StandInAds;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;
    private boolean loading;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        int outcome = StandInAds.judge(context, adUnitId);
        StandInAds.post(() -> {
            loading = false;
            loaded = outcome == StandInAds.LOADED;
            AdListener listener = adListener;
            if (listener == null) return;
            if (loaded) listener.onAdLoaded();
            else listener.onAdFailedToLoad(AdRequest.errorCode(outcome));
        });
    }

    /** Shows the loaded ad once; without a loaded ad nothing happens. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        StandInAds.show(context, "AdMob", adUnitId, new StandInAds.Screen() {
            @Override
            public void onShown() {
                if (adListener != null) adListener.onAdOpened();
            }

            @Override
            public void onClicked() {
                if (adListener != null) adListener.onAdClicked();
            }

            @Override
            public void onClosed() {
                if (adListener != null) adListener.onAdClosed();
            }
        });
    }
}
