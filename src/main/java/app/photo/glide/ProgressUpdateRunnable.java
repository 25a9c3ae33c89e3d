/*
 * Carries one progress snapshot (bytes read and content length) from the reading thread to the
 * handler it is posted on, where run() passes both values to the listener's onProgress.
 */
package app.photo.glide;

import com.dallavan.photoeditor.catface.ui.widget.Glide.OkHttpProgressGlideModule;

public class ProgressUpdateRunnable implements Runnable {

    public final OkHttpProgressGlideModule.ProgressListener listener;
    public final long bytesRead;
    public final long contentLength;

    public ProgressUpdateRunnable(
            OkHttpProgressGlideModule.ProgressDispatcher progressDispatcher,
            OkHttpProgressGlideModule.ProgressListener progressListener,
            long bytesRead,
            long contentLength
    ) {
        listener = progressListener;
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;

    }

    @Override
    public void run() {
        listener.onProgress(bytesRead, contentLength);
    }

}
