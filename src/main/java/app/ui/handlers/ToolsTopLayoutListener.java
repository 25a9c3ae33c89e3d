/*
 * One-shot layout listener. On the first global layout it stores the top editor bar's laid-out
 * height in the tool's state field, then unregisters itself so later layouts leave that value
 * unchanged.
 */
package app.ui.handlers;

import android.view.ViewTreeObserver;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.ui.components.ToolsTop;

public class ToolsTopLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ToolsTop toolsTop;

    public ToolsTopLayoutListener(ToolsTop toolsTop) {
        this.toolsTop = toolsTop;
    }

    @Override
    public void onGlobalLayout() {
        toolsTop.state = toolsTop.layoutTopPhotoEditor.getHeight();
        CommonHelpers.removeGlobalLayoutListener(toolsTop.layoutTopPhotoEditor, this);
    }
}
