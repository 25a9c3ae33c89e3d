/*
 * One-shot layout listener for SavedPhotoActivity. It loads the saved photo at photoPath into
 * imagePhotoSaved as a rounded, center-cropped 300×300 thumbnail. After starting the load, it
 * unregisters itself from lnSaveSuccess.
 */
package app.ads.screen.listener;

import android.view.ViewTreeObserver;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.SavedPhotoActivity;

public class SavedPhotoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SavedPhotoActivity activity;

    public SavedPhotoLayoutListener(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.lnSaveSuccess.getHeight();
        // A placeholder shows until the load finishes. DiskCacheStrategy.RESOURCE caches the
        // decoded and transformed image rather than the source file, and the fade-in animation
        // plays when the image appears.
        Glide.with(activity).load(activity.photoPath)
                .placeholder(com.renrenix.R.drawable.mylibsutil_bg_null)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                .override(300, 300)
                .centerCrop()
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16)))
                .into(activity.imagePhotoSaved);
        // Removing itself keeps the Glide request from being started again on later layout passes.
        CommonHelpers.removeGlobalLayoutListener(activity.lnSaveSuccess, this);
    }

}
