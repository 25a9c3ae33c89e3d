package app.ads.screen.tools;

import android.view.View;

import app.listener2.Work;
import app.ui.handlers.StickerVisibilityTask;

import com.dallavan.photoeditor.catface.ui.components.ToolsSticker;

/**
 * Posted by the editor when a sticker's controls are shown or hidden: showing opens the sticker
 * panel, and the alpha slider follows the controls.
 */
public class ShowStickerMenuWork implements Work {

    public final ToolsSticker toolsSticker;
    public final boolean shown;

    public ShowStickerMenuWork(ToolsSticker toolsSticker, boolean shown) {
        this.toolsSticker = toolsSticker;
        this.shown = shown;
    }

    @Override
    public void doWork() {
        if (shown) {
            toolsSticker.showLayout(View.VISIBLE);
        }
        new StickerVisibilityTask(toolsSticker, shown).doWork();
    }
}
