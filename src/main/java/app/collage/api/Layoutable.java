package app.collage.api;

import android.view.MotionEvent;
import android.view.View;

import com.telvivo.customview.CollageItemContainer;

/**
 * Touch listener that ManagerCollage installs for its cells: every touch, the selected cell, and
 * whether the collage tools are to be shown.
 */
public interface Layoutable {
    void onItemTouch(View v, MotionEvent event);

    void onItemSelected(CollageItemContainer item);

    void onCollageTouched(boolean toggle);
}
