/*
 * Edits one photo, given by file path, with a blur overlay and an optional border, and hands the
 * saved result path back to the caller. start() launches it for a result. onCreate reads the path,
 * waits for the first layout to scale a copy into three quarters of the view, then posts the blur
 * task. Border choices come back through setBorderType from the tools manager. saveBlurredPhoto
 * draws the container into a bitmap, writes it on a background task, asks for confirmation and
 * finishes through finishWithResult; the tasks it registers in asyncTasks are cancelled in
 * onDestroy.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.Manifest.permission;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ads3.AdManager;
import app.ads.AdConstants;
import app.ads.DialogUtils;
import app.ads.screen.listener.BaseActivity;
import app.ads.screen.listener.BlurCancelClick;
import app.ads.screen.listener.BlurLoadRunnable;
import app.ads.screen.listener.BlurRateClick;
import app.ads.screen.listener.BlurTask;
import app.ads.screen.listener.EmptyDialogClickListener;
import app.ads.screen.listener.OverlayColorListener;
import app.ads.screen.listener.ShareClickListener2;
import app.photo.options.StrengthLevel;
import app.ui.blur.BlurCallback;
import app.BannerHeight;
import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;
import app.listener2.LoadTask;
import app.listener2.TaskListener;
import app.listener2.TaskReadyListener;
import app.util2.AppHelper;
import app.util2.Logger;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.components.blur.ManagerToolsBlur;
import com.dallavan.photoeditor.catface.ui.custom.ParallelogramView;

import java.io.File;
import java.util.ArrayList;

import lib.colorpicker.ColorPicker;
import c.f.b.d.i.a.CommonHelpers;

public class BlurActivity extends BaseActivity implements BlurCallback, View.OnClickListener {

	/**
	 * The same extra key carries the input path here and the saved path back in finishWithResult,
	 * so the caller reads both under one name.
	 */
	public static void start(Activity activity, String pathPhoto, int requestCode) {
		Intent intent = new Intent(activity, BlurActivity.class);
		intent.putExtra("BUNDLE_KEY_PATH_FILE_BLUR", pathPhoto);
		activity.startActivityForResult(intent, requestCode);
	}

	//================================================================================================================
	//	WIDGETS
	//----------------------------------------------------------------------------------------------------------------
	@BindView(R.id.ic_blur_apply) public ImageView icBlurApply;
	@BindView(R.id.ic_blur_cancel) public ImageView icBlurCancel;
	@BindView(R.id.root_overlay) public FrameLayout rootOverlay;
	@BindView(R.id.image_blur_photo) public ImageView blurPhoto;
	@BindView(R.id.frame_container_blur) public FrameLayout containerBlur;
	@BindView(R.id.image_photo_overlay) public ImageView overlayPhoto;
	@BindView(R.id.layout_ad_blur) public LinearLayout layoutAds;
	@BindView(R.id.view_border_overlay) public ParallelogramView overlayBorder;
	@BindView(R.id.linear_border_blur) public LinearLayout layoutBorderSize;
	@BindView(R.id.layoutBottom) public RelativeLayout layoutBottom;

	@BindView(R.id.image_border_none) public ImageView imageBorderNone;
	@BindView(R.id.image_border_1) public ImageView imgBorder_1;
	@BindView(R.id.image_border_2) public ImageView imgBorder_2;
	@BindView(R.id.image_border_3) public ImageView imgBorder_3;
	@BindView(R.id.image_border_4) public ImageView imgBorder_4;

	//================================================================================================================
	//	VARIABLES
	//----------------------------------------------------------------------------------------------------------------
	public Bitmap scaledBitmap;
	public String pathFile;
	public ManagerToolsBlur toolsManager;
	/**
	 * Filled by the ready callback in saveBlurredPhoto and drained in onDestroy, so running saves
	 * can be cancelled when the screen closes.
	 */
	public ArrayList<LoadTask> asyncTasks;
	/**
	 * Starting strength handed to the blur task once the scaled bitmap exists.
	 */
	public StrengthLevel blurLevel = StrengthLevel.LEVEL_1;
	/**
	 * Changed only by setBorderType for real border styles; choosing NONE or COLOR leaves it as it
	 * was.
	 */
	public ParallelogramView.BorderStyle borderType = ParallelogramView.BorderStyle.BORDER_1;


	/**
	 * The same key is used to create the banner and to destroy ads in onDestroy, so both calls
	 * refer to one ad slot.
	 */
	public String adsKey = new StringBuilder().append("").toString();

	//================================================================================================================
	//	OVERRIDE METHODS
	//----------------------------------------------------------------------------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
		setContentView(R.layout.blur_photo_activity);
		ButterKnife.bind(this);
		asyncTasks = new ArrayList<>();

		//	LOAD ADS
		AdManager.getInstance().loadInterstitial(this);

		//	GET PATH FILE FROM BUNDLE
		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			pathFile = extra.getString("BUNDLE_KEY_PATH_FILE_BLUR", "");
			Logger.debug("BlurActivity", "FATH FILE BLUR: " + pathFile);
			// An empty path ends the screen at once, and the return skips the layout and banner
			// setup below.
			if (CommonHelpers.isEmpty(pathFile)) {
				finish();
				return;
			}
		}

		MediaSessionCompat.setDesignSize(icBlurApply, 64);
		MediaSessionCompat.setDesignSize(icBlurCancel, 64);
		MediaSessionCompat.setDesignSize(imageBorderNone, 64);
		MediaSessionCompat.setDesignSize(imgBorder_1, 64);
		MediaSessionCompat.setDesignSize(imgBorder_2, 64);
		MediaSessionCompat.setDesignSize(imgBorder_3, 64);
		MediaSessionCompat.setDesignSize(imgBorder_4, 64);

		//================================================================================================================
		//	INITIALIZE PHOTO CONTAINER
		//----------------------------------------------------------------------------------------------------------------
		blurPhoto.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// View sizes are only known after layout, so all sizing and the first blur run
				// inside this listener.
				int viewWidth = blurPhoto.getWidth();
				// The photo is fitted into a box three quarters of the view's size, truncated to
				// whole pixels.
				int viewWidthCrop = (int) (viewWidth * 0.75f);

				int viewHeight = blurPhoto.getHeight();
				int viewHeightCrop = (int) (viewHeight * 0.75f);
				Logger.error("BlurActivity", "VIEW SIZE 3/4  [" + viewWidthCrop + "][" + viewHeightCrop + "]");

				Bitmap bmSource = BitmapFactory.decodeFile(pathFile);
				// Returns before any sizing when the file cannot be decoded; the listener stays
				// registered on this path.
				if (bmSource == null) {
					return;
				}
				// Fit to the box width first, then cap by height. With a 1000x800 view the box is
				// 750x600: a 4000x3000 source gives 750 by 562.5, which fits. A 3000x4000 source
				// gives height 1000, so height becomes 600 and width 3000*600/4000 = 450.
				float bitmapWidth = viewWidthCrop;
				float bitmapHeight = bmSource.getHeight() * bitmapWidth / bmSource.getWidth();

				if (bitmapHeight > viewHeightCrop) {
					bitmapHeight = viewHeightCrop;
					bitmapWidth = bmSource.getWidth() * bitmapHeight / bmSource.getHeight();
				}
				Logger.error("BlurActivity", "BITMAP SIZE NEW  [" + bitmapWidth + "][" + bitmapHeight + "]");

				// Height is passed before width, and the float sizes are truncated, so 562.5
				// becomes 562.
				scaledBitmap = AppHelper.getInstance().scaleBitmap(bmSource, (int) bitmapHeight, (int) bitmapWidth);
				// The overlay root, photo and border views all take the scaled bitmap's exact size
				// so the border lines up with the photo.
				rootOverlay.getLayoutParams().width = scaledBitmap.getWidth();
				rootOverlay.getLayoutParams().height = scaledBitmap.getHeight();
				overlayPhoto.getLayoutParams().width = scaledBitmap.getWidth();
				overlayPhoto.getLayoutParams().height = scaledBitmap.getHeight();
				overlayBorder.getLayoutParams().width = scaledBitmap.getWidth();
				overlayBorder.getLayoutParams().height = scaledBitmap.getHeight();
				overlayPhoto.setImageBitmap(scaledBitmap);
				applyBlurLevelOnUi(BlurActivity.this, blurLevel);
				// Returning true consumes every touch on the overlay, so none reaches the views
				// beneath it.
				rootOverlay.setOnTouchListener((view, event) -> true);
				// Removing the listener makes this run once; otherwise each later layout pass
				// would decode and scale the file again.
				CommonHelpers.removeGlobalLayoutListener(blurPhoto, this);

			}
		});

		//	INIT TOOL MANAGER
		toolsManager = new ManagerToolsBlur(this, null);
		// Registers this activity for tool callbacks before the border images are drawn from the
		// starting borderType.
		toolsManager.blurCallback = this;
		toolsManager.updateBorderImages(borderType);


		//	LOAD BANNER
        AdManager.getInstance().createBanner(this, layoutAds, BannerHeight.HEIGHT_ADAPTIVE_BANNER, new AdLoadListener() {
            // The banner container is shown only after a network reports a loaded ad; a failure or
            // close leaves it untouched.
            @Override
            public void OnLoaded(AdNetwork adNetwork) {
                // load ads in view ads
                CommonHelpers.showBannerContainer(layoutAds, adNetwork, true);
            }

            @Override
            public void OnLoadFail() {
            }

            @Override
            public void OnCloseAds() {
            }
        }, adsKey);
    }


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onBackPressed() {
		// Finishing without setResult returns RESULT_CANCELED to the caller.
		finish();
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Builds a blur task for the given strength and posts it to the UI thread through a runnable
	 * that wraps it.
	 */
	public static void applyBlurLevelOnUi(BlurActivity act, StrengthLevel level) {
		BlurTask task = new BlurTask(act, level);
		act.runOnUiThread(new BlurLoadRunnable(act, task));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AdManager.getInstance().destroyAds(adsKey);
		// Each registered task is cancelled with interruption allowed, null entries are skipped,
		// and the list is then emptied.
		if (asyncTasks != null) {
			for (LoadTask task : asyncTasks) {
				if (task != null) {
					task.cancel(true);
				}
			}
			asyncTasks.clear();
		}
	}

	//================================================================================================================
	//	CALL BACK METHODS : INTERFACE
	//----------------------------------------------------------------------------------------------------------------

	@Override
	public void setBorderType(ParallelogramView.BorderStyle borderType) {
		// NONE clears and hides the border and its size controls, keeping the stored borderType
		// unchanged.
		if (borderType == ParallelogramView.BorderStyle.NONE) {
			overlayBorder.reset();
			overlayBorder.setVisibility(View.INVISIBLE);
			layoutBorderSize.setVisibility(View.INVISIBLE);
			return;
		}

		// COLOR builds the picker once, seeded with the border's current color, and reuses it on
		// later taps; the border style is not changed here.
		if (borderType == ParallelogramView.BorderStyle.COLOR) {
			if (colorDialog == null) {
				int initColor = overlayBorder.getColor();
				colorDialog = new ColorPicker(this, initColor);
				colorDialog.setAlphaSliderVisible(true);
				colorDialog.colorListener = new OverlayColorListener(this);
			}
			colorDialog.show();
			return;
		}
		Logger.debug("BlurActivity", "BLUR PERCENT: " + toolsManager.seekBarToolsPhoto.getProgress());

		// The tools seek bar's current progress sets the border size, so the border matches the
		// slider when the style is chosen.
		int percent = toolsManager.seekBarToolsPhoto.getProgress();

		this.borderType = borderType;
		overlayBorder.setBorder(percent, borderType);
		overlayBorder.setVisibility(View.VISIBLE);
		layoutBorderSize.setVisibility(View.VISIBLE);
	}

	/**
	 * Created lazily by setBorderType and kept for the life of the screen.
	 */
	public ColorPicker colorDialog;


	/**
	 * Called from the confirmation dialog with the saved path. It sets RESULT_OK with that path
	 * under the launch key and closes the screen.
	 */
	public void finishWithResult(String filePath, boolean forceAd) {
		AppHelper.getInstance().dismissLoading();
		// Only the forced path shows the interstitial, and it does so before the result is returned.
		if (forceAd) {
			AdManager.getInstance().showFullAd();
		}
		AppHelper.getInstance().dismissLoading();

		Intent intent = new Intent();
		intent.putExtra("BUNDLE_KEY_PATH_FILE_BLUR", filePath);
		setResult(RESULT_OK, intent);
		finish();
	}

	//================================================================================================================
	//	SAVE PHOTO
	//----------------------------------------------------------------------------------------------------------------
	public String savedPhotoPath = "";

	/**
	 * Needs storage access; onRequestPermissionsResult calls it again once write permission is
	 * granted.
	 */
	public final void saveBlurredPhoto() {
		CommonHelpers.makeDirs(AdConstants.picturesPath);
		// If the pictures folder still does not exist, both shared paths switch to the app's own
		// folder on external storage, which also changes them for later users of AdConstants.
		if (new File(AdConstants.picturesPath).exists()) {
			CommonHelpers.makeDirs(AdConstants.sharePath);
		} else {
			AdConstants.picturesPath = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationInfo().packageName + "/files/";
			AdConstants.sharePath = AdConstants.picturesPath;
		}

		// Reset so that onCompleted can tell whether this run's write succeeded.
		savedPhotoPath = "";
		Bitmap captured = null;
		// Captures only a laid-out container; otherwise bitmap stays null, nothing is written and
		// onCompleted just dismisses the loading indicator.
		if (containerBlur != null && containerBlur.getWidth() > 0 && containerBlur.getHeight() > 0) {
			captured = Bitmap.createBitmap(containerBlur.getWidth(), containerBlur.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(captured);
			Drawable bgDrawable = containerBlur.getBackground();
			if (bgDrawable != null) {
				// The background is drawn first and the container on top, matching what is on
				// screen.
				bgDrawable.draw(canvas);
			} else {
				canvas.drawColor(Color.TRANSPARENT);
			}
			containerBlur.draw(canvas);
		}
		final Bitmap bitmap = captured;
		AppHelper.getInstance().showLoading(this);
		AppHelper.getInstance().runLoadTask(new TaskListener() {
			@Override
			public void onDoBackGround(boolean previewMode) {
				if (bitmap != null) {
					// Uses one fixed file name, so each save overwrites the previous temporary
					// photo.
					String path = MediaSessionCompat.getStorageRoot(BlurActivity.this) + "/.IMG/.tmp_photo_blur.jpg";
					if (CommonHelpers.saveBitmap(bitmap, path)) {
						Logger.debug("BlurActivity", "SAVE pathFileEditor = " + path);
						savedPhotoPath = path;
					}
				}
			}

			@Override
			public void onCompleted() {
				// A non-empty path means saveBitmap reported success in the background step.
				if (savedPhotoPath.length() > 0) {
					// Copied into a local variable for the dialog callback.
					String pathFile = savedPhotoPath;
					AppHelper.getInstance().dismissLoading();
					DialogUtils.showConfirmDialog(BlurActivity.this, isForced -> {
						finishWithResult(pathFile, isForced);
					});
				} else {
					AppHelper.getInstance().dismissLoading();
				}
			}
		}, new TaskReadyListener() {
			@Override
			public void onReady(LoadTask task) {
				// Registers the task as soon as it exists so onDestroy can cancel it mid-save.
				asyncTasks.add(task);
			}
		});
	}

	@TargetApi(23)
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// 101 is also the code given to the retry listener below, so a retried request returns
		// here.
		if (requestCode == 101) {
			if (MediaSessionCompat.hasPermission(this, permission.WRITE_EXTERNAL_STORAGE)) {
				saveBlurredPhoto();
			} else {
				// When no rationale may be shown, the dialog leads to settings; otherwise the user
				// is offered a retry of the same request.
				if (!shouldShowRequestPermissionRationale(permission.WRITE_EXTERNAL_STORAGE)) {
					MediaSessionCompat.showPermissionSettingsDialog(this, new BlurRateClick(this), new BlurCancelClick(this));
				} else {
					MediaSessionCompat.showPermissionRetryDialog(this, new ShareClickListener2(this, permission.WRITE_EXTERNAL_STORAGE, 101), new EmptyDialogClickListener(this));
				}
			}
		}
	}

	public interface ProgressListener {
		void onLayoutHeightChanged(int value);
	}
}
