package app.ads3;

import app.ads2.AdMessageListener;
import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;

/**
 * AdMob native with no fallback: the caller hears ADMOB loaded, or the failure.
 */
public class NativeAdLoadListener implements AdMessageListener {
    public final AdManager manager;
    public final AdLoadListener listener;

    public NativeAdLoadListener(AdManager manager, AdLoadListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        if (listener != null) listener.OnLoaded(AdNetwork.ADMOB);
    }

    @Override
    public void onMessage(String message) {
        if (listener != null) listener.OnLoadFail();
    }
}
