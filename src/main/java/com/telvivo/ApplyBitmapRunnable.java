/*
 * Carries one bitmap to one collage cell: the constructor captures the target container and the
 * bitmap, and run sets that bitmap as the container's image, so the work can be posted to the
 * thread that may touch views.
 */
package com.telvivo;

import android.graphics.Bitmap;

import com.telvivo.customview.CollageItemContainer;

/** Hands a decoded photo to its cell on the UI thread. */
public class ApplyBitmapRunnable implements Runnable {
    private final ManagerCollage manager;
    private final CollageItemContainer container;
    private final Bitmap bitmap;

    public ApplyBitmapRunnable(ManagerCollage manager, CollageItemContainer container, Bitmap bitmap) {
        this.manager = manager;
        this.container = container;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        container.setImageBitmap(bitmap);
    }
}
