/*
 * Work implementation tied to a SavedPhotoActivity whose doWork body is empty, so running it has
 * no effect.
 */
package app.ads.screen.listener;

import com.dallavan.photoeditor.catface.ui.activity.SavedPhotoActivity;

import app.listener2.Work;

public class SavedPhotoTaskListener implements Work {

    public final SavedPhotoActivity activity;

    public SavedPhotoTaskListener(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doWork() {

    }

}
