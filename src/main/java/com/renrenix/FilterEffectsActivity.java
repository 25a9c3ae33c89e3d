/*
 * Full-screen activity that previews a photo under GPU filters, lets the user tune the chosen
 * filter with a seek bar, and returns the filtered image to its caller as a saved file path.
 * Callers start it with startEffectActivityForResult; onCreate picks a layout from the intent
 * flags, loads the photo into the GPUImageView and builds the effect tiles on a background thread,
 * reusing lock states cached as JSON in preferences. Tapping a tile swaps the filter and moves the
 * seek bar, while Apply checks storage permission (request code 101), renders and writes the
 * bitmap off the UI thread, then sets RESULT_OK with the path and finishes. Locked tiles are
 * unlocked by a rewarded video, and a banner and interstitial are loaded alongside.
 */
package com.renrenix;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.ads.AdSizeUtils;
import c.f.b.d.i.a.CommonHelpers;
import com.google.gson.Gson;

import app.config.FirebaseConfigManager;

import com.wang.avi.AVLoadingIndicatorView;

import app.ads2.RewardedVideoAdUtils;
import app.ads.callback.RewardedAdCallback;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import app.ads3.AdManager;

import app.BannerHeight;
import app.listener2.AdNetwork;
import app.listener2.Work;
import app.listener2.AdLoadListener;
import app.listener2.TaskListener;
import app.util2.Logger;
import app.util2.AppHelper;

import adkit.dialog.DialogHelper;

import java.io.File;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * One instance receives every UI event: its own buttons, each tile's filter click and unlock
 * request, and the adjuster seek bar.
 */
