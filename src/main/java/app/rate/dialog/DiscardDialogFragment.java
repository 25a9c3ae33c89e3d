/*
 * Shows a full-screen, dimmed dialog with a placeholder image, two text buttons and a native ad
 * container. The dialog is built once in onCreateView and reused while rootView is kept. Touches
 * on the buttons and the image reach OnCustomClick through TouchHandler. The no button sends the
 * task back, clears ad state and finishes the listener's activity. The home button calls
 * dismissDialog on that activity's rateUsDialog, and the image opens a store page. The native ad
 * is requested under adPlacement, and dismissDialog destroys ads under the same key, so both calls
 * depend on this one value.
 */
package app.rate.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import app.AdHeight;
import app.ads.AdSizeUtils;
import app.ads.screen.listener.MenuCallback;
import app.ads3.AdManager;
import app.listener2.ClickListener;
import app.util2.AdTouchListener;
import app.util2.TouchHandler;
import app.util2.AppHelper;
import app.util2.Logger;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.R;
import com.facebook.ads.InterstitialAd;

import ads.facebook.FacebookAd;

import dg.admob.AppOpenAdsUtils;

/**
 * Dialog with a native ad slot and a placeholder image. Button and image touches arrive through
 * OnCustomClick.
 */
public class DiscardDialogFragment extends DialogFragment implements ClickListener {
    public TextView homeButton;
    /**
     * Must be a MenuCallback at runtime, because OnCustomClick casts it to reach its activity;
     * while it is null, the no and home buttons do nothing.
     */
    public DiscardListener listener;
    public ImageView adsImage;
    public TextView noButton;

    /**
     * Placement key shared by createNativeAd and destroyAds, which ties the loaded ad to this
     * dialog.
     */
    public final String adPlacement = "23";

    public LinearLayout dialogBack;
    public LinearLayout adsContainer;
    /**
     * Cached inflated view; while it is non-null, onCreateView returns it without inflating again,
     * rewiring touches or requesting another ad.
     */
    public View rootView;

    public interface DiscardListener {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_discard, container, false);
            adsContainer = rootView.findViewById(R.id.Ads_dialog);
            adsImage = rootView.findViewById(R.id.img_ads);
            noButton = rootView.findViewById(R.id.tvNoDiscard);
            homeButton = rootView.findViewById(R.id.tvHomeDiscard);
            dialogBack = rootView.findViewById(R.id.dialog_back);

            // The dialog card takes 90% of the screen width and wraps its content height.
            ViewGroup.LayoutParams params = dialogBack.getLayoutParams();
            params.width = (int) (CommonHelpers.getScreenMetrics().widthPixels * 0.9f);
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;

            // The image uses the same 90% width with a 1024:600 aspect; a 1080-pixel-wide screen
            // gives width 972 and height 972*600/1024 = 569 after integer division.
            int width = (int) (CommonHelpers.getScreenMetrics().widthPixels * 0.9);
            int height = width * 600 / 1024;

            adsImage.getLayoutParams().width = width;
            adsImage.getLayoutParams().height = height;

            // The placeholder shows until DiscardAdLoadListener hides it when the ad loads.
            CommonHelpers.loadDrawable(getActivity(), adsImage, R.drawable.img_thank);

            AppHelper noHelper = AppHelper.getInstance();
            // Both buttons and the ad image route touches through TouchHandler, which receives
            // this fragment as its ClickListener.
            TouchHandler noTracker = new TouchHandler(noHelper, noButton, this);
            noButton.setOnTouchListener(new AdTouchListener(noHelper, noTracker));
            AppHelper homeHelper = AppHelper.getInstance();
            TouchHandler homeTracker = new TouchHandler(homeHelper, homeButton, this);
            homeButton.setOnTouchListener(new AdTouchListener(homeHelper, homeTracker));
            // The image's tracker reuses the helper obtained for the home button.
            TouchHandler adsTracker = new TouchHandler(homeHelper, adsImage, this);
            adsImage.setOnTouchListener(new AdTouchListener(homeHelper, adsTracker));

            // Requests a 300dp native ad into adsContainer with a primary and a secondary id;
            // DiscardAdLoadListener receives the load result.
            AdManager.getInstance().createNativeAd(getActivity(), adsContainer,
                    AdSizeUtils.getPrimaryNativeId(getActivity()),
                    AdSizeUtils.getSecondaryNativeId(getActivity()),
                    AdHeight.HEIGHT_300DP,
                    new DiscardAdLoadListener(this), adPlacement);
        }
        return rootView;
    }

    @Override
    public void OnCustomClick(View v, MotionEvent mEvent) {
        // Dispatches on the view id: ad image, home button or no button; any other id is ignored.
        int id = v.getId();
        if (id != R.id.img_ads) {
            // Only the no button acts inside this branch; the home button's else branch below
            // dismisses the rateUsDialog, if present, without finishing anything.
            if (id != R.id.tvHomeDiscard) {
                if (id == R.id.tvNoDiscard) {
                    // No button
                    if (listener != null) {
                        ((MenuCallback) listener).activity.moveTaskToBack(true);
                        // Any rate-us dialog still held by the activity is dismissed before the
                        // activity finishes.
                        if (((MenuCallback) listener).activity.rateUsDialog != null) {
                            ((MenuCallback) listener).activity.rateUsDialog.dismissDialog();
                        }
                        Activity activity = ((MenuCallback) listener).activity;
                        if (activity == null) {
                            throw null;
                        }
                        // Ad resources are released before finish: the Facebook interstitial, the
                        // held native and banner ads, and the app-open ad state.
                        InterstitialAd interstitial = FacebookAd.getInstance().interstitial;
                        if (interstitial != null) {
                            interstitial.destroy();
                        }
                        AdManager.getInstance().release();
                        AppOpenAdsUtils appOpenAds = AppOpenAdsUtils.getInstance();
                        if (appOpenAds == null) {
                            throw null;
                        }
                        Logger.info("AppOpenAdsUtils", "Destroy > Clear cache time & listener");
                        // Resetting lastTimeShow to 0 and clearing both listeners leaves no
                        // app-open callback tied to the finishing activity.
                        appOpenAds.lastTimeShow = 0;
                        appOpenAds.adCallbackBase = null;
                        appOpenAds.statusListener = null;
                        // Finishing comes last, after all the ad state listed above has been
                        // cleared.
                        activity.finish();
                    }
                }
            } else if (listener != null && ((MenuCallback) listener).activity.rateUsDialog != null) {
                ((MenuCallback) listener).activity.rateUsDialog.dismissDialog();
            }
        } else {
            // A tap on the image opens a store listing through AppHelper, using the activity that
            // hosts this fragment.
            AppHelper.getInstance().openPlayStoreFromActivity(getActivity(), "com.bigsoft.videoeditor.musicvideomaker");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // -1 is MATCH_PARENT for both sides, so the window fills the screen and the dim covers
            // all of it; this runs in onStart, after the dialog and its window exist.
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before content is set,
        // which is why it happens here.
        dialog.getWindow().requestFeature(1);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setDimAmount(0.65f);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // drawn over the 0.65 dim.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(getActivity());
    }

    public void dismissDialog() {
        // An IllegalStateException from dismissing is only printed, so the ads for adPlacement are
        // destroyed either way.
        try {
            dismissAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        AdManager.getInstance().destroyAds(adPlacement);
    }
}
