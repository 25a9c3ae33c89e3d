// Stand-in for Facebook Audience Network com.facebook.ads.AdOptionsView (the AdChoices icon; no registry
// serves the SDK). Here it is an empty strip that keeps the icon colour it is given.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    private boolean singleIcon;
    private int iconColor;

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }

    public void setSingleIcon(boolean singleIcon) {
        this.singleIcon = singleIcon;
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }
}
