package app.util2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listener2.ImageLoadCallback;

/**
 * Same forwarding as BitmapLoadTarget, without its own override of d.
 */
public class BitmapLoadTarget2 extends c.d.a.t.j.c_2 {
    public final ImageLoadCallback callback;
    public BitmapLoadTarget2(ImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void b(@NonNull Object resource, @Nullable c.d.a.t.k.b_2 transition) {
        // The loaded resource must be a Bitmap, otherwise this cast throws.
        Bitmap bitmap = (Bitmap) resource;
        if (callback != null) {
            callback.OnResourceReady(bitmap);
        }
    }

    @Override
    public void c(@Nullable Drawable errorDrawable) {
        if (callback != null) {
            callback.onLoadFailed();
        }
    }

    @Override
    public void f(@Nullable Drawable placeholder) {
        if (callback != null) {
            callback.onLoadCleared();
        }
    }
}
