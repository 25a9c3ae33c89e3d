package app.ads.callback;

import app.config.AnalyticsEvent;

/**
 * Receives the app-open ad's load events (AOA_START_LOAD, AOA_LOADED_SUCCESS, AOA_LOADED_FAILED).
 */
public interface StatusListener {
    void onAdEvent(AnalyticsEvent event);
}
