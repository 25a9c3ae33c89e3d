/*
 * Forwards each change in the selected image count, as reported by the picker's selection
 * callback, to the activity's static handleSelection method.
 */
package app.picker;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import lib.piclist.listener.SelectionListener;

public class IntListener implements SelectionListener {
    public final PickImageExtendsActivity activity;

    public IntListener(PickImageExtendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectedCountChanged(int i) {
        PickImageExtendsActivity.handleSelection(activity, i);
    }
}
