/*
 * Click callback for one item of the background list adapter. The position and item are captured
 * when the callback is created. On a click they are forwarded, with the touched view, to the
 * adapter's clickListener. That listener is read at click time; if none is set, the click is
 * dropped.
 */
package app.ui.handlers;

import android.view.MotionEvent;
import android.view.View;

import app.listener2.ClickListener;
import app.listener2.ItemClickListener;

import com.dallavan.photoeditor.catface.ui.components.ListBackground;

public class ListBackgroundItemClickListener implements ClickListener {

    public final ListBackground.ListBackgroundAdapter adapter;
    public final int position;
    public final Object item;

    public ListBackgroundItemClickListener(ListBackground.ListBackgroundAdapter adapter, int position, Object item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        ItemClickListener handler = adapter.clickListener;
        if (handler != null)
            handler.onItemClick(position, v, item);
    }
}
