/*
 * Receives the LoadTask once it is ready and stores it in the layout's loadTask field, replacing
 * any task stored there before.
 */
package app.ui.handlers;

import app.listener2.LoadTask;
import app.listener2.TaskReadyListener;

import com.dallavan.photoeditor.catface.ui.components.ListLayout;

public class LayoutListenerBinder implements TaskReadyListener {
    public final ListLayout layout;

    public LayoutListenerBinder(ListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onReady(LoadTask listener) {
        this.layout.loadTask = listener;
    }
}
