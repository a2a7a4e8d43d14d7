// Stand-in for Google Mobile Ads (AdMob) formats.NativeContentAd, pre-v20 API; made by the
// AdLoader stand-in.
package com.google.android.gms.ads.formats;

public abstract class NativeContentAd {
    private final CharSequence headline;

    protected NativeContentAd(CharSequence headline) {
        this.headline = headline;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
