/*
 * Click handler whose onClick takes no action; the controller passed in is not kept.
 */
package app.ui.handlers;

import android.view.View;

public class ListFrameClickListener implements View.OnClickListener {

    public ListFrameClickListener(ListFrameController controller) {
    }

    @Override
    public void onClick(View view) {
        //? do nothing
    }
}
