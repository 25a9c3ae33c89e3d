package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import c.f.b.d.i.a.CommonHelpers;

import com.privoza.networklibs.core.model.AppInfo;

/**
 * Listener cho nút Update
 */
public class UpdateClickListener implements android.view.View.OnClickListener {
    public final AlertDialog dialog;
    public final AppInfo appInfo;
    public final Activity activity;

    public UpdateClickListener(CheckUpdateController controller, AlertDialog dialog, AppInfo appInfo, Activity activity) {
        this.dialog = dialog;
        this.appInfo = appInfo;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        String urlToUpdate = appInfo.getUrlSwitch();
        // Uses this app's own package name when CommonHelpers.isEmpty accepts the switch URL. Otherwise the URL
        // itself is handed to CommonHelpers.openUrl.
        if (CommonHelpers.isEmpty(urlToUpdate)) {
            CommonHelpers.openPlayStore(activity, activity.getPackageName());
        } else {
            CommonHelpers.openUrl(activity, urlToUpdate);
        }
    }
}
