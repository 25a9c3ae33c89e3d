package c.j.a.b.r;

import android.graphics.Bitmap;
import android.view.View;

import c.j.a.b.m.FailReason;

/**
 * Listener for image loading events. Every callback does nothing here;
 * subclasses override the ones they need.
 */
public class b_2 {
    /**
     * @param imageUri Image URI
     * @param view     View for image
     */
    public void a(String imageUri, View view) {
    }

    /**
     * @param imageUri    Image URI
     * @param view        View for image
     * @param loadedImage Bitmap of the loaded image
     */
    public void b(String imageUri, View view, Bitmap loadedImage) {
    }

    /**
     * @param imageUri   Image URI
     * @param view       View for image
     * @param failReason The reason why the image couldn't be loaded
     */
    public void c(String imageUri, View view, FailReason failReason) {
    }
}
