/*
 * Loads the preview picture for one layout list item from the app's assets and shows it in that
 * item's imageLayout view. doWork builds an asset URI from the layout mode and the item's number.
 * It hands that URI to CommonHelpers.loadBitmap with a callback that scales the bitmap and sizes
 * the view to the panel dimensions.
 */
package app.ui.handlers;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.listener2.ImageLoadCallback;
import app.listener2.Work;
import app.util2.AppHelper;
import app.util2.ImageConstants;
import app.util2.Logger;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.components.ListLayout;

public class LayoutImageTask implements Work {
    public final ListLayout layout;
    public final RelativeLayout itemView;
    public final int position;

    public LayoutImageTask(ListLayout layout, RelativeLayout itemView, int position) {
        this.layout = layout;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void doWork() {
        final ImageView imageView = (ImageView) itemView.findViewById(R.id.imageLayout);
        String url = "file:///android_asset/layout/" + layout.mode + "/";
        url = url + position + ".png";
        Logger.error("TAG", "displayLayouts path = " + url);
        ImageLoadCallback callback = new ImageLoadCallback() {
            @Override
            public void OnResourceReady(Bitmap resource) {
                // The bitmap is scaled to a panelHeight-by-panelHeight box, while the view is
                // given panelWidth by panelHeight.
                Bitmap result = AppHelper.getInstance().scaleBitmap(resource, layout.panelHeight, layout.panelHeight);
                imageView.getLayoutParams().width = layout.panelWidth;
                imageView.getLayoutParams().height = layout.panelHeight;
                imageView.setImageBitmap(result);
            }
        };
        CommonHelpers.loadBitmap(layout.activity, Uri.parse(url), ImageConstants.mylibsutil_bg_null, ImageConstants.mylibsutil_bg_null, callback);
    }
}
