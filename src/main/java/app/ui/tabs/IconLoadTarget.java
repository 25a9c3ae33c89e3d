/*
 * Sets a loaded bitmap as the top compound drawable of a tab's text view, as a square half the
 * indicator's layoutHeight; a layoutHeight of 96 gives a 48×48 icon. Any exception while building
 * or applying the drawable is printed, and the tab is left unchanged.
 */
package app.ui.tabs;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.listener2.ImageLoadCallback;

import com.dallavan.photoeditor.catface.ui.custom.TabIconIndicator;

public class IconLoadTarget extends ImageLoadCallback {
    public final TabIconIndicator indicator;
    public final TabIconIndicator.TabTextView tabView;

    public IconLoadTarget(TabIconIndicator indicator, TabIconIndicator.TabTextView tabView) {
        this.indicator = indicator;
        this.tabView = tabView;
    }

    @Override
    public void OnResourceReady(Bitmap bitmap) {
        try {
            int h = this.indicator.layoutHeight / 2;
            BitmapDrawable d = new BitmapDrawable(this.indicator.getContext().getResources(), bitmap);
            // setCompoundDrawables uses the drawable's bounds as given, so the bounds must be set
            // first or the icon would not size correctly.
            d.setBounds(0, 0, h, h);
            this.tabView.setCompoundDrawables(null, d, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
