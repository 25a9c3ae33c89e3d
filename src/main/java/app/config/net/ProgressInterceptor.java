/*
 * An OkHttp interceptor built with a download tracker and its listener. It forwards each request
 * and returns the response as the chain gives it.
 */
package app.config.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp interceptor of a tracked download; the response passes through unchanged.
 */
public class ProgressInterceptor implements Interceptor {
    public final ProgressTracking progressTracking;
    public final ProgressTracking.ProgressListener listener;

    public ProgressInterceptor(ProgressTracking progressTracking, ProgressTracking.ProgressListener listener) {
        this.progressTracking = progressTracking;
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The chain's request goes on as is, and any IOException from the chain propagates to the
        // caller.
        return chain.proceed(chain.request());
    }
}
