package app.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.privoza.networklibs.core.model.AppUpdate;

/**
 * Remote-config answer of the update check. It races UpdateTimeoutTask: whichever comes first
 * decides, the other does nothing. A fetched AppUpdate is cached as APP_UPDATE and shown; any other
 * outcome shows the cached one.
 */
public class UpdateCheckListener implements OnCompleteListener<Void> {
    public static final String KEY_UPDATE = "CATFACE_APP_UPDATE";

    public final CheckUpdateController controller;
    public final FirebaseRemoteConfig remoteConfig;

    public UpdateCheckListener(CheckUpdateController controller, FirebaseRemoteConfig remoteConfig) {
        this.controller = controller;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (controller.timedOut) return;
        controller.fetchCompleted = true;
        if (task.isSuccessful()) {
            remoteConfig.activate();
            String json = remoteConfig.getString(KEY_UPDATE);
            if (!TextUtils.isEmpty(json)) {
                controller.log("JSON: " + json);
                AdSizeUtils.putString("APP_UPDATE", json);
                AppUpdate appUpdate = new Gson().fromJson(json, AppUpdate.class);
                controller.updateRequired = appUpdate != null && appUpdate.getAppInfo() != null;
                if (controller.updateRequired && controller.activity != null) {
                    controller.showUpdateDialog(controller.activity, appUpdate.getAppInfo());
                }
                return;
            }
        }
        CheckUpdateController.loadCachedUpdate(controller);
    }
}
