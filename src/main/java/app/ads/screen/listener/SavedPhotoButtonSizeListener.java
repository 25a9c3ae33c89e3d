/*
 * One-shot layout listener that sizes the seven share buttons and their icons on
 * SavedPhotoActivity. The sizes are based on the measured width of the horizontal share bar. Each
 * button is a square 1/7.5 of that width, each icon is 80% of the button, and the listener then
 * unregisters itself.
 */
package app.ads.screen.listener;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.ui.activity.SavedPhotoActivity;

import app.util2.Logger;

public class SavedPhotoButtonSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SavedPhotoActivity activity;

    public SavedPhotoButtonSizeListener(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Read during a global layout pass, so the bar has been measured; a bar measured at zero
        // width would make every button and icon zero-sized.
        float width = activity.layoutHorizontalButtonShare.getWidth();
        Logger.error("SavedPhotoActivity", "width = " + width);

        // Example: a bar 750 px wide gives 100 px buttons, and one 760 px wide gives 101.33,
        // truncated to 101 below.
        float widthButton = width / 7.5f;
        // The cast requires the buttons' parent to be a LinearLayout. This one params object is
        // given to all seven buttons, so a later change to it would apply to each of them.
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) activity.btnShareFacebook.getLayoutParams();
        layoutParams.height = (int) widthButton;
        layoutParams.width = (int) widthButton;
        activity.btnShareTwitter.setLayoutParams(layoutParams);
        activity.btnShareFacebook.setLayoutParams(layoutParams);
        activity.btnShareInstagram.setLayoutParams(layoutParams);
        activity.btnShareMessageDefault.setLayoutParams(layoutParams);
        activity.btnShareGooglePlus.setLayoutParams(layoutParams);
        activity.btnShareMessageFacebook.setLayoutParams(layoutParams);
        activity.btnShareMessageMore.setLayoutParams(layoutParams);

        // Computed from the unrounded float: 101.33 × 0.8 = 81.07, stored as 81; a 100 px button
        // gives an 80 px icon.
        float widthIcon = widthButton / 100 * 80;
        // The cast requires the icons to sit in a FrameLayout. As with the buttons, one params
        // object is shared by all seven icons.
        FrameLayout.LayoutParams layoutParamsIcon =
                (FrameLayout.LayoutParams) activity.iconShareFacebook.getLayoutParams();
        layoutParamsIcon.height = (int) widthIcon;
        layoutParamsIcon.width = (int) widthIcon;
        activity.iconShareTwitter.setLayoutParams(layoutParamsIcon);
        activity.iconShareFacebook.setLayoutParams(layoutParamsIcon);
        activity.iconShareInstagram.setLayoutParams(layoutParamsIcon);
        activity.iconShareMessageDefault.setLayoutParams(layoutParamsIcon);
        activity.iconShareGooglePlus.setLayoutParams(layoutParamsIcon);
        activity.iconShareMessageFacebook.setLayoutParams(layoutParamsIcon);
        activity.iconShareMessageMore.setLayoutParams(layoutParamsIcon);

        Logger.error("SavedPhotoActivity", "widthButton = " + widthIcon);
        // Removing itself makes the sizing run once, since setting layout params triggers further
        // layout passes that would call this listener again.
        CommonHelpers.removeGlobalLayoutListener(activity.layoutHorizontalButtonShare,
                this);
    }

}
