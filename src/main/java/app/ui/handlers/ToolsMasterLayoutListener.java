/*
 * Stores the laid-out height of layoutToolsMaster in the master's state field. It then unregisters
 * itself, so the height is read only once.
 */
package app.ui.handlers;

import android.view.ViewTreeObserver;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.ui.components.ToolsMasterBottom;

public class ToolsMasterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ToolsMasterBottom toolsMaster;

    public ToolsMasterLayoutListener(ToolsMasterBottom toolsMaster) {
        this.toolsMaster = toolsMaster;
    }

    @Override
    public void onGlobalLayout() {
        // getHeight returns zero before the first layout pass, so the height is read in this
        // callback instead of at creation.
        toolsMaster.state = toolsMaster.layoutToolsMaster.getHeight();
        CommonHelpers.removeGlobalLayoutListener(toolsMaster.layoutToolsMaster, this);
    }
}
