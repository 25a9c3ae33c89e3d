/*
 * Work item that, when run, shows a bitmap in a collage cell's image view.
 */
package app.collage.task;

import android.graphics.Bitmap;

import com.telvivo.customview.CollageItemContainer;

import app.listener2.Work;

public class BitmapSetTask implements Work {

    public final CollageItemContainer container;

    public final Bitmap bitmap;

    public BitmapSetTask(CollageItemContainer container, Bitmap bitmap) {
        this.container = container;
        this.bitmap = bitmap;
    }

    @Override
    public void doWork() {
        container.collageView.setImageBitmap(bitmap);
        // The layout request follows the image change so the view is measured again with the new
        // bitmap.
        container.collageView.requestLayout();
    }
}
