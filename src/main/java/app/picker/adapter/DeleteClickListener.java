/*
 * Removes one selected image from a SelectedImageAdapter when its delete button is clicked, first
 * passing the listener the count after removal, e.g. 3 images report 2.
 */
package app.picker.adapter;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {
    public final int position;
    public final SelectedImageAdapter adapter;

    public DeleteClickListener(SelectedImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.images == null || this.adapter.listener == null)
            return;
        int size = this.adapter.images.size();
        if (size > 0) {
            this.adapter.listener.onSelectedCountChanged(size - 1);
            if (position < size)
                this.adapter.images.remove(position);
        }
        // The full refresh rebinds every row, giving each delete button a listener with its new
        // position.
        this.adapter.notifyDataSetChanged();
    }
}
