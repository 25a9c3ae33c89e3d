/*
 * Builds the main menu screen on top of a MenuActivity's already-inflated layout, then routes
 * every menu tap to the right action. The constructor binds the views, scales images, lines and
 * icons from the screen width or fixed design sizes, registers this object as the touch listener
 * on each button, and requests a native ad. Taps arrive through onClick, or through OnCustomClick
 * which forwards to it. Each tap must first pass a one-second debounce, then a switch on the view
 * id opens a picker, another screen, a store page, the policy page or the rate dialog. The
 * activity reference and the debounce timestamp are the only state shared between calls.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ads.DialogUtils;
import app.ads.AdSizeUtils;
import app.ads.screen.ActionSource;
import app.rate.dialog.RateDialogFragment;
import app.ads.screen.listener.MenuAdListener;
import app.ads.screen.listener.MenuRateListener;
import app.sticker.model.StickerTab;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.components.Favorites;

import app.ads3.AdManager;

import app.AdHeight;
import app.listener2.ClickListener;
import app.util2.ImageConstants;
import app.util2.AppHelper;

/**
 * Implements both listener interfaces so that standard clicks and the helper touch callbacks run
 * through the same dispatch in onClick.
 */
public class MenuNative  implements View.OnClickListener, ClickListener {
    public MenuActivity activity;
    @BindView(R.id.btnPolicy) public ImageView btnPolicy;

    @BindView(R.id.btn_text_privacy) public TextView txtPrivacy;
    @BindView(R.id.imgTitleCatFace) public ImageView imgTitleCatFace;
    @BindView(R.id.layoutPhotoMenu) public FrameLayout layoutPhotoMenu;
    @BindView(R.id.image_menu_photo_top) public ImageView imgPhotoTop;
    @BindView(R.id.layoutAdsNative) public LinearLayout layoutAdsNative;

    @BindView(R.id.btnPhotoEditor)
    public LinearLayout btnPhotoEditor;
    @BindView(R.id.btnPhotoCollage)
    public LinearLayout btnPhotoCollage;
    @BindView(R.id.btnPhotoFrame)
    public LinearLayout btnPhotoFrame;
    @BindView(R.id.btnTattoo)
    public LinearLayout btnTattoo;
    @BindView(R.id.btnAlbum)
    public LinearLayout btnAlbum;
    @BindView(R.id.btnGiftAds)
    public LinearLayout btnGiftAds;

    @BindView(R.id.icon_photo_editor) public ImageView icon_photo_editor;
    @BindView(R.id.icon_collage) public ImageView icon_collage;
    @BindView(R.id.icon_photo_frame) public ImageView icon_photo_frame;
    @BindView(R.id.icon_tattoo) public ImageView icon_tattoo;
    @BindView(R.id.icon_my_album) public ImageView icon_my_album;
    @BindView(R.id.icon_giftAds) public ImageView icon_giftAds;
    @BindView(R.id.icon_like) public ImageView iconLike;
    @BindView(R.id.icon_shop) public ImageView iconShop;

    @BindView(R.id.line)        public View line;
    @BindView(R.id.line_1)      public View line_1;
    @BindView(R.id.line_2)      public View line_2;

    @BindView(R.id.btnAdd) public ImageView btnAdd;
    @BindView(R.id.layoutButtonBottom) public LinearLayout layoutButtonBottom;
    @BindView(R.id.btnRate) public LinearLayout btnRate;
    @BindView(R.id.btnShop) public LinearLayout btnShop;
    @BindView(R.id.layoutRateMenu) public LinearLayout layoutRateMenu;

    @BindView(R.id.photoRateMenu) public ImageView photoRateMenu;
    @BindView(R.id.btnLayoutRate) public Button btnLayoutRate;
    @BindView(R.id.layoutPhotoSponsored) public ImageView imgAdHouse;
    /**
     * Holds the most recently created rate dialog; a new instance replaces it each time the rate
     * path runs.
     */
    public RateDialogFragment rateDialog;

