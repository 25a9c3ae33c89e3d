/*
 * Glide target that forwards a ready bitmap, a failure or a clear to an ImageLoadCallback, and
 * skips every forward when the callback is null. It holds no view, so the callback decides where
 * the bitmap goes.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listener2.ImageLoadCallback;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapLoadTarget extends CustomTarget<Bitmap> {
    public final ImageLoadCallback callback;
    public BitmapLoadTarget(ImageLoadCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (callback != null) {
            callback.OnResourceReady(resource);
        }
    }

    /**
     * The start of a load is not reported, and the placeholder is dropped.
     */
    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (callback != null) {
            callback.onLoadFailed();
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        if (callback != null) {
            callback.onLoadCleared();
        }
    }
}
