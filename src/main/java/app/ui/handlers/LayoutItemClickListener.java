/*
 * Handles taps on a layout list item by moving the single selection held in layout.layoutView. The
 * old item's tint is reset, the tapped item gets the on_selector tint, and layout.callback
 * receives the item's one-based position. None of this happens inside onClick itself. The change
 * is wrapped in a Work and posted to the shared AppHelper handler, so it runs when that handler
 * processes the message.
 */
package app.ui.handlers;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.listener2.Work;
import app.util2.AppHelper;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.components.ListLayout;

public class LayoutItemClickListener implements View.OnClickListener {
    public final ListLayout layout;
    public final RelativeLayout itemView;
    public final int position;

    public LayoutItemClickListener(final ListLayout layout, final RelativeLayout itemView, final int position) {
        this.layout = layout;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppHelper helper = AppHelper.getInstance();
        Work work = new Work() {
            @Override
            public void doWork() {
                // Tapping the item that is already selected does nothing, not even the callback.
                // LayoutLoadTask presets layoutView to the first item, so a tap on that item ends
                // here while it is still the stored selection.
                if (layout.layoutView == itemView)
                    return;
                // With no earlier selection there is no tint to reset, so the tapped item is
                // selected and reported straight away.
                if (layout.layoutView == null) {
                    layout.layoutView = itemView;
                    ImageView imageLayout = (ImageView) layout.layoutView.findViewById(R.id.imageLayout);
                    imageLayout.setColorFilter(ListLayout.getColorCompat(layout.activity, R.color.on_selector));
                    if (layout.callback != null)
                        layout.callback.OnItemLayoutClick(position);
                    return;
                }
                // reset the tint of the previously selected item
                ImageView imageView = (ImageView) layout.layoutView.findViewById(R.id.imageLayout);
                if (imageView != null) {
                    Drawable drawable = imageView.getDrawable();
                    if (drawable != null) {
                        drawable.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                        imageView.setImageDrawable(drawable);
                    }
                }
                // layoutView moves to the tapped item only after the old item is handled, so the
                // lookup above still finds the previous view.
                layout.layoutView = itemView;
                ImageView imageLayout = (ImageView) layout.layoutView.findViewById(R.id.imageLayout);
                imageLayout.setColorFilter(ListLayout.getColorCompat(layout.activity, R.color.on_selector));
                if (layout.callback != null)
                    layout.callback.OnItemLayoutClick(position);
            }
        };
        // Message code 0 carries the Work as its payload, the same way LayoutLoadTask posts its
        // image tasks to this handler.
        Message message = helper.handler.obtainMessage(0, work);
        helper.handler.sendMessage(message);
    }
}