    /**
     * Needs the activity's content view to be set already, because binding searches the window's
     * decor view and every later line uses the bound fields.
     */
    public MenuNative(final MenuActivity activity) {
        this.activity = activity;
        // Must run first: until it fills the view fields, every later statement would dereference
        // null.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        // init resources size
        float width = CommonHelpers.getScreenMetrics().widthPixels;
        CommonHelpers.dpToPx(40, activity);

        CommonHelpers.loadDrawable(activity, photoRateMenu, R.drawable.img_rate_dialog_rate);
        CommonHelpers.loadImage(activity, imgPhotoTop, R.drawable.photo_menu, ImageConstants.mylibsutil_bg_null, ImageConstants.mylibsutil_bg_null);

        // Keeps a 780:560 width-to-height ratio against the screen width, for example 560 * 1080 /
        // 780 = 775.38, truncated to 775 px on a 1080 px wide screen.
        photoRateMenu.getLayoutParams().height = (int) (560 * width / 780);

        // action button
        btnLayoutRate.setOnClickListener(this);
        CommonHelpers.loadDrawable(this.activity,imgAdHouse, R.drawable.ad_house_music_new);
        MediaSessionCompat.setDesignSize(imgPhotoTop, 1024, 433);
        MediaSessionCompat.setDesignSize(imgAdHouse, 1002, 600);
        MediaSessionCompat.setDesignSize(layoutButtonBottom,  1080, 180);
        // size button add
        MediaSessionCompat.setDesignSize(btnAdd, 180);

        MediaSessionCompat.setDesignSize(iconLike, 64);
        MediaSessionCompat.setDesignSize(iconShop, 64);
        MediaSessionCompat.setDesignSize(btnPolicy, 64);

        MediaSessionCompat.setDesignSize(icon_collage, 142);
        MediaSessionCompat.setDesignSize(icon_giftAds, 142);
        MediaSessionCompat.setDesignSize(icon_my_album, 142);
        MediaSessionCompat.setDesignSize(icon_photo_editor, 142);
        MediaSessionCompat.setDesignSize(icon_tattoo, 142);
        MediaSessionCompat.setDesignSize(icon_photo_frame, 142);
        MediaSessionCompat.setDesignSize(imgTitleCatFace, 210, 64);

        // Scales a 20 px line from a 720 px wide reference, so a 1080 px screen gets 30 px and a
        // 720 px screen gets 20 px.
        float heightLine = width * 20 / 720;
        int h_line = (int)heightLine;
        line.getLayoutParams().height = h_line;
        line_1.getLayoutParams().height = h_line;
        line_2.getLayoutParams().height = h_line;

        // Reads the bottom bar's layout height after the design-size call on that bar has run, and
        // takes 55% of it; a height of 180 gives 180 / 100 * 55 = 99 px of bottom margin under
        // btnAdd.
        int heightBotton = (int) (layoutButtonBottom.getLayoutParams().height / 100f * 55);
        // Only margin-capable layout params can hold margins, so any other kind leaves btnAdd's
        // margin as it was.
        if (btnAdd.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) btnAdd.getLayoutParams();
            p.setMargins(0, 0, 0, heightBotton);
            btnAdd.requestLayout();
        }

        // Each call registers this object as the listener for one control, and onClick later tells
        // the controls apart by view id.
        AppHelper.getInstance().setScaleTouch(btnPolicy, this);
        AppHelper.getInstance().setTrackingTouch(btnPhotoEditor, this);
        AppHelper.getInstance().setTrackingTouch(btnPhotoCollage, this);
        AppHelper.getInstance().setTrackingTouch(btnPhotoFrame, this);
        AppHelper.getInstance().setTrackingTouch(btnTattoo, this);
        AppHelper.getInstance().setTrackingTouch(btnAlbum, this);
        AppHelper.getInstance().setTrackingTouch(btnGiftAds, this);
        AppHelper.getInstance().setScaleTouch(txtPrivacy, this);
        AppHelper.getInstance().setScaleTouch(btnRate, this);
        AppHelper.getInstance().setScaleTouch(btnShop, this);
        AppHelper.getInstance().setScaleTouch(btnAdd, this);
        AppHelper.getInstance().setTrackingTouch(layoutRateMenu, this);
        AppHelper.getInstance().setTrackingTouch(imgAdHouse, this);
        // The instance is not kept. It receives this object, and onClick handles btnFavorites ids
        // that none of this class's fields bind.
        new Favorites(this, activity);

