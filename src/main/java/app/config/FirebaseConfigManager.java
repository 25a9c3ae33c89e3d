package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import c.f.b.d.i.a.wt;
import c.f.d.n.j.j.w;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.Personalization;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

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
     * Builds the Remote Config instance for the "firebase" namespace directly from the component
     * rather than through FirebaseRemoteConfig.getInstance().
     */
    public FirebaseConfigManager(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
        FirebaseApp app = FirebaseApp.b();
        app.a();
        RemoteConfigComponent component = app.d.a(RemoteConfigComponent.class);
        FirebaseRemoteConfig config;
        // All caches, the metadata client and the getter for the namespace are created while
        // holding the component's lock.
        synchronized (component) {
            ConfigCacheClient fetchedCache = component.b("firebase", "fetch");
            ConfigCacheClient activatedCache = component.b("firebase", "activate");
            ConfigCacheClient defaultsCache = component.b("firebase", "defaults");
            // File name follows "frc_%s_firebase_settings", with component.h in the second slot;
            // mode 0 is Context.MODE_PRIVATE.
            SharedPreferences preferences = component.b.getSharedPreferences(String.format("%s_%s_%s_%s", "frc", component.h,
                    "firebase", "settings"), 0);
            ConfigMetadataClient metadataClient = new ConfigMetadataClient(preferences);
            // Parameter reads use the activated and defaults caches; the fetched cache only feeds
            // activation.
            ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler(component.c_4, activatedCache, defaultsCache);
            FirebaseApp firebaseApp = component.d;
            Provider<AnalyticsConnector> connectorProvider = component.g;
            firebaseApp.a();
            Personalization personalization;
            // Personalization is only available for the default app
            if (firebaseApp.b.equals("[DEFAULT]")) {
                personalization = new Personalization(connectorProvider);
            } else {
                personalization = null;
            }
            if (personalization != null) {
                Personalization armLogger = personalization;
                BiConsumer<String, ConfigContainer> listener = (key, container) -> armLogger.a(key, container);
                // The listener list has its own lock, separate from the component's.
                synchronized (getHandler.a) {
                    getHandler.a.add(listener);
                }
            }
            // The three caches are passed in fetch, activate, defaults order, the same order used
            // to create them.
            config = component.a(component.d, "firebase", component.e, component.f, component.c_4, fetchedCache,
                    activatedCache, defaultsCache, component.d("firebase", fetchedCache, metadataClient), getHandler,
                    metadataClient);
        }
        remoteConfig = config;
    }

    /**
     * Stores an explicit Crashlytics collection choice under
     * "firebase_crashlytics_collection_enabled" and updates the arbiter's state.
     */
    public static void setCrashlyticsEnabled(boolean enabled) {
        CrashlyticsCore core = FirebaseCrashlytics.a().a;
        // Boxed from a primitive, so value is never null and the null branches below never run
        // from this method.
        Boolean value = enabled;
        DataCollectionArbiter arbiter = core.b;
        synchronized (arbiter) {
            if (value != null) {
                arbiter.f = false;
            }
            Boolean collectionEnabled;
            if (value != null) {
                collectionEnabled = value;
            } else {
                FirebaseApp app = arbiter.b;
                app.a();
                collectionEnabled = arbiter.a(app.a);
            }
            arbiter.g = collectionEnabled;
            SharedPreferences.Editor editor = arbiter.a.edit();
            if (value != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", value);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            // apply() writes to disk asynchronously; the in-memory flag above is already updated.
            editor.apply();
            // e records whether d has been completed. d completes at most once, and is replaced by
            // a fresh source when b() turns false.
            synchronized (arbiter.c_4) {
                if (arbiter.b()) {
                    if (!arbiter.e) {
                        arbiter.d.b(null);
                        arbiter.e = true;
                    }
                } else if (arbiter.e) {
                    arbiter.d = new TaskCompletionSource<>();
                    arbiter.e = false;
                }
            }
        }
    }

    /**
     * Queues "<label> Error: <message>" with the milliseconds since core.d; for example "Mix" and
     * "bad" give "Mix Error: bad".
     */
    public static void logError(String label, String message) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.a();
        String text = label + " Error: " + message;
        CrashlyticsCore core = crashlytics.a;
        long elapsed = System.currentTimeMillis() - core.d;
        CrashlyticsController controller = core.g;
        controller.d.b(new w(controller, elapsed, text));
    }

    /**
     * Applies fetch settings and installs the given map as defaults. It returns remoteConfig even
     * if the defaults cannot be built.
     */
    public FirebaseRemoteConfig fetchRemoteConfig(boolean isDev, HashMap<String, Object> keys) {
        FirebaseRemoteConfig config = remoteConfig;
        FirebaseRemoteConfigSettings settings;
        if (isDev) {
            // Dev sets the shared interval to 0, but the settings builder still gets 3600 seconds.
            FetchInterval.defaultInterval = 0;
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            long interval = 3600;
            // With the constant 3600 this never throws. It enforces the non-negative rule if the
            // value changes.
            if (interval < 0L) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                        + interval + " is an invalid argument");
            }
            builder.b = interval;
            settings = new FirebaseRemoteConfigSettings(builder, null);
        } else {
            FetchInterval.defaultInterval = 3600;
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            // Release leaves the builder at its own defaults.
            settings = new FirebaseRemoteConfigSettings(builder, null);
        }
        wt.f(config.b, () -> config.f(settings));

        // Defaults are stored as strings; byte arrays are decoded first
        HashMap<String, String> stringDefaults = new HashMap<>();
        // A null value throws NullPointerException at toString(). Other values become strings,
        // e.g. 3600 -> "3600", true -> "true".
        for (Map.Entry<String, Object> entry : keys.entrySet()) {
            Object value = entry.getValue();
            boolean isBytes = value instanceof byte[];
            String key = entry.getKey();
            if (isBytes) {
                // Uses the platform default charset, UTF-8 on Android.
                stringDefaults.put(key, new String((byte[]) value));
                continue;
            }
            stringDefaults.put(key, value.toString());
        }
        ConfigContainer container;
        try {
            ConfigContainer.Builder builder = ConfigContainer.b();
            builder.a = new JSONObject(stringDefaults);
            container = new ConfigContainer(builder.a, builder.b, builder.c_4, builder.d);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            wt.G(null);
            return remoteConfig;
        }
        remoteConfig.e.f(container).l(FirebaseRemoteConfig::g);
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
