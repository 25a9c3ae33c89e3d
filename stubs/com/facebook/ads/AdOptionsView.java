// Stand-in for Facebook Audience Network com.facebook.ads.AdOptionsView (the AdChoices icon; no registry
// serves the SDK). Here it is an empty strip: the placeholder ads have no AdChoices icon.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }

    public void setSingleIcon(boolean singleIcon) {
    }

    public void setIconColor(int iconColor) {
    }
}
