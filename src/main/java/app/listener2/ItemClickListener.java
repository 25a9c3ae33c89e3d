/*
 * Reports a click on a list item by its position, its view and its bound data.
 */
package app.listener2;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int position, View view, Object data);
}
