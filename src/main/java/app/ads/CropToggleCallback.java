package app.ads;

/**
 * Answer of DialogUtils: true when an interstitial is due and the caller should show it.
 */
public interface CropToggleCallback {
    void onToggle(boolean showAd);
}
