/*
 * Rate dialog callbacks for SavedPhotoActivity. Choosing the store logs RATE_IN_SAVE, stores the
 * SHARED_SAVE_RATE flag as true, closes the dialog and opens the Play Store page for this package.
 * Choosing feedback closes the dialog and starts a feedback mail. Cancelling does nothing.
 */
package app.ads.screen.listener;

import android.support.v4.media.session.MediaSessionCompat;

import app.ads.AdSizeUtils;
import app.ads.screen.ActionSource;
import app.rate.dialog.RateDialogFragment;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.ui.activity.SavedPhotoActivity;

public class SavedPhotoRateListener implements RateDialogFragment.RateListener {

    public final SavedPhotoActivity activity;

    public SavedPhotoRateListener(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRateStore(int rate) {
        activity.logEvent(ActionSource.RATE_IN_SAVE.toString(), null);
        // This key is also written by the menu screen's rate listener, so rating from either
        // screen sets the same stored flag.
        AdSizeUtils.putBoolean("SHARED_SAVE_RATE", true);
        if (activity.rateDialog != null) {
            activity.rateDialog.dismissSafely();
        }
        CommonHelpers.openPlayStore(activity, activity.getPackageName());
    }

    @Override
    public void onFeedback(int rate) {
        // The dialog reference can be null, so dismissal is skipped then and the feedback mail is
        // still started.
        if (activity.rateDialog != null) {
            activity.rateDialog.dismissSafely();
        }
        MediaSessionCompat.sendFeedbackMail(activity);
    }

    @Override
    public void onRateCancelled() {

    }

}
