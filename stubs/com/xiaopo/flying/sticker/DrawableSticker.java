package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the sticker view library (com.xiaopo.flying.sticker), which no registry serves; own
 * code written from its callers. A sticker that shows a drawable at its intrinsic size.
 */
public class DrawableSticker extends Sticker
{
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable)
    {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable()
    {
        return drawable;
    }

    @Override
    public void setAlpha(int alpha)
    {
        drawable.setAlpha(alpha);
    }

    @Override
    public int getWidth()
    {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight()
    {
        return drawable.getIntrinsicHeight();
    }

    @Override
    protected void drawContent(Canvas canvas)
    {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
