/*
 * Hosts the crop screen: it reads an image Uri from the launching Intent, shows a CropFragment for
 * it in frameCrop, and hands the path of the saved crop back to the caller. Button touches reach
 * onClick, which either rebuilds the fragment with another CropPreset, changes the shared crop
 * options, or asks the fragment's crop view for the cropped image asynchronously. The result
 * arrives in OnCropComplete, which starts CropSaveTask once write-storage permission is held, or
 * requests it with code 101 and resumes from onRequestPermissionsResult. cancelPending destroys
 * the banner keyed by adTag and cancels cropTask; it runs both in returnToCaller and in onDestroy.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.BannerHeight;

import app.ads.AdConstants;
import app.ads.AdSizeUtils;
import app.ads.screen.listener.BaseActivity;
import app.ads.screen.listener.CropAdListener;
import app.ads.screen.listener.CropCancelListener;
import app.ads.screen.listener.CropDismissListener;
import app.ads.screen.listener.CropOptionsSetter;
import app.ads.screen.listener.CropRateClickListener;
import app.ads.screen.listener.CropSaveTask;
import app.ads.screen.listener.RatioListLoader;
import app.ads.screen.listener.ShareClickListener;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.components.crop.CropFragment;
import com.dallavan.photoeditor.catface.ui.components.crop.CropImageViewOptions;
import com.dallavan.photoeditor.catface.ui.components.crop.CropPreset;
import com.dallavan.photoeditor.catface.ui.components.crop.OnCropListener;

import app.ads3.AdManager;


import app.listener2.LoadTask;
import app.listener2.ClickListener;
import app.listener2.TouchListener;
import app.listener2.Work;

import app.util2.AdTouchListener;
import app.util2.AppHelper;
import app.util2.Logger;
import app.util2.TouchHandler;

/**
 * Implements all three listener interfaces so the same instance can be handed to the touch
 * wrappers and to each CropFragment.
 */
public class CropActivity extends BaseActivity implements View.OnClickListener, ClickListener, OnCropListener {
    @BindView(R.id.frameCrop)
    public FrameLayout frameCrop;
    @BindView(R.id.cropCancel)
    public LinearLayout cropCancel;
    @BindView(R.id.cropApply)
    public LinearLayout cropApply;
    @BindView(R.id.cropRec)
    public ImageView cropRec;
    @BindView(R.id.cropOval)
    public ImageView cropOval;
    @BindView(R.id.imageRotateCrop)
    public ImageView imageRotateCrop;

    @BindView(R.id.img_apply_crop)
    public ImageView imgApplyCrop;
    @BindView(R.id.img_cancel_crop)
    public ImageView imgCancelCrop;

    @BindView(R.id.btnCustomCrop)
    public LinearLayout btnCustomCrop;
    @BindView(R.id.cropRotate)
    public LinearLayout cropRotate;
    @BindView(R.id.textRotateCrop)
    public TextView textRotateCrop;

    /**
     * Only read and cleared in this class: cancelPending cancels it with interruption allowed,
     * then drops the reference.
     */
    public LoadTask cropTask;
    @BindView(R.id.hRatio)
    public HorizontalScrollView hRatio;
    @BindView(R.id.listRatio)
    public LinearLayout listRatio;

    /**
     * Required: onCreate finishes the activity when it is absent, so each CropFragment built later
     * gets a non-null Uri.
     */
    public Uri cropUri;
    /**
     * Assigned inside the posted Work, not in showCropFragment itself, so it stays null until the
     * first message runs; every use below checks for null first.
     */
    public CropFragment cropFragment;

    /**
     * Parallel to ratioPoints: entry i here pairs with ratioPoints[i], e.g. index 9 is r_9_16 with
     * Point(9, 16). Both hold 13 entries and must stay aligned when either changes.
     */
    public final int[] ratioDrawables = {R.drawable.r_1_1, R.drawable.r_2_3, R.drawable.r_3_2, R.drawable.r_3_4, R.drawable.r_3_5, R.drawable.r_4_3, R.drawable.r_4_5, R.drawable.r_5_3, R.drawable.r_5_4, R.drawable.r_9_16, R.drawable.r_10_16, R.drawable.r_16_9, R.drawable.r_16_10};
    public final Point[] ratioPoints = {new Point(1, 1), new Point(2, 3), new Point(3, 2), new Point(3, 4), new Point(3, 5), new Point(4, 3), new Point(4, 5), new Point(5, 3), new Point(5, 4), new Point(9, 16), new Point(10, 16), new Point(16, 9), new Point(16, 10)};

