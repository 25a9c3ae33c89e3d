// Stand-in for Google Mobile Ads com.google.android.gms.ads.ResponseInfo (no registry serves the SDK).
// The stand-in's ads all come from its own placeholder "network".
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        return "com.google.ads.mediation.admob.AdMobAdapter";
    }
}
