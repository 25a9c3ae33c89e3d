/*
 * Runs one editing screen in three modes, chosen by an intent extra: a single photo, a collage of
 * picked images, or photos placed in a downloaded frame. onCreate reads the extras in a background
 * task and sets the state for that mode. When the task completes, it builds the sticker icons and
 * the tool panels, which call back through the implemented interfaces. In single-photo mode,
 * photoBitmap and the file at pathFileEditor go to the crop, blur, effect and sticker screens, and
 * onActivityResult loads each returned file back. The other modes hand layout, spacing, flips and
 * rotation to managerCollage. Background work runs through AppHelper.execute, and most tasks are
 * collected in asyncTasks so onDestroy can cancel them.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.BannerHeight;
import app.ads.AdConstants;
import app.ads.AdSizeUtils;
import app.ads.PickImageType;
import app.ads.screen.ActionSource;
import app.rate.dialog.ExitDialogHelper;
import app.ads.screen.listener.AdItemCollector;
import app.ads.screen.listener.BannerAdListener;
import app.ads.screen.listener.BaseActivity;
import app.ads.screen.listener.CollageBackgroundRunnable;
import app.ads.screen.listener.EditorCallback;
import app.ads.screen.listener.EditorListener;
import app.ads.screen.listener.EditorLoadTask;
import app.ads.screen.listener.FrameBitmapRunnable;
import app.ads.screen.listener.MediaScanTask;
import app.ads.screen.listener.PhotoEditorDecodeTask;
import app.ads.screen.listener.PhotoEditorImageLoadListener;
import app.ads.screen.listener.PhotoEditorLoadCallback;
import app.ads.screen.listener.PhotoEditorOpenSavedRunnable;
import app.ads.screen.listener.PhotoEditorRefreshRunnable;
import app.ads.screen.listener.PhotoEditorTaskListener;
import app.ads.screen.listener.ZoomTutorialTask;
import app.photo.options.EffectType;
import app.photo.options.ImageTransform;
import app.photo.options.ItemCategory;
import app.photo.options.PhotoMode;
import app.photo.options.PhotoTarget;
import app.ui.handlers.ListFrameController;
import app.ads.screen.tools.ShowStickerMenuWork;
import app.ads3.AdManager;
import lib.collage.EditorHolder;
import app.layout.ShapeTemplate;
import app.collage.api.Resizable;
import app.collage.model.Cell;
import com.telvivo.types.ZoomType;
import com.telvivo.types.CollageMode;
import app.listener2.ImageLoadCallback;
import app.listener2.LoadTask;
import app.listener2.TaskListener;
import app.listener2.TaskReadyListener;
import app.listener2.Work;
import app.sticker.model.StickerTab;
import app.util2.AppHelper;
import app.util2.DisplayUtils;
import app.util2.DownloadDialogWork;
import app.util2.DownloadDismissWork;
import app.util2.DownloadProgressWork;
import app.util2.ViewUtils;
import app.util2.Logger;
import c.f.b.d.i.a.CommonHelpers;

import com.privoza.networklibs.core.model.Define;
import com.privoza.networklibs.core.model.PhotoFrames;
import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.components.BorderLayout;
import com.dallavan.photoeditor.catface.ui.components.ListBackground;
import com.dallavan.photoeditor.catface.ui.components.ListFilter;
import com.dallavan.photoeditor.catface.ui.components.ListLayout;
import com.dallavan.photoeditor.catface.ui.components.ToolsBottom;
import com.dallavan.photoeditor.catface.ui.components.ToolsMasterBottom;
import com.dallavan.photoeditor.catface.ui.components.ToolsSticker;
import com.dallavan.photoeditor.catface.ui.components.ToolsTop;
import com.dallavan.photoeditor.catface.ui.custom.FrameView;
import com.dallavan.photoeditor.catface.ui.custom.TutPinchZoomOverlay;
import com.dallavan.photoeditor.catface.ui.fragment.InputTextFragment;
import com.dallavan.photoeditor.catface.ui.interfaces.IBitmap;
import com.dallavan.photoeditor.catface.ui.interfaces.OnBorder;
import com.dallavan.photoeditor.catface.ui.interfaces.OnLayoutTools;
import com.dallavan.photoeditor.catface.ui.interfaces.OnListFilter;
import com.dallavan.photoeditor.catface.ui.interfaces.OnListFrame;
import com.dallavan.photoeditor.catface.ui.interfaces.OnListLayout;
import com.dallavan.photoeditor.catface.ui.interfaces.OnLoadImageFromURL;
import com.dallavan.photoeditor.catface.ui.interfaces.OnToolsMasterBottom;
import com.dallavan.photoeditor.catface.ui.interfaces.OnToolsSticker;
import com.dallavan.photoeditor.catface.ui.interfaces.OnToolsTop;
import com.telvivo.ManagerCollage;
import com.telvivo.customview.CollageItemContainer;
import com.telvivo.customview.ImageViewCollage;
import com.telvivo.customview.ViewBorder;
import com.renrenix.FilterEffectsActivity;
import com.libsticker.StickerActivityLibSticker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;
import com.xiaopo.flying.photo.ScaleImageView;
import com.xiaopo.flying.photo.ZoomLayout;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyIconEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Most tool callbacks branch on mode. In PHOTO_EDITOR they change photoBitmap through
 * transformPhoto or the result screens. In PHOTO_COLLAGE and PHOTO_FRAME they act on
 * managerCollage or on its selected container.
 */
public class PhotoEditorActivity extends BaseActivity implements OnToolsMasterBottom, OnLayoutTools, OnToolsSticker, OnToolsTop, OnListFilter, OnListLayout, OnBorder, Resizable, OnListFrame {

    /**
     * The photo currently shown in editor mode. setPhotoBitmap replaces it, and recycleMainBitmap
     * recycles it before a new photo is decoded or a transform result arrives. It stays null until
     * the first load completes, and transformPhoto does nothing while it is null.
     */
    public Bitmap photoBitmap;
    /**
     * Composite built by saveToFile. In collage mode it is the root capture with the border and
     * stickers drawn on top; in the other modes it is a capture of layoutZoom.
     */
    public Bitmap outputBitmap;
    /**
     * Capture of the collage border view. saveToFile rescales it by the saved border scale and the
     * collage size before drawing it into outputBitmap.
     */
    public Bitmap viewBorderBitmap;
    /**
     * The tool panels are created in the completion step of onCreate's background task, so they
     * are null until then; that is why onBackPressed and the show helpers check them for null.
     */
    public ToolsMasterBottom toolsMasterBottom;
    public ToolsTop toolsTop;
    public ToolsBottom toolsBottom;

    /**
     * Zoom container. zoomRunnable and resetZoom scale its content view, not the layout itself.
     * onCreate enables its touch handling only in editor mode.
     */
    @BindView(R.id.layout_zoom_photo)
    public ZoomLayout layoutZoom;

    /**
     * Pinch-zoom tutorial overlay. While it is shown, the back key only hides it.
     */
    @BindView(R.id.photo_zoom_tutorial)
    public TutPinchZoomOverlay photoTutZoom;

    /**
     * Displays photoBitmap. recycleMainBitmap clears it through ViewUtils before the bitmap is
     * recycled.
     */
    @BindView(R.id.photo_main)
    public ScaleImageView photoMain;

    /**
     * Overlay that shows the selected filter image, scaled or cropped to the photo by
     * updateFilterPreview and showPhotoFilter.
     */
    @BindView(R.id.photo_filter_overlay)
    public ScaleImageView photoFilter;

    @BindView(R.id.root_layout_sticker_view)
    public RelativeLayout layoutRootSticker;

    /**
     * Holds the stickers. It is captured to bake stickers into the photo, to build the blur input
     * when a filter is set, and as the top layer of a collage save.
     */
    @BindView(R.id.sticker_view)
    public StickerView stickerView;

    /**
     * Holds the collage cells. Space, corner, size, flips, rotation and frame-layout changes are
     * all applied to it.
     */
    @BindView(R.id.managerCollage)
    public ManagerCollage managerCollage;

    @BindView(R.id.mainView)
    public FrameLayout mainView;

    @BindView(R.id.root_collage)
    public FrameLayout rootCollage;

    /**
     * Container for the text input fragment. showTextInput shows it, and it is hidden again once
     * the rendered text bitmap arrives.
     */
    @BindView(R.id.FrameLayout)
    public FrameLayout FrameLayout;

    @BindView(R.id.viewBackgroundCollage)
    public RelativeLayout viewBackgroundCollage;

    /**
     * Opacity slider for stickers. showStickerEditing sets its progress to the current sticker's
     * drawable alpha, which ranges from 0 to 255.
     */
    @BindView(R.id.seekBarAlphaStickerView)
    public SeekBar seekBarAlphaForStickerView;

    @BindView(R.id.frameView)
    public FrameView frameView;

    @BindView(R.id.img_icon_back_edit)
    public ImageView imgIconBackEdit;

    @BindView(R.id.layoutBannerEditor)
    public LinearLayout layoutBannerAds;

    /**
     * Starts as PHOTO_EDITOR and is replaced in onCreate's background step by the
     * BUNDLE_KEY_TYPE_PHOTO_EDITOR extra. Most tool handlers branch on it.
     */
    public PhotoMode mode = PhotoMode.PHOTO_EDITOR;

    /**
     * Image paths picked for a collage, read from BUNDLE_KEY_LIST_IMG_PICK in collage mode. A size
     * of 1 selects the blurred single-image background and the 200 size range.
     */
    public ArrayList<String> imagePaths;
    /**
     * Both values are -1 until onCreate sets them. Editor mode sets 1 cell at index 0. Collage
     * mode reads them from the grid-style and image-index extras. Frame mode takes them from the
     * define matched by applyFramePosition, and OnItemFrameClick compares the old and new values
     * to decide which containers to rebuild.
     */
    public int indexDefineCollage = -1;
    public int totalCollageItemContainer = -1;
    public ToolsSticker toolsSticker;

    /**
     * Passed to the sticker screen. When isSortTab is set, onCreate also picks the sticker tool's
     * icon and title from firstTab's ordinal.
     */
    public StickerTab firstTab = StickerTab.TATTOO;
    public boolean isSortTab;

    /**
     * In editor mode, OnCancelToolsSticker removes this sticker from stickerView when it is set.
     */
    public Sticker currentSticker;
    /**
     * LoadTasks handed back through the ready listeners of AppHelper.execute. onDestroy cancels
     * each one and clears the list. The list is created in onCreate before the first task starts.
     */
    public ArrayList<LoadTask> asyncTasks;
    /**
     * Set only in collage mode, to an EditorListener. The completion step of onCreate casts it
     * back to reach its activity and set up the square collage views.
     */
    public EditorStepCallback editorCallback;

