// Stand-in for Facebook Audience Network com.facebook.ads.Ad (no registry serves the SDK).
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    boolean isAdInvalidated();

    void destroy();
}
