/*
 * Lets a fragment send click events with data and a position to its activity, and read data back.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

import app.photo.options.ClickEvent;

public interface ICommunicateActivity {
    public void onPassDataToActivity(ClickEvent clickEvent, Object object, int pos);

    public Object getDataFromActivity();
}
