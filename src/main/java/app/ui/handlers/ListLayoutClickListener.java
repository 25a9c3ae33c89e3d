/*
 * Click listener built from a ListLayout that it does not keep; its onClick has an empty body.
 */
package app.ui.handlers;

import android.view.View;

import com.dallavan.photoeditor.catface.ui.components.ListLayout;

public class ListLayoutClickListener implements View.OnClickListener {

    public ListLayoutClickListener(ListLayout ll){}

    @Override
    public void onClick(View v) {
    }

}
