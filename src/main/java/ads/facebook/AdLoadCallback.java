package ads.facebook;

/**
 * Result of one Facebook native ad request made by FacebookAdManager.reloadAds2.
 */
public interface AdLoadCallback {
    void onAdLoaded();
    void onAdFailed(String message);
}
