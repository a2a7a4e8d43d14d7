// Stand-in for AdMost's AdMostConfiguration (AdMost is served by no registry): the app id and
// the consent settings the app passes.
package admost.sdk.base;

import android.app.Activity;

public final class AdMostConfiguration {
    final Activity activity;
    final String appId;
    final boolean subjectToGDPR;
    final boolean userConsent;

    private AdMostConfiguration(Builder builder) {
        activity = builder.activity;
        appId = builder.appId;
        subjectToGDPR = builder.subjectToGDPR;
        userConsent = builder.userConsent;
    }

    public String getAppId() {
        return appId;
    }

    public static final class Builder {
        private final Activity activity;
        private final String appId;
        private boolean subjectToGDPR;
        private boolean userConsent;

        public Builder(Activity activity, String appId) {
            this.activity = activity;
            this.appId = appId;
        }

        public Builder setSubjectToGDPR(boolean subjectToGDPR) {
            this.subjectToGDPR = subjectToGDPR;
            return this;
        }

        public Builder setUserConsent(boolean userConsent) {
            this.userConsent = userConsent;
            return this;
        }

        public AdMostConfiguration build() {
            return new AdMostConfiguration(this);
        }
    }
}
