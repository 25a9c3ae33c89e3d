package app.config.net;

import okhttp3.ResponseBody;

/**
 * Tracks one download: the listener gets the body of a successful response, or the failure.
 */
public class ProgressTracking {
    public interface ProgressListener {
        void onFailure(int status, String message);

        void onResponse(ResponseBody responseBody);
    }
}
