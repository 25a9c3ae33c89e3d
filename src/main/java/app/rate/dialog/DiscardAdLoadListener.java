/*
 * Hides the discard dialog's placeholder image once the native ad it requested reports loaded.
 * Close and load-failure callbacks do nothing, so the placeholder stays visible when loading
 * fails.
 */
package app.rate.dialog;

import android.view.View;

import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;

public class DiscardAdLoadListener extends AdLoadListener {
    public final DiscardDialogFragment fragment;

    public DiscardAdLoadListener(DiscardDialogFragment discardDialogFragment) {
        this.fragment = discardDialogFragment;
    }

    @Override
    public void OnLoaded(AdNetwork adNetwork) {
        // INVISIBLE rather than GONE keeps the image's space in the layout.
        this.fragment.adsImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void OnCloseAds() {
    }

    @Override
    public void OnLoadFail() {
    }
}
