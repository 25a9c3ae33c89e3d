/*
 * Registers an OkHttp client with Glide so that loads keyed by GlideUrl run through a
 * ProgressInterceptor built around a ProgressDispatcher. The dispatcher is the ProgressKey handed
 * to that interceptor. ProgressResponseBody wraps another response body: it passes length and
 * content type straight through and builds one buffered source on top of the wrapped one.
 * ProgressListener is the callback shape for progress reports, with a granularity alongside the
 * byte counts.
 */
package com.dallavan.photoeditor.catface.ui.widget.Glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.photo.glide.ProgressInterceptor;
import app.photo.glide.ProgressSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class OkHttpProgressGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // The client is built here so that the progress interceptor sits in the chain of every
        // request this loader sends.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        ProgressDispatcher progressInterceptor = new ProgressDispatcher();
        builder.addInterceptor(new ProgressInterceptor(progressInterceptor));
        OkHttpClient okHttpClient = builder.build();
        // replace drops whatever loader Glide had registered for GlideUrl to InputStream, so
        // network image loads go through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    /**
     * The listener and timestamp maps are static, so all dispatcher instances share the same
     * string-keyed entries. Each instance gets its own handler bound to the main looper.
     */
    public static class ProgressDispatcher implements ProgressKey {
        public static final Map<String, ProgressListener> listeners = new HashMap<>();
        public static final Map<String, Long> lastUpdateTimes = new HashMap<>();
        public final Handler mainHandler = new Handler(Looper.getMainLooper());

    }

    public static class ProgressResponseBody extends ResponseBody {
        public final HttpUrl url;
        public final ProgressKey progressKey;
        public final ResponseBody delegate;
        /**
         * Stays null until the first source() call and is then reused, so repeated calls return
         * the same buffered stream.
         */
        public BufferedSource bufferedSource;

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                BufferedSource delegateSource = delegate.source();
                // wrap the delegate so that reads are reported as progress
                ProgressSource progressSource = new ProgressSource(this, delegateSource);
                bufferedSource = Okio.buffer(progressSource);
            }
            return bufferedSource;
        }

        public ProgressResponseBody(HttpUrl url, ResponseBody delegate, ProgressKey progressKey) {
            this.url = url;
            this.delegate = delegate;
            this.progressKey = progressKey;
        }

        @Override
        public long contentLength() {
            // Length and type come from the wrapped body unchanged, so callers see the same
            // metadata as without the wrapper.
            return delegate.contentLength();
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }
    }

    public interface ProgressKey {
    }

    /**
     * Listener for monitoring the progress of a request.
     */
    public interface ProgressListener {
        void onProgress(long bytesRead, long expectedLength);

        float getGranularity();
    }
}
