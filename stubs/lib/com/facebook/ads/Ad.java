// Stand-in for Facebook Audience Network's Ad (the SDK's code is a runtime-loaded dex that cannot
// run on the JVM, and it needs Facebook's ad servers).
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
