/*
 * Handles the result of the update-check request. On success it serialises the returned AppUpdate
 * with Gson, stores it under APP_UPDATE and shows the dialog. On failure it logs the error and
 * falls back to CheckUpdateController.loadCachedUpdate, which reads that same key.
 */
package app.ads;

import com.privoza.networklibs.core.model.AppUpdate;
import com.privoza.networklibs.core.network.NetResponse;
import com.privoza.networklibs.core.network.NetworkCallback;
import com.privoza.networklibs.core.network.NetworkError;
import com.google.gson.Gson;

import app.util2.Logger;

/**
 * Callback cho requestCheckUpdate()
 */
public class UpdateCheckCallback extends NetworkCallback {
    public final CheckUpdateController controller;

    public UpdateCheckCallback(CheckUpdateController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object result) {
        NetResponse netResponse = (NetResponse) result;
        CheckUpdateController.logDebug(controller, "starting requestCheckUpdate() > SUCCESS ");
        AppUpdate appUpdate = (AppUpdate) netResponse.getData();
        String json = new Gson().toJson(appUpdate);
        CheckUpdateController.logDebug(controller, "JSON: " + json);
        // Saving before showing means a later failed request can still replay this result from the
        // cache.
        AdSizeUtils.putString("APP_UPDATE", json);
        if (controller.activity != null) {
            controller.showUpdateDialog(controller.activity, appUpdate.getAppInfo());
        }
    }
    @Override
    public void onFailed(NetworkError response) {
        if (controller.logEnabled) {
            Logger.error("CheckUpdateController", "requestCheckUpdate Error = " + response);
        }
        // If nothing was ever cached, this shows no dialog.
        CheckUpdateController.loadCachedUpdate(controller);
    }

}