    /**
     * Set in onCreate to a fixed hidden file under the storage root, so each crop overwrites the
     * same file; returnToCaller sends this path back.
     */
    public String croppedPath = "";

    public String picturesPath = "";

    /**
     * Kept so the save can resume in onRequestPermissionsResult after the permission prompt.
     */
    public Bitmap croppedBitmap;

    @BindView(R.id.layoutAds)
    public LinearLayout layoutAds;

    /**
     * One options object shared with the fragment; the custom-crop button changes it in place.
     */
    public CropImageViewOptions cropOptions = new CropImageViewOptions();

    /**
     * Keys the banner created in onCreate and destroyed in cancelPending; both calls must use the
     * same value.
     */
    public String adTag = new StringBuilder().append("").toString();

    /**
     * Wraps the fragment swap in a Work and posts it as message 0, so the new fragment replaces
     * the old one after this call returns. Nothing is posted once the activity is finishing.
     */
    public final void showCropFragment(CropPreset preset) {
        if (!isFinishing()) {
            AppHelper appHelper = AppHelper.getInstance();
            Work work = new Work() {
                @Override
                public void doWork() {
                    FragmentManager manager = getSupportFragmentManager();
                    if (manager != null) {
                        cropFragment = new CropFragment(CropActivity.this, preset, cropUri);
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.replace(R.id.frameCrop, cropFragment);
                        transaction.commit();
                    }
                }
            };
            // Run the fragment swap on the helper's UI handler
            Message message = appHelper.handler.obtainMessage(0, work);
            appHelper.handler.sendMessage(message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);
        // Both the extras bundle and the Uri inside it are required; without either, the activity
        // closes before any listener or banner is set up.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }

        cropUri = getIntent().getParcelableExtra("BUNDLE_KEY_URI_CROP");
        if (cropUri == null) {
            finish();
            return;
        }

        showCropFragment(CropPreset.RECT);

        AppHelper.getInstance().runLoadTask(new RatioListLoader(this), new CropOptionsSetter(this));

        AppHelper helper = AppHelper.getInstance();
        // Each button gets a TouchHandler inside an AdTouchListener with this activity as the
        // callback; OnCustomClick forwards to onClick, where the view id picks the action.
        cropCancel.setOnTouchListener(new AdTouchListener(helper, new TouchHandler(helper, cropCancel, this)));
        cropApply.setOnTouchListener(new AdTouchListener(helper, new TouchHandler(helper, cropApply, this)));
        cropRec.setOnTouchListener(new AdTouchListener(helper, new TouchHandler(helper, cropRec, this)));
        cropOval.setOnTouchListener(new AdTouchListener(helper, new TouchHandler(helper, cropOval, this)));
        btnCustomCrop.setOnTouchListener(new AdTouchListener(helper, new TouchHandler(helper, btnCustomCrop, this)));
        MediaSessionCompat.setDesignSize(imgApplyCrop, 64);
        MediaSessionCompat.setDesignSize(imgCancelCrop, 64);

        // Rotate has its own listener: press recolors the label, release restores it and rotates
        // the crop view by 90 per release (four releases give 360), and cancel restores the color
        // without rotating.
        cropRotate.setOnTouchListener(new AdTouchListener(AppHelper.getInstance(), new TouchListener() {
            @Override
            public void onTouchUp(View view, MotionEvent event) {
                textRotateCrop.setTextColor(ContextCompat.getColor(CropActivity.this, R.color.rotate_un_select));
                imageRotateCrop.setBackgroundResource(R.drawable.icon_rotate_crop);
                if (cropFragment != null && cropFragment.getCropView() != null)
                    cropFragment.getCropView().rotateImage(90);
            }

            @Override
            public void onTouchDown(View view, MotionEvent event) {
                textRotateCrop.setTextColor(ContextCompat.getColor(CropActivity.this, R.color.on_selector));
                imageRotateCrop.setBackgroundResource(R.drawable.icon_rotate_crop);
            }

            @Override
            public void onTouchMove(View v, MotionEvent event) {

            }

            @Override
            public void onTouchCancel(View view, MotionEvent event) {
                textRotateCrop.setTextColor(ContextCompat.getColor(CropActivity.this, R.color.rotate_un_select));
                imageRotateCrop.setBackgroundResource(R.drawable.icon_rotate_crop);
            }
        }));

        croppedPath = MediaSessionCompat.getStorageRoot(this) + "/.IMG/.cropTmp.png";


        picturesPath = AdConstants.picturesImagePath;
        AdManager.getInstance().createBanner(this, layoutAds, BannerHeight.HEIGHT_ADAPTIVE_BANNER, new CropAdListener(this), adTag);
    }

    /**
     * The two preset cases break out of the switch to rebuild the fragment; every other case
     * returns early. For example, tapping cropOval selects CIRCULAR and replaces the current
     * fragment with a new one for the same cropUri.
     */
    @Override
    public void onClick(View v) {
        CropPreset preset;
        switch (v.getId()) {
            case R.id.cropCancel:
                onBackPressed();
                return;
            case R.id.cropRec:
                preset = CropPreset.RECT;
                break;
            case R.id.cropOval:
                preset = CropPreset.CIRCULAR;
                break;
            case R.id.btnCustomCrop:
                // Changes the shared options in place and pushes them to the existing fragment
                // instead of rebuilding it.
                cropOptions.fixAspectRatio = false;
                if (cropFragment != null)
                    cropFragment.setCropImageViewOptions(cropOptions);
                return;
            case R.id.cropApply:
                // The crop is produced asynchronously; this activity, passed to the fragment as
                // its listener, handles the result in OnCropComplete.
                if (cropFragment != null && cropFragment.getCropView() != null)
                    cropFragment.getCropView().getCroppedImageAsync();
                else
                    AdSizeUtils.showToast(R.string.message_cut_img_error);
                return;
            default:
                return;
        }
        showCropFragment(preset);
    }

    /**
     * Lets the touch-wrapped buttons and plain clicks share one switch in onClick.
     */
    @Override
    public void OnCustomClick(View v, MotionEvent motionEvent) {
        onClick(v);
    }

    /**
     * Tears down the banner and cropTask before finishing; with showAdInteractive true, a
     * full-screen ad is requested before the RESULT_OK Intent carrying croppedPath is set.
     */
    public static void returnToCaller(CropActivity context, boolean showAdInteractive) {
        context.cancelPending();
        if (showAdInteractive)
            AdManager.getInstance().showFullAd();
        Logger.debug("CropActivity", "returnActivity()");
        Intent returnIntent = new Intent();
        returnIntent.putExtra("BUNDLE_KEY_PATH_FILE_CROP", context.croppedPath);

        context.setResult(RESULT_OK, returnIntent);
        context.finish();
    }

    @Override
    public void onDestroy() {
        // May follow an earlier cancelPending from returnToCaller; cropTask is null by then, so
        // the cancel step is skipped.
        cancelPending();
        super.onDestroy();
    }

    public final void cancelPending() {
        AdManager.getInstance().destroyAds(adTag);

        if (this.cropTask != null) {
            this.cropTask.cancel(true);
        }
        this.cropTask = null;
    }

    /**
     * A null bitmap ends the screen with RESULT_CANCELED. Otherwise the bitmap is stored first so
     * that, if permission must be requested, the save can resume in onRequestPermissionsResult
     * under request code 101.
     */
    @Override
    public void OnCropComplete(Bitmap bitmap) {
        Logger.info("devuser", "OnCropComplete " + bitmap);
        this.croppedBitmap = bitmap;

        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (MediaSessionCompat.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            saveImagePixel(bitmap);
        else {
            MediaSessionCompat.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 101);
        }
    }

    private void saveImagePixel(Bitmap bitmap) {
        // The loading indicator is shown before CropSaveTask starts, with this activity passed to
        // the task.
        AppHelper.getInstance().showLoading(this);
        AppHelper.getInstance().runLoadTask(new CropSaveTask(this), null);
    }

    /**
     * Only request code 101 is handled. If permission is now held, the stored bitmap is saved. If
     * it is still denied and the platform reports no rationale to show, which is the case after
     * the user chose not to be asked again, a settings dialog appears. Otherwise a retry dialog
     * appears, whose listener carries the same permission and code 101, so a retry lands back
     * here.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 101) {
            if (MediaSessionCompat.hasPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveImagePixel(croppedBitmap);
            } else {
                if (!shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    MediaSessionCompat.showPermissionSettingsDialog(CropActivity.this, new CropRateClickListener(this), new CropCancelListener(this));
                } else {
                    MediaSessionCompat.showPermissionRetryDialog(this, new ShareClickListener(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, 101), new CropDismissListener(this));
                }
            }
        }
    }
}
