/*
 * Ad listener for SavedPhotoActivity. On load it removes the touch listener from the
 * recommended-photo layout and hides the rate image. On failure it shows the rate image, and
 * closing does nothing.
 */
package app.ads.screen.listener;

import android.view.View;

import com.dallavan.photoeditor.catface.ui.activity.SavedPhotoActivity;

import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;

public class SavedPhotoAdListener extends AdLoadListener {

    public final SavedPhotoActivity activity;

    public SavedPhotoAdListener(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnLoaded(AdNetwork network) {
        // Passing null removes any touch handler previously set on that layout.
        activity.layoutPhotoRecommended.setOnTouchListener(null);
        activity.imgPhotoRate.setVisibility(View.GONE);
    }

    @Override
    public void OnLoadFail() {
        activity.imgPhotoRate.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnCloseAds() {

    }

}
