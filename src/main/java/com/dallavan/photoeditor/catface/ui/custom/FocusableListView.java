/*
 * A ListView that answers true to onCheckIsTextEditor, so the input method framework treats the
 * list itself as a text editor whenever it takes focus, while scrolling and rows behave unchanged.
 */
package com.dallavan.photoeditor.catface.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FocusableListView extends ListView
{
    public FocusableListView(Context context) {
        super(context);
    }

    public FocusableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }
}
