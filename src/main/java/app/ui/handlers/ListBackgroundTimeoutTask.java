/*
 * Timeout step for the background fetch. If the fetch handler has already run and set
 * networkFailed, this clears loading and stops. Otherwise it sets loading, so a late fetch result
 * is ignored, and loads the backgrounds itself.
 */
package app.ui.handlers;

import app.util2.Logger;

import com.dallavan.photoeditor.catface.ui.components.ListBackground;

public class ListBackgroundTimeoutTask implements Runnable {

    public final ListBackground listBackground;

    public ListBackgroundTimeoutTask(ListBackground listBackground) {
        this.listBackground = listBackground;
    }

    @Override
    public void run() {
        if (listBackground.networkFailed) {
            listBackground.loading = false;
            return;
        }
        listBackground.loading = true;
        Logger.debug("ListBackground", "TIMES OUT");
        listBackground.loadBackgrounds();
    }
}
