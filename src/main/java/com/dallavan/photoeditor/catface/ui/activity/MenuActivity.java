/*
 * Runs the app's main menu. On creation it starts a Remote Config fetch with a timeout, prepares
 * media folders on older Android versions and asks for any missing permissions. pickImages stores
 * the chosen action in pendingAction and starts the picker for a result. onActivityResult uses
 * that action, or the frame request code, to copy the result into the path, list or frame fields,
 * then hands DialogUtils.showAdThen a callback that calls openEditor. openEditor builds the editor
 * intent from those same fields, so they must be set before it runs. Pressing back opens a dialog
 * that cannot be cancelled, linked to this screen through MenuCallback.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import app.ads.AdConstants;
import app.ads.CheckUpdateController;
import app.ads.CropToggleCallback;
import app.ads.DialogUtils;
import app.ads.PickImageType;
import app.ads.AdSizeUtils;
import app.ads.UpdateCheckListener;
import app.ads.UpdateTimeoutTask;
import app.ads.screen.ActionSource;
import app.ads.screen.listener.BaseActivity;
import app.ads.screen.listener.MenuCallback;
import app.rate.dialog.DiscardDialogFragment;
import app.photo.options.PhotoMode;
import app.picker.model.PickMode;
import app.sticker.model.StickerTab;
import app.config.FetchInterval;
import app.common.helper.strings.CellPositioner;
import app.ads3.AdManager;
import app.util2.AppHelper;
import app.util2.Logger;
import app.listener2.ClickListener;

import c.f.b.d.i.a.CommonHelpers;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.privoza.networklibs.core.model.PhotoFrames;
import com.dallavan.photoeditor.catface.R;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MenuActivity extends BaseActivity implements ClickListener  {

    /**
     * Set from the picker result when pendingAction is 1, and sent to the editor in PHOTO_EDITOR
     * mode.
     */
    public String editorImagePath;
    public String framePath;
    public PhotoFrames selectedFrame;
    public DiscardDialogFragment rateUsDialog;
    /**
     * Paths returned by the picker for action 0; openEditor uses their count as the collage grid
     * style.
     */
    public ArrayList<String> selectedImages;
    /**
     * Sent to the editor as IS_SORT_TAB. openPickerWithTab sets it and PHOTO_FRAME mode clears it.
     */
    public boolean isSortTab = false;
    public StickerTab firstTabName = StickerTab.TATTOO;
    /**
     * Three tags built from "1", "2" and "3" through CellPositioner; onDestroy passes each one to
     * destroyAds.
     */
    public final String tagOne = CellPositioner.appendAndBuild(new StringBuilder(), "1");
    public final String tagTwo = CellPositioner.appendAndBuild(new StringBuilder(), "2");
    public final String tagThree = CellPositioner.appendAndBuild(new StringBuilder(), "3");
    /**
     * Action of the last pickImages call. It stays -1 until then, and at -1 a picker result is
     * ignored.
     */
    public int pendingAction = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fragments are not restored: the system would rebuild the exit and rate dialogs without
        // the fields that this screen hands them.
        super.onCreate(null);
        setContentView(R.layout.layout_menu);
        ButterKnife.bind(this);
        // Start the Remote Config update check
        CheckUpdateController controller = new CheckUpdateController(this);
        // The flags are cleared before the fetch listener and the timeout task are created, since
        // both receive this same controller.
        controller.fetchCompleted = false;
        controller.updateRequired = false;
        controller.timedOut = false;
        if (controller.activity != null) {
            if (false) {
                Logger.debug("CheckUpdateController", "starting requestFirebaseCheckUpdate()");
            }
            FirebaseRemoteConfig fetchTask = controller.remoteConfig.fetchRemoteConfig(false, MediaSessionCompat.remoteConfigDefaults());
            // Passing the activity to addOnCompleteListener ties the listener to it, so the
            // listener is removed when the activity stops; the timeout task is scheduled right
            // after the fetch starts.
            fetchTask.fetch(FetchInterval.defaultInterval).addOnCompleteListener(controller.activity, new UpdateCheckListener(controller, fetchTask));
            controller.timeoutScheduler.schedule(new UpdateTimeoutTask(controller));
        }
        if (AdSizeUtils.getBoolean("FIRST_OPEN_APP", true)) {
            //first open app
            AdSizeUtils.putBoolean("FIRST_OPEN_APP", false);
        }
        // Only on Android 10 (API 29) and lower are the folder and file created in each of the two
        // locations; newer versions skip this step.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            ensureFileExists(AdConstants.pictures, AdConstants.picturesNomedia);
            ensureFileExists(AdConstants.share, AdConstants.shareNomedia);
        }
        AdConstants.lastPath = getPackageName() + ".fileprovider";
        new MenuNative(this);
        List permissions = AdConstants.permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList missing = new ArrayList<>();
            // Each permission not yet granted is added to missing once, and the contains check
            // stops a second add.
            for (int i = 0; i < permissions.size(); i++) {
                String permission = (String) permissions.get(i);
                boolean rationaleOrGranted;
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                    rationaleOrGranted = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                } else {
                    rationaleOrGranted = true;
                }
                if (!rationaleOrGranted && !missing.contains(permissions.get(i))) {
                    missing.add(permissions.get(i));
                }
            }
            // Only missing permissions are requested, under code 10001. For example, with two
            // permissions listed and one granted, a one-element array is sent; with none missing,
            // no request is made.
            if (missing.size() > 0) {
                ActivityCompat.requestPermissions(this, (String[]) missing.toArray(new String[missing.size()]), 10001);
            }
        }
    }

    /**
     * Creates the parent folder through CommonHelpers.makeDirs, then an empty file at filePath if
     * none exists. An IOException is only printed, so onCreate carries on either way.
     */
    public final void ensureFileExists(String parentPath, String filePath) {
        CommonHelpers.makeDirs(parentPath);
        File nomediaFile = new File(filePath);
        if (!nomediaFile.exists()) {
            try {
                nomediaFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final void openGallery() {
        logEvent(ActionSource.OPEN_GALLERY.toString(), null);
        AdManager.getInstance().showFullAd();
        startActivity(new Intent(MenuActivity.this, PhotoGalleryActivity.class));
    }

    public void openGalleryAfterAd(boolean takeNext) {
        AppHelper.getInstance().reset();
        openGallery();
    }

    /**
     * Stores the tab and sort flag that openEditor reads later, then picks with action 1, the
     * single-image editor path.
     */
    public void openPickerWithTab(boolean isShowSortTab, StickerTab nameTab) {
        firstTabName = nameTab;
        isSortTab = isShowSortTab;
        pickImages(1);
    }


    public final void pickImages(int action) {
        // Before the picker opens, native ad views are prepared for the two picker screens, and
        // both views get the same background colour from resources.
        MediaSessionCompat.prepareNativeAdViews(this, PickImageType.PICK_IMAGE_CATEGORY,
                PickImageType.PICK_IMAGE_DETAIL);
        int color = CommonHelpers.getColor(this, R.color.color_background_ads_facebook);
        ((LinearLayout) AdManager.getInstance().nativeAdViewAlt.findViewById(R.id.mainView)).setBackgroundColor(color);
        ((LinearLayout) AdManager.getInstance().nativeAdViewMain.findViewById(R.id.mainView)).setBackgroundColor(color);
        pendingAction = action;
        Intent intent = new Intent(this, PickImageExtendsActivity.class);
        // The picker allows 1 to 9 images. KEY_ACTION tells it which result to return, and request
        // code 110 routes the answer back to onActivityResult.
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1);
        intent.putExtra("KEY_ACTION", action);
        intent.putExtra("THEME_APP", PickMode.CAT_FACE);
        startActivityForResult(intent, 110);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results do nothing. Each arrow case ends on its own, so only a 110 result with
        // action 0 or 1, or a 106 frame result, reaches showAdThen.
        if (resultCode == Activity.RESULT_OK) {
            CropToggleCallback callback = null;
            switch (requestCode) {
                case 110 -> {
                    // Action 0 returns a list under KEY_DATA_RESULT. A null or empty list stops
                    // here, so openEditor never builds a collage from zero images.
                    if (pendingAction == 0) {
                        selectedImages = data.getExtras().getStringArrayList("KEY_DATA_RESULT");
                        Logger.debug("MenuActivity1", "LIST IMG: " + (selectedImages != null ? selectedImages.toString() : "ARR NULL"));
                        if (selectedImages == null || selectedImages.isEmpty()) {
                            return;
                        }
                        callback = showInterstitial -> openEditor(PhotoMode.PHOTO_COLLAGE, showInterstitial);
                    } else if (pendingAction == 1) {
                        // Action 1 returns a single path, which is stored for PHOTO_EDITOR mode.
                        editorImagePath = data.getExtras().getString("KEY_PATH_IMAGE_RESULT");
                        callback = showInterstitial -> openEditor(PhotoMode.PHOTO_EDITOR, showInterstitial);
                    } else {
                        return;
                    }
                }
                case 106 -> {
                    // Result code 106 carries the frame file path and the serialized frame object.
                    framePath = data.getStringExtra("BUNDLE_KEY_FRAME_PATH");
                    selectedFrame = (PhotoFrames) data.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
                    callback = showInterstitial -> openEditor(PhotoMode.PHOTO_FRAME, showInterstitial);
                }
                default -> {
                    return;
                }
            }
            // The callback takes a boolean from showAdThen and passes it on to openEditor as
            // showInterstitial.
            DialogUtils.showAdThen(this, callback);
        }
    }

    public void openEditor(PhotoMode photoMode, boolean showInterstitial) {
        if (showInterstitial) {
            AdManager.getInstance().showFullAd();
        }
        Intent intent = new Intent(MenuActivity.this, PhotoEditorActivity.class);
        if (photoMode == PhotoMode.PHOTO_EDITOR) {
            intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", editorImagePath);
        } else if (photoMode == PhotoMode.PHOTO_COLLAGE) {
            // The grid style is the number of picked images, starting at index 0; for example,
            // three paths give style 3.
            intent.putExtra("BUNDLE_KEY_GRID_STYLE", selectedImages.size());
            intent.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0);
            intent.putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", selectedImages);
        } else if (photoMode == PhotoMode.PHOTO_FRAME) {
            // Cleared before the shared extras below, so a frame edit always sends IS_SORT_TAB as
            // false.
            isSortTab = false;
            intent.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", framePath);
            intent.putExtra("BUNDLE_KEY_FRAME_SELECTED", selectedFrame);
        }
        // Mode, sort flag and first tab are sent for every mode.
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", photoMode);
        intent.putExtra("IS_SORT_TAB", isSortTab);
        intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", firstTabName);
        startActivity(intent);
        // The stored sticker page index goes back to 0 once the editor has been started.
        AdSizeUtils.putInt("STICKER_INDEX_PAGE", 0);
    }

    // Does not call super, so nothing is saved here
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ads held under the three tags built in the fields.
        AdManager.getInstance().destroyAds(tagTwo);
        AdManager.getInstance().destroyAds(tagThree);
        AdManager.getInstance().destroyAds(tagOne);
    }

    @Override
    public void onBackPressed() {
        // Pressing back does not finish the screen here. It shows this dialog, which neither back
        // nor an outside touch can cancel, so it closes only through its own controls.
        Bundle bundle = new Bundle();
        rateUsDialog = new DiscardDialogFragment();
        rateUsDialog.setArguments(bundle);
        rateUsDialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        rateUsDialog.listener = new MenuCallback(this);
        rateUsDialog.setCancelable(false);
        DiscardDialogFragment dialog = rateUsDialog;
        FragmentManager manager = getSupportFragmentManager();
        // show throws IllegalStateException once the activity state has been saved; the exception
        // is caught and printed so the back press does not crash.
        try {
            dialog.show(manager, "rateUsDialogFragment");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        // Only the btnHome view is handled; clicks on any other id have no effect.
        if (v.getId() == R.id.btnHome) {
            AppHelper appHelper = AppHelper.getInstance();
            String appName = AdConstants.appName;
            appHelper.openDeveloperPage(this, "Example+Studio");
        }
    }
}
