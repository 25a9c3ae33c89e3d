/*
 * Shows a horizontally scrolling row of text tabs, one per page of a bound ViewPager, and keeps
 * the selected tab in step with the pager. setViewPager registers this view as the pager's page
 * change listener and builds the tabs through notifyDataSetChanged. Page events are then forwarded
 * to any listener given to setOnPageChangeListener. Each tab requests an icon bitmap from an
 * address built from iconNames, so setFolderIcon must supply at least one name per page before a
 * pager is bound. onMeasure computes a shared tabWidth that every TabTextView reads when it
 * measures itself.
 */
package com.dallavan.photoeditor.catface.ui.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.tabs.DividerLinearLayout;
import app.ui.tabs.IconLoadTarget;
import app.ui.tabs.ScrollToTabRunnable;
import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.R;
import com.viewpagerindicator.IconPagerAdapter;
import com.viewpagerindicator.PageIndicator;
import com.viewpagerindicator.TabPageIndicator;

import app.util2.ImageConstants;

import java.util.Locale;

public class TabIconIndicator extends HorizontalScrollView implements PageIndicator {
    public static final CharSequence EMPTY_TITLE = "";

    public String[] iconNames;
    /**
     * Holds the latest scroll request posted by setCurrentItem, kept so it can be cancelled or
     * posted again when window attachment changes.
     */
    public Runnable pendingScroll;
    public int currentItem;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public ViewPager viewPager;
    /**
     * Set on each onMeasure to a pixel width, or to -1 so tabs size themselves.
     */
    public int tabWidth;
    public final DividerLinearLayout tabContainer;
    public TabPageIndicator.OnTabReselectedListener tabReselectedListener;
    public int layoutHeight = 0;

    /**
     * Setting the pager's item calls back into onPageSelected, which updates the tab states. The
     * reselect listener fires only when the tapped tab was already current.
     */
    public final OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TabTextView tabView = (TabTextView) v;
            int oldSelected = viewPager.getCurrentItem();
            int newSelected = tabView.index;
            viewPager.setCurrentItem(newSelected);
            if (oldSelected == newSelected && tabReselectedListener != null) {
                tabReselectedListener.onTabReselected(newSelected);
            }
        }
    };

    public TabIconIndicator(Context context) {
        this(context, null);
    }

    public TabIconIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);

        // The container is the scroll view's child; it wraps its content in width and fills the
        // height.
        tabContainer = new DividerLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
        addView(tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setFolderIcon(String[] names) {
        this.iconNames = names;
    }

    public void setLayoutHeight(int height) {
        this.layoutHeight = height;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(arg0);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(arg0, arg1, arg2);
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        setCurrentItem(arg0);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(arg0);
        }
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager does nothing. The adapter check throws IllegalStateException
        // before viewPager is replaced, so a pager without an adapter is never stored.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(null);
        }
        final PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        viewPager = view;
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds every tab from scratch and reads viewPager's adapter, so it needs a bound
        // pager.
        tabContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        IconPagerAdapter iconAdapter = null;
        if (adapter instanceof IconPagerAdapter) {
            iconAdapter = (IconPagerAdapter) adapter;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            if (title == null) {
                title = EMPTY_TITLE;
            }

            if (iconAdapter != null) {
                iconAdapter.getIconResId(i);
            }

            addTab(i, title);
        }
        if (currentItem > count) {
            currentItem = count - 1;
        }
        // Reapplies the selection to the new tabs and posts a scroll to the selected one.
        setCurrentItem(currentItem);
        requestLayout();
    }

    public final void addTab(final int index, final CharSequence text) {
        final TabTextView tabView = new TabTextView(getContext());
        tabView.index = index;
        tabView.setFocusable(true);
        tabView.setOnClickListener(tabClickListener);

        tabView.setText(text);

        // The address is a fixed base followed by iconNames[index]; an index beyond that array
        // throws here.
        String url = String.format(Locale.getDefault(),
                "http://203.0.113.10/App/PhotoEditor/Stickers/Sticker_Icon/%s", iconNames[index]);
        try {
            Context context = getContext();
            // The request hands IconLoadTarget this view and the tab. Only
            // IllegalArgumentException is caught, and the tab is still added after it.
            final IconLoadTarget target = new IconLoadTarget(this, tabView);
            CommonHelpers.loadUrlBitmap(context, url, ImageConstants.mylibsutil_bg_null,
                    ImageConstants.mylibsutil_bg_null, target);

        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        }


        // Width 0 with weight 1 shares space evenly, though TabTextView sets its own exact width
        // whenever tabWidth is not -1.
        tabContainer.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final boolean lockExpanded = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(lockExpanded);

        final int childCount = tabContainer.getChildCount();
        // Worked example at 1000 pixels: two tabs get tabWidth 500 and five get 160. One tab, or
        // an unspecified width mode, gives -1.
        if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount <= 2) {
                tabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            } else {
                tabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.16f);
            }
        } else {
            tabWidth = -1;
        }

        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();
        // A changed width moves the tab positions, so the selection is reapplied to post a fresh
        // scroll to the selected tab.
        if (lockExpanded && oldWidth != newWidth) {
            setCurrentItem(currentItem);
        }
    }

    public void setOnTabReselectedListener(final TabPageIndicator.OnTabReselectedListener listener) {
        tabReselectedListener = listener;
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // This throws until setViewPager succeeds. If the item changes, the pager calls
        // onPageSelected, which re-enters here with the same item.
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        currentItem = item;
        viewPager.setCurrentItem(item);

        final int tabCount = tabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = tabContainer.getChildAt(i);
            final boolean isSelected = (i == item);

            child.setSelected(isSelected);
            // Only the matching tab gets a scroll, and any earlier pending one is removed first.
            // An item outside 0 to tabCount-1 selects nothing and posts nothing.
            if (isSelected) {
                final View tabView = tabContainer.getChildAt(item);
                if(pendingScroll != null) {
                    removeCallbacks(pendingScroll);
                }
                pendingScroll = new ScrollToTabRunnable(this, tabView);
                post(pendingScroll);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // pendingScroll is never cleared, so every attach posts the last scroll request again.
        if (pendingScroll != null) {
            post(pendingScroll);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pendingScroll != null) {
            removeCallbacks(pendingScroll);
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * A tab that remembers its page index for tabClickListener and reads the outer tabWidth when
     * measured.
     */
    public class TabTextView extends TextView {
        public int index;

        public TabTextView(Context context) {
            super(context, null, R.attr.vpiTabPageIndicatorStyle);

            setEllipsize(TextUtils.TruncateAt.MARQUEE);
            setSingleLine();
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (tabWidth < 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            // Each tab is 30% wider than the computed tab width
            float width = tabWidth * 0.3f + tabWidth;
            // Example: a tabWidth of 160 measures the tab at exactly 208 pixels, and 500 measures
            // it at 650.
            super.onMeasure(MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }
}
