package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the sticker view library (com.xiaopo.flying.sticker), which no registry serves; own
 * code written from its callers. A control drawn at one corner of the current sticker; pressing it
 * runs its {@link StickerIconEvent}.
 */
public class BitmapStickerIcon
{
    /** The corner of the sticker the icon sits on. */
    public static final int LEFT_TOP = 0, RIGHT_TOP = 1, LEFT_BOTTOM = 2, RIGHT_BOTTOM = 3;

    private final Drawable drawable;
    private final int position;
    private StickerIconEvent iconEvent;
    private float x, y;

    public BitmapStickerIcon(Drawable drawable, int position)
    {
        this.drawable = drawable;
        this.position = position;
    }

    public int getWidth()
    {
        return drawable.getIntrinsicWidth();
    }

    public int getHeight()
    {
        return drawable.getIntrinsicHeight();
    }

    public int getPosition()
    {
        return position;
    }

    public StickerIconEvent getIconEvent()
    {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent)
    {
        this.iconEvent = iconEvent;
    }

    /** Places the icon's centre, in the sticker view's coordinates. */
    void setCenter(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    /** Draws the icon centred on its place, its size divided by the zoom the view is shown at. */
    void draw(Canvas canvas, float zoom)
    {
        float hw = getWidth() / 2f / zoom, hh = getHeight() / 2f / zoom;
        drawable.setBounds(Math.round(x - hw), Math.round(y - hh), Math.round(x + hw), Math.round(y + hh));
        drawable.draw(canvas);
    }

    /** Whether (px, py) falls on the icon at its place. */
    boolean contains(float px, float py, float zoom)
    {
        float radius = Math.max(getWidth(), getHeight()) / 2f / zoom;
        return Math.hypot(px - x, py - y) <= radius;
    }
}
