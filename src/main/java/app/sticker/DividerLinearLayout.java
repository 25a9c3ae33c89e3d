/*
 * Draws dividers between visible children by reserving room for them in child margins and painting
 * into that room. setDividerDrawable caches the drawable's intrinsic size, measureChildWithMargins
 * writes that size into the leading margin of each child that gets a divider, and onDraw paints
 * the drawable over that margin. Measuring and drawing both ask hasDividerBeforeChild, so the gap
 * and the painted divider stay in step.
 */
package app.sticker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout that draws dividers between its visible children itself, using the
 * divider, showDividers and dividerPadding attributes of the given style.
 */
public class DividerLinearLayout extends LinearLayout {
    /**
     * The constructor reads these back by index: 0 is the drawable, 1 the showDividers flags, 2
     * the padding.
     */
    public static final int[] dividerAttrs = {android.R.attr.divider,
            android.R.attr.showDividers, android.R.attr.dividerPadding};

    public Drawable divider;
    /**
     * Intrinsic size cached from the drawable; width is the divider thickness in horizontal
     * orientation and height in vertical, both 0 without a drawable.
     */
    public int dividerWidth;
    public int dividerHeight;
    public int showDividers;
    public int dividerPadding;

    public DividerLinearLayout(Context context, int defStyle) {
        super(context);
        // defStyle is passed as the default style attribute, so values come from the theme's style
        // for it, and a missing entry yields null or 0.
        TypedArray a = context.obtainStyledAttributes(null, dividerAttrs, defStyle, 0);
        setDividerDrawable(a.getDrawable(0));
        dividerPadding = a.getDimensionPixelSize(2, 0);
        showDividers = a.getInteger(1, 0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (divider != null) {
            if (getOrientation() == VERTICAL) {
                // In vertical orientation each divider fills the topMargin reserved for it
                final int count = getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    if (child != null && child.getVisibility() != GONE) {
                        if (hasDividerBeforeChild(i)) {
                            LayoutParams lp = (LayoutParams) child.getLayoutParams();
                            int top = child.getTop() - lp.topMargin;
                            // Inset by padding plus dividerPadding: width 300, side paddings 10
                            // and dividerPadding 8 give a divider from x 18 to x 282.
                            divider.setBounds(getPaddingLeft() + dividerPadding, top,
                                    getWidth() - getPaddingRight() - dividerPadding,
                                    top + dividerHeight);
                            divider.draw(canvas);
                        }
                    }
                }
                if (hasDividerBeforeChild(count)) {
                    View child = getChildAt(count - 1);
                    int bottom = 0;
                    if (child == null) {
                        bottom = getHeight() - getPaddingBottom() - dividerHeight;
                    } else {
                        bottom = child.getBottom();
                    }
                    divider.setBounds(getPaddingLeft() + dividerPadding, bottom,
                            getWidth() - getPaddingRight() - dividerPadding,
                            bottom + dividerHeight);
                    divider.draw(canvas);
                }
            } else {
                final int count = getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    if (child != null && child.getVisibility() != GONE) {
                        if (hasDividerBeforeChild(i)) {
                            LayoutParams lp =
                                    (LayoutParams) child.getLayoutParams();
                            // leftMargin holds dividerWidth from measuring, so this is the left
                            // edge of the gap before the child.
                            int left = child.getLeft() - lp.leftMargin;
                            drawVerticalDivider(canvas, left);
                        }
                    }
                }

                if (hasDividerBeforeChild(count)) {
                    View child = getChildAt(count - 1);
                    int right = 0;
                    if (child == null) {
                        right = getWidth() - getPaddingRight() - dividerWidth;
                    } else {
                        right = child.getRight();
                    }
                    drawVerticalDivider(canvas, right);
                }
            }
        }

        // Children are drawn later in dispatchDraw and sit clear of the margins the dividers
        // occupy.
        super.onDraw(canvas);
    }

    @Override
    public void setDividerDrawable(Drawable drawable) {
        if (drawable == divider) {
            return;
        }
        divider = drawable;
        if (drawable != null) {
            dividerWidth = drawable.getIntrinsicWidth();
            dividerHeight = drawable.getIntrinsicHeight();
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }
        // A ViewGroup with willNotDraw set skips onDraw, so drawing is enabled only while a
        // divider exists.
        setWillNotDraw(drawable == null);
        // Margins depend on the divider size, so children must be measured again.
        requestLayout();
    }

    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
            int parentHeightMeasureSpec, int heightUsed) {
        final int index = indexOfChild(child);
        final int orientation = getOrientation();
        final LayoutParams params = (LayoutParams) child.getLayoutParams();
        if (hasDividerBeforeChild(index)) {
            if (orientation == VERTICAL) {
                // Replaces any margin the child's params carried, so the gap equals the divider
                // thickness.
                params.topMargin = dividerHeight;
            } else {
                params.leftMargin = dividerWidth;
            }
        }

        final int count = getChildCount();
        if (index == count - 1) {
            if (hasDividerBeforeChild(count)) {
                if (orientation == VERTICAL) {
                    params.bottomMargin = dividerHeight;
                } else {
                    params.rightMargin = dividerWidth;
                }
            }
        }

        // Margins are set before the superclass measures, so they count toward the space the child
        // takes.
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed,
                parentHeightMeasureSpec, heightUsed);
    }

    public final boolean hasDividerBeforeChild(int childIndex) {
        // Index 0 and the index past the last child get no divider, and only the middle flag is
        // checked.
        if (childIndex != 0 && childIndex != getChildCount()) {
            if ((showDividers & LinearLayout.SHOW_DIVIDER_MIDDLE) != 0) {
                boolean hasVisibleViewBefore = false;
                // Looks back for any non-GONE child: for [A gone, B, C], index 1 gives false and
                // index 2 gives true, so one divider sits between B and C.
                for (int i = childIndex - 1; i >= 0; i--) {
                    if (getChildAt(i).getVisibility() != GONE) {
                        hasVisibleViewBefore = true;
                        break;
                    }
                }
                return hasVisibleViewBefore;
            }
        }
        return false;
    }

    /**
     * Paints a strip dividerWidth wide starting at x, spanning the height inside the padding and
     * dividerPadding.
     */
    public final void drawVerticalDivider(Canvas canvas, int x) {
        divider.setBounds(x, getPaddingTop() + dividerPadding, dividerWidth + x,
                getHeight() - getPaddingBottom() - dividerPadding);
        divider.draw(canvas);
    }
}
