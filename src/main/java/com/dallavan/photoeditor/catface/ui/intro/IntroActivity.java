/*
 * Hosts the intro as four page fragments in a ViewPager with a dot indicator, plus three text
 * buttons whose touches reach OnCustomClick. A stored flag under KEY_OFF_INTRO, read with a
 * default of true, decides whether the intro shows. Once the user skips or finishes, the flag is
 * stored as false and LoadingActivity is started. The only navigation state is the ViewPager's
 * current item.
 */
package com.dallavan.photoeditor.catface.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ads.AdSizeUtils;
import app.ads.screen.listener.BaseActivity;
import app.photo.intro.IntroPage;
import app.photo.intro.IntroPageChangeListener;
import app.photo.intro.IntroPagerAdapter;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.LoadingActivity;

import app.listener2.ClickListener;
import app.util2.AdTouchListener;
import app.util2.TouchHandler;
import app.util2.AppHelper;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class IntroActivity extends BaseActivity implements ClickListener {

    /**
     * Built in onCreate from pageList, and its count decides which page OnCustomClick treats as
     * the last one.
     */
    public IntroPagerAdapter pagerAdapter;
    /**
     * The order here is the swipe order, with Intro1 at index 0 through Intro4 at index 3.
     */
    public ArrayList<IntroPage> pageList = new ArrayList<>();

    @BindView(R.id.vpTip)
    public ViewPager vpTip;
    @BindView(R.id.indicatorTip)
    public CircleIndicator indicatorTip;

    @BindView(R.id.tvSkip)
    public TextView tvSkip;

    @BindView(R.id.tvStart)
    public TextView tvStart;

    @BindView(R.id.btn_tvStart)
    public TextView btn_tvStart;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When nothing is stored yet, the default of true keeps the intro. After a skip or a
        // finish, the stored false sends the user to LoadingActivity.
        if (!AdSizeUtils.getBoolean("KEY_OFF_INTRO", true)) {
            startActivity(new Intent(IntroActivity.this, LoadingActivity.class));
            finish();
        }
        setContentView(R.layout.activity_tip);
        // Binding must come after setContentView so the ids resolve, and before the listener setup
        // below reads tvSkip, tvStart and btn_tvStart.
        ButterKnife.bind(this);
        this.pageList.add(new IntroPage(new Intro1()));
        this.pageList.add(new IntroPage(new Intro2()));
        this.pageList.add(new IntroPage(new Intro3()));
        this.pageList.add(new IntroPage(new Intro4()));
        // Each button forwards its touches to OnCustomClick
        AppHelper skipHelper = AppHelper.getInstance();
        View skipView = this.tvSkip;
        TouchHandler skipTracker = new TouchHandler(skipHelper, skipView, this);
        skipView.setOnTouchListener(new AdTouchListener(skipHelper, skipTracker));
        AppHelper startHelper = AppHelper.getInstance();
        View startView = this.tvStart;
        TouchHandler startTracker = new TouchHandler(startHelper, startView, this);
        startView.setOnTouchListener(new AdTouchListener(startHelper, startTracker));
        AppHelper startButtonHelper = AppHelper.getInstance();
        View startButtonView = this.btn_tvStart;
        TouchHandler startButtonTracker = new TouchHandler(startButtonHelper, startButtonView, this);
        startButtonView.setOnTouchListener(new AdTouchListener(startButtonHelper, startButtonTracker));
        // pageList must already hold all four pages when the adapter is built from it.
        this.pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager(), this.pageList);
        this.vpTip.setAdapter(this.pagerAdapter);
        // Runs after setAdapter so the pager handed to the indicator already has its pages.
        this.indicatorTip.setViewPager(this.vpTip);
        this.vpTip.setCurrentItem(0);
        this.vpTip.addOnPageChangeListener(new IntroPageChangeListener(this));
    }

    @Override
    public void OnCustomClick(View v, MotionEvent e) {
        int id = v.getId();
        // btn_tvStart acts only when the current item equals getCount() minus one. On any other page the
        // touch is ignored.
        if (id == R.id.btn_tvStart) {
            if (this.vpTip.getCurrentItem() != this.pagerAdapter.getCount() - 1) {
                return;
            }
        } else if (id != R.id.tvSkip) {
            if (id == R.id.tvStart) {
                // Advances one page with a smooth scroll. On the last page, index 3 plus 1 gives
                // 4, which ViewPager clamps back to 3, so the tap changes nothing visible.
                this.vpTip.setCurrentItem(this.vpTip.getCurrentItem() + 1, true);
                return;
            }
            return;
        }
        // Both tvSkip and btn_tvStart on the last page fall through to here. The flag is cleared
        // so later launches skip the intro, and then LoadingActivity replaces this screen.
        AdSizeUtils.putBoolean("KEY_OFF_INTRO", false);
        startActivity(new Intent(IntroActivity.this, LoadingActivity.class));
        finish();
    }
}
