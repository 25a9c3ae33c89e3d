/*
 * Turns a failed native ad load into a text message holding the numeric error code, logs it, and
 * passes it on. The NativeAdManager argument to the constructor is not kept.
 */
package app.ads2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.util2.Logger;

public class NativeAdLoadErrorListener extends AdListener {
    public final AdMessageListener callback;

    public NativeAdLoadErrorListener(NativeAdManager adManager, AdMessageListener adLoadCallBack) {
        this.callback = adLoadCallBack;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        String messageError =  "requestAdAppInstall300dp" +" \t Failed to load native ad: " + loadAdError.getCode();
        Logger.error("AdMobAdvanced", "messageError = " + messageError);
        // With a null callback the failure is only logged.
        if(callback != null)
            callback.onMessage(messageError);
    }
}
