/*
 * Scrolls the activity's list view back to its first item by selecting position 0 whenever this is
 * run.
 */
package app.picker;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

public class ResetListRunnable implements Runnable {
    public final PickImageExtendsActivity activity;

    public ResetListRunnable(PickImageExtendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.listView.setSelection(0);
    }
}
