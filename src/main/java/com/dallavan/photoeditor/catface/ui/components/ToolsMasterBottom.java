/*
 * Sets up and drives the main bottom tool bar of the photo editor screen. The constructor binds
 * the bar's views from the activity, shows or hides tool buttons according to the activity's mode,
 * sizes them to the screen width and registers itself as their click handler. Clicks are throttled
 * to at most one per second and then forwarded by view ID to the OnToolsMasterBottom listener,
 * which is the activity itself. The ad trigger branch shows an interstitial and logs an analytics
 * event once it is displayed. Binding must come first in the constructor, because every later step
 * reads the bound fields.
 */
package com.dallavan.photoeditor.catface.ui.components;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.config.AnalyticsEvent;
import app.config.FirebaseConfigManager;
import app.ads3.AdManager;
import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;
import app.photo.options.PhotoMode;
import app.ui.handlers.ToolsMasterLayoutListener;
import app.util2.DisplayUtils;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;
import com.dallavan.photoeditor.catface.ui.interfaces.OnToolsMasterBottom;

/**
 * One instance is the shared OnClickListener for all registered tool buttons; onClick tells them
 * apart by view ID.
 */
public class ToolsMasterBottom implements View.OnClickListener {

    @BindView(R.id.layoutToolsMaster)
    public LinearLayout layoutToolsMaster;

    @BindView(R.id.btnFrame)
    public LinearLayout btnFrame;
    @BindView(R.id.btnSticker)
    public LinearLayout btnSticker;
    @BindView(R.id.btnFilter)
    public LinearLayout btnFilter;
    @BindView(R.id.btnEffect)
    public LinearLayout btnEffect;
    @BindView(R.id.btnText)
    public LinearLayout btnText;
    /**
     * The field is named btnColor but is bound to the btnBackground ID; onClick matches that ID
     * and calls OnColorClick.
     */
    @BindView(R.id.btnBackground)
    public LinearLayout btnColor;
    @BindView(R.id.btnShare)
    public LinearLayout btnShare;
    @BindView(R.id.btnBlur)
    public LinearLayout btnBlur;
    @BindView(R.id.btnLayout)
    public LinearLayout btnLayout;
    @BindView(R.id.btnBorder)
    public LinearLayout btnBorder;
    @BindView(R.id.btnCrop)
    public LinearLayout btnCrop;
    /**
     * The constructor hides this button and does not register a click listener on it.
     */
    @BindView(R.id.btnTriggerAds) public LinearLayout btnTriggerAds;

    //Icons:
    @BindView(R.id.iconSticker) public ImageView iconSticker;
    @BindView(R.id.txtSticker) public TextView txtSticker;
    @BindView(R.id.iconFrame) public ImageView iconFrame;
    @BindView(R.id.iconFilter) public ImageView iconFilter;
    @BindView(R.id.iconEffect) public ImageView iconEffect;
    @BindView(R.id.iconText) public ImageView iconText;
    @BindView(R.id.iconBackground) public ImageView iconColor;
    @BindView(R.id.iconShare) public ImageView iconShare;
    @BindView(R.id.iconBlur) public ImageView iconBlur;
    @BindView(R.id.iconLayout) public ImageView iconLayout;
    @BindView(R.id.iconCrop) public ImageView iconCrop;
    @BindView(R.id.iconTriggerAds) public ImageView iconTriggerAds;

    /**
     * Set to the activity as the last step of the constructor; it receives every forwarded tool
     * click.
     */
    public OnToolsMasterBottom listener;
    public PhotoEditorActivity activity;

    /**
     * Copied from activity.mode once at construction; later changes to the activity's mode do not
     * update it on their own.
     */
    public PhotoMode editorMode;

    public ToolsMasterBottom(PhotoEditorActivity activity) {
        this.activity = activity;
        this.editorMode = activity.mode;

        // Fills all @BindView fields from the activity's views; every field access below depends
        // on this having run first.
        ButterKnife.bind(this, activity);

        // Adds a global layout callback to the bar that receives this instance, so it runs on the
        // bar's later layout passes.
        layoutToolsMaster.getViewTreeObserver().addOnGlobalLayoutListener(new ToolsMasterLayoutListener(this));

        int w = CommonHelpers.getScreenMetrics().widthPixels / 5;
        // Makes every child visible first, so the mode checks below start from the full set and
        // only hide; a child that is not a LinearLayout would throw on the cast.
        for (int i = 0; i < layoutToolsMaster.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) layoutToolsMaster.getChildAt(i);
            child.setVisibility(View.VISIBLE);
        }

        btnFrame.setOnClickListener(this);
        btnSticker.setOnClickListener(this);
        btnFilter.setOnClickListener(this);
        btnEffect.setOnClickListener(this);
        btnText.setOnClickListener(this);
        btnColor.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnBlur.setOnClickListener(this);
        btnLayout.setOnClickListener(this);
        btnBorder.setOnClickListener(this);
        btnCrop.setOnClickListener(this);

