/*
 * Runs the sticker and text editing panel. It binds its views from the activity's window, hooks
 * touches on the cancel, apply and add buttons through TouchHandler and AdTouchListener pairs
 * built with this object, and dispatches them by ID in OnCustomClick. mode decides whether the add
 * button opens sticker picking or text input. Apply and cancel both hide the panel and show the
 * top tools again, but only cancel clears the stickers. Visibility changes are posted as messages
 * to the AppHelper handler instead of applied at once. The alpha seek bar writes its progress
 * straight into the currently selected sticker.
 */
package com.dallavan.photoeditor.catface.ui.components;

import android.os.Message;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener2.ClickListener;
import app.listener2.Work;
import app.ui.handlers.ToolsStickerClickListener;
import app.util2.AppHelper;
import app.util2.AdTouchListener;
import app.util2.TouchHandler;

import com.xiaopo.flying.sticker.Sticker;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;
import com.dallavan.photoeditor.catface.ui.interfaces.OnToolsSticker;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Acts as the ClickListener for its own buttons and as the listener of the alpha seek bar.
 */
public class ToolsSticker implements ClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Read only by the add button to choose between the sticker picker and text input.
     */
    public enum ToolMode {STICKER, TEXT}

    @BindView(R.id.image_sticker_cancel)
    public ImageView layoutCancel;
    @BindView(R.id.image_sticker_apply)
    public ImageView layoutApply;
    @BindView(R.id.text_title_sticker)
    public TextView tvTitle;
    @BindView(R.id.layoutListener)
    public LinearLayout layoutListener;
    @BindView(R.id.image_add_sticker)
    public ImageView imageAddSticker;
    @BindView(R.id.seekBarAlphaStickerView)
    public SeekBar seekBarAlphaForStickerView;
    @BindView(R.id.layoutAlphaStickerView)
    public LinearLayout layoutAlpha;
    @BindView(R.id.layout_tool_sticker)
    public LinearLayout layoutToolSticker;

    /**
     * Starts in sticker mode until another value is assigned.
     */
    public ToolMode mode = ToolMode.STICKER;

    public PhotoEditorActivity activity;
    public StickerView stickerView;
    public OnToolsSticker stickerListener;

    public ToolsSticker(PhotoEditorActivity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;

        // Binds against the whole window view tree, so the panel's views are found anywhere in the
        // activity layout.
        View v = activity.getWindow().getDecorView();

        stickerListener = activity;

        ButterKnife.bind(this, v);
        layoutListener.setOnClickListener(new ToolsStickerClickListener(this));

        // Each of the three buttons gets its own TouchHandler, built from the AppHelper instance,
        // the view and this listener, and wrapped in an AdTouchListener.
        AppHelper cancelHelper = AppHelper.getInstance();
        TouchHandler cancelHandler = new TouchHandler(cancelHelper, layoutCancel, this);
        layoutCancel.setOnTouchListener(new AdTouchListener(cancelHelper, cancelHandler));

        AppHelper applyHelper = AppHelper.getInstance();
        TouchHandler applyHandler = new TouchHandler(applyHelper, layoutApply, this);
        layoutApply.setOnTouchListener(new AdTouchListener(applyHelper, applyHandler));

        AppHelper addHelper = AppHelper.getInstance();
        TouchHandler addHandler = new TouchHandler(addHelper, imageAddSticker, this);
        imageAddSticker.setOnTouchListener(new AdTouchListener(addHelper, addHandler));

        MediaSessionCompat.setDesignSize(layoutCancel, 64);
        MediaSessionCompat.setDesignSize(layoutApply, 64);
        seekBarAlphaForStickerView.setOnSeekBarChangeListener(this);
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        // Dispatches on the view's ID only; the touch event is not read.
        switch (v.getId()) {
            case R.id.image_sticker_cancel:
                handleBack();
                break;
            case R.id.image_sticker_apply:
                // Apply hides the panel and restores the top tools before notifying the listener,
                // and, unlike cancel, leaves the stickers in place.
                showLayout(View.GONE);
                activity.showToolOnTop(true);
                stickerListener.OnApplyToolsSticker();
                break;
            case R.id.image_add_sticker:
                // Sticker mode opens the activity's sticker flow; any other mode asks for text
                // input.
                if (mode == ToolMode.STICKER) {
                    activity.OnStickerClick();
                } else {
                    activity.showTextInput();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when the panel was showing and got closed, which tells the caller the back
     * action was handled; false means nothing changed.
     */
    public boolean handleBack() {
        if (isShowing()) {
            showLayout(View.GONE);
            activity.showToolOnTop(true);
            // Stickers are cleared before the cancel callback, so the listener already sees an
            // empty sticker set.
            activity.clearStickers();
            stickerListener.OnCancelToolsSticker();
            return true;
        } else {
            return false;
        }
    }

    public void showLayout(final int visibility) {
        // Returns early when the panel already has the requested visibility, which also keeps the
        // fade-in from replaying. The check reads the current state, not a change still queued, so
        // two calls made before the handler runs both post work.
        if (layoutToolSticker.getVisibility() == visibility) {
            return;
        }

        AppHelper appHelper = AppHelper.getInstance();
        Work work = new Work() {
            @Override
            public void doWork() {
                layoutToolSticker.setVisibility(visibility);
                // Only showing fades in; hiding takes effect with no animation.
                if (visibility == View.VISIBLE) {
                    Animation anim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                    layoutToolSticker.startAnimation(anim);
                }
            }
        };
        // the work is run through the helper's handler
        Message message = appHelper.handler.obtainMessage(0, work);
        // The Work travels in the message's obj with what set to 0; the visibility change happens
        // when the handler processes it, not before showLayout returns.
        appHelper.handler.sendMessage(message);
    }

    /**
     * isShown also requires every ancestor to be visible and the view to be attached, so a hidden
     * parent makes this false even when the panel itself is VISIBLE.
     */
    public boolean isShowing() {
        return layoutToolSticker.isShown();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Applies every progress change, from the user or from code, to the selected sticker and
        // does nothing when none is selected. Progress is passed through unchanged as the alpha,
        // so the bar's range sets the alpha range.
        Sticker item = stickerView.getCurrentSticker();
        if (item != null) {
            item.setAlpha(progress);
            stickerView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Nothing
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Nothing
    }

}
