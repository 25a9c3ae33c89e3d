/*
 * Adapts the ad SDK's AdLoadCallback to the app's AdLoadListener, mapping each of its two outcomes
 * to one listener call. Both outcomes are dropped when the listener is null.
 */
package app.ads3;

import ads.facebook.AdLoadCallback;
import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;

/**
 * Facebook native with no fallback: the caller hears FACEBOOK loaded, or the failure.
 */
public class NativeFacebookLoadListener implements AdLoadCallback {
    public final AdManager manager;
    public final AdLoadListener listener;

    public NativeFacebookLoadListener(AdManager manager, AdLoadListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) listener.OnLoaded(AdNetwork.FACEBOOK);
    }

    @Override
    public void onAdFailed(String message) {
        // The SDK's failure message is not passed on; the listener only learns that the load
        // failed.
        if (listener != null) listener.OnLoadFail();
    }
}
