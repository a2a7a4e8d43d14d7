// Stand-in for Google Mobile Ads (AdMob) AdLoader, pre-v20 API (content ads) as the app calls it.
// No ad server: a load is judged by stubs.ads.StandInAds and a loaded content ad carries the ad
// unit's name as its headline.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeContentAd;

import stubs.ads.StandInAds;

public final class AdLoader {
    private final Context context;
    private final String adUnitId;
    private final NativeContentAd.OnContentAdLoadedListener contentAdListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        context = builder.context;
        adUnitId = builder.adUnitId;
        contentAdListener = builder.contentAdListener;
        adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The request is ignored in this stub, test devices included, whereas AdMob's loader sends it
     * along with the ad load.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        int outcome = StandInAds.judge(context, adUnitId);
        StandInAds.post(() -> {
            loading = false;
            if (outcome == StandInAds.LOADED) {
                if (contentAdListener != null) contentAdListener.onContentAdLoaded(new NativeContentAd(adUnitId) {
                });
                if (adListener != null) adListener.onAdLoaded();
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.errorCode(outcome));
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeContentAd.OnContentAdLoadedListener contentAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            this.contentAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
