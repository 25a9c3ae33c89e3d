/*
 * A rating bar that tints its star drawable at construction, using the colour
 * CommonHelpers.getColor returns for R.color.star_fill.
 */
package dg.admob;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.graphics.drawable.DrawableCompat;

import c.f.b.d.i.a.CommonHelpers;

import app.ads.R;

import app.util2.Logger;

public class CustomRatingBar extends androidx.appcompat.widget.AppCompatRatingBar {

    // java instantiation
    public CustomRatingBar( Context context) {
        super(context);
        // Each constructor tints right after super has set up the progress drawable, so inflated
        // and code-built bars look the same.
        changeColor();
    }

    // inflation
    public CustomRatingBar( Context context,  AttributeSet attrs) {
        super(context, attrs);
        changeColor();
    }

    // inflation with style
    public CustomRatingBar( Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        changeColor();
    }

    /**
     * Does nothing when there is no progress drawable. Below Lollipop it mutates the drawable, so
     * the filter does not reach other drawables sharing its state, and applies the colour with
     * SRC_IN. Any NullPointerException there is logged and swallowed. From Lollipop on it tints
     * through DrawableCompat and sets the drawable back on the bar.
     */
    public final void changeColor() {
        Drawable stars = getProgressDrawable();
        if (stars != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                try {
                    Drawable dr = stars.mutate();
                    if (dr != null) {
                        dr.setColorFilter(CommonHelpers.getColor(getContext(), R.color.star_fill), PorterDuff.Mode.SRC_IN);
                    }
                } catch (NullPointerException e) {
                    Logger.error("CustomRatingBar", "CustomRatingBar : changeColor NullPointerException");
                }

            } else {
                DrawableCompat.setTint(stars, CommonHelpers.getColor(getContext(), R.color.star_fill));
                setProgressDrawable(stars);
            }

        }


    }
}
