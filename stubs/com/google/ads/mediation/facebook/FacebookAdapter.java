// Stand-in for the AdMob mediation adapter for Facebook Audience Network,
// com.google.ads.mediation.facebook.FacebookAdapter (no registry serves it). The app names it only as
// the key of AdRequest.Builder.addNetworkExtrasBundle; the stand-in AdMob mediates nothing.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
