/*
 * Click handler for a border layout. Its onClick takes no action, and it keeps no reference to the
 * layout.
 */
package app.ui.handlers;

import android.view.View;

import com.dallavan.photoeditor.catface.ui.components.BorderLayout;

public class BorderLayoutClickListener implements View.OnClickListener {

    public BorderLayoutClickListener(BorderLayout layout) {
    }

    @Override
    public void onClick(View view) {

    }
}
