package com.dallavan.photoeditor.catface.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.helper.strings.CellPositioner;
import app.ads.AdConstants;
import app.ads.AdSizeUtils;
import app.ads.AdConfig;
import app.ads.CropToggleCallback;
import app.ads.DialogUtils;
import app.ads.screen.ActionSource;
import app.ads.screen.listener.BaseActivity;
import app.ads.screen.listener.SavedPhotoTaskListener;
import app.ads.screen.listener.SavedPhotoTextLayoutListener;
import app.ads.screen.listener.SavedPhotoAdListener;
import app.ads.screen.listener.SavedPhotoRateListener;
import app.ads.screen.listener.SavedPhotoLayoutListener;
import app.ads.screen.listener.SavedPhotoButtonSizeListener;
import app.rate.dialog.RateDialogFragment;
import app.photo.options.PhotoMode;
import c.f.b.d.i.a.CommonHelpers;

import com.privoza.networklibs.core.model.PhotoFrames;
import com.dallavan.photoeditor.catface.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import app.sticker.model.StickerTab;

import app.ads3.AdManager;

import app.AdHeight;
import app.listener2.ClickListener;
import app.util2.AppHelper;
import app.util2.AdTouchListener;
import app.util2.TouchHandler;
import app.util2.Logger;
import app.util2.ShareHelper;

import java.io.File;

/**
 * Save Screen After Photo Editor
 */
public class SavedPhotoActivity extends BaseActivity implements View.OnClickListener, ClickListener {

    @BindView(R.id.mainViewSavePhoto)
    public LinearLayout mainViewSavePhoto;

    @BindView(R.id.image_photo_saved)
    public ImageView imagePhotoSaved;

    @BindView(R.id.layout_image_photo_saved)
    public RelativeLayout layout_image_photo_saved;

    /**
     * House ad image: tapping it logs AD_HOUSE_SAVE and opens the store page of a fixed package,
     * and onCreate sizes it with the pair 1002, 600.
     */
    @BindView(R.id.img_ad_house_save)
    public ImageView imgAdHouse;

    @BindView(R.id.text_save_path)
    public TextView textPhotoPath;

    @BindView(R.id.text_action_bar_title)
    public TextView textTitle;

    @BindView(R.id.ic_view_img)
    public ImageView ic_view_img;
    @BindView(R.id.img_tattoo_thumb)
    public ImageView tattooThumb;

    @BindView(R.id.img_frame_thumb)
    public ImageView frameThumb;

    @BindView(R.id.txt_describe_tattoo)
    public TextView txtTattoo;

    @BindView(R.id.txt_describe_frame)
    public TextView txtFrame;

    @BindView(R.id.img_share)
    public ImageView imgShare;

    @BindView(R.id.image_back)
    public ImageView imageBack;

    @BindView(R.id.btnHome)
    public ImageView btnHome;

    @BindView(R.id.iconShareFacebook)
    public ImageView iconShareFacebook;

    /**
     * Its image is chosen in onCreate by the same cached-locale test that picks the share target
     * in onClick, so icon and target stay in step: VN shows one app, and any other locale shows
     * another.
     */
    @BindView(R.id.iconShareGooglePlus)
    public ImageView iconShareGooglePlus;

    @BindView(R.id.iconShareInstagram)
    public ImageView iconShareInstagram;

    @BindView(R.id.iconShareMessageDefault)
    public ImageView iconShareMessageDefault;

    @BindView(R.id.iconShareMessageMore)
    public ImageView iconShareMessageMore;

    @BindView(R.id.iconShareMessageFacebook)
    public ImageView iconShareMessageFacebook;

    @BindView(R.id.iconShareTwitter)
    public ImageView iconShareTwitter;

    @BindView(R.id.btnBack)
    public LinearLayout btnBack;

    @BindView(R.id.btnShareFacebook)
    public FrameLayout btnShareFacebook;

    @BindView(R.id.btnShareGooglePlus)
    public FrameLayout btnShareGooglePlus;

