/*
 * A full-screen five-star rating dialog that reports the user's choice to a RateListener. Views
 * are inflated once into rootView, and each touchable view gets an AdTouchListener wrapping a
 * TouchHandler that is given this fragment as its ClickListener, whose callback is OnCustomClick.
 * Picking a star fills the stars up to that one and calls updateRating, which stores the rating,
 * sets isStoreRating for five stars and switches the bottom area to its submit look. The rate
 * button then calls onRateStore for five stars or onFeedback for one to four, while "not now"
 * dismisses and calls onRateCancelled.
 */
package app.rate.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dallavan.photoeditor.catface.R;

import app.ads.AdSizeUtils;
import app.listener2.ClickListener;
import app.util2.AppHelper;
import app.util2.AdTouchListener;
import app.util2.TouchHandler;

public class RateDialogFragment extends DialogFragment implements ClickListener {
    /**
     * Selected star count: 0 until a star is picked, then 1 to 5, written by updateRating.
     */
    public int rating;
    /**
     * True only while the selected rating is above 4, which with five stars means exactly 5; it
     * picks onRateStore over onFeedback.
     */
    public boolean isStoreRating;
    /**
     * Cached inflated layout; while it is non-null, onCreateView returns it as is and skips all
     * setup.
     */
    public View rootView;
    public ImageView starOneImage;
    public ImageView starTwoImage;
    public ImageView starThreeImage;
    public ImageView starFourImage;
    public ImageView starFiveImage;
    public TextView notNowText;
    public TextView titleText;
    public ImageView closeIcon;
    public LinearLayout starOneLayout;
    public LinearLayout starTwoLayout;
    public LinearLayout starThreeLayout;
    public LinearLayout starFourLayout;
    public RelativeLayout starFiveLayout;
    public RelativeLayout rateUsLayout;
    public Animation rateAnimation;
    public ImageView rateAnimImage;
    public TextView messageText;
    public ImageView tutorialClickIcon;
    public TextView submitText;
    public LinearLayout notSubmitBg;
    public LinearLayout submitBg;
    public RelativeLayout rateButton;
    /**
     * Set by the caller; may be null, and every use checks for that first.
     */
    public RateListener listener;

