// Stand-in for Google Mobile Ads com.google.android.gms.ads.nativead.MediaView (no registry serves the SDK).
// NativeAdView.setNativeAd puts the placeholder (a solid view labelled "Ad") in it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
