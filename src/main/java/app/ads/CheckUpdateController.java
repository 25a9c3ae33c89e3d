/*
 * Shows an update prompt when the server's version code is higher than the installed app's version
 * code. The update data arrives in one of two ways: from UpdateCheckCallback after a network
 * request, or from loadCachedUpdate, which parses the JSON that callback last stored under
 * APP_UPDATE. Both paths skip the dialog when the stored activity is null. The dialog's Later and
 * Update buttons are wired to DismissDialogListener and UpdateClickListener. A forced update hides
 * Later and blocks cancelling.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import app.config.FirebaseConfigManager;
import app.config.TimeoutTask;

import c.f.b.d.i.a.CommonHelpers;

import com.privoza.networklibs.core.model.AppInfo;
import com.privoza.networklibs.core.model.AppUpdate;
import com.dallavan.photoeditor.catface.R;
import com.google.gson.Gson;

import app.util2.Logger;

/**
 * Controller hiển thị dialog cập nhật app khi có phiên bản mới
 */
public class CheckUpdateController {

    /**
     * Gates the debug lines written through log and logDebug, and also the error log in
     * UpdateCheckCallback.
     */
    public boolean logEnabled = true;
    public boolean fetchCompleted = false;
    public boolean updateRequired = false;
    /**
     * The activity that both the cached path and the network path use to show the dialog; when it
     * is null they show nothing.
     */
    public Activity activity;
    public boolean timedOut = false;
    public TimeoutTask timeoutScheduler;
    public FirebaseConfigManager remoteConfig;

    public CheckUpdateController(Activity activity) {
        this.activity = activity;
        this.timeoutScheduler = new app.config.TimeoutTask();
        this.remoteConfig = app.config.FirebaseConfigManager.getInstance(this.activity);
    }

    /**
     * Show update dialog nếu có update
     */
    public final void showUpdateDialog(Activity activity, AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }

        int updatedVersion = appInfo.getVersionCode();
        log("NEW VERSION: " + String.valueOf(updatedVersion));

        // Falls back to 1 if the package lookup fails, so a server version code of 2 or more still
        // prompts while 1 does not.
        int curVersion = 1;
        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            curVersion = pInfo.versionCode;
            log("currentVersionCode : " + String.valueOf(curVersion));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // CHECK VERSION TO UPDATE
        if (updatedVersion > curVersion) {
            // Only a strictly greater server code reaches here: server 12 over installed 10
            // prompts, but equal codes show nothing. Force mode turns on only for the text yes, in
            // any letter case.
            boolean isForceUpdate = appInfo.getForceUpdate().equalsIgnoreCase("yes");

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // A forced update makes the dialog non-cancellable, so a back press or an outside tap
            // cannot close it.
            builder.setCancelable(!isForceUpdate);

            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            LayoutInflater inflater = LayoutInflater.from(activity);
            View layoutNew = inflater.inflate(R.layout.layout_check_update, null);
            builder.setView(layoutNew);
            final AlertDialog dialog = builder.create();
            ScrollView scrollView = layoutNew.findViewById(R.id.scroll_dialog_update);
            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            // Fixes the change-notes scroll area at a quarter of the screen height, for example
            // 500 px on a 2000 px tall screen.
            params.height = (int) (0.25D * metrics.heightPixels);

            // UPDATE DATA TO DIALOG. Depend on language by check fitting condition
            String updateInfo;
            TextView update_info = layoutNew.findViewById(R.id.text_update_info);
            // A Vietnamese locale picks the Vietnamese notes; every other locale gets the English
            // text.
            if (CommonHelpers.isVietnameseLocale()) {
                updateInfo = appInfo.getUpdateVi();
            } else {
                updateInfo = appInfo.getUpdateEn();
            }
            // API 24 and above use the fromHtml overload that takes flags; older releases only
            // have the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                update_info.setText(Html.fromHtml(updateInfo, Html.FROM_HTML_MODE_COMPACT));
            } else {
                update_info.setText(Html.fromHtml(updateInfo));
            }

            // Sub Button Later
            TextView btnLater = layoutNew.findViewById(R.id.text_button_later);
            btnLater.setOnClickListener(new DismissDialogListener(this, dialog));
            // Hiding Later on forced updates leaves Update as the only way out of the dialog.
            btnLater.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);

            // Sub Button Update
            TextView btnUpdate = layoutNew.findViewById(R.id.text_button_update);
            btnUpdate.setOnClickListener(new UpdateClickListener(this, dialog, appInfo, activity));

            dialog.requestWindowFeature(1);
            dialog.show();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // The width becomes 90% of the screen width, for example 972 px on a 1080 px screen,
            // and is applied to the window after show().
            lp.width = (int) (0.9D * metrics.widthPixels);
            lp.dimAmount = 0.4F;
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public final void log(String msg) {
        if (logEnabled)
            Logger.debug("CheckUpdateController", msg);
    }

    /**
     * Reads the JSON last saved by UpdateCheckCallback. An absent or empty entry ends quietly;
     * otherwise Gson rebuilds the AppUpdate and its AppInfo goes to showUpdateDialog.
     */
    public static void loadCachedUpdate(CheckUpdateController controller) {
        // 1. load data from prefs helper
        String jsonData = AdSizeUtils.getString("APP_UPDATE", "");

        // 3. Parse data
        if (!TextUtils.isEmpty(jsonData)) {
            if (controller.logEnabled)
                Logger.debug("CheckUpdateController", "LOAD PHOTO FRAMES FROM CACHED");

            controller.log("JSON: " + jsonData);
            AppUpdate appUpdate = new Gson().fromJson(jsonData, AppUpdate.class);

            // 5. Show update dialog
            if (controller.activity != null) {
                controller.showUpdateDialog(controller.activity, appUpdate.getAppInfo());
            }
        }
    }

    /**
     * Static form of log for callers that hold only the controller, such as UpdateCheckCallback.
     */
    public static void logDebug(CheckUpdateController controller, String msg) {
        if (controller.logEnabled)
            Logger.debug("CheckUpdateController", msg);
    }
}
