/*
 * Scrolls the activity's grid view back to its first item by selecting position 0 whenever this is
 * run.
 */
package app.picker;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

public class ResetGridRunnable implements Runnable {
    public final PickImageExtendsActivity activity;

    public ResetGridRunnable(PickImageExtendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.gridView.setSelection(0);
    }
}
