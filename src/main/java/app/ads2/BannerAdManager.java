/*
 * Loads AdMob banners into a caller's LinearLayout and keeps each AdView under a caller-supplied
 * key. loadBannerAd picks an AdSize from the BannerHeight, creates the AdView, attaches a listener
 * and starts the request. The view is placed in the container only after the SDK reports a load,
 * and the caller's AdLoadListener hears about success or failure. init instead hands a unit id and
 * interstitialListener to the AdmobFullAdUtils singleton and starts its load. One shared instance
 * is reached through getInstance.
 */
package app.ads2;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import c.f.b.d.i.a.CommonHelpers;

import app.BannerHeight;
import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;
import app.util2.Logger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;

public class BannerAdManager {
    /**
     * When this is false, only init becomes a no-op; loadBannerAd does not check it.
     */
    public boolean enabled=true;
    /**
     * Created lazily by the first getInstance call and reused after that.
     */
    public static BannerAdManager instance;
    public AdLifecycleListener interstitialListener;
    /**
     * Maps a keyManager value to the last AdView loaded under it, as filled at the end of
     * loadBannerAd.
     */
    public HashMap<String, AdView> mapBannerAds = new HashMap<>();
    public boolean hasShown = false;
    public interface AdLifecycleListener{
        void onAdFailed();
        void onAdLoaded();
        void onAdOpened();
        void onAdClosed();
    }

    public void init(Activity context,String unitId) {
        if(!enabled){
            return;
        }
        if (AdmobFullAdUtils.getInstance().debugEnabled) {
            AdmobFullAdUtils.getInstance().logDebug("INIT Ad > " + unitId);
        }
        // Both fields are set before startLoad2 is called, so the load starts with this unit id
        // and listener in place.
        AdmobFullAdUtils.getInstance().adUnitId = unitId;
        AdmobFullAdUtils.getInstance().listener = interstitialListener;
        AdmobFullAdUtils.getInstance().startLoad2(context);
    }

    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    public BannerAdManager() {
        mapBannerAds = new HashMap<>();
    }


    /**
     * The AdView is built and its request started right away, but it stays detached until
     * onAdLoaded adds it to layoutContainer.
     */
    public void loadBannerAd(Activity context, String idAd, LinearLayout layoutContainer,
                             BannerHeight heightBanner, final AdLoadListener listener, final String keyManager) {


        final AdView mAdView = new AdView(context);
        // This is the default when heightBanner is null.
        AdSize adSize = AdSize.BANNER;
        if (heightBanner != null) {
            if (heightBanner == BannerHeight.HEIGHT_50DP) {
                adSize = AdSize.BANNER;
            } else if (heightBanner == BannerHeight.HEIGHT_100DP) {
                adSize = AdSize.LARGE_BANNER;
            } else if (heightBanner == BannerHeight.HEIGHT_ADAPTIVE_BANNER) {
                // For example, a width of 1080 px at density 2.75 gives an adaptive width of 392
                // dp. In landscape the smaller screen side is used instead, so a 2340 x 1080
                // screen also yields 392 dp.
                DisplayMetrics metrics = CommonHelpers.getScreenMetrics();
                float adWidthPixels = metrics.widthPixels;
                float density = metrics.density;
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    adWidthPixels = Math.min(metrics.heightPixels, metrics.widthPixels);
                }
                int adWidth = (int) (adWidthPixels / density);
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
            } else {
                // Any BannerHeight value other than the three checked above gets a medium
                // rectangle.
                adSize = AdSize.MEDIUM_RECTANGLE;
            }
        }
        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(idAd);
        String TAG = "loadBannerAdMob";
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
                Logger.info(TAG, "onAdFailedToLoad" + ", keyManager = " + keyManager + "\terrorCode = " + i.getCode());
                if (listener != null) {
                    listener.OnLoadFail();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.info(TAG, "onAdLoaded" + ", keyManager = " + keyManager);
                // A View that already has a parent cannot be added to another ViewGroup (Android
                // throws IllegalStateException), so the banner is detached first.
                ViewGroup parent = (ViewGroup) mAdView.getParent();
                if (parent != null) {
                    parent.removeView(mAdView);
                }
                // The container is cleared so that this banner is its only child.
                layoutContainer.removeAllViews();
                layoutContainer.addView(mAdView);
                if (listener != null) {
                    listener.OnLoaded(AdNetwork.ADMOB);
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Stored only for a non-empty key, right after the load starts; a repeated key replaces
        // the earlier AdView, which is destroyed.
        if (keyManager != null && keyManager.length() > 0) {
            AdView previous = this.mapBannerAds.put(keyManager, mAdView);
            if (previous != null && previous != mAdView) previous.destroy();
        }
    }
}
