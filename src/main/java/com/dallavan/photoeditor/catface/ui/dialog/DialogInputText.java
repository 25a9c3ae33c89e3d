/*
 * Dialog type that takes plain view clicks, touch-event clicks and font choices through its three
 * listener interfaces; each handler body is empty, so these calls currently have no effect.
 */
package com.dallavan.photoeditor.catface.ui.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.dallavan.photoeditor.catface.ui.interfaces.IFont;

import app.listener2.ClickListener;

public class DialogInputText extends Dialog implements View.OnClickListener, ClickListener, IFont {

    protected DialogInputText() {
        super(null);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Unlike onClick, this callback also receives the MotionEvent that triggered the click.
     */
    @Override
    public void OnCustomClick(View view, MotionEvent motionEvent) {
    }

    @Override
    public void OnFont(Typeface typeface) {
    }
}
