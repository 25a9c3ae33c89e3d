/*
 * Glide target with the same forwarding as BitmapLoadTarget: ready, failed and cleared each reach
 * the ImageLoadCallback when it is non-null. Load start uses CustomTarget's default, which does
 * nothing.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listener2.ImageLoadCallback;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapLoadTarget2 extends CustomTarget<Bitmap> {
    public final ImageLoadCallback callback;
    public BitmapLoadTarget2(ImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (callback != null) {
            callback.OnResourceReady(resource);
        }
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