        // Requests a native ad into layoutAdsNative with a primary and a secondary unit id, a
        // 300dp height and a listener that wraps this menu.
        AdManager.getInstance().createNativeAd(activity, layoutAdsNative, AdSizeUtils.getPrimaryNativeId(activity), AdSizeUtils.getSecondaryNativeId(activity), AdHeight.HEIGHT_300DP, new MenuAdListener(this), activity.tagTwo);
    }

    /**
     * Starts at 0, so the first tap passes the check once the device has been up for more than a
     * second.
     */
    public long lastClickTime = 0;
    // ignores clicks that come within one second of the previous accepted one
    public boolean isAbleToClick() {
        // A tap at 5000 ms is accepted, one at 5600 ms is rejected because 600 < 1000, and one at
        // 6000 ms is accepted because exactly 1000 ms is not less than 1000. A rejected tap leaves
        // the timestamp unchanged.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return false;
        lastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    @Override
    public void onClick(View view) {
        // The debounce covers every id below, including the policy, store and rate actions.
        if (!isAbleToClick()) return;
        switch (view.getId()) {
            case R.id.btnPhotoEditor:
                // The plain editor entry and btnAdd pass false with no tab. The sticker entries
                // pass true together with the tab to open.
                activity.openPickerWithTab(false, StickerTab.NONE);
                break;

            case R.id.btnTattoo:
                activity.openPickerWithTab(true, StickerTab.TATTOO );
                break;

            case R.id.btnFavoritesGhosty:
                activity.openPickerWithTab(true, StickerTab.GHOSTY );
                break;

            case R.id.btnFavoritesCrown:
                activity.openPickerWithTab(true, StickerTab.CROWN );
                break;

            case R.id.btnFavoritesAnime:
                activity.openPickerWithTab(true, StickerTab.ANIME );
                break;

            case R.id.btnFavoritesSixPack:
                activity.openPickerWithTab(true, StickerTab.SIX_PACK );
                break;

            case R.id.btnFavoritesTattoo:
                activity.openPickerWithTab(true, StickerTab.TATTOO );
                break;

            case R.id.btnAdd:
                activity.openPickerWithTab(false, StickerTab.NONE);
                break;

            case R.id.btnPhotoCollage:
                // Clears the activity's sort flag before starting image picking at index 0.
                activity.isSortTab = false;
                activity.pickImages(0);
                break;

            case R.id.btnPhotoFrame:
                Intent iPhotoFrame = new Intent(activity, PhotoFrameActivity.class);
                // The activity has to recognise request code 106 when the result comes back from
                // the frame screen.
                activity.startActivityForResult(iPhotoFrame, 106);
                break;

            case R.id.btnAlbum:
                // show an ad first when one is due, otherwise open the gallery directly
                if (AppHelper.getInstance().shouldShowAd(activity)) {
                    DialogUtils.showAdThen(activity, result -> activity.openGalleryAfterAd(result));
                } else {
                    AppHelper.getInstance().onAdSkipped();
                    activity.openGallery();
                }
                break;

            // The icon and the text link share one case, so both open the same privacy page.
            case R.id.btnPolicy:
            case R.id.btn_text_privacy:
                CommonHelpers.openUrl(activity, "https://studio.example/privacy-policy/");
                break;

            // The gift button and the shop button log the same event and then open the same
            // developer page.
            case R.id.btnGiftAds:
            case R.id.btnShop:
                if (activity != null) activity.logEvent(ActionSource.MORE_APP_MENU.toString(), null);
                AppHelper.getInstance().openDeveloperPage(activity, "Example+Studio");
                break;
            // Matches imgAdHouse, whose view id is layoutPhotoSponsored.
            case R.id.layoutPhotoSponsored:
                if (activity != null) activity.logEvent(ActionSource.AD_HOUSE_MENU.toString(), null);
                AppHelper.getInstance().openPlayStoreFromActivity(activity, "com.example.musicvideomaker");
                break;

            // Three controls share the rate flow. Until the stored flag is true, a frameless
            // dialog the user cannot cancel is shown. After that, the menu goes straight to the
            // store listing and logs the event.
            case R.id.btnRate:
            case R.id.layoutRateMenu:
            case R.id.btnLayoutRate:
                if (!AdSizeUtils.getBoolean("KEY_APP_NAME_RATE_MAIN", false)){
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_APP_NAME_RATE", activity.getResources().getString(R.string.app_name));
                    rateDialog = new RateDialogFragment();
                    rateDialog.setArguments(bundle);
                    rateDialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_FRAME, 0);
                    rateDialog.listener = new MenuRateListener(this);
                    rateDialog.setCancelable(false);
                    rateDialog.show(activity.getSupportFragmentManager(), "rateUsDialogFragment");
                } else {
                    AppHelper.getInstance().openPlayStoreFromActivity(activity, "com.example.catface");
                    if (activity != null) activity.logEvent(ActionSource.RATE_IN_MENU.toString(), null);
                }
                break;

        }
    }

    /**
     * Ignores the motion event and forwards the view to onClick, so taps from the touch helpers
     * are also debounced.
     */
    @Override
    public void OnCustomClick(View view, MotionEvent motionEvent) {
        onClick(view);
    }
}
