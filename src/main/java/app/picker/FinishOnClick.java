/*
 * Dialog button handler that finishes the picker activity on click, but only when it was built
 * with finishOnClick true. Otherwise the click does nothing here.
 */
package app.picker;

import android.content.DialogInterface;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

public class FinishOnClick implements DialogInterface.OnClickListener {
    public final PickImageExtendsActivity activity;
    public final boolean finishOnClick;

    public FinishOnClick(PickImageExtendsActivity activity, boolean finishOnClick) {
        this.activity = activity;
        this.finishOnClick = finishOnClick;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (finishOnClick) {
            activity.finish();
        }
    }
}
