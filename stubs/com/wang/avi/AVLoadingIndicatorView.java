// Stand-in for the loading indicator library com.wang.avi.AVLoadingIndicatorView (no registry serves it):
// a plain view that keeps the indicator name it is given and draws no animation. The app shows and
// hides it with setVisibility and a fade animation of its own.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private String indicator;

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The indicator's class name, e.g. "BallSpinFadeLoaderIndicator". */
    public void setIndicator(String indicatorName) {
        indicator = indicatorName;
    }
}
