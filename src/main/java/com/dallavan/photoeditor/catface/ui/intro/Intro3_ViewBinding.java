/*
 * Wires Intro3's three annotated fields to views in an inflated layout and clears them on unbind.
 * The constructor must run before Intro3 reads those fields, and each binding may be unbound only
 * once.
 */
package com.dallavan.photoeditor.catface.ui.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

public class Intro3_ViewBinding implements Unbinder {
    public Intro3 target;

    @UiThread
    public Intro3_ViewBinding(Intro3 target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has a different type, and the quoted
        // text names the field in the error.
        target.ivTips = Utils.findRequiredViewAsType(source, R.id.ivTip, "field 'ivTips'", ImageView.class);
        target.tvIntroTitle = Utils.findRequiredViewAsType(source, R.id.tvIntroTitle, "field 'tvIntroTitle'", TextView.class);
        target.tvIntroDetail = Utils.findRequiredViewAsType(source, R.id.tvIntroDetail, "field 'tvIntroDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Intro3 target = this.target;
        // A second unbind on the same binding throws here, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTips = null;
        target.tvIntroTitle = null;
        target.tvIntroDetail = null;
    }
}