    /**
     * True once transformPhoto has changed photoBitmap so that it no longer matches the file at
     * pathFileEditor. The effect launch then saves photoBitmap to a temp file instead of reusing
     * pathFileEditor. Each result that loads a new file clears it.
     */
    public boolean effectPending = false;
    /**
     * The action of the last pickImage call. Request 110 results are handled only when it is 1.
     */
    public int pickAction = 0;
    /**
     * URL of the frame shown now. A click on the same URL is ignored, so the frame is not
     * downloaded or laid out again.
     */
    public String selectedFrame = "";
    public PhotoFrames photoFrames;
    public String tempText = "";
    /**
     * Cleared by loadImage and set again in onCompleted or onFail. While it is false, frame and
     * filter item clicks are ignored, so only one download runs at a time.
     */
    public boolean clickEnabled = true;
    /**
     * Frame size computed by setFrameBitmap. updateFilterPreview crops the filter to this size in
     * frame mode, and both stay 0 until a frame has loaded.
     */
    public int collageWidth = 0;
    public int collageHeight = 0;
    public InputTextFragment inputTextFragment;
    public ReloadReceiver reloadReceiver;
    public ListFilter listFilter;
    public ListLayout listLayout;
    public ListFrameController frameMenu;
    public ListBackground listBackground;
    public BorderLayout borderLayout;
    /**
     * Decides what the back key does once no panel is open. True sends the user to MenuActivity at
     * once; false shows the exit dialog. Editor mode starts true, the other modes start false, and
     * most edits clear it.
     */
    public boolean canExitDirectly = true;
    /**
     * Key that ties the banner created in onCreate to the destroyAds call in onDestroy.
     */
    public String adListener = "";
    /**
     * Blurred copy of the only collage image, decoded at half the screen width. The completion
     * step of onCreate uses it as the collage background and then drops the reference.
     */
    public Bitmap singleImageBitmap = null;
    /**
     * pathFileEditor always points at the latest editor image on disk, which crop and effects
     * read. Each result screen and sticker bake replaces it. pathFileFrame holds the photo placed
     * into a frame.
     */
    public String pathFileEditor, pathFileFrame;

    /**
     * Listener with no overridden callbacks. onCreate installs it on stickerView.
     */
    public StickerView.OnStickerOperationListener stickerListener = new StickerView.OnStickerOperationListener() {};

    /**
     * Without isTatTooOrText, the bitmap is drawn centred on a transparent canvas 1.5 times its
     * size, which leaves a margin around the sticker. Text and tattoo bitmaps are used as they
     * are. The alpha (0–255) is applied to the sticker's drawable, and the sticker controls are
     * shown afterwards.
     */
    public void addStickerBitmap(Bitmap bitmap, int alpha, boolean isTatTooOrText) {
        if (bitmap == null) return;

        if (!isTatTooOrText) {
            // Example: a 200×100 sticker becomes 300×150, and deltaWidth = 150 − 100 = 50 and
            // deltaHeight = 75 − 50 = 25 place the original in the centre. The int cast truncates
            // odd products.
            int newWidth = (int) (bitmap.getWidth() * 1.5f);
            int newHeight = (int) (bitmap.getHeight() * 1.5f);
            float deltaWidth = newWidth / 2.0f - bitmap.getWidth() / 2.0f;
            float deltaHeight = newHeight / 2.0f - bitmap.getHeight() / 2.0f;

            Bitmap copy = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

            if (copy != null) {
                Canvas canvas = new Canvas(copy);
                canvas.drawBitmap(bitmap, deltaWidth, deltaHeight, null);
                bitmap = copy;
            }
        }

        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        DrawableSticker drawableSticker = new DrawableSticker(drawable);
        drawableSticker.getDrawable().setAlpha(alpha);

        stickerView.addSticker(drawableSticker, 1);
        showStickerEditing(true);
    }

    /**
     * The sticker screen's intent is built once and cached in stickerIntent. Only the page index
     * is refreshed on each launch. The chosen sticker comes back as request 109 in
     * onActivityResult.
     */
    @Override
    public void OnStickerClick() {
        MediaSessionCompat.prepareNativeAdViews(this, PickImageType.PICK_IMAGE_STICKER);
        if (stickerIntent == null) {
            String folderSticker = MediaSessionCompat.getStorageRoot(this) + "/.IMG/Stickers";

            stickerIntent = new Intent(this, StickerActivityLibSticker.class);
            stickerIntent.putExtra("IS_SORT_TAB", isSortTab);
            stickerIntent.putExtra("KEY_RELOAD", "CATFACE_REQUEST_LIST_STICKER");
            stickerIntent.putExtra("DEFAULT_ID", MediaSessionCompat.remoteConfigDefaults());
            stickerIntent.putExtra("BUNDLE_KEY_URL_STICKER", "App/PhotoEditor/Stickers/CatFace_Sample_Stickers.php");
            stickerIntent.putExtra("BUNDLE_KEY_COLOR_ITEMS", AdConstants.backgroundColors);
            stickerIntent.putExtra("BUNDLE_KEY_IS_RESKIN", true);
            stickerIntent.putExtra("FOLDER_STICKER_TEMP", folderSticker);
            // The first-tab extra is added only when tabs are sorted, and the cached intent keeps
            // it for later launches.
            if (isSortTab) {
                stickerIntent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", firstTab);
            }
        }
        // The page index is read again each time, defaulting to 0, so the sticker screen can
        // reopen on the page it last stored.
        stickerIntent.putExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", AdSizeUtils.getInt("STICKER_INDEX_PAGE", 0));
        startActivityForResult(stickerIntent, 109);
    }

    @Override
    public void OnTextClick() {
        // The sticker border and handles are hidden before the text fragment opens.
        showStickerControls(false);
        showTextInput();
    }

    // ZOOM TOOLS
    public float zoomScale = 0f;
    // 1 = zoom in, 0 = zoom out
    public int zoomType = 1;
    /**
     * Per-tick scale change: zoomRunnable sets it to +0.05 for zoom in and −0.05 for zoom out.
     */
    public float zoomStep = 0.05f;

    /**
     * Created with the activity, so it posts to the thread that constructs the activity.
     * zoomRunnable and the ACTION_UP removal both go through this one instance.
     */
    public Handler handler = new Handler();
    /**
     * Each tick moves the content view's scale by zoomStep and stops at 8 when zooming in or at 1
     * when zooming out. It then posts itself again 30 ms later, unconditionally. The loop ends
     * only when OnZoomIn or OnZoomOut receives ACTION_UP and removes the callbacks. Example:
     * zooming in from 1.0 reaches 2.0 after 20 ticks, about 600 ms.
     */
    public Runnable zoomRunnable = new Runnable() {
        @Override
        public void run() {
            zoomStep = zoomType == 1 ? 0.05f : -0.05f;

            View v = layoutZoom.getContentView();
            float scaleX = v.getScaleX();
            float scaleY = v.getScaleY();

            Logger.info("PhotoEditorActivity1", "ZOOM X:" + scaleX);

            Logger.info("PhotoEditorActivity1", "ZOOM TYPE:" + zoomType);

            if (zoomType == 1) {
                // Above 8 the X scale is clamped back to 8, and at exactly 8 nothing changes. The
                // clamp writes the current Y scale back unchanged.
                if (scaleX > 8.0f) {
                    zoom(PhotoEditorActivity.this, v, 8.0f, scaleY);
                } else if (scaleX < 8.0f) {
                    scaleX += zoomStep;
                    scaleY += zoomStep;
                    zoom(PhotoEditorActivity.this, v, scaleX, scaleY);
                }
            } else {
                // At or below 1 the X scale is pinned at 1. Above 1, zoomStep is negative here, so
                // adding it shrinks the view.
                if (scaleX <= 1.0f) {
                    zoom(PhotoEditorActivity.this, v, 1.0f, scaleY);
                } else if (scaleX > 1.0f) {
                    scaleX += zoomStep;
                    scaleY += zoomStep;
                    zoom(PhotoEditorActivity.this, v, scaleX, scaleY);
                }
            }

            // The repost happens even after a clamp, so the runnable keeps ticking at the limit
            // until it is removed.
            postZoomStep();
        }
    };

    /**
     * Besides scaling the view, it records the scale in zoomScale, which transformPhoto checks,
     * and passes it to setLastScale so the next pinch continues from this scale.
     */
    public static void zoom(PhotoEditorActivity activity, View v, float scaleX, float scaleY) {
        activity.zoomScale = scaleX;
        v.setScaleX(scaleX);
        v.setScaleY(scaleY);
        activity.layoutZoom.setLastScale(scaleX);
    }

    public final void postZoomStep() {
        handler.postDelayed(zoomRunnable, 30);
    }
    // END ZOOM TOOLS

    @Override
    public void OnFilterClick() {
        // The zoom is reset first so the filter list opens over an unzoomed photo. The top tools
        // are hidden while the list shows.
        resetZoom();
        if (listFilter != null) listFilter.showLayout(View.VISIBLE);
        if (toolsTop != null) toolsTop.showLayout(View.GONE);
    }

