// Stand-in for Google Mobile Ads com.google.android.gms.ads.OnPaidEventListener (no registry serves the SDK).
// The stand-in's placeholder ads earn nothing, so it is never called.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
