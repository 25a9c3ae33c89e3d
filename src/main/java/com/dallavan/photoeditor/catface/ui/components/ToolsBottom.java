/*
 * Runs the bottom toolbar of photo transforms. It binds its views from the activity window and
 * takes every button click itself. Each click is forwarded to callback, which is the activity. The
 * zoom buttons get separate touch listeners that receive this instance, and onZoomClick routes a
 * zoom id to OnZoomIn or OnZoomOut. showLayoutForMode picks the visible buttons and their width
 * from a PhotoTarget and then shows the bar. hide() removes the bar. Both post their view changes
 * as Work messages to AppHelper's handler and report the new visibility through
 * OnShowHideLayoutToolsBottom.
 */
package com.dallavan.photoeditor.catface.ui.components;

import android.animation.ObjectAnimator;
import android.os.Message;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.handlers.ToolsBottomClickListener;
import app.ui.handlers.ZoomInTouchListener;
import app.ui.handlers.ZoomOutTouchListener;
import app.photo.options.PhotoTarget;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;
import com.dallavan.photoeditor.catface.ui.interfaces.OnLayoutTools;

import app.listener2.Work;
import app.util2.AppHelper;
import app.util2.DisplayUtils;

public class ToolsBottom implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    @BindView(R.id.iconChangePhoto)
    public ImageView iconChangePhoto;
    @BindView(R.id.btnChangePhoto)
    public LinearLayout btnChangePhoto;
    @BindView(R.id.icon_rotate_360)
    public ImageView iconRotate360;
    @BindView(R.id.btnRotate360)
    public LinearLayout btnRotate360;
    @BindView(R.id.iconFlipH)
    public ImageView iconFlipH;
    @BindView(R.id.btnFlipH)
    public LinearLayout btnFlipH;
    @BindView(R.id.iconFlipV)
    public ImageView iconFlipV;
    @BindView(R.id.btnFlipV)
    public LinearLayout btnFlipV;
    @BindView(R.id.iconZoomIn)
    public ImageView iconZoomIn;
    @BindView(R.id.btnZoomIn)
    public LinearLayout btnZoomIn;
    @BindView(R.id.iconZoomOut)
    public ImageView iconZoomOut;
    @BindView(R.id.btnZoomOut)
    public LinearLayout btnZoomOut;
    @BindView(R.id.iconRotateL)
    public ImageView iconRotateL;
    @BindView(R.id.btnRotateL)
    public LinearLayout btnRotateL;
    @BindView(R.id.iconRotateR)
    public ImageView iconRotateR;
    @BindView(R.id.btnRotateR)
    public LinearLayout btnRotateR;
    @BindView(R.id.layoutTools)
    public RelativeLayout layoutTools;
    @BindView(R.id.layout_click)
    public RelativeLayout layoutClick;
    @BindView(R.id.layoutToolsClick)
    public LinearLayout layoutToolsClick;
    @BindView(R.id.icon_blur_cancel_new)
    public ImageView iconBlurCancelNew;
    @BindView(R.id.toolsCancel)
    public LinearLayout toolsCancel;
    @BindView(R.id.icon_blur_apply_new)
    public ImageView iconBlurApplyNew;
    @BindView(R.id.toolsApply)
    public LinearLayout toolsApply;
    public PhotoEditorActivity activity;
    /**
     * Width given to each tool button; it stays 0 until showLayoutForMode handles an editor or
     * collage target.
     */
    public int buttonWidth = 0;
    /**
     * The activity; every action and visibility change is reported to it.
     */
    public OnLayoutTools callback;

    public ToolsBottom(PhotoEditorActivity activity) {
        this.activity = activity;
        // Binds before any listener is set, since the listeners go onto the bound fields.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        layoutToolsClick.setOnClickListener(new ToolsBottomClickListener(this));
        btnChangePhoto.setOnClickListener(this);
        btnFlipV.setOnClickListener(this);
        btnRotateL.setOnClickListener(this);
        btnRotateR.setOnClickListener(this);
        btnRotate360.setOnClickListener(this);
        toolsCancel.setOnClickListener(this);
        toolsApply.setOnClickListener(this);
        btnFlipH.setOnClickListener(this);
        layoutClick.setOnClickListener(this);
        btnRotateR.setOnClickListener(this);
        btnRotateR.setOnClickListener(this);
        btnZoomIn.setOnTouchListener(new ZoomInTouchListener(this, btnZoomIn));
        btnZoomOut.setOnTouchListener(new ZoomOutTouchListener(this, btnZoomOut));
        callback = this.activity;
        MediaSessionCompat.setDesignSize(iconChangePhoto, 64);
        MediaSessionCompat.setDesignSize(iconZoomOut, 64);
        MediaSessionCompat.setDesignSize(iconZoomIn, 64);
        MediaSessionCompat.setDesignSize(iconRotateR, 64);
        MediaSessionCompat.setDesignSize(iconRotateL, 64);
        MediaSessionCompat.setDesignSize(iconFlipV, 64);
        MediaSessionCompat.setDesignSize(iconFlipH, 64);
        MediaSessionCompat.setDesignSize(iconRotate360, 64);
        MediaSessionCompat.setDesignSize(iconBlurApplyNew, 64);
        MediaSessionCompat.setDesignSize(iconBlurCancelNew, 64);
    }

    /**
     * The layout is hidden before the callback hears GONE, inside the same posted work.
     */
    public void hide() {
        AppHelper helper = AppHelper.getInstance();
        Work work = new Work() {
            @Override
            public void doWork() {
                layoutTools.setVisibility(View.GONE);
                callback.OnShowHideLayoutToolsBottom(View.GONE);
            }
        };
        // The work runs when the helper's handler processes the message
        Message message = helper.handler.obtainMessage(0, work);
        helper.handler.sendMessage(message);
    }

    /**
     * Editor mode splits the width into six columns, so 1080 px gives 180 each, and hides the left
     * and right rotate buttons. Collage mode uses seven columns, so 1080 / 7 = 154 after integer
     * division, and hides the 360 rotate button. For any other target neither branch runs:
     * visibilities stay as they were and the widths reuse the previous buttonWidth.
     */
    public void showLayoutForMode(final PhotoTarget target) {
        AppHelper helper = AppHelper.getInstance();
        Work work = new Work() {
            @Override
            public void doWork() {
                int colWidth;
                if (target == PhotoTarget.FOR_PHOTO_EDITOR) {
                    colWidth = (DisplayUtils.screenWidth / 6);
                    buttonWidth = colWidth;
                    btnChangePhoto.setVisibility(View.VISIBLE);
                    btnRotate360.setVisibility(View.VISIBLE);
                    btnFlipH.setVisibility(View.VISIBLE);
                    btnFlipV.setVisibility(View.VISIBLE);
                    btnZoomIn.setVisibility(View.VISIBLE);
                    btnZoomOut.setVisibility(View.VISIBLE);
                    btnRotateL.setVisibility(View.GONE);
                    btnRotateR.setVisibility(View.GONE);

                } else if (target == PhotoTarget.FOR_PHOTO_COLLAGE) {
                    colWidth = (DisplayUtils.screenWidth / 7);
                    buttonWidth = colWidth;
                    btnChangePhoto.setVisibility(View.VISIBLE);
                    btnFlipH.setVisibility(View.VISIBLE);
                    btnFlipV.setVisibility(View.VISIBLE);
                    btnZoomIn.setVisibility(View.VISIBLE);
                    btnZoomOut.setVisibility(View.VISIBLE);
                    btnRotateL.setVisibility(View.VISIBLE);
                    btnRotateR.setVisibility(View.VISIBLE);
                    btnRotate360.setVisibility(View.GONE);

                }
                // All eight widths are set, hidden buttons included; buttons that are GONE take no
                // space.
                btnChangePhoto.getLayoutParams().width = buttonWidth;
                btnRotate360.getLayoutParams().width = buttonWidth;
                btnFlipH.getLayoutParams().width = buttonWidth;
                btnFlipV.getLayoutParams().width = buttonWidth;
                btnZoomIn.getLayoutParams().width = buttonWidth;
                btnZoomOut.getLayoutParams().width = buttonWidth;
                btnRotateL.getLayoutParams().width = buttonWidth;
                btnRotateR.getLayoutParams().width = buttonWidth;
                // The bar is shown for any target, even one neither branch matched.
                layoutTools.setVisibility(View.VISIBLE);
                callback.OnShowHideLayoutToolsBottom(View.VISIBLE);
            }
        };
        // The work runs when the helper's handler processes the message
        Message message = helper.handler.obtainMessage(0, work);
        helper.handler.sendMessage(message);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The second argument goes unchanged to OnZoomIn or OnZoomOut; other ids are ignored.
     */
    public void onZoomClick(int id, int zoomIn) {
        switch (id) {
            case R.id.btnZoomIn:
                callback.OnZoomIn(zoomIn);
                break;
            case R.id.btnZoomOut:
                callback.OnZoomOut(zoomIn);
                break;
            default:
                break;
        }
    }

    public final void fadeIn(LinearLayout layout, int delay) {
        // Animates the given layout's alpha from 0 to 1 over 500 ms, starting after delay
        // milliseconds.
        ObjectAnimator animation = ObjectAnimator.ofFloat(layout, "alpha", 0f, 1f);
        animation.setStartDelay(delay);
        animation.setDuration(500);
        animation.start();
    }

    @Override
    public void onClick(View view) {
        // Rotate calls always pass 1. Cancel and apply both only hide the bar. Clicks on
        // layoutClick match no case and do nothing.
        switch (view.getId()) {
            case R.id.btnFlipH:
                callback.OnFlipH();
                break;
            case R.id.btnFlipV:
                callback.OnFlipV();
                break;
            case R.id.btnRotateL:
                callback.OnRotateL(1);
                break;
            case R.id.btnRotateR:
                callback.OnRotateR(1);
                break;
            case R.id.btnRotate360:
                callback.OnRotate360(1);
                break;
            case R.id.btnChangePhoto:
                callback.OnChangePhoto();
                break;
            case R.id.toolsCancel:
                hide();
                break;
            case R.id.toolsApply:
                hide();
                break;
        }
    }
}