    /**
     * Dismisses allowing state loss. An IllegalStateException is printed and swallowed, so the
     * dialog can stay shown.
     */
    public void dismissSafely() {
        try {
            super.dismissAllowingStateLoss();
        } catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
        }
    }

    // Scales the view relative to a 720px-wide design, keeping its aspect ratio.
    public final void scaleViewSize(View view, int designWidth, int designHeight) {
        // Example: on a 1080px-wide screen, (76, 72) gives a width of 1080*76/720 = 114 and a
        // height of 114*72/76 = 108. Integer division truncates, and designWidth must not be 0.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int scaledWidth = (width * designWidth) / 720;
        int scaledHeight = (scaledWidth * designHeight) / designWidth;
        // The existing params object is changed in place; this runs from onCreateView before the
        // view is laid out, so the new size is used at the first layout.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = scaledWidth;
        layoutParams.height = scaledHeight;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView can run again for the same fragment; reusing the cached tree keeps the
        // current star images and the listeners already attached.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.dialog_rate_us_fragment, container, false);
            this.rating = 0;
            this.starOneImage = this.rootView.findViewById(R.id.img_rate_one);
            this.starTwoImage = this.rootView.findViewById(R.id.img_rate_two);
            this.starThreeImage = this.rootView.findViewById(R.id.img_rate_three);
            this.starFourImage = this.rootView.findViewById(R.id.img_rate_four);
            this.starFiveImage = this.rootView.findViewById(R.id.img_rate_five);
            this.notNowText = this.rootView.findViewById(R.id.txt_rate_not_now);
            this.titleText = this.rootView.findViewById(R.id.txt_rate_title);
            this.rateAnimImage = this.rootView.findViewById(R.id.img_rate_anim);
            this.rateButton = this.rootView.findViewById(R.id.btn_rate);
            this.tutorialClickIcon = this.rootView.findViewById(R.id.ic_tutorial_click);
            this.messageText = this.rootView.findViewById(butterknife.R.id.text);
            this.notSubmitBg = this.rootView.findViewById(R.id.bg_not_submit);
            this.submitBg = this.rootView.findViewById(R.id.bg_submit);
            this.submitText = this.rootView.findViewById(R.id.txt_rate_submit);
            this.starOneLayout = this.rootView.findViewById(R.id.ln_rate_one);
            this.starTwoLayout = this.rootView.findViewById(R.id.ln_rate_two);
            this.starThreeLayout = this.rootView.findViewById(R.id.ln_rate_three);
            this.starFourLayout = this.rootView.findViewById(R.id.ln_rate_four);
            this.starFiveLayout = this.rootView.findViewById(R.id.ln_rate_five);
            this.rateUsLayout = this.rootView.findViewById(R.id.rl_rate_us);
            this.closeIcon = this.rootView.findViewById(R.id.ic_out);
            AppHelper appHelper = AppHelper.getInstance();
            View view = notNowText;
            // Touches on the view go through the ad touch wrapper to a TouchHandler that holds
            // this fragment, so OnCustomClick's switch on view ids is where every click below is
            // handled.
            view.setOnTouchListener(new AdTouchListener(appHelper, new TouchHandler(appHelper, view, this)));

            View starOneTouch = this.starOneLayout;
            AppHelper starOneHelper = AppHelper.getInstance();
            starOneTouch.setOnTouchListener(new AdTouchListener(starOneHelper, new TouchHandler(starOneHelper, starOneTouch, this)));
            View starTwoTouch = this.starTwoLayout;
            AppHelper starTwoHelper = AppHelper.getInstance();
            starTwoTouch.setOnTouchListener(new AdTouchListener(starTwoHelper, new TouchHandler(starTwoHelper, starTwoTouch, this)));
            View starThreeTouch = this.starThreeLayout;
            AppHelper starThreeHelper = AppHelper.getInstance();
            starThreeTouch.setOnTouchListener(new AdTouchListener(starThreeHelper, new TouchHandler(starThreeHelper, starThreeTouch, this)));
            View starFourTouch = this.starFourLayout;
            AppHelper starFourHelper = AppHelper.getInstance();
            starFourTouch.setOnTouchListener(new AdTouchListener(starFourHelper, new TouchHandler(starFourHelper, starFourTouch, this)));
            View starFiveTouch = this.starFiveLayout;
            AppHelper starFiveHelper = AppHelper.getInstance();
            starFiveTouch.setOnTouchListener(new AdTouchListener(starFiveHelper, new TouchHandler(starFiveHelper, starFiveTouch, this)));


            View closeTouch = this.closeIcon;
            AppHelper closeHelper = AppHelper.getInstance();
            closeTouch.setOnTouchListener(new AdTouchListener(closeHelper, new TouchHandler(closeHelper, closeTouch, this)));
            View rateTouch = this.rateButton;
            AppHelper rateHelper = AppHelper.getInstance();
            rateTouch.setOnTouchListener(new AdTouchListener(rateHelper, new TouchHandler(rateHelper, rateTouch, this)));
            ViewGroup.LayoutParams layoutParams = this.rateUsLayout.getLayoutParams();
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            // The card is 90% of the screen width, e.g. 1080px gives 972px, and its height follows
            // its content.
            layoutParams.width = (int) (screenWidth * 0.9);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            scaleViewSize(this.starOneImage, 76, 72);
            scaleViewSize(this.starTwoImage, 76, 72);
            scaleViewSize(this.starThreeImage, 76, 72);
            scaleViewSize(this.starFourImage, 76, 72);
            scaleViewSize(this.starFiveImage, 76, 72);
            // The pointing image uses a 96x92 design size, so on a 1080px screen it becomes 144 by
            // 144*92/96 = 138 pixels.
            scaleViewSize(this.rateAnimImage, 96, 92);
            this.rateAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_rate);
            // The hint animation loops until updateRating clears it once a star is chosen.
            this.rateAnimImage.startAnimation(this.rateAnimation);
        }
        return this.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Selection state starts empty each time a view is created, so the rate button does
        // nothing until a star is picked.
        this.isStoreRating = false;
        this.rating = 0;
        getArguments();
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions and the
            // dim set in onCreateDialog covers all of it.
            window.setLayout(-1, -1);
        }
    }

    /**
     * Shows the dialog, printing and swallowing the IllegalStateException that show can throw,
     * such as after the host's state is saved, so the dialog is then simply not shown.
     */
    public void showDialog(FragmentManager fragmentManager, String tag) {
        try {
            show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnCustomClick(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.btn_rate:
                // With no star chosen the rate button does nothing. Otherwise a 5 with a listener
                // calls onRateStore(5); any other rating, or a missing listener, goes to
                // onFeedback when a listener exists. The dialog is not dismissed here.
                if (this.rating > 0) {
                    int rate = this.rating;
                    if (rate > 0) {
                        if (!isStoreRating || this.listener == null) {
                            RateListener rateListener = this.listener;
                            if (rateListener != null) {
                                rateListener.onFeedback(rating);
                            }
                        } else {
                            this.listener.onRateStore(rate);
                        }
                        // Runs after either listener branch, even when no listener is set.
                        AdSizeUtils.putBoolean("KEY_APP_NAME_RATE_MAIN", true);
                        return;
                    } else if (this.listener != null) {
                        this.listener.onRateCancelled();
                        return;
                    } else {
                        return;
                    }
                }
                return;
            // The close icon only dismisses; unlike "not now" it does not call onRateCancelled.
            case R.id.ic_out:
                this.dismissSafely();
                return;
            // Each star case marks every star up to the touched one as checked and the rest
            // unchecked, e.g. four fills stars one to four and clears star five.
            case R.id.ln_rate_five:
                this.rating = 5;
                this.starOneImage.setImageResource(R.drawable.star_checked);
                this.starTwoImage.setImageResource(R.drawable.star_checked);
                this.starThreeImage.setImageResource(R.drawable.star_checked);
                this.starFourImage.setImageResource(R.drawable.star_checked);
                this.starFiveImage.setImageResource(R.drawable.star_checked);
                updateRating(5);
                return;
            case R.id.ln_rate_four:
                this.rating = 4;
                this.starOneImage.setImageResource(R.drawable.star_checked);
                this.starTwoImage.setImageResource(R.drawable.star_checked);
                this.starThreeImage.setImageResource(R.drawable.star_checked);
                this.starFourImage.setImageResource(R.drawable.star_checked);
                this.starFiveImage.setImageResource(R.drawable.star_uncheck);
                updateRating(4);
                return;
            // rating is not assigned here; updateRating(1) sets it to 1 below.
            case R.id.ln_rate_one:
                this.starOneImage.setImageResource(R.drawable.star_checked);
                this.starTwoImage.setImageResource(R.drawable.star_uncheck);
                this.starThreeImage.setImageResource(R.drawable.star_uncheck);
                this.starFourImage.setImageResource(R.drawable.star_uncheck);
                this.starFiveImage.setImageResource(R.drawable.star_uncheck);
                updateRating(1);
                return;
            case R.id.ln_rate_three:
                this.rating = 3;
                this.starOneImage.setImageResource(R.drawable.star_checked);
                this.starTwoImage.setImageResource(R.drawable.star_checked);
                this.starThreeImage.setImageResource(R.drawable.star_checked);
                this.starFourImage.setImageResource(R.drawable.star_uncheck);
                this.starFiveImage.setImageResource(R.drawable.star_uncheck);
                updateRating(3);
                return;
            // As with star one, updateRating(2) is what sets rating to 2.
            case R.id.ln_rate_two:
                this.starOneImage.setImageResource(R.drawable.star_checked);
                this.starTwoImage.setImageResource(R.drawable.star_checked);
                this.starThreeImage.setImageResource(R.drawable.star_uncheck);
                this.starFourImage.setImageResource(R.drawable.star_uncheck);
                this.starFiveImage.setImageResource(R.drawable.star_uncheck);
                updateRating(2);
                return;
            case R.id.txt_rate_not_now:
                // Dismisses first, then tells the listener the user declined.
                this.dismissSafely();
                if (this.listener != null) {
                    this.listener.onRateCancelled();
                }
                return;
            default:
                return;
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is added, so this is done as soon as
        // the base dialog exists.
        onCreateDialog.getWindow().requestFeature(1);
        onCreateDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        onCreateDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        onCreateDialog.getWindow().setDimAmount(0.65f);
        // Color 0 is fully transparent, so only the layout's own card is drawn over the dimmed
        // screen.
        onCreateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return onCreateDialog;
    }

    /**
     * Applies a star choice: stores it, decides the submit path and changes the bottom area.
     * Example: 5 sets isStoreRating true with the rate-submit text, while 3 sets it false with the
     * email-feedback text. The hint text, pointer icon and animated image are then hidden, and the
     * submit background replaces the not-submit one.
     */
    public final void updateRating(int rating) {
        this.rating = rating;
        if (this.rating > 4) {
            this.isStoreRating = true;
            this.submitText.setText(getString(R.string.text_rate_submit));
        } else {
            this.isStoreRating = false;
            this.submitText.setText(getString(R.string.text_send_email_feedback));
        }
        this.notSubmitBg.setVisibility(View.GONE);
        this.submitBg.setVisibility(View.VISIBLE);
        this.messageText.setVisibility(View.GONE);
        this.tutorialClickIcon.setVisibility(View.GONE);
        this.submitText.setTextColor(getResources().getColor(R.color.bg_bar_top_extends));
        // The animation must be cleared before hiding, or a running animation can keep drawing the
        // view.
        this.rateAnimImage.clearAnimation();
        this.rateAnimImage.setVisibility(View.GONE);
    }

    /**
     * Callbacks for the dialog's outcome: onRateStore receives a rating of 5, onFeedback receives
     * 1 to 4, and onRateCancelled fires when "not now" is tapped.
     */
    public interface RateListener {
        void onRateStore(int star);

        void onRateCancelled();

        void onFeedback(int star);
    }
}
