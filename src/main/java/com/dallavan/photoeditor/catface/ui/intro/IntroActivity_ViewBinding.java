/*
 * Looks up IntroActivity's five annotated views by id, stores them in its fields, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so it must run
 * after setContentView has placed the layout there.
 */
package com.dallavan.photoeditor.catface.ui.intro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

import me.relex.circleindicator.CircleIndicator;

public class IntroActivity_ViewBinding implements Unbinder {
  public IntroActivity target;

  @UiThread
  public IntroActivity_ViewBinding(IntroActivity target) {
    // Delegates to the two-argument constructor, using the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout lacking
    // any of these five views fails at bind time.
    target.vpTip = Utils.findRequiredViewAsType(source, R.id.vpTip, "field 'vpTip'", ViewPager.class);
    target.indicatorTip = Utils.findRequiredViewAsType(source, R.id.indicatorTip, "field 'indicatorTip'", CircleIndicator.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.btn_tvStart = Utils.findRequiredViewAsType(source, R.id.btn_tvStart, "field 'btn_tvStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroActivity target = this.target;
    // Blocks a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpTip = null;
    target.indicatorTip = null;
    target.tvSkip = null;
    target.tvStart = null;
    target.btn_tvStart = null;
  }
}
