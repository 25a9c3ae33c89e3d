/*
 * Drives the photo editor's border panel. Three seek bars forward their progress to the editor
 * through OnBorder, and the cancel and apply buttons both just hide the panel and show the top
 * toolbar again. ButterKnife binds the views from the content frame passed in, so that frame must
 * already contain the panel's layout. Visibility changes are not applied at once; they are posted
 * as a Work message to the AppHelper handler.
 */
package com.dallavan.photoeditor.catface.ui.components;

import android.os.Message;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.handlers.BorderLayoutClickListener;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;
import com.dallavan.photoeditor.catface.ui.interfaces.OnBorder;

import app.listener2.ClickListener;
import app.listener2.Work;
import app.util2.AppHelper;
import app.util2.AdTouchListener;
import app.util2.TouchHandler;

public class BorderLayout implements ClickListener, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.layoutBorder)
    public RelativeLayout layoutBorder;
    @BindView(R.id.borderCancel)
    public ImageView borderCancel;
    @BindView(R.id.borderApply)
    public ImageView borderApply;
    @BindView(R.id.seekBarSizeBorder)
    public SeekBar seekBarSizeBorder;
    @BindView(R.id.seekBarCornerBorder)
    public SeekBar seekBarCornerBorder;
    @BindView(R.id.seekBarSpaceBorder)
    public SeekBar seekBarSpaceBorder;
    @BindView(R.id.layoutBorderCorner)
    public LinearLayout layoutBorderCorner;
    public PhotoEditorActivity activity;
    public OnBorder listener;


    public BorderLayout(PhotoEditorActivity activity, FrameLayout layoutContent) {
        this.activity = activity;
        // The listener is the activity itself. The null checks in onProgressChanged matter only if
        // this field is reassigned later.
        listener = activity;
        ButterKnife.bind(this, layoutContent);
        layoutBorder.setOnClickListener(new BorderLayoutClickListener(this));

        AppHelper cancelHelper = AppHelper.getInstance();
        // Each button gets a TouchHandler built with this BorderLayout as its ClickListener, which
        // leads back to OnCustomClick.
        borderCancel.setOnTouchListener(new AdTouchListener(cancelHelper, new TouchHandler(cancelHelper, borderCancel, this)));
        AppHelper applyHelper = AppHelper.getInstance();
        borderApply.setOnTouchListener(new AdTouchListener(applyHelper, new TouchHandler(applyHelper, borderApply, this)));

        MediaSessionCompat.setDesignSize(borderApply, 64);
        MediaSessionCompat.setDesignSize(borderCancel, 64);

        seekBarSpaceBorder.setOnSeekBarChangeListener(this);
        seekBarCornerBorder.setOnSeekBarChangeListener(this);
        seekBarSizeBorder.setOnSeekBarChangeListener(this);
    }

    public final void hide() {
        showLayout(View.GONE);
        activity.toolsTop.showLayout(View.VISIBLE);
    }

    public void showLayout(int visibility) {
        // If the panel is already in the requested state, nothing is posted, so no fade restarts.
        // Because the real change happens later on the handler, two calls made before it runs both
        // read the old visibility and both post.
        if (layoutBorder.getVisibility() == visibility)
            return;
        AppHelper helper = AppHelper.getInstance();
        Work work = new Work() {
            @Override
            public void doWork() {
                layoutBorder.setVisibility(visibility);
                // Only showing the panel fades it in; hiding takes effect at once.
                if (visibility == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                    layoutBorder.startAnimation(animation);
                }
            }
        };
        // The Work object travels as the message object, with what set to 0.
        Message message = helper.handler.obtainMessage(0, work);
        helper.handler.sendMessage(message);
    }

    @Override
    public void OnCustomClick(View view, MotionEvent event) {
        // Any id other than the two buttons is ignored.
        switch (view.getId()) {
            case R.id.borderCancel:
            case R.id.borderApply:
                hide();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is forwarded whether or not the user moved the bar, so setting progress from
        // code also reaches the editor.
        switch (seekBar.getId()) {
            case R.id.seekBarSpaceBorder:
                if (listener != null)
                    listener.OnSpaceChange(progress);
                break;
            case R.id.seekBarCornerBorder:
                if (listener != null)
                    listener.OnCornerChange(progress);
                break;
            case R.id.seekBarSizeBorder:
                if (listener != null)
                    listener.OnSizeChange(progress);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
