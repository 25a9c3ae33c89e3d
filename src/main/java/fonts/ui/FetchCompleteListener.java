/*
 * Handles completion of a Remote Config fetch for the font screen. It activates the fetched values
 * and compares a reload counter with the last known value, then either requests fresh font pack
 * data or loads the current packs. It shares the activity's isReloadPending and isDataLoaded flags
 * with a timeout runnable, so a timeout that fires first makes this listener skip its work.
 */
package fonts.ui;

import androidx.annotation.NonNull;

import app.util2.Logger;

import com.privoza.libpackfonts.FontsManagerActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.ads.AdSizeUtils;

public class FetchCompleteListener implements OnCompleteListener<Void> {

    public final FontsManagerActivity activity;
    public final FirebaseRemoteConfig fetchTask;
    public final int previousValue;

    public FetchCompleteListener(FontsManagerActivity activity, FirebaseRemoteConfig fetchTask, int previousTimesValue) {
        this.activity = activity;
        this.fetchTask = fetchTask;
        this.previousValue = previousTimesValue;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) throws NumberFormatException {
        // isReloadPending is set by the timeout runnable after it has already loaded the packs, so
        // a late result is ignored.
        if (!activity.isReloadPending) {

            // Set before anything else so that a later timeout sees the data as loaded and does
            // not load the packs itself.
            activity.isDataLoaded = true;
            fetchTask.activate();
            // Stays true unless a new request replaces the current load
            boolean isValidData = true;
            if (task.isSuccessful()) {
                // For example, a previous value of 3 and a fetched value of 4 differ, so 4 is
                // cached and the packs are requested again instead of loaded.
                int timesValue = (int) fetchTask.getLong(activity.reloadKey);
                Logger.debug("FontsManagerActivity12", "TIMES CHANGED: " + timesValue);
                if (timesValue != previousValue) {
                    Logger.debug("FontsManagerActivity12", ">> REQUEST NEW...");
                    isValidData = false;
                    AdSizeUtils.putInt("CACHE_RELOAD_FONT_DATA", timesValue);
                    activity.requestFontPacks();
                }
            } else
                Logger.debug("FontsManagerActivity12", "Task UNSUCCESSFUL: ");

            // A failed fetch also reaches this point with isValidData still true and loads the
            // packs.
            if (isValidData) {
                FontsManagerActivity.loadFontPacks(activity);
            }
        }
    }
}
