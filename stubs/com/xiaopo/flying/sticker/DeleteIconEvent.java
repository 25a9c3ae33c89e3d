package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Stand-in for the sticker view library (com.xiaopo.flying.sticker), which no registry serves; own
 * code written from its callers. The icon that removes the current sticker.
 */
public class DeleteIconEvent implements StickerIconEvent
{
    @Override
    public void onActionUp(StickerView view, MotionEvent event)
    {
        view.removeCurrentSticker();
    }
}
