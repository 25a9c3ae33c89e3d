package app.config;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

/**
 * Holds the Analytics and Remote Config handles for the app, with one lazily created shared
 * instance.
 */
public class FirebaseConfigManager {

    public static FirebaseConfigManager instance;
    public FirebaseAnalytics analytics;
    public FirebaseRemoteConfig remoteConfig;

    /**
     * The first call creates the instance. Later calls return it and ignore the context passed in.
     */
    public static FirebaseConfigManager getInstance(Context context) {
        if (instance == null)
            instance = new FirebaseConfigManager(context);
        return instance;
    }

    /**
     * Takes the Analytics handle and the default Remote Config instance.
     */
    public FirebaseConfigManager(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    /**
     * Turns Crashlytics collection on or off.
     */
    public static void setCrashlyticsEnabled(boolean enabled) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled);
    }

    /**
     * Logs "<label> Error: <message>" to Crashlytics; for example "Mix" and "bad" give
     * "Mix Error: bad".
     */
    public static void logError(String label, String message) {
        FirebaseCrashlytics.getInstance().log(label + " Error: " + message);
    }

    /**
     * Applies fetch settings and installs the given map as defaults, then returns remoteConfig.
     */
    public FirebaseRemoteConfig fetchRemoteConfig(boolean isDev, HashMap<String, Object> keys) {
        FirebaseRemoteConfig config = remoteConfig;
        FirebaseRemoteConfigSettings settings;
        if (isDev) {
            // Dev sets the shared interval to 0, but the settings builder still gets 3600 seconds.
            FetchInterval.defaultInterval = 0;
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            builder.setMinimumFetchIntervalInSeconds(3600);
            settings = builder.build();
        } else {
            FetchInterval.defaultInterval = 3600;
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            // Release leaves the builder at its own defaults.
            settings = builder.build();
        }
        config.setConfigSettingsAsync(settings);
        config.setDefaultsAsync(keys);
        return remoteConfig;
    }


    /**
     * Log an firebase analytics event
     *
     * @param id     Id of the matching event
     * @param bundle extra params
     */
    public void logEvent(AnalyticsEvent id, Bundle bundle) {
        // Does nothing when analytics is null. The event name is the enum constant's name, e.g.
        // APP_OPEN -> "APP_OPEN".
        if (analytics != null) {
            String name = id.toString();
            analytics.logEvent(name, bundle);
        }
    }

    /**
     * The alternate method of {@link #logEvent(AnalyticsEvent, Bundle)}
     *
     * @param name   whatever name correspond to the event
     * @param bundle extra params
     */
    public void logEventByName(String name, Bundle bundle) {
        if (analytics != null)
            analytics.logEvent(name, bundle);
    }
}
