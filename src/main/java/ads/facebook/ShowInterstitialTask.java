/*
 * Work that shows FacebookAd's interstitial when it is enabled, present, loaded and not
 * invalidated. Every path that shows nothing, including show() returning false, reports
 * onAdDismissed so callers carry on as if the ad had closed.
 */
package ads.facebook;

import app.listener2.Work;

public class ShowInterstitialTask implements Work {

    public final FacebookAd owner;

    public ShowInterstitialTask(FacebookAd instance) {
        this.owner = instance;
    }

    @Override
    public void doWork() {
        if (owner.enabled && owner.interstitial != null) {
            if (owner.interstitial.isAdLoaded() && !owner.interstitial.isAdInvalidated()) {
                boolean result = owner.interstitial.show();
                if (result) return;
                else if (owner.listener != null) owner.listener.onAdDismissed();
            } else if (owner.listener != null) owner.listener.onAdDismissed();
        } else if (owner.listener != null) owner.listener.onAdDismissed();
    }
}
