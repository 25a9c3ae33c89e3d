/*
 * Drives the photo editor's top bar: it binds the bar and its back and save buttons from the
 * activity's decor view, then sends touches on the buttons through a TouchHandler and
 * AdTouchListener pair back to OnCustomClick. That method forwards each tap to the activity, which
 * also serves as the OnToolsTop listener. showLayout switches the bar's visibility with a fade,
 * posted as work to the shared AppHelper handler. The constructor must bind views before it
 * attaches listeners, because the bound fields are null until ButterKnife.bind runs.
 */
package com.dallavan.photoeditor.catface.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.handlers.ToolsTopLayoutListener;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;
import com.dallavan.photoeditor.catface.ui.interfaces.OnToolsTop;

import app.listener2.ClickListener;
import app.listener2.Work;
import app.util2.AdTouchListener;
import app.util2.AppHelper;
import app.util2.Logger;
import app.util2.TouchHandler;

public class ToolsTop implements ClickListener {

    @BindView(R.id.layoutTopPhotoEditor)
    public RelativeLayout layoutTopPhotoEditor;
    @BindView(R.id.btn_top_back)
    public LinearLayout btnBack;
    @BindView(R.id.btn_top_save)
    public LinearLayout btnSave;

    public PhotoEditorActivity activity;
    public OnToolsTop listener;
    public int state;
    public ToolsTop(PhotoEditorActivity activity) {
        this.activity = activity;
        // The activity is both the owner and the OnToolsTop receiver, so back and save taps end up
        // in PhotoEditorActivity.
        this.listener = activity;
        // Fills the @BindView fields. Every use of layoutTopPhotoEditor, btnBack or btnSave below
        // depends on this running first.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        final ToolsTopLayoutListener layoutListener = new ToolsTopLayoutListener(this);
        layoutTopPhotoEditor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        AppHelper backHelper = AppHelper.getInstance();
        // Each button gets its own TouchHandler holding that button and this object as
        // ClickListener, so OnCustomClick receives the touched button and can tell back from save
        // by id.
        TouchHandler backHandler = new TouchHandler(backHelper, btnBack, this);
        btnBack.setOnTouchListener(new AdTouchListener(backHelper, backHandler));
        AppHelper saveHelper = AppHelper.getInstance();
        TouchHandler saveHandler = new TouchHandler(saveHelper, btnSave, this);
        btnSave.setOnTouchListener(new AdTouchListener(saveHelper, saveHandler));
    }
    public void showLayout(final int visibility){
        Logger.debug("PhotoEditorActivity", "ToolsTop: " + visibility);
        // Returning when the bar already has the requested visibility avoids replaying a fade on a
        // bar that does not change.
        if(layoutTopPhotoEditor.getVisibility() == visibility)
            return;
        // The change is posted as work to the helper's handler
        AppHelper.getInstance().handler.sendMessage(AppHelper.getInstance().handler.obtainMessage(0, new Work() {
            @Override
            public void doWork() {
                layoutTopPhotoEditor.setVisibility(visibility);
                // Any value other than View.VISIBLE, whether INVISIBLE or GONE, plays fade_out.
                // For example, showLayout(View.GONE) on a visible bar hides it and runs fade_out.
                Animation animation = AnimationUtils.loadAnimation(activity, (visibility == View.VISIBLE) ? R.anim.fade_in : R.anim.fade_out);
                layoutTopPhotoEditor.startAnimation(animation);
            }
        }));
    }

    @Override
    public void OnCustomClick(View view, MotionEvent event) {
        // Only the two button ids are handled. With no listener, taps do nothing.
        switch (view.getId()){
            case R.id.btn_top_back:
                if (listener!=null)
                    listener.OnBackClick();
                break;
            case R.id.btn_top_save:
                if (listener!=null)
                    listener.OnSaveClick();
                break;
            default: break;
        }
    }

    public boolean isTopVisible(){
        // isShown is true only when the bar and all of its ancestors are visible and attached, so
        // a hidden parent reports false even if the bar itself is VISIBLE.
        return layoutTopPhotoEditor.isShown();
    }

}
