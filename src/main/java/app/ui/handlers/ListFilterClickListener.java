/*
 * Click handler for the filter list. Its onClick takes no action, and the list passed in is not
 * kept.
 */
package app.ui.handlers;

import android.view.View;

import com.dallavan.photoeditor.catface.ui.components.ListFilter;

public class ListFilterClickListener implements View.OnClickListener {

    public ListFilterClickListener(ListFilter listFilter) {
    }

    @Override
    public void onClick(View view) {
        //? do nothing
    }
}