    @Override
    public void OnEffectClick() {
        // Without the storage permission, only the request is made, with code 112. The effect
        // screen is not opened on this call.
        if (AppHelper.getInstance().hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            prepareFileAndRun(EffectType.EFFECT, ".tmp_photo.jpg");

        } else {
            AppHelper.getInstance().requestPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    112);
        }
    }

    /**
     * Writes the input image for the blur or effect screen in the background, then starts that
     * screen from onCompleted. Loading stays shown until completion, and the screen starts only if
     * its file is ready. fileName names a temp file under the storage root's .IMG folder.
     */
    public final void prepareFileAndRun(EffectType effectType, String fileName) {
        AppHelper.getInstance().showLoading(this);
        AppHelper.getInstance().execute(new TaskListener() {
            public String path;
            public boolean ready = false;

            @Override
            public void onDoBackGround(boolean isBackPressed) {
                CommonHelpers.makeDirs(AdConstants.picturesImagePath);
                // path starts as the temp file. For EFFECT without pending changes it is replaced
                // by pathFileEditor, so no file is written.
                String filePath = path = MediaSessionCompat.getStorageRoot(PhotoEditorActivity.this) + "/.IMG/" + fileName;
                if (effectType == EffectType.BLUR) {
                    // capture the view when a filter overlay is shown, else the plain photo
                    boolean hasFilter = listFilter != null && listFilter.filterBitmap != null;
                    if (hasFilter) {
                        // With a filter set, the capture of stickerView is saved instead of the
                        // raw photo, so blur works on the view as shown rather than on photoBitmap
                        // alone.
                        Bitmap viewBitmap = MediaSessionCompat.captureView(stickerView);
                        ready = CommonHelpers.saveBitmap(viewBitmap, path);
                    } else {
                        ready = CommonHelpers.saveBitmap(photoBitmap, path);
                    }
                } else if (effectType == EffectType.EFFECT) {
                    // No pending transform means the file at pathFileEditor already matches the
                    // photo. The effect screen then reads it directly.
                    if (!effectPending) {
                        ready = true;
                        path = pathFileEditor;
                    } else {
                        ready = CommonHelpers.saveBitmap(photoBitmap, filePath);
                    }
                }
            }

            @Override
            public void onCompleted() {
                if (ready) {
                    if (effectType == EffectType.BLUR) {
                        // Request codes pair each screen with its branch in onActivityResult: 103
                        // for blur and 112 for effects.
                        BlurActivity.start(PhotoEditorActivity.this, path, 103);
                    } else {
                        FilterEffectsActivity.startEffectActivityForResult(PhotoEditorActivity.this, path, 112, "", Boolean.TRUE);
                    }
                }
                AppHelper.getInstance().hideLoading();
            }
        }, loadTask -> asyncTasks.add(loadTask));
    }

    @Override
    public void OnBlurClick() {
        if (AppHelper.getInstance().hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Blur uses its own temp file name and request code 103. Its result reloads the photo
            // just as the effect result does.
            prepareFileAndRun(EffectType.BLUR, ".tmp_photo_filter.jpg");
        } else {
            AppHelper.getInstance().requestPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    103);
        }
    }

    @Override
    public void OnShowToolsSticker() {
    }

    @Override
    public void OnHideToolsSticker() {
    }

    @Override
    public void OnChangePhoto() {
        // 1 is the only pick action onActivityResult acts on, so this picker result replaces the
        // photo or the selected cell.
        pickImage(1);
    }

    @Override
    public void OnAddPhotoClick() {

    }

    @Override
    public void OnShareClick() {
        // Share goes through the same save path as the save button.
        saveImage();
    }

    @Override
    public synchronized void OnRotate360(int value) {
        canExitDirectly = false;
        if (mode == PhotoMode.PHOTO_EDITOR)
            transformPhoto(ImageTransform.ROTATE);
    }

    @Override
    public void OnSaveClick() {
        // The sticker tool and its border and handles are put away before saving, so they are not
        // left showing over the image.
        if (toolsSticker.isShowing()) {
            showToolsSticker(false);
            showStickerControls(false);
        }
        saveImage();
    }

    @Override
    public void OnZoomOut(int event) {
        if (mode == PhotoMode.PHOTO_EDITOR) {
            zoomType = 0;
            canExitDirectly = false;
            if (event == MotionEvent.ACTION_UP) {
                handler.removeCallbacks(zoomRunnable);
                Logger.debug("PhotoEditorActivity1", "ZOOM OUT >> TOUCH UP");
                layoutZoom.finishZoom();
            } else {
                postZoomStep();
            }
        } else {
            canExitDirectly = false;
            if (event == MotionEvent.ACTION_UP) {
                managerCollage.stopZoom();
            } else {
                // The direction is set and any pending collage zoom is stopped before a fresh run
                // is posted after managerCollage.zoomDelay.
                managerCollage.zoomType = ZoomType.ZOOM_OUT;
                managerCollage.stopZoom();
                managerCollage.handler.postDelayed(managerCollage.zoomRunnable, managerCollage.zoomDelay);
            }
        }
    }

    @Override
    public void OnZoomIn(int event) {
        if (mode == PhotoMode.PHOTO_EDITOR) {
            zoomType = 1;
            canExitDirectly = false;
            if (event == MotionEvent.ACTION_UP) {
                handler.removeCallbacks(zoomRunnable);
                Logger.debug("PhotoEditorActivity1", "ZOOM IN >> TOUCH UP");
                layoutZoom.finishZoom();
            } else {
                postZoomStep();
            }
        } else {
            canExitDirectly = false;
            if (event == MotionEvent.ACTION_UP) {
                managerCollage.stopZoom();
            } else {
                managerCollage.zoomType = ZoomType.ZOOM_IN;
                managerCollage.stopZoom();
                managerCollage.handler.postDelayed(managerCollage.zoomRunnable, managerCollage.zoomDelay);
            }
        }
    }

    @Override
    public void OnCropClick() {
        showStickerControls(false);
        if (!TextUtils.isEmpty(pathFileEditor)) {
            Logger.debug("PhotoEditorActivity1", "PHOTO goCropPhotoScreen: " + pathFileEditor);
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("BUNDLE_KEY_URI_CROP", Uri.fromFile(new File(pathFileEditor)));
            startActivityForResult(intent, 111);
        }
    }

    @Override
    public synchronized void OnFlipH() {
        canExitDirectly = false;

        if (mode == PhotoMode.PHOTO_EDITOR) {
            transformPhoto(ImageTransform.FLIP_H);
        } else {
            CollageItemContainer container = managerCollage.collageItemContainerIsSelected;
            if (container != null) {
                ImageViewCollage imageView = container.collageView;
                if (imageView != null) {
                    if (EditorHolder.mode != CollageMode.PHOTO_FRAME && !container.freeTouch) {
                        imageView.flipHorizontal();
                    } else {
                        container.collageView.setScaleX(container.collageView.getScaleX() * -1);
                    }
                }
            }
        }
    }

    @Override
    public synchronized void OnFlipV() {
        canExitDirectly = false;
        if (mode == PhotoMode.PHOTO_EDITOR) {
            transformPhoto(ImageTransform.FLIP_V);
        } else {
            CollageItemContainer container = managerCollage.collageItemContainerIsSelected;
            if (container != null) {
                ImageViewCollage imageView = container.collageView;
                if (imageView != null) {
                    if (EditorHolder.mode != CollageMode.PHOTO_FRAME && !container.freeTouch) {
                        imageView.flipVertical();
                    } else {
                        container.collageView.setScaleY(container.collageView.getScaleY() * -1);
                    }
                }
            }
        }
    }

    @Override
    public void OnRotateR(int event) {
        canExitDirectly = false;
        if (mode == PhotoMode.PHOTO_EDITOR) return;
        CollageItemContainer container = managerCollage.collageItemContainerIsSelected;
        if (container != null)
            container.rotateRight();
    }

    @Override
    public void OnRotateL(int value) {
        canExitDirectly = false;
        if (mode == PhotoMode.PHOTO_EDITOR) return;

        CollageItemContainer container = managerCollage.collageItemContainerIsSelected;
        if (container != null) container.rotateLeft();
    }

    @Override
    public void OnCancelToolsSticker() {
        if (mode == PhotoMode.PHOTO_EDITOR) {
            if (currentSticker != null) {
                stickerView.remove(currentSticker);
            }
        } else {
            showStickerControls(false);
        }
    }

    @Override
    public void OnApplyToolsSticker() {
        if (mode == PhotoMode.PHOTO_EDITOR) {
            AppHelper appHelper = AppHelper.getInstance();
            Work work = new Work() {
                @Override
                public void doWork() {
                    AppHelper.getInstance().showLoading(PhotoEditorActivity.this);
                    AppHelper.getInstance().execute(new TaskListener() {
                        @Override
                        public void onDoBackGround(boolean isBackPressed) {
                            Bitmap artworkResult = null;
                            if (!stickerView.isNoneSticker()) {
                                // The handles and border are hidden before the capture so they are
                                // not baked into the photo.
                                showStickerControls(false);
                                artworkResult = MediaSessionCompat.captureView(stickerView);
                            }

                            if (artworkResult != null) {
                                photoMain.post(new PhotoEditorRefreshRunnable(PhotoEditorActivity.this, artworkResult));

                                pathFileEditor = MediaSessionCompat.getStorageRoot(PhotoEditorActivity.this) + "/.IMG/.tmp_photo_sticker.jpg";
                                if (CommonHelpers.saveBitmap(artworkResult, pathFileEditor))
                                    Logger.debug("OnApplyToolsSticker", "pathFileEditor = " + pathFileEditor);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            // The filter overlay is made visible again once the bake finishes,
                            // whether or not anything was captured.
                            showPhotoFilter(true);
                            AppHelper.getInstance().hideLoading();
                        }
                    }, new TaskReadyListener() {
                        @Override
                        public void onReady(LoadTask loadTask) {
                            asyncTasks.add(loadTask);
                        }
                    });
                }
            };
            Message message = appHelper.handler.obtainMessage(0, work);
            appHelper.handler.sendMessage(message);
            resetZoom();

        } else {
            showStickerControls(false);
        }
    }

    @Override
    public void OnColorClick() {
        // These panels exist only in collage mode: listBackground, listLayout and borderLayout are
        // created only there.
        listBackground.showLayout(View.VISIBLE);
    }

    @Override
    public void OnLayoutClick() {
        listLayout.showLayout(View.VISIBLE);
    }

    @Override
    public void OnBorderClick() {
        borderLayout.showLayout(View.VISIBLE);
    }

    @Override
    public void OnSpaceChange(int value) {
        canExitDirectly = false;
        ManagerCollage managerCollage = this.managerCollage;
        managerCollage.space = value;
        if (managerCollage.totalCollageItemContainer != 1) {
            managerCollage.setSpaceAllViewItemCollage(value);
        }
        ViewBorder viewBorder = managerCollage.viewBorder;
        if (viewBorder != null) {
            viewBorder.setSpace(managerCollage.space);
            managerCollage.viewBorder.refresh();
        }
    }

    @Override
    public void OnCornerChange(int value) {
        canExitDirectly = false;
        ManagerCollage managerCollage = this.managerCollage;
        managerCollage.corner = value;
        if (managerCollage.totalCollageItemContainer != 1) {
            managerCollage.setCornerAllViewItemCollage(value);
            ViewBorder viewBorder = managerCollage.viewBorder;
            if (viewBorder != null) {
                viewBorder.setCorner(managerCollage.corner);
                managerCollage.viewBorder.refresh();
            }
        }
    }

    @Override
    public void OnSizeChange(int value) {
        canExitDirectly = false;
        ManagerCollage managerCollage = this.managerCollage;
        managerCollage.size = value;
        float scale = value / 100.0f;
        if (scale < 0.1f) {
            scale = 0.1f;
        }
        managerCollage.setScaleX(scale);
        managerCollage.setScaleY(scale);
        ViewBorder viewBorder = managerCollage.viewBorder;
        if (viewBorder != null) {
            viewBorder.setSize(value);
            managerCollage.viewBorder.refresh();
        }
        Logger.error("ManagerCollage", "sizeChange size = " + managerCollage.getWidth() * scale);
    }

    @Override
    public void OnFrameClick() {
        frameMenu.showLayout(View.VISIBLE);
    }

    @Override
    public void OnItemFrameClick(String url, int position) {
        if (!clickEnabled)
            return;
        if (!selectedFrame.equals(url)) {
            selectedFrame = url;
            loadImage(url, ItemCategory.FRAME);

            photoFrames.setPhotoFramePosition(position);
            // The old values are kept because applyFramePosition overwrites both fields. The
            // comparison below decides whether any container work is needed.
            int saveIndexDefineCollage = indexDefineCollage;
            int saveTotalCollageItemContainer = totalCollageItemContainer;
            applyFramePosition();

            Logger.error("TAG_FRAME", "");
            Logger.error("TAG_FRAME", "saveIndexDefineCollage = " + saveIndexDefineCollage);
            Logger.error("TAG_FRAME", "saveTotalCollageItemContainer = " + saveTotalCollageItemContainer);
            Logger.error("TAG_FRAME", "indexDefineCollage = " + indexDefineCollage);
            Logger.error("TAG_FRAME", "totalCollageItemContainer = " + totalCollageItemContainer);
            Logger.error("TAG_FRAME", "=============================================================");

            if (saveIndexDefineCollage != indexDefineCollage
                    || saveTotalCollageItemContainer != totalCollageItemContainer) {
                int newTotal = totalCollageItemContainer;
                int itemIndex = 0;

                if (saveTotalCollageItemContainer != newTotal) {
                    ManagerCollage managerCollage = this.managerCollage;
                    int newIndex = indexDefineCollage;
                    int total = managerCollage.totalCollageItemContainer;
                    // Growth is measured against managerCollage.totalCollageItemContainer, not the saved activity
                    // field.
                    if (newTotal > total) {
                        // add the missing containers and lay out all cells
                        int cellCount = (managerCollage.listItemCollage = managerCollage.createCells(newTotal, newIndex)).size();
                        LayoutInflater inflater = LayoutInflater.from(managerCollage.activity);
                        int itemCount = managerCollage.itemContainers.size();
                        for (int i = 0; i < cellCount; i++) {
                            CollageItemContainer container;
                            if (i < itemCount) {
                                container = managerCollage.itemContainers.get(i);
                            } else {
                                container = (CollageItemContainer) inflater.inflate(R.layout.lib_collage_collage_item_container, null);
                                container.setFreeTouch(managerCollage.freeOnTouch);
                                container.init();
                                FrameLayout rootLayout = managerCollage.collageContainerGroup;
                                if (rootLayout != null) {
                                    rootLayout.addView(container);
                                }
                                managerCollage.itemContainers.add(container);
                            }
                            Cell cell = managerCollage.listItemCollage.get(i);
                            container.getLayoutParams().width = (int) cell.width;
                            container.getLayoutParams().height = (int) cell.height;
                            container.setX(cell.x);
                            container.setY(cell.y);
                            container.setTag(cell);
                            container.updateLayout();
                        }
                        managerCollage.refreshItems();
                        managerCollage.totalCollageItemContainer = newTotal;
                        managerCollage.indexDefineCollage = newIndex;
                    } else if (newTotal >= total) {
                        managerCollage.totalCollageItemContainer = newTotal;
                        managerCollage.indexDefineCollage = newIndex;
                    } else {
                        // remove the surplus containers from the end
                        int removeCount = total - newTotal;
                        int size = managerCollage.itemContainers.size();
                        if (size >= removeCount) {
                            do {
                                size--;
                                CollageItemContainer container = managerCollage.itemContainers.get(size);
                                managerCollage.itemContainers.remove(container);
                                ViewGroup parent = (ViewGroup) container.getParent();
                                if (parent != null) {
                                    parent.removeView(container);
                                }
                            } while (--removeCount > 0);
                            int cellCount = (managerCollage.listItemCollage = managerCollage.createCells(newTotal, newIndex)).size();
                            for (int i = 0; i < cellCount; i++) {
                                CollageItemContainer container = managerCollage.itemContainers.get(i);
                                Cell cell = managerCollage.listItemCollage.get(i);
                                container.getLayoutParams().width = (int) cell.width;
                                container.getLayoutParams().height = (int) cell.height;
                                container.setX(cell.x);
                                container.setY(cell.y);
                                container.setTag(cell);
                                container.updateLayout();
                            }
                            managerCollage.refreshItems();
                            managerCollage.totalCollageItemContainer = newTotal;
                            managerCollage.indexDefineCollage = newIndex;
                        }
                    }
                }

                // A changed layout index alone also needs a full relayout. New cells are made for
                // the current count, and every container is moved onto its cell. The cell count is
                // kept in managerCollage.size as the loop bound.
                int newIndex = indexDefineCollage;
                if (saveIndexDefineCollage != newIndex) {
                    ManagerCollage managerCollage = this.managerCollage;
                    managerCollage.size = (managerCollage.listItemCollage = managerCollage.createCells(managerCollage.totalCollageItemContainer, newIndex)).size();
                    for (; itemIndex < managerCollage.size; itemIndex++) {
                        CollageItemContainer container = managerCollage.itemContainers.get(itemIndex);
                        Cell cell = managerCollage.listItemCollage.get(itemIndex);
                        container.getLayoutParams().width = (int) cell.width;
                        container.getLayoutParams().height = (int) cell.height;
                        container.setX(cell.x);
                        container.setY(cell.y);
                        container.setTag(cell);
                        container.updateLayout();
                        Logger.error("TAG_FRAME", "");
                        Logger.error("TAG_FRAME", "newIndexDefineCollage = " + newIndex);
                    }
                    managerCollage.refreshItems();
                    managerCollage.indexDefineCollage = newIndex;
                }
            }
        }
    }

    @Override
    public void OnItemLayoutClick(int index) {
        Logger.error("PhotoEditorActivity1", "OnItemLayoutClick index = " + index);
        AppHelper.getInstance().showLoading(this);
        AppHelper.getInstance().execute(new TaskListener() {
            @Override
            public void onDoBackGround(boolean isBackPressed) {
                canExitDirectly = false;
                managerCollage.applyLayout(index);
            }

            @Override
            public void onCompleted() {
                AppHelper.getInstance().hideLoading();
                managerCollage.refreshItems();
            }
        }, new TaskReadyListener() {
            @Override
            public void onReady(LoadTask loadTask) {
                asyncTasks.add(loadTask);
            }
        });
    }

    /**
     * The field is assigned at once, and the view update is queued as a Work on AppHelper's
     * handler. The photo area starts at the screen width; when the photo's height at that width
     * would exceed mainView (once measured), the width shrinks so the height fits. Example: screen
     * 1080, photo 1000×2000, mainView 1500 gives 2160 > 1500, so width 750 and height 1500.
     * Integer division truncates.
     */
    public final void setPhotoBitmap(Bitmap bitmap) {
        Logger.debug("PhotoEditorActivity1", "loadPhotoBitmap");
        photoBitmap = bitmap;
        AppHelper appHelper = AppHelper.getInstance();
        Work work = new Work() {

            @Override
            public void doWork() {
                photoMain.setImageBitmap(photoBitmap);
                if (photoBitmap != null) {
                    // The photo area fits the photo in the main view, as setFrameBitmap fits a frame.
                    int newWidth = DisplayUtils.screenWidth;
                    if (photoBitmap.getHeight() * newWidth / photoBitmap.getWidth() > mainView.getHeight() && mainView.getHeight() != 0) {
                        newWidth = photoBitmap.getWidth() * mainView.getHeight() / photoBitmap.getHeight();
                    }
                    // The height as ScaleImageView measures it, so the area ends where the photo does.
                    resizeZoomLayout(newWidth, photoBitmap.getHeight() * newWidth / photoBitmap.getWidth());
                }
                // After each new photo the filter overlay is cropped again to the new photo size.
                updateFilterPreview();
            }
        };
        Message message = appHelper.handler.obtainMessage(0, work);
        appHelper.handler.sendMessage(message);
    }

    /**
     * With large set, the image goes through CommonHelpers.loadFileBitmap and the method returns. If that throws
     * OutOfMemoryError or IllegalArgumentException, it falls back to a direct decode. A file that
     * cannot be decoded shows an error toast and leaves no photo.
     */
    public final void loadPhoto(String path, boolean large) {
        if (large) {
            try {
                // The old photo is recycled before the large-image load starts. The loader's
                // callback then installs the new bitmap through applyPhotoBitmap.
                recycleMainBitmap();
                CommonHelpers.loadFileBitmap(this, path,
                        new ImageLoadCallback() {
                            @Override
                            public void OnResourceReady(Bitmap bitmap) {
                                applyPhotoBitmap(PhotoEditorActivity.this, bitmap);
                            }
                        }, 0);
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        // Fallback and normal path: a direct full-size decode, turned upright using the file's
        // EXIF orientation before it is shown.
        recycleMainBitmap();
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            setPhotoBitmap(CommonHelpers.rotateByExif(bitmap, path));
        } else {
            AdSizeUtils.showToast(R.string.error_show_image);
        }
    }

    /**
     * Opens the image picker with a limit of 1 to 9 images. The action is stored in pickAction and
     * sent along. The native ad views used by the picker are prepared and given the dark
     * background color first. The result arrives as request 110.
     */
    public final void pickImage(int action) {
        MediaSessionCompat.prepareNativeAdViews(this, PickImageType.PICK_IMAGE_CATEGORY, PickImageType.PICK_IMAGE_DETAIL);
        int colorDarkFb = CommonHelpers.getColor(this, R.color.color_background_ads_facebook);
        ((LinearLayout) AdManager.getInstance().nativeAdViewAlt
                .findViewById(R.id.mainView)).setBackgroundColor(colorDarkFb);
        ((LinearLayout) AdManager.getInstance().nativeAdViewMain
                .findViewById(R.id.mainView)).setBackgroundColor(colorDarkFb);

        pickAction = action;
        Intent intent = new Intent(this, PickImageExtendsActivity.class);
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1);
        intent.putExtra("KEY_ACTION", pickAction);
        intent.putExtra("THEME_NEW", true);
        startActivityForResult(intent, 110);
    }

    /**
     * Built once by OnStickerClick and reused, so extras other than the page index keep their
     * first values.
     */
    public Intent stickerIntent = null;

    public void clearStickers() {
        // Stickers are cleared only in editor mode; the other modes keep theirs.
        if (mode == PhotoMode.PHOTO_EDITOR) {
            stickerView.removeAllStickers();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 110:
                    if (pickAction == 1 && data != null && data.getExtras() != null) {
                        canExitDirectly = false;
                        String newFile = data.getExtras().getString("KEY_PATH_IMAGE_RESULT");
                        // An empty path leaves the switch at once, so nothing is loaded and the
                        // mode state stays as it was.
                        if (CommonHelpers.isEmpty(newFile)) break;
                        if (mode == PhotoMode.PHOTO_EDITOR) {
                            pathFileEditor = newFile;
                            effectPending = false;
                            AppHelper.getInstance().showLoading(this);
                            // Editor mode reloads the picked file through PhotoEditorTaskListener.
                            // It is passed no ready listener, so this task is not added to
                            // asyncTasks.
                            AppHelper.getInstance().execute(new PhotoEditorTaskListener(this), null);
                        } else if (mode == PhotoMode.PHOTO_FRAME) {
                            pathFileFrame = newFile;
                            // In frame mode the picked image replaces only the selected cell's
                            // image, and nothing happens when no cell is selected.
                            if (managerCollage.collageItemContainerIsSelected != null) {
                                Bitmap bitmap = managerCollage.getBitmapFromUri(newFile);
                                if (bitmap != null) {
                                    managerCollage.collageItemContainerIsSelected.setImageBitmap(bitmap);
                                }
                            }
                        } else if (mode == PhotoMode.PHOTO_COLLAGE) {
                            Logger.debug("PhotoEditorActivity1", "NEW PHOTO LOADED" + newFile);
                            // In collage mode, when pendingNewImage is set, the picked file is
                            // decoded by PhotoEditorDecodeTask. Otherwise it replaces the selected
                            // cell's image, as in frame mode.
                            if (pendingNewImage) {
                                pendingNewImage = false;
                                AppHelper.getInstance().showLoading(this);
                                AppHelper.getInstance().execute(new PhotoEditorDecodeTask(this, newFile), new TaskReadyListener() {
                                    @Override
                                    public void onReady(LoadTask loadTask) {
                                        asyncTasks.add(loadTask);
                                    }
                                });
                            } else if (managerCollage.collageItemContainerIsSelected != null) {
                                Bitmap bitmap = managerCollage.getBitmapFromUri(newFile);
                                if (bitmap != null) {
                                    managerCollage.collageItemContainerIsSelected.setImageBitmap(bitmap);
                                }
                            }
                        }
                    }
                    break;
                case 111:
                    if (data == null) break;
                    canExitDirectly = false;
                    effectPending = false;
                    // The crop screen returns a new file, which becomes the editor path and is
                    // loaded with a direct decode.
                    pathFileEditor = data.getStringExtra("BUNDLE_KEY_PATH_FILE_CROP");
                    if (CommonHelpers.isEmpty(pathFileEditor)) break;
                    loadPhoto(pathFileEditor, false);
                    resetZoom();
                    Logger.debug("PhotoEditorActivity1", "PHOTO CROP RESULT: " + pathFileEditor);
                    break;
                case 103:
                    if (data != null) {
                        canExitDirectly = false;
                        effectPending = false;
                        // Before the blurred file loads, the filter list rescales its bitmap.
                        if (listFilter != null) listFilter.scaleBitmap();
                        pathFileEditor = data.getStringExtra("BUNDLE_KEY_PATH_FILE_BLUR");
                        if (!CommonHelpers.isEmpty(pathFileEditor)) {
                            loadPhoto(pathFileEditor, false);
                            Logger.debug("PhotoEditorActivity1", "PHOTO APPLIED BLUR: " + pathFileEditor);
                            resetZoom();
                        }
                    }
                    break;
                case 112:
                    if (data != null) {
                        canExitDirectly = false;
                        pathFileEditor = data.getStringExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH);
                        if (CommonHelpers.isEmpty(pathFileEditor)) break;
                        loadPhoto(pathFileEditor, false);
                        effectPending = false;
                        resetZoom();
                        Logger.debug("PhotoEditorActivity1", "PHOTO APPLIED EFFECTS: " + pathFileEditor);
                    }
                    break;

                case 109:
                    if (data != null) {
                        String stickerPath = data.getStringExtra("BUNDLE_KEY_STICKER_PATH");
                        if (CommonHelpers.isEmpty(stickerPath)) break;
                        Logger.debug("PhotoEditorActivity1", "STICKER PATH >>" + stickerPath);

                        // A sticker path containing "Tattoo" gets alpha 125, about half opacity;
                        // all others are fully opaque at 255.
                        int alphaTatTying = (stickerPath.contains("Tattoo")) ? 125 : 255;

                        Logger.debug("PhotoEditorActivity1", "STICKER ALPHA >>" + alphaTatTying);

                        // An out-of-memory decode is swallowed and no sticker is added, but the
                        // screen is still marked as edited.
                        try {
                            Bitmap bitmap = BitmapFactory.decodeFile(stickerPath);
                            if (bitmap != null) {
                                if (toolsSticker != null) {
                                    // The sticker tool is switched to sticker mode, since text
                                    // input reuses the same tool with a different title.
                                    toolsSticker.mode = ToolsSticker.ToolMode.STICKER;
                                    toolsSticker.tvTitle.setText(R.string.text_tool_sticker);
                                }
                                addStickerBitmap(bitmap, alphaTatTying, false);
                                resetZoom();
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                        canExitDirectly = false;
                    }
                    break;
                default:
                    break;
            }
        }
        pendingNewImage = false;

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each save gets a file of its own under AdConstants.picturesPath, named from the time of the save.
     * Editor mode saves through MediaScanTask. The other modes use saveToFile, and any error there
     * ends in an error toast.
     */
    public final void saveImage() {

        String suffix = "Picture" + System.currentTimeMillis() + ".jpg";
        String name = AdConstants.picturesPath + suffix;

        if (mode == PhotoMode.PHOTO_EDITOR) {
            logEvent(ActionSource.SAVE_EDITOR.toString(), null);
        } else if (mode == PhotoMode.PHOTO_COLLAGE) {
            logEvent(ActionSource.SAVE_COLLAGE.toString(), null);
        } else {
            logEvent(ActionSource.SAVE_FRAME.toString(), null);
        }

        if (mode == PhotoMode.PHOTO_EDITOR) {
            AppHelper.getInstance().showLoading(this);
            // Editor saves run through MediaScanTask, with AdItemCollector as the ready listener
            // instead of the asyncTasks lambda.
            AppHelper.getInstance().execute(new MediaScanTask(this, name), new AdItemCollector(this));
        } else {
            try {
                // saveToFile returns after queuing its background task, so the error toast below
                // covers only failures raised while starting it, such as the collage captures made
                // on this thread.
                saveToFile(name);
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AdSizeUtils.showToast(R.string.error_save_image);
        }
    }

    public void setBackgroundColorCollage(int color) {
        // The color goes to both the visible background view and managerCollage, which keeps its
        // own background.
        viewBackgroundCollage.setBackgroundColor(color);
        managerCollage.setBackgroundColorCollage(color);
    }

    @Override
    public void OnBackClick() {
        onBackPressed();
    }

    /**
     * Finds the first define whose inclusive start–end range holds the current frame position. For
     * example, with ranges 0–4 and 5–9, position 5 selects the second. If none matches the
     * activity finishes and both fields keep their values.
     */
    public final void applyFramePosition() {
        int photoFramePosition = photoFrames.getPhotoFramePosition();
        Define define = null;
        for (Define item : photoFrames.getDefines()) {
            if (item.getStart() <= photoFramePosition && photoFramePosition <= item.getEnd()) {
                define = item;
                break;
            }
        }
        if (define == null) {
            finish();
        } else {
            totalCollageItemContainer = define.getTotalCollageItemContainer();
            indexDefineCollage = define.getIndexDefineCollage();
        }
    }

    /**
     * When set, a collage pick result decodes the file as a new image instead of replacing the
     * selected cell. onActivityResult clears it after every result.
     */
    public boolean pendingNewImage = false;

    @Override
    public void OnItemFilterClick(int index) {
        // Filter clicks are ignored while another download runs. Otherwise the filter image for
        // that index is downloaded and shown as the overlay.
        if (!clickEnabled)
            return;
        loadImage("http://203.0.113.10/App/FilterNew/filter" + index + ".jpg", ItemCategory.FILTER);
    }

    @Override
    public void onBackPressed() {

        if (photoTutZoom != null && photoTutZoom.isShown()) {
            photoTutZoom.hide();
            return;
        }

        if (toolsSticker != null && toolsSticker.isShowing()) {
            if (toolsSticker.handleBack()) {
                return;
            }
        }

        if (listBackground != null) {
            if (listBackground.layoutBackground.isShown()) {
                listBackground.hide();
                return;
            }
        }

        if (borderLayout != null) {
            if (borderLayout.layoutBorder.getVisibility() == View.VISIBLE) {
                borderLayout.hide();
                return;
            }
        }

        if (frameMenu != null) {
            if (frameMenu.layoutFrame.getVisibility() == View.VISIBLE) {
                frameMenu.showLayout(View.GONE);
                // Closing the frame list also shows the top tools again, which OnFilterClick-style
                // panels hide.
                frameMenu.activity.toolsTop.showLayout(View.VISIBLE);
                return;
            }
        }

        if (toolsBottom != null) {
            if (toolsBottom.layoutTools.getVisibility() == View.VISIBLE) {
                toolsBottom.hide();
                Logger.error("TAG", "5");
                return;
            }
        }

        if (listLayout != null) {
            if (listLayout.layoutListLayout.getVisibility() == View.VISIBLE) {
                listLayout.hide();
                return;
            }
        }

        if (listFilter != null) {
            if (listFilter.layoutListFilter.getVisibility() == View.VISIBLE) {
                listFilter.hide();
                return;
            }
        }

        // An unedited screen returns to MenuActivity. CLEAR_TOP with SINGLE_TOP reuses an existing
        // menu below instead of stacking a new one. An edited screen asks first through the exit
        // dialog.
        if (canExitDirectly) {
            Intent intent = new Intent(this, MenuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            Dialog dialog = new ExitDialogHelper(this, R.style.AppCompatAlertDialogStyle).dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Does nothing without a photo. It marks the photo as changed so the effect screen gets a
     * fresh file, and resets the zoom if zoomed in. A copy is then transformed in the background:
     * ROTATE turns 90 degrees, so an 800×600 photo becomes 600×800, while the flips keep the size
     * and mirror on one axis.
     */
    public final void transformPhoto(ImageTransform transform) {
        if (photoBitmap == null) return;

        effectPending = true;
        if (zoomScale > 1f) {
            resetZoom();
            zoomScale = 0f;
        }
        AppHelper.getInstance().execute(new TaskListener() {
            public Bitmap result;

            @Override
            public void onCompleted() {
                if (result != null) {
                    // The result goes through setPhotoBitmap, which resizes the photo area for the
                    // new aspect. The sticker tool is then closed.
                    applyPhotoBitmap(PhotoEditorActivity.this, result);
                    showToolsSticker(false);
                }
            }

            @Override
            public void onDoBackGround(boolean isBackPressed) {
                // The bitmap is read into a local before recycling is requested, so the copy is
                // taken from the old photo.
                Bitmap bitmap = photoBitmap;
                if (bitmap == null) return;

                Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
                Matrix matrix = new Matrix();

                switch (transform) {
                    case ROTATE:
                        matrix.setRotate(90);
                        break;
                    case FLIP_H:
                        matrix.postScale(-1, 1);
                        break;
                    case FLIP_V:
                        matrix.postScale(1, -1);
                        break;
                    default:
                        break;
                }
                if (copy != null) {
                    // recycleMainBitmap only posts the recycle to the UI thread. The transformed
                    // result comes from the copy, not from the bitmap being recycled.
                    recycleMainBitmap();
                    result = Bitmap.createBitmap(copy
                            , 0, 0
                            , copy.getWidth(), copy.getHeight()
                            , matrix, false);
                }
            }
        }, loadTask -> asyncTasks.add(loadTask));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The reload receiver registered below is unregistered in onDestroy.
        // Fragments are not restored: the system would rebuild the text tool without the fields
        // that this screen hands them.
        super.onCreate(null);

        // The enter transition is overridden before the layout is inflated.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);

        setContentView(R.layout.activity_photo_editor);
        ButterKnife.bind(this);
        // The receiver reloads fonts in the open text fragment when the reload action is
        // broadcast.
        IntentFilter filter = new IntentFilter();
        filter.addAction("BAZOOKA_ACTION_RELOAD_FONTS");
        reloadReceiver = new ReloadReceiver();
        this.registerReceiver(reloadReceiver, filter);
        MediaSessionCompat.setDesignSize(imgIconBackEdit, 64);

        AdManager.getInstance().createBanner(this, layoutBannerAds,
                BannerHeight.HEIGHT_ADAPTIVE_BANNER,
                new BannerAdListener(this), adListener);

        // Effect results are written under the storage root's .Effect folder, which is created
        // here if missing.
        String folder = MediaSessionCompat.getStorageRoot(this) + "/.Effect/";
        FilterEffectsActivity.setFolderSave(folder);
        CommonHelpers.makeDirs(folder);

        asyncTasks = new ArrayList<>();
        // Tasks started below add themselves to asyncTasks, so the list must exist before execute
        // runs.
        AdSizeUtils.putBoolean("isShowFullWhenActivityResult", true);
        mode = PhotoMode.PHOTO_EDITOR;
        // photo path
        if (getIntent() == null || getIntent().getExtras() == null) {
            AdSizeUtils.showToast(R.string.error_view_photo);
            finish();
        } else {
            Bundle args = getIntent().getExtras();
            AppHelper.getInstance().showLoading(this);
            AppHelper.getInstance().execute(new TaskListener() {
                @Override
                public void onCompleted() {
                    // The completion step sets up the sticker view and builds every tool panel, so
                    // callbacks that use the panels depend on this step having run.
                    stickerView.setOnStickerOperationListener(stickerListener);
                    // Sticker control icons are 7% of the screen width: 1080 px gives 75 px. If
                    // DisplayUtils has no width yet, the value from CommonHelpers.getScreenMetrics() is used instead.
                    int iconSize = (int) (DisplayUtils.screenWidth / 100.0f * 7.0f);
                    if (iconSize == 0) {
                        iconSize = (int) (CommonHelpers.getScreenMetrics().widthPixels / 100.0f * 7.0f);
                    }
                    Drawable closeDrawable = scaleDrawable(ContextCompat.getDrawable(PhotoEditorActivity.this,
                            R.drawable.sticker_ic_close), iconSize, iconSize);
                    BitmapStickerIcon closeIcon = new BitmapStickerIcon(closeDrawable, 0);
                    closeIcon.setIconEvent(new DeleteIconEvent());
                    Drawable scaleIconDrawable = scaleDrawable(ContextCompat.getDrawable(PhotoEditorActivity.this,
                            R.drawable.sticker_ic_scale), iconSize, iconSize);
                    BitmapStickerIcon scaleIcon = new BitmapStickerIcon(scaleIconDrawable, 3);
                    scaleIcon.setIconEvent(new ZoomIconEvent());
                    Drawable flipDrawable = scaleDrawable(ContextCompat.getDrawable(PhotoEditorActivity.this,
                            R.drawable.sticker_ic_flip), iconSize, iconSize);
                    BitmapStickerIcon flipIcon = new BitmapStickerIcon(flipDrawable, 1);
                    flipIcon.setIconEvent(new FlipHorizontallyIconEvent());
                    List<BitmapStickerIcon> icons = Arrays.asList(closeIcon, scaleIcon, flipIcon);
                    stickerView.setIcons(icons);
                    // Stickers cannot be scaled narrower than 1.3 times the close icon's width, so
                    // a 75 px icon gives a 97.5 px minimum and the handles stay apart.
                    stickerView.setMinScaleWidth(closeIcon.getWidth() * 1.3f);
                    stickerView.setBackgroundColor(Color.TRANSPARENT);
                    stickerView.setLocked(false);
                    stickerView.invalidate();
                    stickerView.setConstrained(true);
                    stickerView.postInvalidate();
                    toolsSticker = new ToolsSticker(PhotoEditorActivity.this, stickerView);
                    toolsMasterBottom = new ToolsMasterBottom(PhotoEditorActivity.this);
                    toolsTop = new ToolsTop(PhotoEditorActivity.this);
                    toolsBottom = new ToolsBottom(PhotoEditorActivity.this);
                    listFilter = new ListFilter(PhotoEditorActivity.this, photoFilter);
                    if (isSortTab) {
                        ToolsMasterBottom bottom = toolsMasterBottom;
                        int iconRes;
                        int titleRes;
                        // icon and title of the sticker tool follow the first sticker tab
                        switch (firstTab.ordinal()) {
                            case 1:
                                iconRes = R.drawable.icon_tattoo_new;
                                titleRes = R.string.text_tool_tattoo;
                                break;
                            case 2:
                                iconRes = R.drawable.icon_anime_new;
                                titleRes = R.string.text_tool_anime;
                                break;
                            case 3:
                                iconRes = R.drawable.icon_ghost_new;
                                titleRes = R.string.text_tool_ghosty;
                                break;
                            case 4:
                                iconRes = R.drawable.icon_crown_new;
                                titleRes = R.string.text_tool_crown;
                                break;
                            case 5:
                                iconRes = R.drawable.icon_six_pack_new;
                                titleRes = R.string.text_tool_six_pack;
                                break;
                            default:
                                iconRes = R.drawable.icon_cat_new;
                                titleRes = R.string.text_tool_sticker;
                                break;
                        }
                        bottom.iconSticker.setBackgroundResource(iconRes);
                        bottom.txtSticker.setText(bottom.activity.getString(titleRes));
                    }
                    // Only collage mode sets editorCallback. Here the frame view is removed, a
                    // background list is created, and the zoom area, background and sticker view
                    // are all made a screen-width square.
                    EditorStepCallback callback = editorCallback;
                    if (callback != null) {
                        EditorListener listener = (EditorListener) callback;
                        PhotoEditorActivity target = listener.activity;
                        target.mainView.removeView(target.frameView);
                        target.frameView = null;
                        target.listBackground = new ListBackground(target);
                        target.resizeZoomLayout(DisplayUtils.screenWidth, DisplayUtils.screenWidth);
                        target.resizeBackgroundCollage(DisplayUtils.screenWidth, DisplayUtils.screenWidth);
                        int screenWidth = DisplayUtils.screenWidth;
                        target.stickerView.getLayoutParams().width = screenWidth;
                        target.stickerView.getLayoutParams().height = screenWidth;
                        // A single image gets its blurred copy as a full-width background, and the
                        // reference is dropped afterwards. Several images get a plain background
                        // of -1, which is opaque white in Android's ARGB int colors.
                        if (target.imagePaths.size() == 1) {
                            setCollageBackground(target, target.singleImageBitmap, true);
                            target.singleImageBitmap = null;
                        } else {
                            target.setBackgroundColorCollage(-1);
                        }
                    }
                    AppHelper.getInstance().hideLoading();
                }

                @Override
                public void onDoBackGround(boolean isBackPressed) {
                    // The background step reads the extras and prepares the chosen mode. Editor
                    // mode enables zoom touch, uses one cell and loads the photo file at full
                    // size. The collage and frame modes disable zoom touch and set up
                    // managerCollage.
                    firstTab = (StickerTab) args.getSerializable("BUNDLE_KEY_FIRST_TAB_NAME");
                    isSortTab = args.getBoolean("IS_SORT_TAB", false);
                    mode = (PhotoMode) args.getSerializable("BUNDLE_KEY_TYPE_PHOTO_EDITOR");
                    if (mode == PhotoMode.PHOTO_EDITOR) {
                        canExitDirectly = true;
                        layoutZoom.setEnableTouch(true);
                        totalCollageItemContainer = 1;
                        indexDefineCollage = 0;
                        pathFileEditor = args.getString("BUNDLE_KEY_PATH_FILE_EDITOR", "");
                        Logger.error("PhotoEditorActivity1", "pathFileEditor = " + pathFileEditor);
                        layoutZoom.setListener(new EditorCallback(PhotoEditorActivity.this));
                        // large=true sends the editor photo through CommonHelpers.loadFileBitmap,
                        // with a direct decode if that fails.
                        loadPhoto(pathFileEditor, true);
                        showZoomTutorial(PhotoEditorActivity.this, true);
                    } else if (mode == PhotoMode.PHOTO_COLLAGE) {
                        canExitDirectly = false;
                        layoutZoom.setEnableTouch(false);
                        totalCollageItemContainer = args.getInt("BUNDLE_KEY_GRID_STYLE");
                        indexDefineCollage = args.getInt("BUNDLE_KEY_IMAGE_INDEX");
                        // path picked images from 1st screen
                        imagePaths = args.getStringArrayList("BUNDLE_KEY_LIST_IMG_PICK");
                        listLayout = new ListLayout(PhotoEditorActivity.this, mainView, totalCollageItemContainer);
                        managerCollage.setup(PhotoEditorActivity.this, DisplayUtils.screenWidth, imagePaths, 0, 1, CollageMode.PHOTO_COLLAGE, PhotoEditorActivity.this);
                        borderLayout = new BorderLayout(PhotoEditorActivity.this, mainView);
                        int maxProgressSize;
                        // With one image, the size slider goes up to 200, or twice the collage
                        // size. The image is decoded, resized to half the screen width and
                        // blurred, then handed to the UI thread as the background.
                        if (imagePaths.size() == 1) {
                            maxProgressSize = 200;
                            singleImageBitmap = BitmapFactory.decodeFile(imagePaths.get(0));
                            singleImageBitmap = AppHelper.getInstance().resizeBitmap(singleImageBitmap, DisplayUtils.screenWidth / 2, DisplayUtils.screenWidth / 2);
                            singleImageBitmap = MediaSessionCompat.blur(singleImageBitmap, 1f, 50);
                            runOnUiThread(new CollageBackgroundRunnable(PhotoEditorActivity.this));
                        } else {
                            maxProgressSize = 100;
                        }

                        // The border sliders start from managerCollage's current corner and space,
                        // with size at 100 (scale 1.0 in OnSizeChange). Their maximums come from
                        // the manager, plus the size range chosen above.
                        BorderLayout border = borderLayout;
                        int corner = managerCollage.getCorner();
                        int space = managerCollage.getSpace();
                        border.seekBarCornerBorder.setProgress(corner);
                        border.seekBarSpaceBorder.setProgress(space);
                        border.seekBarSizeBorder.setProgress(100);
                        Logger.error("BorderLayout", "corner = " + corner);
                        Logger.error("BorderLayout", "space = " + space);
                        Logger.error("BorderLayout", "size = 100");
                        Logger.error("BorderLayout", ">>>>>>>>>>>>>>>>>>>>>>>>>");
                        int maxProgressCorner = managerCollage.getMaxProgressCorner();
                        int maxProgressSpace = managerCollage.getMaxProgressSpace();
                        border.seekBarCornerBorder.setMax(maxProgressCorner);
                        border.seekBarSpaceBorder.setMax(maxProgressSpace);
                        border.seekBarSizeBorder.setMax(maxProgressSize);
                        Logger.error("BorderLayout", "maxProgressSpace = " + maxProgressSpace);
                        Logger.error("BorderLayout", "maxProgressCorner = " + maxProgressCorner);
                        Logger.error("BorderLayout", "maxProgressSize = " + maxProgressSize);
                        Logger.error("BorderLayout", ">>>>>>>>>>>>>>>>>>>>>>>>>");
                        Logger.error("PhotoEditorActivity1", ">>>>>>>>>>>>>>>>>>>>>>>>>");
                        // Setting this is what makes the completion step apply the square collage
                        // setup.
                        editorCallback = new EditorListener(PhotoEditorActivity.this);

                        showZoomTutorial(PhotoEditorActivity.this, false);
                    } else if (mode == PhotoMode.PHOTO_FRAME) {
                        canExitDirectly = false;
                        layoutZoom.setEnableTouch(false);
                        pathFileFrame = args.getString("BUNDLE_KEY_PATH_FILE_FRAME", "");
                        photoFrames = (PhotoFrames) getIntent().getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
                        // A frame without defines cannot be laid out, so the screen closes.
                        if (photoFrames == null || photoFrames.getDefines() == null || photoFrames.getDefines().size() == 0) {
                            finish();
                        } else {
                            // applyFramePosition must run before setup so the cell count and
                            // layout index passed to setup come from the frame's define.
                            applyFramePosition();
                            Bitmap bitmap = BitmapFactory.decodeFile(pathFileFrame);
                            managerCollage.setup(PhotoEditorActivity.this, DisplayUtils.screenWidth, imagePaths, totalCollageItemContainer, indexDefineCollage, CollageMode.PHOTO_FRAME, PhotoEditorActivity.this);

                            AppHelper appHelper = AppHelper.getInstance();
                            EditorLoadTask loadTask = new EditorLoadTask(PhotoEditorActivity.this, bitmap);
                            // The decoded photo reaches the frame through EditorLoadTask, which is
                            // queued on AppHelper's handler rather than run here.
                            Message message = appHelper.handler.obtainMessage(0, loadTask);
                            appHelper.handler.sendMessage(message);
                        }
                        showZoomTutorial(PhotoEditorActivity.this, false);
                    }

                    Logger.error("PhotoEditorActivity1", "typePhotoEditor = " + mode);
                    Logger.error("PhotoEditorActivity1", "totalCollageItemContainer = " + totalCollageItemContainer);
                    Logger.error("PhotoEditorActivity1", "indexDefineCollage = " + indexDefineCollage);
                }

            }, loadTask -> asyncTasks.add(loadTask));

        }
    }

    /**
     * The background step of onCreate calls this, so the tutorial task is moved onto the UI
     * thread.
     */
    public static void showZoomTutorial(PhotoEditorActivity context, boolean forMainPhoto) {
        context.runOnUiThread(new ZoomTutorialTask(context, forMainPhoto));
    }

    /**
     * Expects a BitmapDrawable and scales its bitmap to the given size without filtering. On
     * Android P and later the result gets no Resources; on earlier versions it gets the activity's
     * Resources.
     */
    public final Drawable scaleDrawable(Drawable drawable, int width, int height) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new BitmapDrawable(null, Bitmap.createScaledBitmap(bitmap, width, height, false));
        }
        return new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, width, height, false));
    }

    /**
     * Restores the content view to scale 1 with no translation, and syncs layoutZoom's stored
     * scale and offsets and stickerView's zoom scale to match. zoomScale itself is not touched
     * here.
     */
    public final void resetZoom() {
        ZoomLayout layoutZoom = this.layoutZoom;
        View view = layoutZoom.getContentView();
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setTranslationX(-0.0f);
        view.setTranslationY(-0.0f);
        layoutZoom.setLastScale(1.0f);
        layoutZoom.setDxDy(-0.0f, 0.0f);
        stickerView.setZoomLayoutScale(1.0f);
    }

    public final void resizeZoomLayout(int width, int height) {
        layoutZoom.getLayoutParams().width = width;
        layoutZoom.getLayoutParams().height = height;
        layoutZoom.requestLayout();
    }

    /**
     * The background view is also made visible, since it starts hidden until a collage or frame
     * size is known.
     */
    public final void resizeBackgroundCollage(int width, int height) {
        viewBackgroundCollage.getLayoutParams().width = width;
        viewBackgroundCollage.getLayoutParams().height = height;
        viewBackgroundCollage.setVisibility(View.VISIBLE);
    }

    /**
     * Crops the selected filter image to cover a target area. In editor mode with a photo, the
     * target is the photo's size; in frame mode it is collageWidth×collageHeight; otherwise it is
     * a screen-width square. Nothing happens without a filter list or filter bitmap.
     */
    public void updateFilterPreview() {
        PhotoMode thumb = PhotoMode.PHOTO_EDITOR;
        if (listFilter == null) return;
        Bitmap filterContent = listFilter.filterBitmap;
        if (filterContent == null) return;
        int max_width = (this.mode == thumb && this.photoBitmap != null) ? this.photoBitmap.getWidth() : DisplayUtils.screenWidth;
        int max_height = (this.mode == thumb && this.photoBitmap != null) ? this.photoBitmap.getHeight() : DisplayUtils.screenWidth;

        if (this.mode == PhotoMode.PHOTO_FRAME) {
            max_width = collageWidth;
            max_height = collageHeight;
        }

        // The filter is scaled to the target width first, and then to the target height if it came
        // out too short. Example: a 1000×500 filter over an 800×600 target gives 800×400, which is
        // too short, so it becomes 1200×600.
        float new_width = max_width;
        float new_height = filterContent.getHeight() * new_width / filterContent.getWidth();
        if (new_height < max_height) {
            new_height = max_height;
            new_width = filterContent.getWidth() * new_height / filterContent.getHeight();
        }

        Logger.error("PhotoEditorActivity1", "new  [" + new_width + "][" + new_height + "]");

        // A zero size, as in frame mode before setFrameBitmap has run, leaves the overlay
        // unchanged.
        if (new_width <= 0 || new_height <= 0) return;

        Bitmap temp = AppHelper.getInstance().resizeBitmap(filterContent, (int) new_height, (int) new_width);

        if (temp != null) {
            // The crop is centred. For the 1200×600 case over 800×600, x starts at 200 and y at 0.
            // If resizing fails, the uncropped filter bitmap is shown.
            float xx = (temp.getWidth() - max_width) / 2f;
            float yy = (temp.getHeight() - max_height) / 2f;

            Logger.error("PhotoEditorActivity1", "Position  [" + xx + "][" + yy + "]");
            filterContent = Bitmap.createBitmap(temp, (int) xx, (int) yy, max_width, max_height);

            Logger.error("PhotoEditorActivity1", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n");
        }

        setFilterOverlay(filterContent);
    }

    /**
     * The sticker view's handles and border change at once. The sticker tool's menu update is
     * queued as ShowStickerMenuWork on AppHelper's handler.
     */
    public final void showStickerControls(boolean shown) {
        stickerView.setShowIcons(shown);
        stickerView.setShowBorder(shown);
        stickerView.postInvalidate();
        ToolsSticker sticker = toolsSticker;
        if (sticker != null) {
            AppHelper appHelper = AppHelper.getInstance();
            ShowStickerMenuWork work = new ShowStickerMenuWork(sticker, shown);
            Message message = appHelper.handler.obtainMessage(0, work);
            appHelper.handler.sendMessage(message);
        }
    }

    public final void showToolsSticker(boolean shown) {
        if (toolsSticker != null) {
            toolsSticker.showLayout(shown ? View.VISIBLE : View.GONE);
        }
        // In editor mode, showPhotoFilter(false) is called. Despite its argument, it rebuilds the
        // overlay at photo size and keeps it visible.
        if (mode == PhotoMode.PHOTO_EDITOR) {
            showPhotoFilter(false);
        }
    }

    @Override
    public synchronized void OnShowHideLayoutToolsBottom(final int visible) {
        Logger.debug("PhotoEditorActivity1", " ======>> OnShowHideLayoutToolsBottom: " + visible);

        // hide tools sticker
        if (visible == View.GONE) {
            if (managerCollage != null && mode == PhotoMode.PHOTO_COLLAGE) {
                managerCollage.updateSelectionState(false);
                managerCollage.setCollageItemContainerIsSelected(null);
            }
            if (!toolsSticker.isShowing()) {
                // show tool on top
                showToolOnTop(true);
                return;
            }
        }
        showToolOnTop(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * With false, and with a filter list and a photo present, the overlay is rebuilt: the chosen
     * filter, or a placeholder drawable when none is chosen, is scaled to the photo size in editor
     * mode or to layoutZoom's size otherwise. Any other call only clears canExitDirectly and makes
     * the overlay visible.
     */
    public void showPhotoFilter(boolean shown) throws OutOfMemoryError {
        Logger.info("PhotoEditorActivity1", "showPhotoFilter: " + shown);
        if (photoFilter != null && !shown && listFilter != null && photoBitmap != null) {
            Bitmap filterContent = listFilter.filterBitmap;
            if (filterContent == null)
                filterContent = BitmapFactory.decodeResource(getResources(), R.drawable.mylibsutil_bg_null);
            int collage_width;
            int collage_height;
            if (mode == PhotoMode.PHOTO_EDITOR && photoBitmap != null) {
                collage_width = photoBitmap.getWidth();
                collage_height = photoBitmap.getHeight();
                filterContent = Bitmap.createScaledBitmap(filterContent, collage_width, collage_height, true);
            } else {
                if (layoutZoom != null) {
                    collage_width = layoutZoom.getLayoutParams().width;
                    collage_height = layoutZoom.getLayoutParams().height;
                    filterContent = Bitmap.createScaledBitmap(filterContent, collage_width, collage_height, true);
                }
            }

            setFilterOverlay(filterContent);

            photoFilter.setVisibility(View.VISIBLE);
        } else {
            canExitDirectly = false;
            if (photoFilter == null)
                return;
            photoFilter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The previous overlay is cleared through ViewUtils before the new bitmap is set.
     */
    public final void setFilterOverlay(Bitmap filterContent) {
        if (photoFilter != null) {
            ViewUtils.recycleImageView(photoFilter);
            photoFilter.setImageBitmap(filterContent);
        }
    }

    @Override
    public void onDestroy() {
        AdManager.getInstance().destroyAds(adListener);

        if (reloadReceiver != null) {
            unregisterReceiver(reloadReceiver);
        }

        if (asyncTasks != null) {
            for (LoadTask item : asyncTasks) {
                if (item != null) {
                    item.cancel(true);
                }
            }
            asyncTasks.clear();
        }
        if (listFilter != null) {
            if (listFilter.loadTask != null) {
                listFilter.loadTask.cancel(true);
                listFilter.loadTask = null;
            }
        }
        if (listLayout != null) {
            if (listLayout.loadTask != null) {
                listLayout.loadTask.cancel(true);
            }
        }
        super.onDestroy();
    }

    public void showToolOnTop(boolean shown) {
        Logger.debug("PhotoEditorActivity1", "======>> showToolOnTop: " + shown);
        if (toolsTop != null) {
            toolsTop.showLayout(shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The bottom tools are changed on the UI thread, so callers on background tasks can use this.
     */
    public final void showMainPhotoTools(boolean shown) {
        Logger.debug("PhotoEditorActivity1", "showMainPhotoTools: " + shown);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shown) {
                    toolsBottom.showLayoutForMode(PhotoTarget.FOR_PHOTO_EDITOR);
                } else {
                    toolsBottom.hide();
                }
            }
        });
    }

    /**
     * When showing, the opacity slider is set to the current sticker's alpha and the top tools are
     * hidden. When hiding, only the sticker controls change.
     */
    public final void showStickerEditing(boolean showMainTools) {
        showStickerControls(showMainTools);
        if (showMainTools) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker != null) {
                int alpha = sticker.getDrawable().getAlpha();
                seekBarAlphaForStickerView.setProgress(alpha);
            }
        }
        if (showMainTools) {
            showToolOnTop(false);
        }
    }

    /**
     * Callback type for the collage setup in onCreate, which casts the stored instance to
     * EditorListener.
     */
    public interface EditorStepCallback {
    }

    /**
     * The recycle is posted to the UI thread. The runnable reads photoBitmap again when it runs,
     * so it recycles whatever bitmap the field holds then, not necessarily the one seen by the
     * check, and it sets the field to null.
     */
    public final void recycleMainBitmap() {
        if (photoBitmap != null && !photoBitmap.isRecycled()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.recycleImageView(photoMain);
                    if (photoBitmap != null) {
                        photoBitmap.recycle();
                        photoBitmap = null;
                    }
                }
            });
        }
    }

    public static void applyPhotoBitmap(PhotoEditorActivity instance, Bitmap bitmap) {
        instance.setPhotoBitmap(bitmap);
    }

    /**
     * Shows a downloaded frame and fits it to the screen. Width starts at the screen width with
     * the height in proportion; if that is taller than a measured frame view, height is fitted
     * instead. Example: screen 1080, frame 1000×1500 gives 1620; with a 1400 frame view, that
     * becomes 933×1400.
     */
    public static void setFrameBitmap(PhotoEditorActivity instance, Bitmap bitmap) {
        if (bitmap != null) {
            Logger.error("PhotoEditorActivity1", "SET FRAME");
            instance.frameView.post(new FrameBitmapRunnable(instance, bitmap));
            int newWidth = DisplayUtils.screenWidth;
            int newHeight = bitmap.getHeight() * newWidth / bitmap.getWidth();
            if (newHeight > instance.frameView.getHeightFrameView() && instance.frameView.getHeightFrameView() != 0) {
                newHeight = instance.frameView.getHeightFrameView();
                newWidth = bitmap.getWidth() * newHeight / bitmap.getHeight();
            }
            // The zoom area, sticker view and background all take the frame's size. The size is
            // also stored for updateFilterPreview, so the filter is cropped to the new frame.
            instance.resizeZoomLayout(newWidth, newHeight);
            instance.stickerView.getLayoutParams().width = newWidth;
            instance.stickerView.getLayoutParams().height = newHeight;
            instance.resizeBackgroundCollage(newWidth, newHeight);
            instance.collageWidth = newWidth;
            instance.collageHeight = newHeight;

            instance.updateFilterPreview();

            ManagerCollage managerCollage = instance.managerCollage;
            float width = newWidth;
            // managerCollage is resized and laid out again only when the frame size differs from
            // its view size. A new ShapeTemplate is built for the new size and the current layout
            // index is reapplied.
            if (managerCollage.viewWidth != width || managerCollage.viewHeight != newHeight) {
                managerCollage.viewWidth = width;
                float height = newHeight;
                managerCollage.viewHeight = height;
                managerCollage.getLayoutParams().width = newWidth;
                managerCollage.getLayoutParams().height = newHeight;
                managerCollage.viewWidth = width;
                managerCollage.viewHeight = height;
                managerCollage.collageLayoutHelper = new ShapeTemplate(width, height);
                managerCollage.applyLayout(managerCollage.indexDefineCollage);
            }
        }
    }

    /**
     * With autoWidth, the bitmap is resized to a screen-width square and used as is. Otherwise it
     * is tiled across the background view and drawn into a bitmap of the view's size for
     * managerCollage. That path needs the view laid out, since Bitmap.createBitmap rejects a zero
     * width or height.
     */
    public static void setCollageBackground(PhotoEditorActivity instance, Bitmap singleImageBitmap, boolean autoWidth) {
        instance.canExitDirectly = false;
        if (autoWidth) {
            Bitmap bitmap = AppHelper.getInstance().resizeBitmap(singleImageBitmap, DisplayUtils.screenWidth, DisplayUtils.screenWidth);
            instance.managerCollage.setBackgroundBitmapCollage(bitmap);
            BitmapDrawable d = new BitmapDrawable(instance.getResources(), bitmap);
            instance.viewBackgroundCollage.setBackground(d);
            Logger.error("PhotoEditorActivity1", "Blur for background");
        } else {
            BitmapDrawable d = new BitmapDrawable(instance.getResources(), singleImageBitmap);
            d.setTileModeX(Shader.TileMode.REPEAT);
            d.setTileModeY(Shader.TileMode.REPEAT);
            instance.viewBackgroundCollage.setBackground(d);

            int width = instance.viewBackgroundCollage.getWidth();
            int height = instance.viewBackgroundCollage.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            d.setBounds(0, 0, width, height);
            d.draw(canvas);
            instance.managerCollage.setBackgroundBitmapCollage(bitmap);
        }
    }

    public static void recyclePhoto(PhotoEditorActivity instance) {
        instance.recycleMainBitmap();
    }

    public static void loadImageFromUrl(PhotoEditorActivity instance, String url, ItemCategory category) {
        instance.loadImage(url, category);
    }

    public static void resetZoomOf(PhotoEditorActivity instance) {
        instance.resetZoom();
    }

    /**
     * Downloads an image by URL with Universal Image Loader and routes the result by category:
     * FILTER becomes the overlay, BACKGROUND is tiled behind the collage, and FRAME goes to
     * setFrameBitmap. clickEnabled stays false until onCompleted or onFail. The progress dialog
     * updates are queued on AppHelper's handler.
     */
    public final void loadImage(String url, ItemCategory category) {
        clickEnabled = false;

        OnLoadImageFromURL loadImageFromURL = new OnLoadImageFromURL() {
            @Override
            public void onCompleted(Bitmap bitmap) {
                if (category == ItemCategory.FILTER) {
                    if (listFilter != null) {
                        listFilter.filterBitmap = bitmap;
                    }
                    if (photoFilter != null) {
                        ViewUtils.recycleImageView(photoFilter);
                        photoFilter.setImageBitmap(bitmap);
                    }
                    // After the filter bitmap is stored, it is cropped to the current photo or
                    // frame. An out-of-memory error while showing it is swallowed so the download
                    // dialog still closes.
                    updateFilterPreview();
                    try {
                        showPhotoFilter(true);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                } else if (category == ItemCategory.BACKGROUND) {
                    setCollageBackground(PhotoEditorActivity.this, bitmap, false);
                } else if (category == ItemCategory.FRAME) {
                    setFrameBitmap(PhotoEditorActivity.this, bitmap);
                }
                AppHelper appHelper = AppHelper.getInstance();
                DownloadDismissWork dismissWork = new DownloadDismissWork(appHelper);
                Message message = appHelper.handler.obtainMessage(0, dismissWork);
                appHelper.handler.sendMessage(message);
                clickEnabled = true;
            }

            @Override
            public void onStart(String url) {
                AppHelper appHelper = AppHelper.getInstance();
                DownloadDialogWork dialogWork = new DownloadDialogWork(appHelper, PhotoEditorActivity.this);
                Message message = appHelper.handler.obtainMessage(0, dialogWork);
                appHelper.handler.sendMessage(message);
            }

            @Override
            public void onDownloadProgress(int progress) {
                AppHelper appHelper = AppHelper.getInstance();
                DownloadProgressWork progressWork = new DownloadProgressWork(appHelper, progress);
                Message message = appHelper.handler.obtainMessage(0, progressWork);
                appHelper.handler.sendMessage(message);
            }

            @Override
            public void onFail() {
                AppHelper appHelper = AppHelper.getInstance();
                DownloadDismissWork dismissWork = new DownloadDismissWork(appHelper);
                Message message = appHelper.handler.obtainMessage(0, dismissWork);
                appHelper.handler.sendMessage(message);
                // A failed download re-enables clicks and shows a cancelable no-network dialog
                // with a single button.
                clickEnabled = true;
                AppHelper dialogHelper = AppHelper.getInstance();
                Work work = new Work() {

                    @Override
                    public void doWork() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(PhotoEditorActivity.this);
                        builder.setCancelable(true);
                        builder.setMessage(R.string.message_not_connect_network);
                        builder.setPositiveButton(R.string.text_button_yes, null);
                        builder.create().show();
                    }
                };
                Message dialogMessage = dialogHelper.handler.obtainMessage(0, work);
                dialogHelper.handler.sendMessage(dialogMessage);
            }
        };

        loadImageFromURL.onStart(url);
        // The image loader needs an ImageView target, so a throwaway view is created for this URL.
        // The result is delivered through the listener, not this view.
        ImageView photoMain = MediaSessionCompat.newUrlImageView(this, url);
        PhotoEditorImageLoadListener loadingListener = new PhotoEditorImageLoadListener(this, photoMain, loadImageFromURL, category);

        PhotoEditorLoadCallback progressListener = new PhotoEditorLoadCallback(this, loadImageFromURL);

        // The loader is initialized once for the process: disk caching, 10 threads, a 10 s connect
        // timeout and a 20 s read timeout. Later calls reuse the first configuration.
        if (!ImageLoader.getInstance().isInited()) {
            DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                    .cacheOnDisk(true)
                    .build();

            ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this)
                    .threadPoolSize(10)
                    .imageDownloader(new BaseImageDownloader(this, 10000, 20000))
                    .defaultDisplayImageOptions(defaultOptions);
            builder.writeDebugLogs();

            ImageLoader.getInstance().init(builder.build());
        }

        ImageLoader.getInstance()
                .displayImage(url, new ImageViewAware(photoMain)
                        , null, loadingListener, progressListener);

    }

    /**
     * In collage mode, the collage is captured on the calling thread with the border hidden. The
     * border is captured separately at its own scale and then composited in the background. The
     * other modes capture layoutZoom. A successful save opens the saved image, and a media scan is
     * broadcast for the path on completion.
     */
    public final void saveToFile(final String path) throws OutOfMemoryError, Exception {
        if (mode == PhotoMode.PHOTO_COLLAGE) {
            savedScaleX = managerCollage.getViewBorder().getScaleX();
            savedScaleY = managerCollage.getViewBorder().getScaleY();
            // A zero X scale hides the border for the root capture. The saved scale is restored
            // before the border itself is captured.
            managerCollage.getViewBorder().setScaleX(0f);
            outputBitmap = MediaSessionCompat.captureView(rootCollage);
            managerCollage.getViewBorder().setScaleX(savedScaleX);
            viewBorderBitmap = MediaSessionCompat.captureView(managerCollage.getViewBorder());
        }
        AppHelper.getInstance().showLoading(this);
        AppHelper.getInstance().execute(new TaskListener() {
            @Override
            public void onDoBackGround(boolean isBackPressed) {
                if (mode == PhotoMode.PHOTO_COLLAGE) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(savedScaleX, savedScaleY);
                    float deltaScale = managerCollage.getScaleX();
                    // The border capture is scaled back to its saved scale and then by the
                    // collage's size scale, so it matches what was on screen.
                    viewBorderBitmap = Bitmap.createBitmap(viewBorderBitmap, 0, 0,
                            viewBorderBitmap.getWidth(), viewBorderBitmap.getHeight(), matrix, true);
                    viewBorderBitmap = AppHelper.getInstance().resizeBitmap(viewBorderBitmap,
                            (int) (viewBorderBitmap.getHeight() * deltaScale),
                            (int) (viewBorderBitmap.getWidth() * deltaScale));

                    Bitmap artworkResult = MediaSessionCompat.captureView(stickerView);
                    Canvas canvas = new Canvas(outputBitmap);
                    Paint paint = new Paint();
                    // The border is centred on the output; for example, a 540-wide border on a
                    // 1080-wide output starts at 270. The sticker capture is drawn last, at 0,0,
                    // so stickers stay on top.
                    float left = outputBitmap.getWidth() / 2 - viewBorderBitmap.getWidth() / 2;
                    float top = outputBitmap.getHeight() / 2 - viewBorderBitmap.getHeight() / 2;
                    canvas.drawBitmap(viewBorderBitmap, left, top, paint);
                    canvas.drawBitmap(artworkResult, 0, 0, paint);
                } else {
                    outputBitmap = MediaSessionCompat.captureView(layoutZoom);
                }
                if (CommonHelpers.saveBitmap(outputBitmap, path)) {
                    openSavedImage(PhotoEditorActivity.this, path);
                }
            }

            @Override
            public void onCompleted() {
                AppHelper.getInstance().hideLoading();
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File f = new File(path);
                Uri picUri = Uri.fromFile(f);
                scanIntent.setData(picUri);
                // The scan broadcast is sent whether or not saveBitmap succeeded.
                PhotoEditorActivity.this.sendBroadcast(scanIntent);
            }
        }, new TaskReadyListener() {
            @Override
            public void onReady(LoadTask loadTask) {
                asyncTasks.add(loadTask);
            }
        });
    }

    /**
     * Border scale read before it is set to zero for the collage capture, and reused to rescale
     * the border capture.
     */
    public float savedScaleX, savedScaleY;

    public static void openSavedImage(PhotoEditorActivity instance, String path) {
        instance.runOnUiThread(new PhotoEditorOpenSavedRunnable(instance, path));
    }

    /**
     * Does nothing while the activity is finishing or destroyed. Otherwise it puts the sticker
     * tool in text mode and shows a new text fragment in the FrameLayout container. The fragment
     * is added to the back stack, so back removes it.
     */
    public void showTextInput() {
        if (isFinishing()) {
            return;
        }

        if (isDestroyed()) {
            return;
        }

        ToolsSticker sticker = toolsSticker;
        sticker.mode = ToolsSticker.ToolMode.TEXT;
        sticker.tvTitle.setText(R.string.text_tool_text);

        FrameLayout.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        IBitmap iBitmap = new IBitmap() {

            @Override
            public void onCompleted(Bitmap bitmap) {
                if (bitmap != null) {
                    // Text bitmaps go in fully opaque. The true flag skips the 1.5× padding that
                    // image stickers get.
                    addStickerBitmapTo(PhotoEditorActivity.this, bitmap, 255, true);
                    resetZoom();
                    canExitDirectly = false;
                    FrameLayout.setVisibility(View.GONE);
                }
            }
        };

        InputTextFragment fragment = new InputTextFragment();
        fragment.callback = iBitmap;
        fragment.editorActivity = this;
        inputTextFragment = fragment;

        transaction.replace(R.id.FrameLayout, fragment);
        transaction.addToBackStack("InputTextFragment");
        transaction.commit();
    }

    public static void addStickerBitmapTo(PhotoEditorActivity instance, Bitmap bitmap, int alpha, boolean topAlign) {
        instance.addStickerBitmap(bitmap, alpha, topAlign);
    }

    /**
     * Delivers the font reload broadcast to the open text fragment. Without an open fragment the
     * broadcast is ignored.
     */
    public class ReloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("BAZOOKA_ACTION_RELOAD_FONTS")) {
                InputTextFragment fragment = inputTextFragment;
                if (fragment != null) {
                    fragment.loadFontFiles();
                }
            }
        }
    }

}