    @BindView(R.id.btnShareInstagram)
    public FrameLayout btnShareInstagram;

    @BindView(R.id.btnShareMessageDefault)
    public FrameLayout btnShareMessageDefault;

    @BindView(R.id.btnShareMessageFacebook)
    public FrameLayout btnShareMessageFacebook;

    @BindView(R.id.btnShareMessageMore)
    public FrameLayout btnShareMessageMore;

    @BindView(R.id.btnShareTwitter)
    public FrameLayout btnShareTwitter;

    @BindView(R.id.btnTryItOutTattooDesign)
    public TextView btnTryItOutTattooDesign;

    @BindView(R.id.btnTryItOutPhotoFrame)
    public TextView btnTryItOutPhotoFrame;

    /**
     * Wired with a plain OnClickListener; it sends the saved file to the system attach-data
     * chooser.
     */
    @BindView(R.id.btnSetLiveWallpaper)
    public TextView btnSetLiveWallpaper;

    @BindView(R.id.text_ad_top)
    public TextView textAdIcon;

    @BindView(R.id.layoutHorizontalButtonShare)
    public HorizontalScrollView layoutHorizontalButtonShare;

    /**
     * Tapping it logs RATE_IN_SAVE and opens this app's own store page, found with
     * getPackageName().
     */
    @BindView(R.id.layoutPhotoRecommended)
    public FrameLayout layoutPhotoRecommended;

    /**
     * Container that AdManager fills with the native ad requested at the end of onCreate.
     */
    @BindView(R.id.layoutAdRecommendedSave)
    public LinearLayout layoutAdRecommendedSave;

    /**
     * Its height is set in onCreate to 560/780 of the screen width.
     */
    @BindView(R.id.img_photo_rate)
    public ImageView imgPhotoRate;

    @BindView(R.id.lnSaveSuccess)
    public LinearLayout lnSaveSuccess;

    /**
     * Created only when onCreate decides to show the rate dialog; otherwise it stays null.
     */
    public RateDialogFragment rateDialog;

    // Share data
    public String photoUri = "";
    public String photoPath;

    /**
     * Created in onCreate. Each single-app share case calls prepare on it before building its
     * intent and takes the chooser title, share text and not-found message from it.
     */
    public ShareHelper shareHelper;

    /**
     * Tags that name this screen's ads to AdManager: adTagOne goes with the native ad request, and
     * onDestroy releases ads under both tags.
     */
    public final String adTagOne = CellPositioner.appendAndBuild(new StringBuilder(), "1");
    public final String adTagTwo = CellPositioner.appendAndBuild(new StringBuilder(), "2");

