/*
 * Click listener built from a ToolsBottom that it does not keep; its onClick has an empty body.
 */
package app.ui.handlers;

import android.view.View;

import com.dallavan.photoeditor.catface.ui.components.ToolsBottom;

public class ToolsBottomClickListener implements View.OnClickListener {

    public ToolsBottomClickListener(ToolsBottom toolsBottom){}

    @Override
    public void onClick(View v) {
    }

}
