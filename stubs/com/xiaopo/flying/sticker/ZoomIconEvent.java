package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Stand-in for the sticker view library (com.xiaopo.flying.sticker), which no registry serves; own
 * code written from its callers. The icon that scales and rotates the current sticker about its
 * centre as it is dragged.
 */
public class ZoomIconEvent implements StickerIconEvent
{
    @Override
    public void onActionMove(StickerView view, MotionEvent event)
    {
        view.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event)
    {
        if (view.getCurrentSticker() != null && view.getOnStickerOperationListener() != null)
            view.getOnStickerOperationListener().onStickerZoomFinished(view.getCurrentSticker());
    }
}
