/*
 * Reports which filter in a filter list was clicked, by its index.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

public interface OnListFilter {
    void OnItemFilterClick(int indexFilter);
}
