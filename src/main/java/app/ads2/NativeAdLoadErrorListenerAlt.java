/*
 * Handles failures the same way as NativeAdLoadErrorListener: it builds a message with the error
 * code, logs it, and passes it to the AdMessageListener if one was given. NativeAdManager uses
 * this class for the 100dp fallback load.
 */
package app.ads2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.util2.Logger;

public class NativeAdLoadErrorListenerAlt extends AdListener {
    public final AdMessageListener callback;

    public NativeAdLoadErrorListenerAlt(NativeAdManager adManager, AdMessageListener adLoadCallBack) {
        this.callback = adLoadCallBack;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        String messageError =  "requestAdAppInstall300dp" +" \t Failed to load native ad: " + loadAdError.getCode();
        Logger.error("AdMobAdvanced", "messageError = " + messageError);
        if(callback != null)
            callback.onMessage(messageError);
    }
}
