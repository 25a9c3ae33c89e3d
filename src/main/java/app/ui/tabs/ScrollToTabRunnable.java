/*
 * Smoothly scrolls the tab strip so the given tab is centered, then clears the indicator's
 * pendingScroll. For a tab at left 500, width 100, in a 400-wide indicator, the target x is 500 -
 * (400 - 100)/2 = 350.
 */
package app.ui.tabs;

import android.view.View;

import com.dallavan.photoeditor.catface.ui.custom.TabIconIndicator;

public class ScrollToTabRunnable implements Runnable {
    public final TabIconIndicator indicator;
    public final View tab;

    public ScrollToTabRunnable(TabIconIndicator indicator, View tab) {
        this.indicator = indicator;
        this.tab = tab;
    }

    @Override
    public void run() {
        this.indicator.smoothScrollTo(this.tab.getLeft() - ((this.indicator.getWidth() - this.tab.getWidth()) / 2), 0);
        TabIconIndicator tabIconIndicator = this.indicator;
        tabIconIndicator.pendingScroll = null;
    }
}
