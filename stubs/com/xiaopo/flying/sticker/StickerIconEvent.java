package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Stand-in for the sticker view library (com.xiaopo.flying.sticker), which no registry serves; own
 * code written from its callers. What a {@link BitmapStickerIcon} does while it is pressed, moved
 * and released.
 */
public interface StickerIconEvent
{
    default void onActionDown(StickerView view, MotionEvent event)
    {
    }

    default void onActionMove(StickerView view, MotionEvent event)
    {
    }

    default void onActionUp(StickerView view, MotionEvent event)
    {
    }
}