    /**
     * Single dispatcher for every action on the screen, reached directly from click listeners and
     * through OnCustomClick from touch handlers. The switch on v.getId() picks the action, and ids
     * not listed do nothing. The three locals are scratch slots used by the store cases at the
     * end.
     */
    @Override
    public void onClick(View v) {
        AppHelper appHelper;
        String packageName;
        String appPackageName;
        switch (v.getId()) {
            case R.id.btnSetLiveWallpaper: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // ACTION_ATTACH_DATA asks other apps to use the image, for example as wallpaper.
                // The MIME type goes both into the intent type and into a mimeType extra. Request
                // code 1 has no case in onActivityResult, so the result is ignored.
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setDataAndType(Uri.fromFile(new File(this.photoPath)), "image/*");
                intent.putExtra("mimeType", "image/*");
                startActivityForResult(Intent.createChooser(intent, getString(R.string.text_set_wallpaper)), 1);
            }
            break;
            case R.id.btnHome:
                openMenu(this);
                break;
            case R.id.btnBack:
                // Routes the on-screen back button through the same confirmation dialog as the
                // system back key.
                onBackPressed();
                break;
            case R.id.image_photo_saved: {
                try {
                    // Opens the saved file in an external viewer. The constructor already sets the
                    // data, and setDataAndType sets it again together with the type, because
                    // setType alone would clear the data. With no viewer installed,
                    // ActivityNotFoundException is caught and a toast is shown.
                    String path = this.photoPath;
                    this.shareHelper.prepare();

                    Uri uri = Uri.fromFile(new File(path));

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setDataAndType(uri, "image/*");

                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    AdSizeUtils.showToast(R.string.error_view_photo);
                }
            }
            break;
            case R.id.btnShareFacebook: {
                ShareHelper helper = this.shareHelper;
                String uri = this.photoUri;
                helper.prepare();
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                    intent.putExtra(Intent.EXTRA_TEXT, getString(com.dallavan.photoeditor.catface.R.string.share_some_text));
                    intent.setPackage("com.facebook.katana");
                    startActivity(Intent.createChooser(intent, helper.getChooserTitle(this, "Facebook")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    AdSizeUtils.showMessage(helper.getAppNotFoundMessage(this, "Facebook"), 0);
                }
            }
            break;
            case R.id.btnShareMessageFacebook: {
                // Same pattern, except that the text comes from the helper and
                // FLAG_ACTIVITY_NEW_TASK is set on the inner intent, not on the chooser.
                ShareHelper helper = this.shareHelper;
                String uri = this.photoUri;
                helper.prepare();
                try {
                    Logger.debug("Share", "PATH FILE: " + uri);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setPackage("com.facebook.orca");
                    intent.putExtra(Intent.EXTRA_TEXT, helper.getShareText(this));
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                    intent.setType("image/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Intent.createChooser(intent, helper.getChooserTitle(this, "Messenger")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    AdSizeUtils.showMessage(helper.getAppNotFoundMessage(this, "Messenger"), 0);
                }
            }
            break;
            case R.id.btnShareGooglePlus: {
                // This button's target depends on the cached locale, compared without regard to
                // case: for VN it shares to one package and otherwise to another, matching the
                // icon set in onCreate. Both branches use the helper-text pattern.
                if (AdConfig.getCachedLocale().equalsIgnoreCase("VN")) {
                    ShareHelper helper = this.shareHelper;
                    String uri = this.photoUri;
                    helper.prepare();
                    try {
                        Logger.debug("Share", "PATH FILE: " + uri);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setPackage("com.zing.zalo");
                        intent.putExtra(Intent.EXTRA_TEXT, helper.getShareText(this));
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                        intent.setType("image/*");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(Intent.createChooser(intent, helper.getChooserTitle(this, "Zalo")));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        AdSizeUtils.showMessage(helper.getAppNotFoundMessage(this, "Zalo"), 0);
                    }
                } else {
                    ShareHelper helper = this.shareHelper;
                    String uri = this.photoUri;
                    helper.prepare();
                    try {
                        Logger.debug("Share", "PATH FILE: " + uri);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setPackage("com.snapchat.android");
                        intent.putExtra(Intent.EXTRA_TEXT, helper.getShareText(this));
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                        intent.setType("image/*");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(Intent.createChooser(intent, helper.getChooserTitle(this, "Snapchat")));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        AdSizeUtils.showMessage(helper.getAppNotFoundMessage(this, "Snapchat"), 0);
                    }
                }
            }
            break;
            case R.id.btnShareInstagram: {
                // Same as the first share case: share_some_text as the text and no task flag.
                ShareHelper helper = this.shareHelper;
                String uri = this.photoUri;
                helper.prepare();
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                    intent.putExtra(Intent.EXTRA_TEXT, getString(com.dallavan.photoeditor.catface.R.string.share_some_text));
                    intent.setPackage("com.instagram.android");
                    startActivity(Intent.createChooser(intent, helper.getChooserTitle(this, "Instagram")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    AdSizeUtils.showMessage(helper.getAppNotFoundMessage(this, "Instagram"), 0);
                }
            }
            break;
            case R.id.btnShareMessageDefault: {
                // Same helper-text pattern as the messaging share, aimed at another package.
                ShareHelper helper = this.shareHelper;
                String uri = this.photoUri;
                helper.prepare();
                try {
                    Logger.debug("Share", "PATH FILE: " + uri);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setPackage("com.skype.raider");
                    intent.putExtra(Intent.EXTRA_TEXT, helper.getShareText(this));
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                    intent.setType("image/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Intent.createChooser(intent, helper.getChooserTitle(this, "Skype")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    AdSizeUtils.showMessage(helper.getAppNotFoundMessage(this, "Skype"), 0);
                }
            }
            break;
            case R.id.btnShareMessageMore: {
                // Unlike the other shares, this hands the raw photoPath, not photoUri, to
                // AppHelper.shareFileAndText with no package limit. The text is text_share_image
                // formatted with the app name and the store listing address built from
                // getPackageName().
                AppHelper.getInstance().shareFileAndText(this, photoPath, getString(R.string.text_share_image_subject), getString(R.string.text_share_image, getString(R.string.app_name), "https://play.google.com/store/apps/details?id=" + getPackageName()));
            }
            break;
            case R.id.btnShareTwitter: {
                ShareHelper helper = this.shareHelper;
                String uri = this.photoUri;
                helper.prepare();
                try {
                    Logger.debug("Share", "PATH FILE: " + uri);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setPackage("com.twitter.android");
                    intent.putExtra(Intent.EXTRA_TEXT, helper.getShareText(this));
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                    intent.setType("image/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Intent.createChooser(intent, helper.getChooserTitle(this, "Twitter")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    AdSizeUtils.showMessage(helper.getAppNotFoundMessage(this, "Twitter"), 0);
                }
            }
            break;
            case R.id.btnTryItOutTattooDesign: {

                // Reopens the editor on the saved photo itself in editor mode, with the tab list
                // sorted and the tattoo tab first. This screen stays on the stack, unlike the
                // frame path, which finishes it.
                Intent intent = new Intent(this, PhotoEditorActivity.class);
                intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photoPath);
                intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoMode.PHOTO_EDITOR);
                intent.putExtra("IS_SORT_TAB", true);
                intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", StickerTab.TATTOO);

                startActivity(intent);

            }
            break;
            case R.id.btnTryItOutPhotoFrame: {

                // Starts the frame picker for a result under request code 106, which
                // onActivityResult turns into an editor launch.
                Intent intentGoToPhotoFrame = new Intent(this, PhotoFrameActivity.class);
                intentGoToPhotoFrame.putExtra("MENU_GO_PHOTO_FRAME", false);

                startActivityForResult(intentGoToPhotoFrame, 106);
            }
            break;
            case R.id.img_ad_house_save:
                // Logs the tap before leaving for the store page of a fixed package.
                logEvent(ActionSource.AD_HOUSE_SAVE.toString(), null);
                appHelper = AppHelper.getInstance();
                packageName = AdConstants.packageName;
                appHelper.openPlayStoreFromActivity(SavedPhotoActivity.this, "com.bigsoft.videoeditor.musicvideomaker");
                break;
            case R.id.layoutPhotoRecommended:
                logEvent(ActionSource.RATE_IN_SAVE.toString(), null);
                appHelper = AppHelper.getInstance();
                appPackageName = getPackageName();
                appHelper.openPlayStoreFromActivity(SavedPhotoActivity.this, appPackageName);
                break;
        }
    }

    /**
     * Order matters here: setContentView must come before ButterKnife.bind, and binding must come
     * before any use of a bound field. After that the method sizes views, reads the path, wires
     * input, may show the rate dialog, requests the native ad and posts a delayed task.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fragments are not restored: the system would rebuild the rate dialog without the fields
        // that this screen hands them.
        super.onCreate(null);
        setContentView(R.layout.activity_saved_photo);

        // bind component
        ButterKnife.bind(this);

        // set title and hide ad icon
        this.textTitle.setText(R.string.text_title_save_share);
        // The action bar's ad label stays in the layout but is hidden. INVISIBLE keeps its space,
        // unlike GONE.
        this.textAdIcon.setVisibility(View.INVISIBLE);

        MediaSessionCompat.setDesignSize(this.layout_image_photo_saved, 300);
        MediaSessionCompat.setDesignSize(this.tattooThumb, 158);
        MediaSessionCompat.setDesignSize(this.frameThumb, 158);
        MediaSessionCompat.setDesignSize(this.btnHome, 64);
        MediaSessionCompat.setDesignSize(this.imageBack, 64);
        MediaSessionCompat.setDesignSize(this.imgShare, 48);
        MediaSessionCompat.setDesignSize(this.ic_view_img, 64);

        // Screen width in pixels from the helper's display metrics. It is used only for the rate
        // image height below.
        DisplayMetrics displayMetrics = CommonHelpers.getScreenMetrics();
        float screenWidth = displayMetrics.widthPixels;

        MediaSessionCompat.setDesignSize(this.imgAdHouse, 1002, 600);
        CommonHelpers.loadDrawable(this, this.imgPhotoRate, R.drawable.img_rate_dialog_rate);
        // The height is 560/780 of the screen width, computed in float and truncated. On a 1080 px
        // wide screen, 1080 * 560 / 780 = 775.38, so 775 px. Only the height is changed; the width
        // still comes from the layout.
        this.imgPhotoRate.getLayoutParams().height = (int) ((screenWidth * 560) / 780);

        // These three global-layout listeners run on layout passes, when measured sizes are known.
        // Each is given this activity so it can reach the views.
        this.lnSaveSuccess.getViewTreeObserver().addOnGlobalLayoutListener(new SavedPhotoLayoutListener(this));

        this.txtFrame.getViewTreeObserver().addOnGlobalLayoutListener(new SavedPhotoTextLayoutListener(this));

        this.layoutHorizontalButtonShare.getViewTreeObserver().addOnGlobalLayoutListener(new SavedPhotoButtonSizeListener(this));

        // get photo path
        Intent intent = getIntent();
        this.photoPath = intent.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");

        // setting photo uri
        this.photoUri = "file://" + this.photoPath;

        // setting ShareHelper
        this.shareHelper = new ShareHelper();

        // Paths containing mnt/ are shown without it through the title_path format, so
        // /mnt/sdcard/a.jpg becomes /sdcard/a.jpg; replace removes every occurrence. Other paths,
        // including empty ones, are shown raw, without the format.
        if (!CommonHelpers.isEmpty(this.photoPath) && this.photoPath.contains("mnt/")) {
            String newPath = this.photoPath.replace("mnt/", "");

            this.textPhotoPath.setText(String.format(this.getString(R.string.title_path), newPath));
        } else {
            this.textPhotoPath.setText(this.photoPath);
        }

        if (AdConfig.getCachedLocale().equalsIgnoreCase("VN")) {
            this.iconShareGooglePlus.setImageResource(R.drawable.icon_share_zalo);
        } else {
            this.iconShareGooglePlus.setImageResource(R.drawable.icon_share_snapchat);
        }

        CommonHelpers.loadDrawable(this, this.imgAdHouse, R.drawable.ad_house_music_new);

        // touch click
        AppHelper appHelper = AppHelper.getInstance();
        // These views get no OnClickListener. Their TouchHandler runs the press animation
        // and then calls back through OnCustomClick into onClick.
        btnBack.setOnTouchListener(new AdTouchListener(appHelper, new TouchHandler(appHelper, btnBack, this)));
        appHelper = AppHelper.getInstance();
        btnHome.setOnTouchListener(new AdTouchListener(appHelper, new TouchHandler(appHelper, btnHome, this)));
        appHelper = AppHelper.getInstance();
        layoutPhotoRecommended.setOnTouchListener(new AdTouchListener(appHelper, new TouchHandler(appHelper, layoutPhotoRecommended, this)));
        appHelper = AppHelper.getInstance();
        btnShareFacebook.setOnTouchListener(new AdTouchListener(appHelper, new TouchHandler(appHelper, btnShareFacebook, this)));
        appHelper = AppHelper.getInstance();
        btnShareInstagram.setOnTouchListener(new AdTouchListener(appHelper, new TouchHandler(appHelper, btnShareInstagram, this)));
        appHelper = AppHelper.getInstance();
        btnShareMessageDefault.setOnTouchListener(new AdTouchListener(appHelper, new TouchHandler(appHelper, btnShareMessageDefault, this)));
        appHelper = AppHelper.getInstance();
        btnShareGooglePlus.setOnTouchListener(new AdTouchListener(appHelper, new TouchHandler(appHelper, btnShareGooglePlus, this)));
        appHelper = AppHelper.getInstance();
        btnShareMessageFacebook.setOnTouchListener(new AdTouchListener(appHelper, new TouchHandler(appHelper, btnShareMessageFacebook, this)));
        appHelper = AppHelper.getInstance();
        btnShareMessageMore.setOnTouchListener(new AdTouchListener(appHelper, new TouchHandler(appHelper, btnShareMessageMore, this)));
        appHelper = AppHelper.getInstance();
        btnShareTwitter.setOnTouchListener(new AdTouchListener(appHelper, new TouchHandler(appHelper, btnShareTwitter, this)));
        appHelper = AppHelper.getInstance();
        imagePhotoSaved.setOnTouchListener(new AdTouchListener(appHelper, new TouchHandler(appHelper, imagePhotoSaved, this)));
        appHelper = AppHelper.getInstance();
        imgAdHouse.setOnTouchListener(new AdTouchListener(appHelper, new TouchHandler(appHelper, imgAdHouse, this)));


        // These three text buttons use a plain OnClickListener, so they reach onClick directly
        // instead of through a TouchHandler.
        this.btnSetLiveWallpaper.setOnClickListener(this);
        this.btnTryItOutTattooDesign.setOnClickListener(this);
        this.btnTryItOutPhotoFrame.setOnClickListener(this);

        // show dialog
        boolean isRated = AdSizeUtils.getBoolean("SHARED_SAVE_RATE", false);

        // The dialog is offered only while SHARED_SAVE_RATE is still false and a network is
        // available, and then only about one time in three. (int)(Math.random() * 3) gives 0, 1 or
        // 2 with equal chance; for example, 0.41 * 3 = 1.23 gives 1, and no dialog appears.
        if (!isRated && AppHelper.getInstance().isNetworkAvailable(this)) {
            // random value in [0, 3)
            int random = (int) (Math.random() * 3) + 0;

            if (random == 0) {
                // init dialog
                Bundle bundle = new Bundle();
                // The app name travels as the KEY_APP_NAME_RATE argument, while the result
                // listener is assigned straight to the public field.
                bundle.putString("KEY_APP_NAME_RATE", getResources().getString(R.string.app_name));
                this.rateDialog = new RateDialogFragment();
                this.rateDialog.setArguments(bundle);
                this.rateDialog.setStyle(RateDialogFragment.STYLE_NO_FRAME, 0);
                this.rateDialog.listener = new SavedPhotoRateListener(this);
                // The dialog cannot be cancelled, so it closes only through its own buttons, which
                // are handled by SavedPhotoRateListener.
                this.rateDialog.setCancelable(false);
                // Shown through the support fragment manager under the tag rateUsDialogFragment.
                this.rateDialog.show(getSupportFragmentManager(), "rateUsDialogFragment");
            }
        }

        // Init Native Ad View
        AdHeight adHeight = AdHeight.HEIGHT_300DP;
        AdManager adManager = AdManager.getInstance();

        LinearLayout container = this.layoutAdRecommendedSave;

        // The inflater is a static on AdSizeUtils, created on first need from this activity's
        // system service. Both ad layouts are inflated with a null root, so they carry no layout
        // params from a parent; createNativeAd receives the container separately.
        if (AdSizeUtils.inflater == null) {
            AdSizeUtils.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        NativeAdView admobAdView = (NativeAdView) AdSizeUtils.inflater.inflate(R.layout.admob_custom_ad_app_install_300dp_for_menuleft_or_save, null);
        if (AdSizeUtils.inflater == null) {
            AdSizeUtils.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // Requests a 300dp native ad into layoutAdRecommendedSave under adTagOne, with
        // SavedPhotoAdListener passed as the ad listener; onDestroy releases the ad by the same
        // tag.
        adManager.createNativeAd(this, container, admobAdView,
                (RelativeLayout) AdSizeUtils.inflater.inflate(R.layout.facebook_custom_advanced_layout_300dp, null), adHeight,
                new SavedPhotoAdListener(this), adTagOne);

        // SavedPhotoTaskListener runs one second after onCreate on the handler from AppHelper, not
        // synchronously.
        AppHelper.getInstance().postDelayedHandler(new SavedPhotoTaskListener(this), 1000L);
    }

    /**
     * Called by the touch handlers. The MotionEvent is ignored, and the view is passed on to
     * onClick.
     */
    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        onClick(v);
    }

    /**
     * CLEAR_TASK with NEW_TASK clears the task that will hold the menu before starting it, so the
     * menu is left as that task's root; finish then ends this screen at once.
     */
    public static void openMenu(SavedPhotoActivity activity) {
        Intent intent = new Intent(activity, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Replaces the default back behaviour without calling super, so back never closes the screen
     * directly. Yes finishes only this screen, the neutral button goes to the menu through
     * openMenu, and No does nothing beyond the dialog dismissing itself. Back or a tap outside
     * also cancels the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(true);

        alertDialog.setMessage(R.string.message_confirm_back_to_editor);
        alertDialog.setPositiveButton(R.string.text_button_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        alertDialog.setNeutralButton(R.string.text_button_home_sticker, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openMenu(SavedPhotoActivity.this);
            }
        });

        alertDialog.setNegativeButton(R.string.text_button_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog dialog = alertDialog.create();
        // requestFeature must run before the window content is set up, which for an AlertDialog
        // happens on its first show, so this call sits between create and show.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();

    }

    /**
     * Only request code 106 from the frame picker is handled; code 1 from the wallpaper chooser
     * and any other code fall through with no action. A null result intent, as when the picker
     * closes without setting one, ends here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 106:
                if (data == null) {
                    return;
                }

                // Both values are final so the anonymous callback below can use them after this
                // method has returned.
                final String framePath = data.getStringExtra("BUNDLE_KEY_FRAME_PATH");
                final PhotoFrames selectedFrame = (PhotoFrames) data.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");

                // DialogUtils answers whether an interstitial is due; it shows before the editor
                // opens, as on the menu's frame path.
                DialogUtils.showConfirmation(this, new CropToggleCallback() {
                    @Override
                    public void onToggle(boolean confirmCrop) {
                        // The flag from the confirmation decides whether openPhotoEditorWithFrame
                        // shows a full-screen ad first.
                        openPhotoEditorWithFrame(SavedPhotoActivity.this, framePath, selectedFrame, confirmCrop);
                    }
                });

                break;
        }
    }

    /**
     * Static, so the callback calls it with the activity passed in. The editor receives the frame
     * path, the frame object and frame mode, with tab sorting off and no first tab.
     */
    public static void openPhotoEditorWithFrame(SavedPhotoActivity activity, String framePath, PhotoFrames selectedFrame, boolean isCropImage) {

        if (isCropImage) {
            // The interstitial shows before the editor intent is sent, and only when one is due.
            AdManager.getInstance().showFullAd();
        }
        Intent intent = new Intent(activity, PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", framePath);
        intent.putExtra("BUNDLE_KEY_FRAME_SELECTED", selectedFrame);
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoMode.PHOTO_FRAME);
        intent.putExtra("IS_SORT_TAB", false);
        intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", StickerTab.NONE);

        activity.startActivity(intent);

        // STICKER_INDEX_PAGE is reset to 0 after the editor has been started. This screen then
        // finishes, so back from the editor does not return here.
        AdSizeUtils.putInt("STICKER_INDEX_PAGE", 0);

        activity.finish();
    }

    /**
     * super.onDestroy runs first, and then the ads registered under both tags are released through
     * AdManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().destroyAds(this.adTagOne);
        AdManager.getInstance().destroyAds(this.adTagTwo);
    }
}
