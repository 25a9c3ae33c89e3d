/*
 * Turns a tap on a frame row into a frame image URL and passes it, with the frame number, to the
 * adapter's listener when one is set.
 */
package app.ui.handlers;

import android.view.MotionEvent;
import android.view.View;

import app.listener2.ClickListener;
import app.ui.handlers.ListFrameController.ListFrameAdapter;

import com.dallavan.photoeditor.catface.ui.interfaces.OnListFrame;

import java.util.Locale;

public class FrameClickListener implements ClickListener {
    public final ListFrameAdapter adapter;
    public final int position;

    public FrameClickListener(ListFrameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void OnCustomClick(View view, MotionEvent event) {
        // Frames are numbered from one while positions start at zero, so position 3 requests
        // frame4.png inside the adapter's folder. Locale.US keeps the number in plain ASCII
        // digits.
        String url = String.format(Locale.US, "http://203.0.113.10/App/PhotoEditor/PhotoFrames/%s/frame%d.png",
                adapter.folder, position + 1);
        OnListFrame listener = adapter.listener;
        if (listener != null)
            listener.OnItemFrameClick(url, position + 1);
    }

}
