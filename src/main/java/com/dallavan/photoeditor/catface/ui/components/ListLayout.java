/*
 * Runs the layout-choice panel, binding its views under a given parent frame. It sizes the list
 * strip and a square panel from the screen height. It starts a LayoutLoadTask paired with a
 * LayoutListenerBinder, and hides itself when cancel or apply is pressed. showLayout posts its
 * work to AppHelper's handler. That work tints the imageLayout view inside layoutView, so
 * layoutView must be assigned before it runs.
 */
package com.dallavan.photoeditor.catface.ui.components;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.handlers.LayoutListenerBinder;
import app.ui.handlers.LayoutLoadTask;
import app.ui.handlers.ListLayoutClickListener;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;
import com.dallavan.photoeditor.catface.ui.interfaces.OnListLayout;

import app.listener2.ClickListener;
import app.listener2.LoadTask;
import app.listener2.Work;
import app.util2.AdTouchListener;
import app.util2.AppHelper;
import app.util2.DisplayUtils;
import app.util2.TouchHandler;

public class ListLayout implements ClickListener {
    @BindView(R.id.layoutListLayout)
    public RelativeLayout layoutListLayout;
    @BindView(R.id.layoutCancel)
    public ImageView layoutCancel;
    @BindView(R.id.layoutApply)
    public ImageView layoutApply;
    @BindView(R.id.loadingListLayout)
    public ProgressBar loadingListLayout;
    @BindView(R.id.listLayout)
    public LinearLayout listLayout;
    @BindView(R.id.layoutBottomLayout)
    public LinearLayout layoutBottomLayout;
    public PhotoEditorActivity activity;
    public int listHeight;
    public int panelWidth;
    public int panelHeight;
    public LoadTask loadTask;
    /**
     * Default only; the constructor always overwrites it with its mode argument.
     */
    public int mode = -1;
    public float heightPercent = 12;
    /**
     * Starts null; showLayout's posted work looks up imageLayout in it.
     */
    public RelativeLayout layoutView = null;
    public OnListLayout callback;

    public ListLayout(PhotoEditorActivity activity, FrameLayout parent, int mode) {
        this.activity = activity;
        this.mode = mode;
        callback = activity;
        // Views are looked up under parent, not the window, so parent must contain every bound id.
        ButterKnife.bind(this, parent);
        layoutBottomLayout.setOnClickListener(new ListLayoutClickListener(this));
        layoutCancel.setOnTouchListener(new AdTouchListener(AppHelper.getInstance(), new TouchHandler(AppHelper.getInstance(), layoutCancel, this)));
        layoutApply.setOnTouchListener(new AdTouchListener(AppHelper.getInstance(), new TouchHandler(AppHelper.getInstance(), layoutApply, this)));
        MediaSessionCompat.setDesignSize(layoutCancel, 64);
        MediaSessionCompat.setDesignSize(layoutApply, 64);
        listHeight = (int) ((DisplayUtils.screenHeight / 100f) * heightPercent);
        listLayout.getLayoutParams().height = listHeight;
        // Panel side is 70 percent of the strip height; a 240 px strip gives 2.4 * 70 = 168 px.
        panelHeight = panelWidth = (int) ((listHeight / 100f) * 70);
        AppHelper.getInstance().runLoadTask(new LayoutLoadTask(this), new LayoutListenerBinder(this));
    }

    /**
     * color is a resource id. From API 23 the theme-aware overload is used; older releases use the
     * single-argument lookup.
     */
    public static int getColorCompat(Context context, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return context.getResources().getColor(color, context.getTheme());
        else
            return context.getResources().getColor(color);
    }

    public void showLayout(int visibility) {
        // Compared at call time; the change itself happens later on the handler.
        if (layoutListLayout.getVisibility() == visibility)
            return;
        AppHelper helper = AppHelper.getInstance();
        Work work = new Work() {
            @Override
            public void doWork() {
                // Throws if layoutView is still null when this runs.
                ImageView imageLayout = layoutView.findViewById(R.id.imageLayout);
                imageLayout.setColorFilter(getColorCompat(activity, R.color.on_selector));
                layoutListLayout.setVisibility(visibility);
                if (visibility == View.VISIBLE) {
                    Animation anim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                    layoutListLayout.startAnimation(anim);
                }
            }
        };
        // The work runs when the helper's handler processes the message
        Message message = helper.handler.obtainMessage(0, work);
        helper.handler.sendMessage(message);
    }

    /**
     * Hiding always hands the screen back to the top tools.
     */
    public final void hide() {
        showLayout(View.GONE);
        activity.toolsTop.showLayout(View.VISIBLE);
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        int id = v.getId();
        // Apply and cancel both just hide the panel; any other id is ignored.
        if (id == R.id.layoutApply || id == R.id.layoutCancel)
            hide();
    }
}
