/*
 * Ad callback for the picker banner: when an ad network reports a loaded ad, the activity's banner
 * layout is made visible. Close and load-failure events do nothing, so a failed load leaves the
 * layout unchanged.
 */
package app.picker;

import android.view.View;
import android.widget.LinearLayout;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;

public class BannerShowListener extends AdLoadListener {
    public final PickImageExtendsActivity activity;

    public BannerShowListener(PickImageExtendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCloseAds() {
    }

    @Override
    public void OnLoadFail() {
    }

    @Override
    public void OnLoaded(AdNetwork adNetwork) {
        LinearLayout linearLayout = activity.bannerLayout;
        // A null bannerLayout is skipped rather than dereferenced.
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }
}
