/*
 * Banner listener for PhotoDetailActivity. On load it passes the ad container and network to the
 * shared banner helper and makes the container visible. Failures and close events are ignored.
 */
package app.ads.screen.listener;

import android.view.View;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.ui.activity.PhotoDetailActivity;

import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;

public class PhotoDetailAdListener extends AdLoadListener {

    public final PhotoDetailActivity activity;

    public PhotoDetailAdListener(PhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnLoaded(AdNetwork network) {
        // The container may be null, in which case the loaded ad is simply not shown.
        if (activity.mLayoutAds != null) {
            CommonHelpers.showBannerContainer(activity.mLayoutAds, network, true);
            activity.mLayoutAds.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnLoadFail() {

    }

    @Override
    public void OnCloseAds() {

    }

}
