/*
 * Click handler for one filter thumbnail that does not call the filter callback directly. Instead
 * it wraps the call in a Work item and sends it as message 0 to AppHelper's handler. The callback
 * is read only when that work runs, and a null callback skips the click. index is the 1-based
 * number given by ListFilterLoader.
 */
package app.ui.handlers;

import android.os.Message;
import android.view.View;

import app.listener2.Work;
import app.util2.AppHelper;

import com.dallavan.photoeditor.catface.ui.components.ListFilter;
import com.dallavan.photoeditor.catface.ui.interfaces.OnListFilter;

public class ListFilterItemClickListener implements View.OnClickListener {

    public final ListFilter filter;
    public final int index;

    public ListFilterItemClickListener(ListFilter filter, int index) {
        this.filter = filter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        AppHelper appHelper = AppHelper.getInstance();
        Message message = appHelper.handler.obtainMessage(0, new Work() {
            @Override
            public void doWork() {
                OnListFilter callback = filter.callback;
                if (callback != null) {
                    callback.OnItemFilterClick(index);
                }
            }
        });
        appHelper.handler.sendMessage(message);
    }
}
