/*
 * Wraps a response body's byte stream, counting the bytes read and reporting progress for that
 * body's URL. Each read looks up the listener registered under the URL string in
 * ProgressDispatcher's static maps and throttles updates by the listener's granularity against the
 * last stored bucket. It then posts a ProgressUpdateRunnable to the dispatcher's main handler, so
 * callbacks run on that handler's thread rather than the reading thread.
 */
package app.photo.glide;

import com.dallavan.photoeditor.catface.ui.widget.Glide.OkHttpProgressGlideModule;

import java.io.IOException;

import okhttp3.HttpUrl;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ProgressSource extends ForwardingSource {
    public final OkHttpProgressGlideModule.ProgressResponseBody responseBody;
    public long totalRead = 0;

    public ProgressSource(OkHttpProgressGlideModule.ProgressResponseBody responseBody, Source delegate) {
        super(delegate);
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long read = super.read(sink, byteCount);
        long fullLength = responseBody.delegate.contentLength();
        if (read == -1) {
            // At end of stream the count is set to the full content length, so the last update
            // reports completion even if the counted bytes differ.
            totalRead = fullLength;
        } else {
            totalRead += read;
        }
        final OkHttpProgressGlideModule.ProgressKey progressKey = responseBody.progressKey;
        final HttpUrl url = responseBody.url;
        final long percent = totalRead;
        final OkHttpProgressGlideModule.ProgressDispatcher progressDispatcher = (OkHttpProgressGlideModule.ProgressDispatcher) progressKey;
        if (progressDispatcher == null) {
            throw null;
        }
        final String key = url.toString();
        final OkHttpProgressGlideModule.ProgressListener listener = OkHttpProgressGlideModule.ProgressDispatcher.listeners.get(key);
        if (listener != null) {
            // Once the count reaches the content length, the map entries are removed, but the
            // local listener still gets this final dispatch. With an unknown length of -1, this
            // happens on the first read.
            if (fullLength <= percent) {
                OkHttpProgressGlideModule.ProgressDispatcher.listeners.remove(key);
                OkHttpProgressGlideModule.ProgressDispatcher.lastUpdateTimes.remove(key);
            }
            boolean needDispatch = true;

            // Example for a 2000-byte body with granularity 10: at 500 bytes the bucket is 2 and
            // is dispatched; at 550 bytes (27.5/10) it is still 2 and is skipped; at 600 bytes it
            // becomes 3 and is dispatched.
            float granularity = listener.getGranularity();
            // 如果设置了距离上次更新的进度依赖值（单位：百分比）
            if (granularity != 0 && percent != 0 && fullLength != percent) {
                // 当前进度按粒度划分后的档位
                long currentProgress = (long) ((percent * 100.0f / fullLength) / granularity);
                Long lastTime = OkHttpProgressGlideModule.ProgressDispatcher.lastUpdateTimes.get(key);

                if (lastTime != null && (currentProgress == lastTime)) {
                    needDispatch = false;
                } else {
                    OkHttpProgressGlideModule.ProgressDispatcher.lastUpdateTimes.put(key, currentProgress);
                }
            }
            if (needDispatch) {
                progressDispatcher.mainHandler.post(new ProgressUpdateRunnable(progressDispatcher, listener, percent, fullLength));
            }
        }
        return read;
    }

}
