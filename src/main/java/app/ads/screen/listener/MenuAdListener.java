/*
 * Ad load listener for the MenuNative screen. On a load from AdMob it grows the photo menu
 * container to the AdHeight.HEIGHT_300DP size in pixels. On a load from any network it hides the
 * top photo. Closing the ad shows the top photo again, and load failures change nothing.
 */
package app.ads.screen.listener;

import android.view.View;
import android.widget.LinearLayout;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.ui.activity.MenuNative;

import app.AdHeight;
import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;

public class MenuAdListener extends AdLoadListener {

    public final MenuNative menu;

    public MenuAdListener(MenuNative menu) {
        this.menu = menu;
    }

    @Override
    public void OnLoaded(AdNetwork network) {
        if (network == AdNetwork.ADMOB) {
            // AdHeight sizes are in dp, so they are converted to pixels against the menu's
            // activity before being used as a layout height.
            int height = (int) CommonHelpers.dpToPx(AdHeight.HEIGHT_300DP.size,
                    menu.activity);
            // The cast requires layoutPhotoMenu's parent to be a LinearLayout; any other parent
            // type throws ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) menu.layoutPhotoMenu
                    .getLayoutParams();
            layoutParams.height = height;
            menu.layoutPhotoMenu.setLayoutParams(layoutParams);
        }
        // Runs for every network, unlike the resize above, which is limited to ADMOB.
        menu.imgPhotoTop.setVisibility(View.GONE);
    }

    @Override
    public void OnLoadFail() {

    }

    @Override
    public void OnCloseAds() {
        menu.imgPhotoTop.setVisibility(View.VISIBLE);
    }

}
