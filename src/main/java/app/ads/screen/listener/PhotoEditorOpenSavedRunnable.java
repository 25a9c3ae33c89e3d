/*
 * Runnable that moves from PhotoEditorActivity to the saved-photo screen. DialogUtils.checkShowAd
 * first decides whether a full-screen ad should appear. Its callback then dismisses loading, marks
 * the editor as allowed to exit directly, shows the ad if asked, and opens SavedPhotoActivity with
 * the saved path.
 */
package app.ads.screen.listener;

import android.content.Intent;

import app.ads.DialogUtils;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;
import com.dallavan.photoeditor.catface.ui.activity.SavedPhotoActivity;

import app.util2.AppHelper;

import app.ads3.AdManager;

public class PhotoEditorOpenSavedRunnable implements Runnable {

    public final PhotoEditorActivity activity;
    public final String path;

    public PhotoEditorOpenSavedRunnable(PhotoEditorActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        // The decision arrives in a callback, so navigation happens only when checkShowAd invokes
        // it; if it never does, the screen does not change.
        DialogUtils.checkShowAd(activity,
                showAdSaved -> openSavedPhoto(path, showAdSaved));
    }

    public void openSavedPhoto(String path, boolean showSavedAd) {
        AppHelper.getInstance().dismissLoading();
        // Set before leaving so the editor knows the photo was saved when the user returns.
        activity.canExitDirectly = true;

        if (showSavedAd) {
            AdManager.getInstance().showFullAd();
        }

        Intent intent = new Intent(activity, SavedPhotoActivity.class);
        // SavedPhotoActivity reads the path back under the key "BUNDLE_KEY_PHOTO_SAVED_PATH".
        intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", path);
        activity.startActivity(intent);
    }

}
