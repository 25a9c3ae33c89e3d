/*
 * Dialog button handler that asks CommonHelpers.openAppSettings to open the settings page for the
 * package of the given context. The outcome is recorded on the picker activity, either through its
 * openedSettings flag or by finishing the activity.
 */
package app.picker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import c.f.b.d.i.a.CommonHelpers;

public class OpenSettingsClick implements DialogInterface.OnClickListener {
    public final PickImageExtendsActivity activity;
    public final Context context;
    public final boolean finishActivity;

    public OpenSettingsClick(PickImageExtendsActivity activity, Context context, boolean finishActivity) {
        this.activity = activity;
        this.context = context;
        this.finishActivity = finishActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // openedSettings is set only when CommonHelpers.openAppSettings returns without throwing. On
        // ActivityNotFoundException the activity finishes only if finishActivity is true.
        try {
            CommonHelpers.openAppSettings(context, context.getPackageName());
            activity.openedSettings = true;
        } catch (ActivityNotFoundException e) {
            // The exception is printed and not rethrown, so an unresolvable settings screen does
            // not propagate out of onClick.
            e.printStackTrace();
            if (finishActivity) {
                activity.finish();
            }
        }
    }
}
