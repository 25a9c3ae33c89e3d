/*
 * Click handler tied to the background list. Its onClick takes no action, and it keeps no
 * reference to the list.
 */
package app.ui.handlers;

import android.view.View;

import com.dallavan.photoeditor.catface.ui.components.ListBackground;

public class ListBackgroundClickListener implements View.OnClickListener {

    public ListBackgroundClickListener(ListBackground listBackground) {
    }

    @Override
    public void onClick(View view) {
    }
}
