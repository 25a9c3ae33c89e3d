/*
 * Shows a pinch-to-zoom tutorial layer holding two finger images. Tapping anywhere on it hides it
 * and records TUT_ZOOM_DONE as true through AdSizeUtils. animatePinch moves one finger view back
 * and forth to mimic half of a pinch, and is called separately for each finger with first set to
 * true or false.
 */
package com.dallavan.photoeditor.catface.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.ads.AdSizeUtils;

import com.dallavan.photoeditor.catface.R;

public class TutPinchZoomOverlay extends LinearLayout {
    public ImageView pinchOneView;
    public ImageView pinchTwoView;

    public TutPinchZoomOverlay(Context context) {
        super(context);
        initViews();
    }

    public TutPinchZoomOverlay(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TutPinchZoomOverlay(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        inflate(getContext(), R.layout.layout_tut_zoom, this);
        pinchOneView = findViewById(R.id.image_pinch_one);
        pinchTwoView = findViewById(R.id.image_pinch_two);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public void hide() {
        setVisibility(GONE);
        AdSizeUtils.putBoolean("TUT_ZOOM_DONE", true);
    }

    public static void animatePinch(TutPinchZoomOverlay view, View finger, boolean first) {
        // Offsets scale with screen width: on a 1080 pixel wide screen the first finger moves 108
        // right and 135 up, and the other moves 108 left and 135 down, so the two move apart and
        // back together. Integer division truncates before the float assignment.
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
    	int screenWidth = dm.widthPixels;

        float toX;
        int toY;
        if (first) {
            toX = screenWidth / 10;
            toY = -(screenWidth / 8);
        }
        else {
            toX = -(screenWidth / 10);
            toY = screenWidth / 8;
        }

        TranslateAnimation animation = new TranslateAnimation(0, toX, 0, toY);
        // Each 500 ms leg reverses and repeats until the animation is cleared.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(500);
        finger.startAnimation(animation);
    }

}
