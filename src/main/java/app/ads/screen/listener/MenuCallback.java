package app.ads.screen.listener;

import app.rate.dialog.DiscardDialogFragment;

import com.dallavan.photoeditor.catface.ui.activity.MenuActivity;

/**
 * Holds a menu activity as a DiscardListener and declares no methods of its own.
 */
public class MenuCallback implements DiscardDialogFragment.DiscardListener {
    public final MenuActivity activity;

    public MenuCallback(MenuActivity activity) {
        this.activity = activity;
    }
}
