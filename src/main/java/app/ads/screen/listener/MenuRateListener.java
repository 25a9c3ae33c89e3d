/*
 * Rate dialog callbacks for the MenuNative screen. Choosing the store logs RATE_IN_MENU, stores
 * the SHARED_SAVE_RATE flag as true, closes the dialog and opens the Play Store page for this
 * package. Choosing feedback closes the dialog and starts a feedback mail. Cancelling does
 * nothing.
 */
package app.ads.screen.listener;

import android.support.v4.media.session.MediaSessionCompat;

import app.ads.AdSizeUtils;
import app.ads.screen.ActionSource;
import app.rate.dialog.RateDialogFragment;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.ui.activity.MenuNative;

public class MenuRateListener implements RateDialogFragment.RateListener {

    public final MenuNative menu;

    public MenuRateListener(MenuNative menu) {
        this.menu = menu;
    }

    @Override
    public void onRateStore(int rate) {
        // The null check covers only the analytics call; the Play Store step further down reads
        // menu.activity directly.
        if (menu.activity != null) {
            menu.activity.logEvent(ActionSource.RATE_IN_MENU.toString(), null);
        }
        // Stores true under the key SHARED_SAVE_RATE via AdSizeUtils before the dialog is
        // dismissed and the store opens.
        AdSizeUtils.putBoolean("SHARED_SAVE_RATE", true);
        if (menu.rateDialog != null) {
            menu.rateDialog.dismissSafely();
        }
        CommonHelpers.openPlayStore(menu.activity, menu.activity.getPackageName());
    }

    @Override
    public void onFeedback(int rate) {
        if (menu.rateDialog != null) {
            menu.rateDialog.dismissSafely();
        }
        MediaSessionCompat.sendFeedbackMail(menu.activity);
    }

    @Override
    public void onRateCancelled() {

    }

}
