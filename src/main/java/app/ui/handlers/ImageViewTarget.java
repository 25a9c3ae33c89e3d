package app.ui.handlers;

import android.widget.ImageView;

import app.listener.b_2;

/**
 * Holds the ImageView for use where a b_2 is expected; the field is public and can be reassigned.
 */
public class ImageViewTarget extends b_2 {

    public ImageView imageView;

    public ImageViewTarget(ImageView imageView) {
        this.imageView = imageView;
    }
}
