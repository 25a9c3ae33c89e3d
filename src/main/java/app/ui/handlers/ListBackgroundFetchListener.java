/*
 * Completion handler for a Firebase Remote Config fetch that decides whether the background list
 * is requested again. It shares two flags on ListBackground with ListBackgroundTimeoutTask. If the
 * timeout has already run and set loading, this result is ignored. Otherwise it sets
 * networkFailed, so a later timeout run returns without loading.
 */
package app.ui.handlers;

import androidx.annotation.NonNull;

import app.ads.AdSizeUtils;
import app.util2.Logger;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.dallavan.photoeditor.catface.ui.components.ListBackground;

public class ListBackgroundFetchListener implements OnCompleteListener<Void> {

    public final ListBackground listBackground;
    public final FirebaseRemoteConfig remoteConfig;
    public final int cachedCount;

    public ListBackgroundFetchListener(ListBackground listBackground, FirebaseRemoteConfig remoteConfig, int cachedCount) {
        this.listBackground = listBackground;
        this.remoteConfig = remoteConfig;
        this.cachedCount = cachedCount;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) throws NumberFormatException {
        if (listBackground.loading) {
            return;
        }
        listBackground.networkFailed = true;
        remoteConfig.activate();
        if (task.isSuccessful()) {
            // The long value is narrowed to int before the comparison. With a cached count of 2, a
            // fetched 3 is stored and a new fetch starts, with no loadBackgrounds call here. A
            // fetched 2, or an unsuccessful task, reaches loadBackgrounds below.
            int times = (int) remoteConfig.getLong("CATFACE_REQUEST_LIST_BACKGROUND");
            Logger.debug("ListBackground", "TIMES CHANGED: " + times);
            // A changed request count is stored under RELOAD_LIST_BACKGROUND and a new list is
            // fetched instead of loadBackgrounds.
            if (times != cachedCount) {
                Logger.debug("ListBackground", ">> REQUEST NEW...");
                AdSizeUtils.putInt("RELOAD_LIST_BACKGROUND", times);
                listBackground.fetchListBackground();
                return;
            }
        } else {
            Logger.debug("ListBackground", "Task UNSUCCESSFUL: ");
        }
        listBackground.loadBackgrounds();
    }
}