public class FilterEffectsActivity extends Activity implements View.OnClickListener,
        LayoutEffects.OnClickFilter, SeekBar.OnSeekBarChangeListener, OnClickUnlockEffect {

    public static final String TAG = "FilterEffectsActivity";
    /**
     * Milliseconds the progress dialog stays up in showFullAd before the interstitial is shown,
     * used only when the ad manager reports its interstitial ready.
     */
    public static final int FACEBOOK_FULL_DELAY = 800;

    /**
     * The same key carries the input photo path in the launch intent and the saved photo path in
     * the result intent set by returnActivity.
     */
    public static String KEY_PHOTO_APPLY_FILTER_PATH = "PHOTO_APPLY_FILTER_PATH";
    public static String KEY_PHOTO_APPLY_THEME_NEW = "KEY_PHOTO_APPLY_THEME_NEW";
    public static String KEY_PHOTO_COLLAGE = "KEY_PHOTO_COLLAGE";

    public String mPhotoFilePath;
    /**
     * Maps seek bar progress onto mFilter's parameter; rebuilt in switchFilterTo whenever the
     * filter class changes.
     */
    public GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    /**
     * Null until the first tile tap or Original tap; switchFilterTo relies on that null to install
     * the first filter.
     */
    public GPUImageFilter mFilter;
    /**
     * Set by handleImage from File.isFile(); startSavePhoto refuses to save when it is false, for
     * example when the path does not exist.
     */
    public boolean photoLoaded = false;

    public GPUImageView gpuImage;
    public AVLoadingIndicatorView aviLoading;
    public SeekBar seekBarAdjuster;
    public TextView textPercent;
    public ImageView imageCancel, imageApply;
    public LinearLayout layoutSeerBar, linearListEffects, layoutLoading;
    public RelativeLayout relativeOriginal;
    public ProgressBar loadingEffect;
    public ImageView imageOrigin;
    /**
     * Static, so it is shared by the whole process and survives between launches. It is used as a
     * bare prefix: a value of /a/b/ gives /a/b/.ImageEffect.jpg, while an empty value sends the
     * save to AppConstEffects.TEMP_PHOTO.
     */
    public static String PATH_SAVE_PHOTO_EFFECT = "";
    /**
     * Read from the intent in onCreate; it picks the layout and is passed to each tile when the
     * tile is built.
     */
    public boolean themeNew = false;
    public boolean isPhotoCollage = false;

    /**
     * Only sets the flag, so the layout and the tiles already built keep the value they were
     * created with.
     */
    @Override
    public void setThemNew() {
        this.themeNew = true;
    }



    /**
     * Without theme extras, onCreate reads both flags as false (the Bundle default) and uses the
     * standard layout; the caller gets the saved path in onActivityResult under
     * KEY_PHOTO_APPLY_FILTER_PATH.
     */
    public static void startEffectActivityForResult(Activity activity,
                                                    String fileImagePath,
                                                    int requestCode,
                                                    String pathFolder) {
        Intent intent = new Intent(activity, FilterEffectsActivity.class);
        intent.putExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH, fileImagePath);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startEffectActivityForResult(Activity activity,
                                                    String fileImagePath,
                                                    int requestCode,
                                                    String pathFolder,
                                                    Boolean themeNew) {
        Intent intent = new Intent(activity, FilterEffectsActivity.class);
        intent.putExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH, fileImagePath);
        intent.putExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_THEME_NEW, themeNew);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * onCreate checks the collage flag before themeNew, so the collage layout wins when both are
     * true.
     */
    public static void startEffectActivityForResult(Activity activity,
                                                    String fileImagePath,
                                                    int requestCode,
                                                    String pathFolder,
                                                    Boolean themeNew,
                                                    Boolean photoCollage) {
        Intent intent = new Intent(activity, FilterEffectsActivity.class);
        intent.putExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH, fileImagePath);
        intent.putExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_THEME_NEW, themeNew);
        intent.putExtra(FilterEffectsActivity.KEY_PHOTO_COLLAGE, photoCollage);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Must be called before a save runs to take effect, and it applies to every later instance
     * until it is changed again.
     */
    public static void setFolderSave(String pathFolder) {
        PATH_SAVE_PHOTO_EFFECT = pathFolder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why these calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Requires the intent to carry extras, which each startEffectActivityForResult overload
        // ensures by putting the path extra.
        themeNew = getIntent().getExtras().getBoolean(KEY_PHOTO_APPLY_THEME_NEW);
        isPhotoCollage = getIntent().getExtras().getBoolean(KEY_PHOTO_COLLAGE);
        int layoutIdShow = R.layout.activity_effects;
        // Example: collage true and themeNew true gives activity_effects_photocollage; only
        // themeNew true gives activity_effects_new.
        if (isPhotoCollage) {
            layoutIdShow = R.layout.activity_effects_photocollage;
        } else if (themeNew) {
            layoutIdShow = R.layout.activity_effects_new;
        }

        setContentView(layoutIdShow);

        // pre-load
        RewardedVideoAdUtils.getInstance().loadAd(this);

        // Preloads both the rewarded ad used for unlocking and the interstitial for the save flow,
        // so they can be ready when needed later.
        AdManager.getInstance().loadInterstitial(this);

        layoutLoading = findViewById(R.id.linear_loading);
        aviLoading = findViewById(R.id.avi_loading);
        gpuImage = findViewById(R.id.gpu_image_photo);
        imageCancel = findViewById(R.id.effectCancel);
        imageApply = findViewById(R.id.effectApply);
        layoutSeerBar = findViewById(R.id.layoutSeekBar);

        seekBarAdjuster = findViewById(R.id.seekBarAdjusterEffect);
        textPercent = findViewById(R.id.txtPercentageAdjuster);
        relativeOriginal = findViewById(R.id.relative_original);
        imageOrigin = findViewById(R.id.imageOriginEffect);

        loadingEffect = findViewById(R.id.loadingListEffect);
        linearListEffects = findViewById(R.id.listEffect);

        // Starts hidden because onBackPressed checks aviLoading.isShown(); a visible spinner would
        // block leaving the screen.
        hideLoading();

        seekBarAdjuster.setOnSeekBarChangeListener(this);
        // INVISIBLE rather than GONE keeps its space in the layout; it becomes visible in
        // switchFilterTo only for a filter the adjuster can change.
        layoutSeerBar.setVisibility(View.INVISIBLE);
        mPhotoFilePath = getIntent().getStringExtra(KEY_PHOTO_APPLY_FILTER_PATH);
        setClicksEvent();
        // Runs after the views are bound because it draws into gpuImage; the path extra must not
        // be null, since new File(null) throws.
        handleImage(new File(mPhotoFilePath));
        // Returns at once, and the tiles appear later when the worker thread posts back to the UI
        // thread.
        loadFilterEffects();

        final LinearLayout layoutAds = (LinearLayout) findViewById(R.id.layoutAds);
        // The banner container is shown only once an ad loads; the same keyAdManager is later
        // passed to destroyAds in onDestroy to release it.
        AdManager.getInstance().createBanner(this, layoutAds, BannerHeight.HEIGHT_ADAPTIVE_BANNER, new AdLoadListener() {
            @Override
            public void OnLoaded(AdNetwork adNetwork) {
                CommonHelpers.showBannerContainer(layoutAds, adNetwork, true);
            }

            @Override
            public void OnLoadFail() {
            }

            @Override
            public void OnCloseAds() {

            }
        }, keyAdManager);
    }

    private void setClicksEvent() {
        relativeOriginal.setOnClickListener(this);
        imageApply.setOnClickListener(this);
        imageCancel.setOnClickListener(this);
    }

    public void setThemeNew() {
        this.themeNew = true;
    }

    /**
     * Builds the filter catalogue on a worker thread, then creates and adds the tiles on the UI
     * thread, since views may only be changed there.
     */
    private void loadFilterEffects() {
        loadingEffect.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final GPUImageFilterTools.FilterList filterList = GPUImageFilterTools.initFilterType();
                // Cached lock states win over the catalogue defaults; the defaults are written
                // only when nothing is cached, so an existing cache is never overwritten here.
                List<LayoutEffects.UnLock> locks = getLockEffect();
                if (locks == null) {
                    locks = filterList.unlocks;
                    cacheData(filterList);
                }
                final List<LayoutEffects.UnLock> finalLocks = locks;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // finalLocks is read with the same index as the filters and names, so the
                        // cached list has to line up with the current catalogue and be at least as
                        // long.
                        for (int i = 0, n = filterList.filters.size(); i < n; i++) {
                            LayoutEffects effects = new LayoutEffects(FilterEffectsActivity.this, themeNew);
                            effects.setListenerForUnlockAds(FilterEffectsActivity.this);
                            // The index is what deselectLastSelectedEffect compares to leave the
                            // tapped tile selected.
                            effects.setIndex(i);
                            effects.setTitle(filterList.names.get(i));
                            effects.setImageAndFilter(filterList.filters.get(i), filterList.defaultAdjusters.get(i));
                            effects.lockEffect(finalLocks.get(i));
                            effects.showSelected(false);
                            effects.setClickListener(FilterEffectsActivity.this);
                            linearListEffects.addView(effects);
                        }

                        // The spinner is hidden only after every tile has been added, in the same
                        // UI-thread pass.
                        loadingEffect.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }).start();
    }

    /**
     * A null file is ignored, leaving photoLoaded false, so a later save shows the error toast.
     */
    private void handleImage(final File fileImage) {
        if (fileImage == null)
            return;

        Logger.debug(TAG, "FILE PATH: " + fileImage.getAbsolutePath());

        final Uri uri = Uri.fromFile(fileImage);
        if (uri != null) {
            if ("file".equals(uri.getScheme())) {
                gpuImage.setImage(new File(uri.getPath()));
            } else {
                gpuImage.setImage(uri);
            }

            // Forces a redraw so the newly set image appears without waiting for a filter change.
            gpuImage.getGPUImage().requestRender();
            // The view still receives the path when it is not a regular file; this flag is what
            // keeps a save from running in that case.
            photoLoaded = fileImage.isFile();
            gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        }
    }

    /**
     * Called by a tile: clears every other tile, swaps the filter, and moves the seek bar to the
     * tile's stored progress, with -1 mapped to 0. setProgress calls onProgressChanged only when
     * the value changes, which applies it through the adjuster.
     */
    @Override
    public void onFilterClick(String filterName, GPUImageFilter filter, int progress, int index) {
        Logger.errorMessage("onFIlterClicked: " + index);
        deselectLastSelectedEffect(index);
        switchFilterTo(filter);
        gpuImage.requestRender();
        seekBarAdjuster.setProgress((progress == -1) ? 0 : progress);
    }

    private void switchFilterTo(final GPUImageFilter filter) {
        // Replaces the filter only when none is set or the new one has a different class; tapping
        // a tile with the same filter class keeps the current instance and adjuster, so only the
        // seek bar moves.
        if (mFilter == null || (filter != null && !mFilter.getClass().equals(filter.getClass()))) {
            mFilter = filter;
            gpuImage.setFilter(mFilter);
            mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
            // The seek bar is hidden for filters the adjuster cannot change, so the user never
            // drags a control that has no effect.
            layoutSeerBar.setVisibility(mFilterAdjuster.canAdjust() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The percentage label and filter change only once an adjuster exists, but a redraw is
        // requested either way.
        if (mFilterAdjuster != null) {
            textPercent.setText(String.valueOf(progress) + "%");
            mFilterAdjuster.adjust(progress);
        }

        gpuImage.requestRender();
    }

    @Override
    public void onBackPressed() {
        // While the save spinner shows, back is ignored so the activity cannot finish mid-save;
        // otherwise it finishes with no result set, which the caller sees as RESULT_CANCELED.
        if (aviLoading.isShown()) {
            return;
        }

        finish();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    // requestCode
    private boolean isPermissionAllow(int requestCode, String permission) {
        // Returns true when granted; otherwise it sends the request and returns false, leaving the
        // follow-up to onRequestPermissionsResult.
        boolean isAllow = AppUtilsEffects.isPermissionAllow(this, permission);
        if (!isAllow) {
            AppUtilsEffects.requestPermission(this, permission, requestCode);
            return false;
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 101 is the code used by apply. The grant is checked again instead of reading
        // grantResults.
        if (requestCode == 101) {
            if (AppUtilsEffects.isPermissionAllow(this, WRITE_EXTERNAL_STORAGE)) {
                startSavePhoto();
            } else {
                // A false rationale after a denial usually means the user chose not to be asked
                // again, so only the settings dialog can help; otherwise the retry dialog asks
                // again with code 101, which returns here.
                if (!shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                    openAppSettings();
                } else {
                    showDenyDialog(WRITE_EXTERNAL_STORAGE, 101);
                }
            }
        }
    }

    /**
     * Retry sends the same request again; Cancel does nothing, so the user stays on the screen
     * without saving.
     */
    private void showDenyDialog(final String permission, final int requestCode) {
        AppUtilsEffects.showDenyDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                AppUtilsEffects.requestPermission(FilterEffectsActivity.this, permission, requestCode);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
    }

    /**
     * Settings opens this app's settings page through CommonHelpers; nothing is saved, and the
     * user must tap Apply again after granting.
     */
    private void openAppSettings() {
        AppUtilsEffects.showRememberDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CommonHelpers.openAppSettings(FilterEffectsActivity.this, getPackageName());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Original installs a plain GPUImageFilter, which draws the photo unchanged, resets the
        // seek bar to 0 and hides it.
        if (id == R.id.relative_original) {
            deselectAllSelectedEffect();

            mFilter = new GPUImageFilter();
            gpuImage.setFilter(mFilter);
            seekBarAdjuster.setProgress(0);
            layoutSeerBar.setVisibility(View.INVISIBLE);
        } else if (id == R.id.effectCancel) {
            // Cancel finishes without setting a result.
            finish();
        } else if (id == R.id.effectApply) {
            apply();
        }
    }

    private void apply() {
        String permissionStorage = WRITE_EXTERNAL_STORAGE;
        // When the permission is missing, the save resumes from onRequestPermissionsResult once it
        // is granted.
        if (isPermissionAllow(101, permissionStorage)) {
            // save photo to file.
            startSavePhoto();
        }
    }

    private void startSavePhoto() {
        // The spinner shown here blocks back presses; each exit path below either hides it or
        // passes to showSaveWithAdsDialog, which hides it.
        showLoading();
        AppHelper.getInstance().runLoadTask(new TaskListener() {
            @Override
            public void onDoBackGround(boolean isBackground) {
                final String pathFile;
                // Example: with no folder set, the file is
                // mnt/sdcard/.Effects/.IMG/.ImageEffect.jpg. The name is fixed, so every save
                // targets the same file in its folder.
                if (!TextUtils.equals(PATH_SAVE_PHOTO_EFFECT, "")) {
                    pathFile = PATH_SAVE_PHOTO_EFFECT + AppConstEffects.DOT + "ImageEffect.jpg";
                }else{
                    String pathFolderSave = AppConstEffects.TEMP_PHOTO;
                    // Only the default folder is created here; a folder from setFolderSave is used
                    // as given.
                    CommonHelpers.makeDirs(pathFolderSave);
                    pathFile = pathFolderSave + AppConstEffects.DOT + "ImageEffect.jpg";
                }

                // The check comes after the path is built but before any rendering, so an image
                // that never loaded gives the error toast instead of a save.
                if (!photoLoaded) {
                    // error
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            AdSizeUtils.showToast(R.string.error_save_image);
                        }
                    });
                    return;
                }
                // Renders the current filter onto the image on this background thread; the UI
                // branch then depends only on the boolean returned by saveBitmap.
                final boolean isSave = CommonHelpers.saveBitmap(gpuImage.getGPUImage().getBitmapWithFilterApplied(), pathFile);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSave) {
                            showSaveWithAdsDialog(pathFile);
                        } else {
                            hideLoading();
                            AdSizeUtils.showToast(R.string.error_save_image);
                        }
                    }
                });
            }

            @Override
            public void onCompleted() {

            }
        }, null);
    }

    private void showSaveWithAdsDialog(final String pathFile) {
        // The spinner is hidden before the result is returned or an ad is shown.
        hideLoading();
        if (AdManager.getInstance().isInterstitialDue() || !AdManager.getInstance().isInterstitialDue()) {
            returnActivity(pathFile, false);
            return;
        }

        AdLoadListener interstitialAdsListener = new AdLoadListener() {

            public boolean isShow = false;

            @Override
            public void OnCloseAds() {
                returnActivity(pathFile, isShow);
            }

            @Override
            public void OnLoaded(AdNetwork adNetwork) {

            }

            @Override
            public void OnLoadFail() {

            }

            @Override
            public void OnDisplayed() {
                isShow = true;
                logFullAdEvent();
            }
        };

        showFullAd(interstitialAdsListener);
    }

    /**
     * Tags the INTERSTITIAL_ADS event with this class's simple name so events from different
     * screens can be told apart.
     */
    private void logFullAdEvent() {
        String clsName = FilterEffectsActivity.class.getSimpleName();
        Bundle bundle = new Bundle();
        bundle.putString("cls_name_log", clsName);
        FirebaseConfigManager.getInstance(this).logEventByName("INTERSTITIAL_ADS", bundle);
    }

    /**
     * Return Activity.
     *
     * @param pathFile
     */
    private void returnActivity(String pathFile, boolean isShow) {
        // lastInterstitialTime is stamped only when an ad was actually displayed, so a skipped ad
        // does not push back the next one.
        if (isShow)
            AdManager.getInstance().lastInterstitialTime = System.currentTimeMillis();
        Intent intent = new Intent();
        // The saved path goes back under the same key that carried the input path.
        intent.putExtra(KEY_PHOTO_APPLY_FILTER_PATH, pathFile);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void hideLoading() {
        // The fade-out plays while visibility is set to GONE; isShown() turns false at once, so
        // back presses work again.
        aviLoading.startAnimation(AnimationUtils.loadAnimation(aviLoading.getContext(), android.R.anim.fade_out));
        aviLoading.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
    }

    /**
     * The indicator is set on each show before it fades in; its visibility is what onBackPressed
     * checks.
     */
    private void showLoading() {
        layoutLoading.setVisibility(View.VISIBLE);
        aviLoading.setIndicator("BallSpinFadeLoaderIndicator");
        aviLoading.startAnimation(AnimationUtils.loadAnimation(aviLoading.getContext(), android.R.anim.fade_in));
        aviLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the selection on every tile except the one whose index matches; -1 matches no tile,
     * so deselectAllSelectedEffect clears them all. Each child is cast to LayoutEffects, so the
     * list must hold only tiles.
     */
    private void deselectLastSelectedEffect(int currentSelectedIndex) {
        int childCount = linearListEffects.getChildCount();
        for (int j = 0; j < childCount; j++) {
            LayoutEffects effects = (LayoutEffects) linearListEffects.getChildAt(j);
            if (effects.getIndex() == currentSelectedIndex) {
                continue;
            }
            effects.showSelected(false);
        }
    }

    private void deselectAllSelectedEffect() {
        deselectLastSelectedEffect(-1);
    }

    /**
     * Runs on the worker thread; the JSON stores both locks and names, but getLockEffect reads
     * back only the lock list.
     */
    private void cacheData(GPUImageFilterTools.FilterList filterList) {
        ListLock lock = new ListLock(filterList.unlocks, filterList.names);
        Gson k = new Gson();
        AdSizeUtils.putString(AppConstEffects.SHARE_PREFS_EFFECTS_LOCK, k.toJson(lock));
    }

    /**
     * Returns null when nothing is stored yet, which loadFilterEffects takes as the signal to use
     * and cache the defaults.
     */
    private List<LayoutEffects.UnLock> getLockEffect() {
        String json = AdSizeUtils.getString(AppConstEffects.SHARE_PREFS_EFFECTS_LOCK, "");
        if (!TextUtils.isEmpty(json)) {
            ListLock lock = new Gson().fromJson(json, ListLock.class);
            return lock.getLocks();
        }
        return null;
    }

    /**
     * The key handed to createBanner and destroyAds, so the banner made in onCreate is the one
     * released in onDestroy.
     */
    public String keyAdManager = new StringBuilder().append("").toString();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases this screen's ads once the activity is destroyed, after the superclass has run.
        AdManager.getInstance().destroyAds(keyAdManager);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onUnlockClick(LayoutEffects effects) {
        unlockByWatchAds(effects);
    }

    private void unlockByWatchAds(final LayoutEffects layoutEffects) {
        // Without a network no ad can load, so a toast is shown and no progress dialog is opened.
        if (!AppHelper.getInstance().isNetworkAvailable(FilterEffectsActivity.this)) {
            AdSizeUtils.showToast(R.string.message_not_connect_network);
            return;
        }

        // The progress dialog stays up until the ad loads, is shown, or fails, and each of those
        // callbacks dismisses it.
        AppHelper.getInstance().showProgress(FilterEffectsActivity.this, getString(R.string.message_loading_ads));
        showRewardAd(FilterEffectsActivity.this, new RewardedAdCallback() {

            @Override
            public void onRewarded() {
                // Only the tile that asked is unlocked, through its unlockEffectWithAds.
                layoutEffects.unlockEffectWithAds();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AppHelper.getInstance().dismissLoading();
            }

            @Override
            public void onFailedToLoad() {
                AppHelper.getInstance().dismissLoading();
                AppHelper appHelper = AppHelper.getInstance();
                Work busyToast = new Work() {
                    @Override
                    public void doWork() {
                        AdSizeUtils.showToastWithDuration(AdSizeUtils.context.getString(R.string.text_video_system_busy), Toast.LENGTH_LONG);
                    }
                };
                // The busy toast is posted as a message carrying the Work on AppHelper's handler,
                // not shown directly in this callback.
                Message message = appHelper.handler.obtainMessage(0, busyToast);
                appHelper.handler.sendMessage(message);
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                AppHelper.getInstance().dismissLoading();
            }
        });
    }

    private void showRewardAd(Activity activity, RewardedAdCallback callback) {
        if (callback != null) {
            // The callback is stored on the shared singleton and replaces any earlier one; a null
            // callback leaves the previous one in place.
            RewardedVideoAdUtils.getInstance().callback = callback;
        }

        if (activity != null) {
            // A null activity skips showing the ad, even though a callback may already have been
            // stored.
            RewardedVideoAdUtils.getInstance().showAd2(activity);
        }
    }

    public void showFullAd(final AdLoadListener onAdsListener) {
        // When the ready flag is set, a progress dialog shows for FACEBOOK_FULL_DELAY (800 ms),
        // then is dismissed and the interstitial is shown; otherwise the interstitial is shown at
        // once.
        if (AdManager.getInstance().facebookInterstitialReady) {
            final AlertDialog alertDialog = DialogHelper.showProgressDialog(this);
            AppHelper.getInstance().postDelayedHandler(new Work() {
                @Override
                public void doWork() {
                    DialogHelper.dismissDialog(FilterEffectsActivity.this, alertDialog);
                    AdManager.getInstance().showInterstitial(FilterEffectsActivity.this, onAdsListener);
                }
            }, FACEBOOK_FULL_DELAY);
        } else {
            AdManager.getInstance().showInterstitial(FilterEffectsActivity.this, onAdsListener);
        }
    }
}
