/*
 * Butter Knife binder for DialogInputText. The two-argument constructor stores the target and
 * looks up the required text field in the source view by its layout id. unbind is the Unbinder
 * hook that is meant to release that link.
 */
package com.dallavan.photoeditor.catface.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

public class DialogInputText_ViewBinding implements Unbinder {
    public DialogInputText target;

    @UiThread
    public DialogInputText_ViewBinding(DialogInputText target) {

        throw null;
    }

    @UiThread
    public DialogInputText_ViewBinding(DialogInputText target, View source) {

        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view is not an EditText, and
        // the quoted field name appears in that error.
        EditText edtInput = Utils.findRequiredViewAsType(source, R.id.edit_txt_dialog_text, "field 'edtInput'", EditText.class);

        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
