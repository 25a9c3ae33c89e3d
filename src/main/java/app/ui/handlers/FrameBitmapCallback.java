/*
 * Shows a loaded frame thumbnail in a list row. When the image arrives, it sizes the row's
 * thumbView to the adapter's fixed height and to a width that keeps the bitmap's aspect ratio,
 * then sets the bitmap and fades it in.
 */
package app.ui.handlers;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.listener2.ImageLoadCallback;
import app.ui.handlers.ListFrameController.ListFrameAdapter;

import com.dallavan.photoeditor.catface.R;

public class FrameBitmapCallback extends ImageLoadCallback {
    public final ListFrameAdapter adapter;
    public final ListFrameAdapter.FrameViewHolder holder;

    public FrameBitmapCallback(ListFrameAdapter adapter, ListFrameAdapter.FrameViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void OnResourceReady(Bitmap resource) {
        int height = adapter.height;
        // Multiplying before dividing keeps integer precision. For example, height 120 with a
        // 300x200 bitmap gives 120*300/200 = 180.
        int width = height * resource.getWidth() / resource.getHeight();
        holder.thumbView.getLayoutParams().width = width;
        holder.thumbView.getLayoutParams().height = height;
        holder.thumbView.setImageBitmap(resource);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(adapter.activity, R.anim.fade_in);
        holder.thumbView.startAnimation(fadeInAnimation);
    }

}
