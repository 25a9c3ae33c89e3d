/*
 * Ad load listener for the crop screen. When an ad loads, it shows the activity's ad layout
 * through CommonHelpers for the network that reported. Close and load-failure callbacks do
 * nothing.
 */
package app.ads.screen.listener;

import c.f.b.d.i.a.CommonHelpers;

import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;

import com.dallavan.photoeditor.catface.ui.activity.CropActivity;

public class CropAdListener extends AdLoadListener {
    public final CropActivity activity;

    public CropAdListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCloseAds() {}

    @Override
    public void OnLoaded(AdNetwork adNetwork) {
        CommonHelpers.showBannerContainer(activity.layoutAds, adNetwork, true);
    }

    @Override
    public void OnLoadFail() {}
}
