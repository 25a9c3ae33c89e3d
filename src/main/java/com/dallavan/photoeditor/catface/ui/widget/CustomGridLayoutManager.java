package com.dallavan.photoeditor.catface.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** 自定义GridLayoutManager，主要用来控制其禁止滚动 */
public class CustomGridLayoutManager extends GridLayoutManager {

    /**
     * Passes a null Context, one span and false to the parent constructor.
     */
    protected CustomGridLayoutManager() {
        super(null, 1,0,false);
    }

    /**
     * Overrides canScrollVertically so it reports false on every call.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
