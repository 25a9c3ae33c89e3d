/*
 * Click handler for the sticker tools. Its onClick takes no action, and the sticker passed in is
 * not kept.
 */
package app.ui.handlers;

import android.view.View;

import com.dallavan.photoeditor.catface.ui.components.ToolsSticker;

public class ToolsStickerClickListener implements View.OnClickListener {

    public ToolsStickerClickListener(ToolsSticker sticker) {
    }

    @Override
    public void onClick(View view) {

    }
}
