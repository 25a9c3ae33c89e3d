// Stand-in for Facebook Audience Network com.facebook.ads.NativeAd (no registry serves the SDK).
// registerViewForInteraction fills the media view with the placeholder ad (a solid view labelled "Ad").
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        if (mediaView != null) {
            mediaView.removeAllViews();
            mediaView.addView(AudienceNetworkAds.placeholder(view.getContext()),
                    new MediaView.LayoutParams(MediaView.LayoutParams.MATCH_PARENT, MediaView.LayoutParams.MATCH_PARENT));
        }
    }
}
