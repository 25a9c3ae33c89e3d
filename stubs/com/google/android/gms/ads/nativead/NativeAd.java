// Stand-in for Google Mobile Ads com.google.android.gms.ads.nativead.NativeAd (no registry serves the SDK).
// The stand-in's native ad is a placeholder: headline "Ad", a solid icon, no store, rating or body.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private final Bundle extras = new Bundle();
    private final Image icon = new PlaceholderImage();
    private final ResponseInfo responseInfo = new ResponseInfo();

    /** Stand-in constructor: the SDK builds native ads itself (here AdLoader does). */
    public NativeAd(Context context) {
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public String getStore() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public Bundle getExtras() {
        return extras;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    private static final class PlaceholderImage extends Image {
        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(Color.rgb(0x3F, 0x51, 0xB5));
        }

    }
}
