/*
 * Image-loader target that relays Universal Image Loader events to an OnLoadImageFromURL listener.
 * A finished load hands over the bitmap, and a failed load reports the failure. The start of a
 * load is ignored.
 */
package app.ads.screen.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.ui.handlers.ImageViewTarget;
import app.photo.options.ItemCategory;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;
import com.dallavan.photoeditor.catface.ui.interfaces.OnLoadImageFromURL;

public class PhotoEditorImageLoadListener
        extends ImageViewTarget {

    public final PhotoEditorActivity activity;
    public final OnLoadImageFromURL loadListener;
    public final ItemCategory filter;

    public PhotoEditorImageLoadListener(
            PhotoEditorActivity activity,
            ImageView imageView,
            OnLoadImageFromURL listener,
            ItemCategory itemCategory) {
        super(imageView);
        this.activity = activity;
        this.loadListener = listener;
        this.filter = itemCategory;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // Nothing to do: PhotoEditorActivity.loadImage has already opened the download dialog, and
        // calling it again from here would start the same load over and over.
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Forwards the decoded bitmap exactly as the loader supplied it.
        loadListener.onCompleted(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        // The FailReason is dropped; the listener only learns that the load failed.
        loadListener.onFail();
    }

}
