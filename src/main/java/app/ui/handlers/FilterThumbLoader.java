/*
 * Work item that loads one filter thumbnail from the bundled assets and sizes that item's views.
 * doWork finds the frame, selection and check views in the item layout, then asks
 * CommonHelpers.loadBitmap for filter<index>.png in the asset filter folder. All sizing happens
 * inside the callback, after the bitmap is ready. ListFilterLoader creates one of these for each
 * item and posts it through AppHelper's handler.
 */
package app.ui.handlers;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.listener2.ImageLoadCallback;
import app.listener2.Work;
import app.util2.AppHelper;
import app.util2.ImageConstants;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.ui.components.ListFilter;
import com.renrenix.R;

public class FilterThumbLoader implements Work {

    public final ListFilter filter;
    public final RelativeLayout layout;
    public final int index;

    public FilterThumbLoader(ListFilter filter, RelativeLayout layout, int index) {
        this.filter = filter;
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void doWork() {
        // This id comes from com.renrenix.R, while the other two come from the catface R class.
        final ImageView frameImage = (ImageView) layout.findViewById(R.id.image_frame);
        final ImageView selectedImage = (ImageView) layout.findViewById(com.dallavan.photoeditor.catface.R.id.image_selected);
        final ImageView checkIcon = (ImageView) layout.findViewById(com.dallavan.photoeditor.catface.R.id.image_icon_check);
        try {
            // index is 1-based, so the first item reads filter1.png. An IllegalArgumentException
            // from building the URI or starting the load is caught below and only printed, which
            // leaves that item unsized.
            Uri selectedUri = Uri.parse("file:///android_asset/filter/filter" + index + ".png");
            CommonHelpers.loadBitmap(filter.activity, selectedUri,
                    ImageConstants.mylibsutil_bg_null, ImageConstants.mylibsutil_bg_null, new ImageLoadCallback() {
                        @Override
                        public void OnResourceReady(Bitmap bitmap) {
                            // The bitmap is scaled to a square with originalHeight on both sides,
                            // while the frame view itself gets originalWidth by originalHeight.
                            Bitmap frame = AppHelper.getInstance().scaleBitmap(bitmap, filter.originalHeight, filter.originalHeight);
                            frameImage.getLayoutParams().width = filter.originalWidth;
                            frameImage.getLayoutParams().height = filter.originalHeight;
                            frameImage.setImageBitmap(frame);
                            selectedImage.getLayoutParams().width = filter.originalWidth;
                            selectedImage.getLayoutParams().height = filter.originalHeight;
                            layout.getLayoutParams().width = filter.originalWidth;
                            layout.getLayoutParams().height = filter.originalHeight;
                            // The check icon is a square 25 percent of the item width. The float
                            // math matters: with a width of 80, integer division would give 80 /
                            // 100 = 0, but here 80 * 1.0 / 100 * 25 = 20.
                            int size = (int) (filter.originalWidth * 1.0f / 100 * 25);
                            checkIcon.getLayoutParams().width = size;
                            checkIcon.getLayoutParams().height = size;
                            checkIcon.setVisibility(View.GONE);
                        }
                    });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
