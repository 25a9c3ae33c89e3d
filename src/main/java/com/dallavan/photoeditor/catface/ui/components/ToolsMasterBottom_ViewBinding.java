/*
 * Looks up each view of the main tool bar by ID under a source view and stores it in the matching
 * field of a ToolsMasterBottom. It nulls them all again on unbind. ButterKnife.bind in
 * ToolsMasterBottom's constructor reaches this class by its name and passes the activity's window
 * view tree as source. Because all lookups run in the constructor, a missing ID or a view of the
 * wrong class fails during binding rather than later.
 */
package com.dallavan.photoeditor.catface.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

/**
 * Satisfies the ButterKnife Unbinder contract, so the bound views can be released through a single
 * unbind call.
 */
public class ToolsMasterBottom_ViewBinding implements Unbinder {

    /**
     * Points to the bar being bound until unbind clears it; a null value marks the bindings as
     * already released.
     */
    public ToolsMasterBottom target;

    /**
     * Must run on the UI thread because it reads the view hierarchy under source.
     */
    @UiThread
    public ToolsMasterBottom_ViewBinding(ToolsMasterBottom target, View source) {
        this.target = target;

        // Each lookup finds the view by ID and casts it to the stated class; the quoted field name
        // appears in the error when the view is missing or of another type.
        target.layoutToolsMaster = Utils.findRequiredViewAsType(source, R.id.layoutToolsMaster, "field 'layoutToolsMaster'", LinearLayout.class);
        target.btnFrame = Utils.findRequiredViewAsType(source, R.id.btnFrame, "field 'btnFrame'", LinearLayout.class);
        target.btnSticker = Utils.findRequiredViewAsType(source, R.id.btnSticker, "field 'btnSticker'", LinearLayout.class);
        target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btnFilter, "field 'btnFilter'", LinearLayout.class);
        target.btnEffect = Utils.findRequiredViewAsType(source, R.id.btnEffect, "field 'btnEffect'", LinearLayout.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", LinearLayout.class);
        // The btnColor field takes the view with the btnBackground ID, matching its @BindView in
        // ToolsMasterBottom.
        target.btnColor = Utils.findRequiredViewAsType(source, R.id.btnBackground, "field 'btnColor'", LinearLayout.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", LinearLayout.class);
        target.btnBlur = Utils.findRequiredViewAsType(source, R.id.btnBlur, "field 'btnBlur'", LinearLayout.class);
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
        target.btnBorder = Utils.findRequiredViewAsType(source, R.id.btnBorder, "field 'btnBorder'", LinearLayout.class);
        target.btnCrop = Utils.findRequiredViewAsType(source, R.id.btnCrop, "field 'btnCrop'", LinearLayout.class);
        target.btnTriggerAds = Utils.findRequiredViewAsType(source, R.id.btnTriggerAds, "field 'btnTriggerAds'", LinearLayout.class);
        target.iconFrame = Utils.findRequiredViewAsType(source, R.id.iconFrame, "field 'iconFrame'", ImageView.class);
        target.iconSticker = Utils.findRequiredViewAsType(source, R.id.iconSticker, "field 'iconSticker'", ImageView.class);
        target.iconFilter = Utils.findRequiredViewAsType(source, R.id.iconFilter, "field 'iconFilter'", ImageView.class);
        target.iconEffect = Utils.findRequiredViewAsType(source, R.id.iconEffect, "field 'iconEffect'", ImageView.class);
        target.iconText = Utils.findRequiredViewAsType(source, R.id.iconText, "field 'iconText'", ImageView.class);
        // Likewise, iconColor is bound to the iconBackground ID.
        target.iconColor = Utils.findRequiredViewAsType(source, R.id.iconBackground, "field 'iconColor'", ImageView.class);
        target.iconShare = Utils.findRequiredViewAsType(source, R.id.iconShare, "field 'iconShare'", ImageView.class);
        target.iconBlur = Utils.findRequiredViewAsType(source, R.id.iconBlur, "field 'iconBlur'", ImageView.class);
        target.iconLayout = Utils.findRequiredViewAsType(source, R.id.iconLayout, "field 'iconLayout'", ImageView.class);
        target.iconCrop = Utils.findRequiredViewAsType(source, R.id.iconCrop, "field 'iconCrop'", ImageView.class);
        target.iconTriggerAds = Utils.findRequiredViewAsType(source, R.id.iconTriggerAds, "field 'iconTriggerAds'", ImageView.class);
        // txtSticker is the only TextView here; lookup order does not matter, since each call is
        // independent.
        target.txtSticker = Utils.findRequiredViewAsType(source, R.id.txtSticker, "field 'txtSticker'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the reference into a local before clearing the field, so the field nulling below
        // still has its target.
        ToolsMasterBottom target = this.target;
        // Calling unbind a second time throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the bar stops holding the views once unbound.
        target.layoutToolsMaster = null;
        target.btnFrame = null;
        target.btnSticker = null;
        target.btnFilter = null;
        target.btnEffect = null;
        target.btnText = null;
        target.btnColor = null;
        target.btnShare = null;
        target.btnBlur = null;
        target.btnLayout = null;
        target.btnBorder = null;
        target.btnCrop = null;
        target.btnTriggerAds = null;
        target.iconFrame = null;
        target.iconSticker = null;
        target.iconFilter = null;
        target.iconEffect = null;
        target.iconText = null;
        target.iconColor = null;
        target.iconShare = null;
        target.iconBlur = null;
        target.iconLayout = null;
        target.iconCrop = null;
        target.iconTriggerAds = null;
        target.txtSticker = null;
    }
}
