/*
 * Ad-load callback for the photo editor screen. Once a banner loads, it places the network's
 * banner in the activity's banner container and makes that container visible; close and failure
 * events are ignored.
 */
package app.ads.screen.listener;

import android.view.View;
import android.widget.LinearLayout;

import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;

public class BannerAdListener extends AdLoadListener {

    public final PhotoEditorActivity activity;

    public BannerAdListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCloseAds() {
        // nothing
    }

    @Override
    public void OnLoaded(AdNetwork adNetwork) {
        LinearLayout layoutBannerAds = activity.layoutBannerAds;
        // Without a container there is nowhere to place the banner, so the load result is dropped.
        if (layoutBannerAds != null) {
            CommonHelpers.showBannerContainer(layoutBannerAds, adNetwork, true);
            activity.layoutBannerAds.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnLoadFail() {
        // nothing
    }
}
