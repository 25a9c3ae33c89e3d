/*
 * Work item that shows or hides the sticker tool's alpha layout. It maps the flag to VISIBLE or
 * INVISIBLE, where INVISIBLE keeps the layout's space, and posts the change to that view so it
 * runs on the UI thread whichever thread calls doWork.
 */
package app.ui.handlers;

import android.view.View;

import app.listener2.Work;

import com.dallavan.photoeditor.catface.ui.components.ToolsSticker;

public class StickerVisibilityTask implements Work {

    public final ToolsSticker toolsSticker;
    public final boolean visible;

    public StickerVisibilityTask(ToolsSticker toolsSticker, boolean visible) {
        this.toolsSticker = toolsSticker;
        this.visible = visible;
    }

    @Override
    public void doWork() {
        final int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        toolsSticker.layoutAlpha.post(new Runnable() {
            @Override
            public void run() {
                toolsSticker.layoutAlpha.setVisibility(visibility);
            }
        });

    }
}
