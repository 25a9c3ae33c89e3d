/*
 * Stores the LoadTask reported as ready in the filter list's loadTask field, replacing any task
 * stored earlier.
 */
package app.ui.handlers;

import app.listener2.LoadTask;
import app.listener2.TaskReadyListener;

import com.dallavan.photoeditor.catface.ui.components.ListFilter;

public class ListFilterItemSetter implements TaskReadyListener {

    public final ListFilter filter;

    public ListFilterItemSetter(ListFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onReady(LoadTask task) {
        filter.loadTask = task;
    }
}
