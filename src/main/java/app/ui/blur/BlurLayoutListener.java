/*
 * Reports the blur tools layout's height to the tools' callback after a layout pass, then
 * unregisters itself, so later layouts send nothing. With a null callback the height is dropped,
 * but the listener is still removed.
 */
package app.ui.blur;

import android.view.ViewTreeObserver;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.ui.activity.BlurActivity;
import com.dallavan.photoeditor.catface.ui.components.blur.ManagerToolsBlur;

public class BlurLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ManagerToolsBlur tools;

    public BlurLayoutListener(ManagerToolsBlur tools) {
        this.tools = tools;
    }

    @Override
    public void onGlobalLayout() {
        BlurActivity.ProgressListener listener = this.tools.callback;
        if (listener != null) {
            // Reading the height here, after layout, gives the measured value rather than 0.
            listener.onLayoutHeightChanged(this.tools.layoutBlur.getHeight());
        }
        CommonHelpers.removeGlobalLayoutListener(this.tools.layoutBlur, this);
    }
}
