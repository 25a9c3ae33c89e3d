/*
 * Runs the tool panel of the blur screen. It binds views from the BlurActivity decor view, then
 * wires the level images, apply, cancel and color buttons through touch feedback wrappers, and the
 * border buttons through plain click listeners. All of these paths end in onClick, which ignores
 * rapid repeats and then changes the border style or blur strength, saves the photo or closes the
 * activity. Seek bar progress resizes the overlay border and updates the percent label.
 * blurCallback is never assigned in this class. Progress handling is skipped while it is null, and
 * the border, level and color cases cast it to BlurActivity.
 */
package com.dallavan.photoeditor.catface.ui.components.blur;

import android.Manifest;
import android.annotation.SuppressLint;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import app.ads.screen.listener.BlurLevelRunnable;
import app.ui.blur.BlurLayoutListener;
import app.ui.blur.BlurCallback;
import app.photo.options.StrengthLevel;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.BlurActivity;
import com.dallavan.photoeditor.catface.ui.custom.ParallelogramView;

import app.listener2.ClickListener;
import app.util2.AppHelper;
import app.util2.AdTouchListener;
import app.util2.TouchHandler;

import java.util.List;

public class ManagerToolsBlur implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    @BindView(R.id.layoutToolsPhoto)
    public LinearLayout layoutToolsPhoto;

    @BindView(R.id.seekBarToolsPhoto)
    public SeekBar seekBarToolsPhoto;

    @BindView(R.id.layoutBlur)
    public LinearLayout layoutBlur;
    @BindView(R.id.blurApply)
    public LinearLayout btnApply;
    @BindView(R.id.blurCancel)
    public LinearLayout btnCancel;
    @BindView(R.id.blurLevel1)
    public ImageView blurLevel1;
    @BindView(R.id.blurLevel2)
    public ImageView blurLevel2;
    @BindView(R.id.blurLevel3)
    public ImageView blurLevel3;
    @BindView(R.id.blurLevel4)
    public ImageView blurLevel4;
    @BindView(R.id.blurLevel5)
    public ImageView blurLevel5;
    @BindView(R.id.txt_seek_bar)
    public TextView txtSeekBar;
    @BindView(R.id.btnBorder_none)
    public LinearLayout btnBorder_none;
    @BindView(R.id.btnBorder_1)
    public LinearLayout btnBorder_1;
    @BindView(R.id.btnBorder_2)
    public LinearLayout btnBorder_2;
    @BindView(R.id.btnBorder_3)
    public LinearLayout btnBorder_3;
    @BindView(R.id.btnBorder_4)
    public LinearLayout btnBorder_4;
    @BindView(R.id.btn_chose_color_blur)
    public LinearLayout btnColor;

    /**
     * Holds the same five views as blurLevel1 to blurLevel5, so the constructor can attach touch
     * feedback in a loop.
     */
    @BindViews({R.id.blurLevel1, R.id.blurLevel2, R.id.blurLevel3, R.id.blurLevel4, R.id.blurLevel5})
    public List<ImageView> blurLevel;

    @BindView(R.id.image_border_1)
    public ImageView imgBorder_1;
    @BindView(R.id.image_border_2)
    public ImageView imgBorder_2;

    @BindView(R.id.image_border_3)
    public ImageView imgBorder_3;

    @BindView(R.id.image_border_4)
    public ImageView imgBorder_4;

    public BlurActivity activity;
    public BlurActivity.ProgressListener callback;

    /**
     * Read as a BlurActivity by onClick and onProgressChanged. While it is null, progress events
     * are dropped.
     */
    public BlurCallback blurCallback;

    public ManagerToolsBlur(BlurActivity activity, BlurActivity.ProgressListener callback) {
        this.activity = activity;
        this.callback = null;
        // Bind before touching any field: every listener setup below reads fields that this call
        // fills.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        // The panel itself is clickable, but its id falls into the default case. A tap on it still
        // updates lastClickTime, so it can swallow a button tap made within 300 ms.
        layoutToolsPhoto.setOnClickListener(this);
        seekBarToolsPhoto.setOnSeekBarChangeListener(this);
        for (ImageView imageView : blurLevel) {
            bindTouchFeedback(imageView);
        }
        bindTouchFeedback(btnCancel);
        bindTouchFeedback(btnApply);
        bindTouchFeedback(btnColor);
        btnBorder_none.setOnClickListener(this);
        btnBorder_1.setOnClickListener(this);
        btnBorder_2.setOnClickListener(this);
        btnBorder_3.setOnClickListener(this);
        btnBorder_4.setOnClickListener(this);
        // The panel opens with only the first level image highlighted, the same pattern the
        // blurLevel1 case draws.
        blurLevel1.setBackgroundResource(R.drawable.blur_level_new);

        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new BlurLayoutListener(this);
        layoutBlur.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Wraps a view in a TouchHandler whose ClickListener calls onClick. Touch-driven buttons
     * therefore share the debounce and the switch with the plain click listeners used for the
     * border buttons.
     */
    public final void bindTouchFeedback(View view) {
        AppHelper helper = AppHelper.getInstance();
        ClickListener clickListener = new ClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent event) {
                onClick(view);
            }
        };
        TouchHandler touchHandler = new TouchHandler(helper, view, clickListener);
        view.setOnTouchListener(new AdTouchListener(helper, touchHandler));
    }

    /**
     * Wall-clock millis of the last accepted click, kept as a double. 0 means no click has been
     * accepted yet.
     */
    public double lastClickTime = 0;

    @Override
    public void onClick(View view) {
        // Ignore clicks that come within 300 ms of the previous one
        if (lastClickTime != 0) {
            // Example: a click accepted at 1000 ms followed by one at 1250 ms gives a gap of 250
            // ms, so the second is dropped. lastClickTime stays 1000, because the window counts
            // from the last accepted click.
            if (System.currentTimeMillis() - lastClickTime < 300) {
                return;
            }
        }
        // Stamped before the switch, so even ids that reach the default case reset the debounce
        // window.
        lastClickTime = (double) System.currentTimeMillis();
        // Border, level and color cases cast blurCallback to BlurActivity, so it must already
        // hold a BlurActivity when those buttons are clicked.
        switch (view.getId()) {
            case R.id.btnBorder_none:
                // Each border case first highlights its icon, then tells the activity the new
                // style, so the icons and the activity's border type stay in step.
                updateBorderImages(ParallelogramView.BorderStyle.NONE);
                ((BlurActivity) blurCallback).setBorderType(ParallelogramView.BorderStyle.NONE);
                break;
            case R.id.btnBorder_1:
                updateBorderImages(ParallelogramView.BorderStyle.BORDER_1);
                ((BlurActivity) blurCallback).setBorderType(ParallelogramView.BorderStyle.BORDER_1);
                break;
            case R.id.btnBorder_2:
                updateBorderImages(ParallelogramView.BorderStyle.BORDER_2);
                ((BlurActivity) blurCallback).setBorderType(ParallelogramView.BorderStyle.BORDER_2);
                break;
            case R.id.btnBorder_3:
                updateBorderImages(ParallelogramView.BorderStyle.BORDER_3);
                ((BlurActivity) blurCallback).setBorderType(ParallelogramView.BorderStyle.BORDER_3);
                break;
            case R.id.blurApply:
                // Saves only while storage write permission is held. Otherwise it asks for that
                // permission under request code 101 and saves nothing on this tap.
                if (MediaSessionCompat.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    activity.saveBlurredPhoto();
                } else {
                    MediaSessionCompat.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 101);
                }
                break;
            case R.id.blurCancel:
                // Cancel closes the activity without saving.
                activity.finish();
                break;
            case R.id.btnBorder_4:
                updateBorderImages(ParallelogramView.BorderStyle.BORDER_4);
                ((BlurActivity) blurCallback).setBorderType(ParallelogramView.BorderStyle.BORDER_4);
                break;
            case R.id.blurLevel1:
                ((BlurActivity) blurCallback).runOnUiThread(new BlurLevelRunnable((BlurActivity) blurCallback, StrengthLevel.LEVEL_1));
                blurLevel1.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel2.setBackgroundResource(R.drawable.blur_leve);
                blurLevel3.setBackgroundResource(R.drawable.blur_leve);
                blurLevel4.setBackgroundResource(R.drawable.blur_leve);
                blurLevel5.setBackgroundResource(R.drawable.blur_leve);
                break;
            case R.id.blurLevel2:
                ((BlurActivity) blurCallback).runOnUiThread(new BlurLevelRunnable((BlurActivity) blurCallback, StrengthLevel.LEVEL_2));
                blurLevel1.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel2.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel3.setBackgroundResource(R.drawable.blur_leve);
                blurLevel4.setBackgroundResource(R.drawable.blur_leve);
                blurLevel5.setBackgroundResource(R.drawable.blur_leve);
                break;
            case R.id.blurLevel3:
                ((BlurActivity) blurCallback).runOnUiThread(new BlurLevelRunnable((BlurActivity) blurCallback, StrengthLevel.LEVEL_3));
                blurLevel1.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel2.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel3.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel4.setBackgroundResource(R.drawable.blur_leve);
                blurLevel5.setBackgroundResource(R.drawable.blur_leve);
                break;
            case R.id.blurLevel4:
                ((BlurActivity) blurCallback).runOnUiThread(new BlurLevelRunnable((BlurActivity) blurCallback, StrengthLevel.LEVEL_4));
                blurLevel1.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel2.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel3.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel4.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel5.setBackgroundResource(R.drawable.blur_leve);
                break;
            case R.id.blurLevel5:
                ((BlurActivity) blurCallback).runOnUiThread(new BlurLevelRunnable((BlurActivity) blurCallback, StrengthLevel.LEVEL_5));
                blurLevel1.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel2.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel3.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel4.setBackgroundResource(R.drawable.blur_level_new);
                blurLevel5.setBackgroundResource(R.drawable.blur_level_new);
                break;
            case R.id.btn_chose_color_blur:
                ((BlurActivity) blurCallback).setBorderType(ParallelogramView.BorderStyle.COLOR);
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Progress events before blurCallback is assigned are ignored completely, including the
        // percent label.
        if (seekBarToolsPhoto == null || blurCallback == null)
            return;
        BlurActivity blurActivity = (BlurActivity) blurCallback;
        // Border thickness follows the seek bar only while the overlay border is on screen, and
        // uses the activity's current border type.
        if (blurActivity.overlayBorder.isShown()) {
            blurActivity.overlayBorder.setBorder(i, blurActivity.borderType);
        }

        // The label shows the raw progress with a percent sign. For example, progress 40 displays
        // "40 %".
        txtSeekBar.setText(i + " %");

    }

    /**
     * Left empty, because only progress changes matter here. The interface requires this method
     * and onStopTrackingTouch.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Shows the pressed icon for the chosen border and normal icons for the other three. NONE
     * shows all four normal, so at most one icon is pressed.
     */
    public void updateBorderImages(ParallelogramView.BorderStyle borderStyle) {
        switch (borderStyle) {
            case NONE:
                imgBorder_1.setImageResource(R.drawable.border_1_new);
                imgBorder_2.setImageResource(R.drawable.border_2_new);
                imgBorder_3.setImageResource(R.drawable.border_3_new);
                imgBorder_4.setImageResource(R.drawable.border_4_new);
                break;
            case BORDER_1:
                imgBorder_1.setImageResource(R.drawable.border_1_press_new);
                imgBorder_2.setImageResource(R.drawable.border_2_new);
                imgBorder_3.setImageResource(R.drawable.border_3_new);
                imgBorder_4.setImageResource(R.drawable.border_4_new);
                break;
            case BORDER_2:
                imgBorder_1.setImageResource(R.drawable.border_1_new);
                imgBorder_2.setImageResource(R.drawable.border_2_press_new);
                imgBorder_3.setImageResource(R.drawable.border_3_new);
                imgBorder_4.setImageResource(R.drawable.border_4_new);
                break;
            case BORDER_3:
                imgBorder_1.setImageResource(R.drawable.border_1_new);
                imgBorder_2.setImageResource(R.drawable.border_2_new);
                imgBorder_3.setImageResource(R.drawable.border_3_press_new);
                imgBorder_4.setImageResource(R.drawable.border_4_new);
                break;
            case BORDER_4:
                imgBorder_1.setImageResource(R.drawable.border_1_new);
                imgBorder_2.setImageResource(R.drawable.border_2_new);
                imgBorder_3.setImageResource(R.drawable.border_3_new);
                imgBorder_4.setImageResource(R.drawable.border_4_press_new);
                break;
            // COLOR leaves all four border icons unchanged.
            case COLOR:

                break;
        }
    }


}