        btnTriggerAds.setVisibility(View.GONE);

        // Editor mode hides layout, border, background and frame; collage hides blur, crop, frame
        // and effect; frame mode hides layout, border, background, blur, crop and effect; any
        // other mode keeps them all.
        if (editorMode == PhotoMode.PHOTO_EDITOR) {
            btnLayout.setVisibility(View.GONE);
            btnBorder.setVisibility(View.GONE);
            btnColor.setVisibility(View.GONE);
            btnFrame.setVisibility(View.GONE);

        } else if (editorMode == PhotoMode.PHOTO_COLLAGE) {
            btnBlur.setVisibility(View.GONE);
            btnCrop.setVisibility(View.GONE);
            btnFrame.setVisibility(View.GONE);
            btnEffect.setVisibility(View.GONE);

        } else if (editorMode == PhotoMode.PHOTO_FRAME) {
            btnLayout.setVisibility(View.GONE);
            btnBorder.setVisibility(View.GONE);
            btnColor.setVisibility(View.GONE);
            btnBlur.setVisibility(View.GONE);
            btnCrop.setVisibility(View.GONE);
            btnEffect.setVisibility(View.GONE);
        }

        // Frame mode fits five buttons across the screen and the others fit 5.5. For example, a
        // 1080 px wide screen gives 216 px in frame mode and (int) 196.36 = 196 px otherwise.
        float ratio = editorMode == PhotoMode.PHOTO_FRAME ? 5 : 5.5f;
        int width = (int) (DisplayUtils.screenWidth / ratio);

        // Hidden buttons get the width too; it has no visible effect until they are shown.
        btnFrame.getLayoutParams().width = width;
        btnSticker.getLayoutParams().width = width;
        btnFilter.getLayoutParams().width = width;
        btnEffect.getLayoutParams().width = width;
        btnText.getLayoutParams().width = width;
        btnColor.getLayoutParams().width = width;
        btnShare.getLayoutParams().width = width;
        btnBlur.getLayoutParams().width = width;
        btnLayout.getLayoutParams().width = width;
        btnBorder.getLayoutParams().width = width;
        btnCrop.getLayoutParams().width = width;

        listener = activity;

    }

    /**
     * Elapsed-realtime stamp of the last accepted click. Starting at 0 lets the first click
     * through once the device has been up for at least a second.
     */
    public long lastClickTime = 0L;

    @Override
    public void onClick(View view) {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // The stamp moves only on accepted clicks. After a click accepted at T, a tap at T+600 ms
        // is dropped and a tap at T+1100 ms passes, because the dropped tap left the stamp
        // unchanged.
        lastClickTime = SystemClock.elapsedRealtime();

        // Each tool ID maps to exactly one listener callback; any other ID falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.btnFrame:
                listener.OnFrameClick();
                break;
            case R.id.btnSticker:
                listener.OnStickerClick();
                break;
            case R.id.btnFilter:
                listener.OnFilterClick();
                break;
            case R.id.btnEffect:
                listener.OnEffectClick();
                break;
            case R.id.btnText:
                listener.OnTextClick();
                break;
            case R.id.btnBackground:
                listener.OnColorClick();
                break;
            case R.id.btnShare:
                listener.OnShareClick();
                break;
            case R.id.btnBlur:
                listener.OnBlurClick();
                break;
            case R.id.btnLayout:
                listener.OnLayoutClick();
                break;
            case R.id.btnBorder:
                listener.OnBorderClick();
                break;
            case R.id.btnCrop:
                listener.OnCropClick();
                break;

            case R.id.btnTriggerAds:
                // Without an activity there is nothing to show the interstitial on, so the branch
                // ends here.
                if (null == activity) {
                    break;
                }
                // Only OnDisplayed does any work; the load, failure and close callbacks are left
                // empty.
                AdManager.getInstance().showInterstitial(activity, new AdLoadListener() {
                    @Override
                    public void OnDisplayed() {
                        // Reads the activity field again when the callback fires and skips logging
                        // if it has become null by then.
                        PhotoEditorActivity activityTmp = activity;
                        if (null != activityTmp) {
                            String tagLog = PhotoEditorActivity.class.getSimpleName();
                            // The logged event carries the activity's simple class name under the
                            // key cls_name_log.
                            Bundle bundle = new Bundle();
                            bundle.putString("cls_name_log", tagLog);
                            FirebaseConfigManager.getInstance(activityTmp).logEvent(AnalyticsEvent.INTERSTITIAL_ADS, bundle);
                        }
                    }

                    @Override
                    public void OnLoaded(AdNetwork network) {

                    }

                    @Override
                    public void OnLoadFail() {

                    }

                    @Override
                    public void OnCloseAds() {

                    }
                });
                break;
            default:
                break;
        }
    }

    public int state;

}
