/*
 * A LinearLayout that draws its own divider drawable between visible children. The divider,
 * showDividers and dividerPadding values come from a style resource. measureChildWithMargins
 * reserves room by overwriting a child's top margin (vertical) or left margin (horizontal) with
 * the divider size. onDraw then paints the divider into that reserved gap. Both steps depend on
 * hasVisibleChildBefore, which allows dividers only when the middle flag of showDividers is set.
 */
package app.ui.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

public class DividerLinearLayout extends LinearLayout {
    /**
     * A null drawable turns drawing off entirely through setWillNotDraw(true).
     */
    public Drawable dividerDrawable;
    /**
     * Intrinsic size of the drawable, or 0 when there is none; vertical layouts use the height and
     * horizontal layouts use the width.
     */
    public int dividerHeight;
    /**
     * Inset applied at both ends of each divider along its length.
     */
    public int dividerPadding;
    public int dividerWidth;
    /**
     * Only bit 2 (LinearLayout.SHOW_DIVIDER_MIDDLE) is checked.
     */
    public int showDividers;

    public DividerLinearLayout(Context context, int dividerRes) {
        super(context);
        // Values are read by their index in dividerAttrs: 0 is divider, 1 is showDividers, 2 is
        // dividerPadding. dividerRes is passed as the default style attribute. Missing values give
        // padding 0 and showDividers 0, and 0 disables dividers.
        TypedArray a = context.obtainStyledAttributes(null, dividerAttrs, dividerRes, 0);
        setDividerDrawable(a.getDrawable(0));
        this.dividerPadding = a.getDimensionPixelSize(2, 0);
        this.showDividers = a.getInteger(1, 0);
        a.recycle();
    }

    @Override
    public void setDividerDrawable(Drawable divider) {
        boolean willNotDraw = false;
        // Setting the same drawable again returns early and skips a needless relayout.
        if (divider == dividerDrawable) {
            return;
        }
        dividerDrawable = divider;
        if (divider != null) {
            this.dividerWidth = divider.getIntrinsicWidth();
            this.dividerHeight = divider.getIntrinsicHeight();
        } else {
            this.dividerWidth = 0;
            this.dividerHeight = 0;
        }
        if (divider == null) {
            willNotDraw = true;
        }
        // requestLayout is needed because the child margins reserved for dividers depend on the
        // divider size.
        setWillNotDraw(willNotDraw);
        requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (dividerDrawable != null) {
            int i = 0;
            // 1 is LinearLayout.VERTICAL: horizontal strips are drawn above each child.
            if (getOrientation() == 1) {
                int count = getChildCount();
                for (int index = 0; index < count; index++) {
                    View child = getChildAt(index);
                    if (child != null && child.getVisibility() != GONE && hasVisibleChildBefore(index)) {
                        LayoutParams lp = (LayoutParams) child.getLayoutParams();
                        // The strip starts at the child's top minus its top margin, and that
                        // margin was set to dividerHeight, so the strip fills the gap exactly; a
                        // child top of 120 with margin 8 gives a strip from 112 to 120.
                        int dH = child.getTop();
                        int dMargin = lp.topMargin;
                        this.dividerDrawable.setBounds(getPaddingLeft() + this.dividerPadding, dH - dMargin, (getWidth() - getPaddingRight()) - this.dividerPadding, (dH - dMargin) + this.dividerHeight);
                        this.dividerDrawable.draw(canvas);
                    }
                }
                if (hasVisibleChildBefore(count)) {
                    View child = getChildAt(count - 1);
                    int dH = 0;
                    if (child == null) {
                        dH = (getHeight() - getPaddingBottom()) - this.dividerHeight;
                    } else {
                        dH = child.getBottom();
                    }
                    this.dividerDrawable.setBounds(getPaddingLeft() + this.dividerPadding, dH, (getWidth() - getPaddingRight()) - this.dividerPadding, dH + this.dividerHeight);
                    this.dividerDrawable.draw(canvas);
                }
            } else {
                // Horizontal orientation: vertical strips are drawn in each child's left-margin
                // gap.
                int count = getChildCount();
                while (i < count) {
                    View child = getChildAt(i);
                    if (child != null && child.getVisibility() != GONE && hasVisibleChildBefore(i)) {
                        LayoutParams lp = (LayoutParams) child.getLayoutParams();
                        drawHorizontalDivider(canvas, child.getLeft() - lp.leftMargin);
                    }
                    i++;
                }
                if (hasVisibleChildBefore(count)) {
                    View child = getChildAt(count - 1);
                    drawHorizontalDivider(canvas, child == null ? (getWidth() - getPaddingRight()) - this.dividerWidth : child.getRight());
                }
            }
        }
        // The layout's own drawing runs after the dividers.
        super.onDraw(canvas);
    }

    public final void drawHorizontalDivider(Canvas canvas, int left) {
        // The strip is dividerWidth wide from left and spans the height minus padding and
        // dividerPadding at top and bottom.
        this.dividerDrawable.setBounds(left, getPaddingTop() + this.dividerPadding, this.dividerWidth + left, (getHeight() - getPaddingBottom()) - this.dividerPadding);
        this.dividerDrawable.draw(canvas);
    }

    public final boolean hasVisibleChildBefore(int childIndex) {
        // Index 0 never gets a divider, and neither does index count, which is past the last
        // child; without the middle flag no index does. Otherwise the result is true when any
        // earlier child is not GONE, so leading GONE children add no divider. For children [GONE,
        // VISIBLE, VISIBLE], index 1 gives false and index 2 gives true.
        if (childIndex == 0 || childIndex == getChildCount() || (this.showDividers & 2) == 0) {
            return false;
        }
        for (int i = childIndex - 1; i >= 0; i--) {
            if (getChildAt(i).getVisibility() != GONE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // Margins are overwritten with the divider size before the standard measure, so
        // LinearLayout counts divider space as ordinary margin; margins set in XML on these
        // children are replaced.
        int index = indexOfChild(child);
        int orientation = getOrientation();
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        if (hasVisibleChildBefore(index)) {
            if (orientation == 1) {
                params.topMargin = this.dividerHeight;
            } else {
                params.leftMargin = this.dividerWidth;
            }
        }
        int count = getChildCount();
        if (index == count - 1 && hasVisibleChildBefore(count)) {
            if (orientation == 1) {
                params.bottomMargin = this.dividerHeight;
            } else {
                params.rightMargin = this.dividerWidth;
            }
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }
    /**
     * This order fixes the indices the constructor reads.
     */
    public static final int[] dividerAttrs = {android.R.attr.divider, android.R.attr.showDividers, android.R.attr.dividerPadding};
}
