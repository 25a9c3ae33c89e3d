/*
 * Receives bitmap load results; only OnResourceReady is required, and failure and clear default to
 * no-ops.
 */
package app.listener2;

import android.graphics.Bitmap;

public abstract class ImageLoadCallback {
    public void onLoadFailed() {}
    public void onLoadCleared() {}
    public abstract void OnResourceReady(Bitmap bitmap);
}
