/*
 * Updates the intro screen's controls on the hosting IntroActivity each time a page is selected;
 * the scroll callbacks do nothing.
 */
package app.photo.intro;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dallavan.photoeditor.catface.ui.intro.IntroActivity;

public class IntroPageChangeListener implements ViewPager.OnPageChangeListener {

    public final IntroActivity activity;

    public IntroPageChangeListener(IntroActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The skip check runs first and the last-page check second, so on the last page skip stays
        // hidden even though position > 0. With a single page, position 0 is also the last page,
        // so it gets the last-page layout.
        if (position > 0) {
            activity.tvSkip.setVisibility(View.VISIBLE);
        } else {
            activity.tvSkip.setVisibility(View.GONE);
        }
        if (position == activity.pagerAdapter.getCount() - 1) {
            activity.tvSkip.setVisibility(View.GONE);
            activity.tvStart.setVisibility(View.GONE);
            activity.indicatorTip.setVisibility(View.GONE);
            activity.btn_tvStart.setVisibility(View.VISIBLE);

        } else {
            activity.tvStart.setVisibility(View.VISIBLE);
            activity.indicatorTip.setVisibility(View.VISIBLE);
            activity.btn_tvStart.setVisibility(View.GONE);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
