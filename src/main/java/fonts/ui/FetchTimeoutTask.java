package fonts.ui;

import app.util2.Logger;

import com.privoza.libpackfonts.FontsManagerActivity;

public class FetchTimeoutTask implements Runnable {

    public final FontsManagerActivity activity;

    public FetchTimeoutTask(FontsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //If the data has not been loaded yet, load the font packs now
        if (!activity.isDataLoaded) {
            activity.isReloadPending = true;
            Logger.debug("FontsManagerActivity12", "TIMES OUT");
            FontsManagerActivity.loadFontPacks(activity);
        } else {
            activity.isReloadPending = false;
        }
    }
}
