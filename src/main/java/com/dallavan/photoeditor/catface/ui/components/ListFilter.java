/*
 * Runs the photo-filter panel. It binds the panel's views from the activity window, sizes the
 * filter strip from the screen height, and starts a background load that fills the list. It then
 * handles the cancel, apply and original buttons and the opacity seek bar. filterBitmap holds the
 * filter being previewed and savedBitmap the one kept by apply. The applied and scaled flags
 * decide what hide() restores or clears. Visibility changes are posted as Work messages to
 * AppHelper's handler. The seek bar maps 0–100 percent to image alpha 0–255, and
 * setProgressFromAlpha maps an alpha back to a progress value.
 */
package com.dallavan.photoeditor.catface.ui.components;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.handlers.ListFilterClickListener;
import app.ui.handlers.ListFilterItemSetter;
import app.ui.handlers.ListFilterLoader;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;
import com.dallavan.photoeditor.catface.ui.interfaces.OnListFilter;

import app.listener2.ClickListener;
import app.listener2.LoadTask;
import app.listener2.Work;
import app.util2.AdTouchListener;
import app.util2.AppHelper;
import app.util2.DisplayUtils;
import app.util2.Logger;
import app.util2.TouchHandler;

public class ListFilter implements SeekBar.OnSeekBarChangeListener, ClickListener {
    @BindView(R.id.layoutListFilter)
    public RelativeLayout layoutListFilter;
    @BindView(R.id.txtAlphaFilter)
    public TextView txtAlphaFilter;
    @BindView(R.id.filterOriginal)
    public RelativeLayout filterOriginal;
    @BindView(R.id.bgOriginFilter)
    public ImageView bgOriginFilter;
    @BindView(R.id.txtTitleAlphaFilter)
    public TextView txtTitleAlphaFilter;
    @BindView(R.id.seekBarAlphaFilter)
    public SeekBar seekBarAlphaFilter;
    @BindView(R.id.filterCancel)
    public ImageView filterCancel;
    @BindView(R.id.filterApply)
    public ImageView filterApply;
    @BindView(R.id.loadingListFilter)
    public ProgressBar loadingListFilter;
    @BindView(R.id.listFilter)
    public LinearLayout listFilter;
    /**
     * Strip height in pixels, heightPercent percent of the screen height; a 2000 px screen gives
     * 20 * 12 = 240.
     */
    public int listHeight;
    public int originalHeight;
    /**
     * The original tile is 8/10 as wide as it is tall, so a 240 px height gives 24 * 8 = 192.
     */
    public int originalWidth;
    public PhotoEditorActivity activity;
    public ImageView imageView;
    /**
     * Filter last kept by apply; while it is non-null, hide() restores it instead of clearing the
     * preview.
     */
    public Bitmap savedBitmap;
    /**
     * Filter currently previewed; the original button and a cancel with nothing saved both set it
     * to null.
     */
    public Bitmap filterBitmap;
    /**
     * Decoded once here; scaleBitmap stretches it to savedBitmap's size.
     */
    public Bitmap placeholderBitmap;
    public LoadTask loadTask;
    public float heightPercent = 12;
    public OnListFilter callback;
    /**
     * Set by apply; while savedBitmap is null, hide() then only hides the photo filter and leaves
     * the other state alone.
     */
    public boolean applied = false;
    /**
     * True after scaleBitmap replaced the saved filter; apply and a clearing cancel reset it.
     */
    public boolean scaled = false;

