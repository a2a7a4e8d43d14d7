// Stand-in for MoPub's SdkInitializationListener (MoPub needs its ad servers; see MoPub).
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
