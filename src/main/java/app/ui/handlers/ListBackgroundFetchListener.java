package app.ui.handlers;

import androidx.annotation.NonNull;

import app.ads.AdSizeUtils;
import app.util2.Logger;

import c.f.b.d.m.d_2;
import c.f.b.d.m.i_2;
import c.f.d.w.j_2;

import com.dallavan.photoeditor.catface.ui.components.ListBackground;

/**
 * Handles the remote config fetch for the background list and decides between a reload and a
 * normal load.
 */
public class ListBackgroundFetchListener implements d_2<Void> {

    public final ListBackground listBackground;
    public final j_2 remoteConfig;
    public final int cachedCount;

    public ListBackgroundFetchListener(ListBackground listBackground, j_2 remoteConfig, int cachedCount) {
        this.listBackground = listBackground;
        this.remoteConfig = remoteConfig;
        this.cachedCount = cachedCount;
    }

    @Override
    public void a(@NonNull i_2<Void> task) throws NumberFormatException {
        // If the timeout task has already set loading, it has already loaded the backgrounds, so
        // this late result is dropped.
        if (listBackground.loading) {
            return;
        }
        // Setting networkFailed tells the timeout task not to load again, whatever the fetch
        // outcome.
        listBackground.networkFailed = true;
        remoteConfig.a();
        if (task.k()) {
            int times = (int) remoteConfig.c("CATFACE_REQUEST_LIST_BACKGROUND");
            Logger.debug("ListBackground", "TIMES CHANGED: " + times);
            // A changed request count is stored under RELOAD_LIST_BACKGROUND and triggers reload
            // instead of loadBackgrounds.
            if (times != cachedCount) {
                Logger.debug("ListBackground", ">> REQUEST NEW...");
                AdSizeUtils.putInt("RELOAD_LIST_BACKGROUND", times);
                listBackground.reload();
                return;
            }
        } else {
            Logger.debug("ListBackground", "Task UNSUCCESSFUL: ");
        }
        // Reached when the task failed or the count is unchanged.
        listBackground.loadBackgrounds();
    }
}
