// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdValue (no registry serves the SDK).
// The stand-in's placeholder ads earn nothing, so none is ever made.
package com.google.android.gms.ads;

public final class AdValue {
    private AdValue() {
    }
}
