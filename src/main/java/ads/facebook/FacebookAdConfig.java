/*
 * Starts the Audience Network SDK if it is not yet running and records whether start-up succeeded
 * in the static initialized flag, which onInitialized sets from the SDK result.
 */
package ads.facebook;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import app.util2.Logger;

public class FacebookAdConfig implements AudienceNetworkAds.InitListener {

    public static boolean initialized;

    public static void init(Context context, boolean debug) {
        String message = "Facebook SDK Initialized";
        // When the SDK reports that it is already initialized, setup is skipped, so repeated calls
        // only log.
        if (!AudienceNetworkAds.isInitialized(context)) {
            if (debug) {
                AdSettings.turnOnSDKDebugger(context);
            }

            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(new FacebookAdConfig())
                    .initialize();

            message = "Facebook SDK initializing...";
        }

        Logger.debug("FacebookAdConfig", message);
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        if (initResult != null) {
            // A null result leaves the flag at its previous value, which stays false until a
            // successful start.
            initialized = initResult.isSuccess();
            Logger.debug("FacebookAdConfig", "onInitialized: " + initialized);
        }
    }

}