    public ListFilter(PhotoEditorActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
        placeholderBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mylibsutil_bg_null);
        callback = activity;
        // Binding must come first, because every line below uses the bound view fields; the views
        // are looked up in the activity's decor view.
        ButterKnife.bind(this, this.activity.getWindow().getDecorView());
        layoutListFilter.setOnClickListener(new ListFilterClickListener(this));
        // Each of the three buttons wraps a TouchHandler that gets this as its ClickListener;
        // OnCustomClick tells them apart by view id.
        filterCancel.setOnTouchListener(new AdTouchListener(AppHelper.getInstance(), new TouchHandler(AppHelper.getInstance(), filterCancel, this)));
        filterApply.setOnTouchListener(new AdTouchListener(AppHelper.getInstance(), new TouchHandler(AppHelper.getInstance(), filterApply, this)));
        filterOriginal.setOnTouchListener(new AdTouchListener(AppHelper.getInstance(), new TouchHandler(AppHelper.getInstance(), filterOriginal, this)));
        seekBarAlphaFilter.setOnSeekBarChangeListener(this);
        listHeight = (int) ((DisplayUtils.screenHeight / 100f) * heightPercent);
        listFilter.getLayoutParams().height = listHeight;
        originalHeight = listHeight;
        originalWidth = (int) ((originalHeight / 10f) * 8);
        filterOriginal.getLayoutParams().width = originalWidth;
        filterOriginal.getLayoutParams().height = originalHeight;
        // Starts the list load only after the sizes above are set; the loader and the item setter
        // both receive this instance.
        AppHelper.getInstance().runLoadTask(new ListFilterLoader(this), new ListFilterItemSetter(this));
    }

    /**
     * Has three outcomes. If a filter is saved, it goes back into filterBitmap and the image view,
     * and the filter is shown. If none is saved but applied is set, the filter is only hidden.
     * Otherwise the preview and scaled flag are cleared. In every case the panel is hidden and the
     * top tools are shown.
     */
    public final void hide() {
        if (savedBitmap == null) {
            if (applied) {
                activity.showPhotoFilter(false);
            } else {
                filterBitmap = null;
                activity.showPhotoFilter(false);
                scaled = false;
                // filterBitmap was just set to null, so savedBitmap becomes null too.
                savedBitmap = filterBitmap;
                showLayout(View.GONE);
                activity.toolsTop.showLayout(View.VISIBLE);
            }
        } else {
            filterBitmap = savedBitmap;
            imageView.setImageBitmap(savedBitmap);
            activity.updateFilterPreview();
            activity.showPhotoFilter(true);
        }
        showLayout(View.GONE);
        activity.toolsTop.showLayout(View.VISIBLE);
    }

    public void showLayout(int visibility) {
        // The visibility test runs at call time, but the change itself happens only when the
        // posted message is handled.
        if (layoutListFilter != null && layoutListFilter.getVisibility() != visibility) {
            AppHelper helper = AppHelper.getInstance();
            Work work = new Work() {
                @Override
                public void doWork() {
                    layoutListFilter.setVisibility(visibility);
                    if (visibility == View.VISIBLE) {
                        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                        layoutListFilter.startAnimation(anim);

                        if (imageView != null) {
                            // Falls back to a quarter of full alpha while nothing is saved
                            float alpha = savedBitmap != null ? imageView.getImageAlpha() : 255 * 0.25f;
                            // With nothing saved, alpha 63.75 gives progress 63.75 / 2.55 = 25, so
                            // the slider starts at 25 %.
                            setProgressFromAlpha(ListFilter.this, alpha);
                        }
                    }
                }
            };
            // The work runs when the helper's handler processes the message
            Message message = helper.handler.obtainMessage(0, work);
            helper.handler.sendMessage(message);
        }
    }

    /**
     * Does nothing while savedBitmap is null; otherwise it puts a filtered copy of the
     * placeholder, at the saved size, into both bitmap fields.
     */
    public void scaleBitmap() {
        if (savedBitmap != null) {
            filterBitmap = Bitmap.createScaledBitmap(placeholderBitmap, savedBitmap.getWidth(), savedBitmap.getHeight(), true);
            savedBitmap = filterBitmap;
            scaled = true;
        }
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.filterCancel:
                hide();
                break;
            // Apply keeps the previewed filter as the saved one, so a later hide() restores it.
            case R.id.filterApply:
                applied = true;
                scaled = false;
                savedBitmap = filterBitmap;
                showLayout(View.GONE);
                activity.toolsTop.showLayout(View.VISIBLE);
                break;
            // Drops only the preview; savedBitmap stays, so a later cancel brings the saved filter
            // back.
            case R.id.filterOriginal:
                filterBitmap = null;
                activity.showPhotoFilter(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (imageView != null) {
            int alpha = (int) (2.55f * progress);
            Logger.debug("PHOTOFILTER", "ALPHA: " + alpha);
            imageView.setImageAlpha(alpha);
            txtAlphaFilter.setText(progress + " %");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Inverse of onProgressChanged, truncated, so a round trip can drift: alpha 127 gives 127 /
     * 2.55 = 49.8, so progress 49, not 50.
     */
    public static void setProgressFromAlpha(final ListFilter listFilter, final float alpha) {
        int progress = (int) (alpha / 2.55f);
        Logger.debug("PHOTOFILTER", "PROGRESS: " + progress);
        listFilter.seekBarAlphaFilter.setProgress(progress);
    }
}
