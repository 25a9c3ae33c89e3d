package app.ui.handlers;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Holds the ImageView for use where a SimpleImageLoadingListener is expected; the field is public and can be reassigned.
 */
public class ImageViewTarget extends SimpleImageLoadingListener {

    public ImageView imageView;

    public ImageViewTarget(ImageView imageView) {
        this.imageView = imageView;
    }
}
