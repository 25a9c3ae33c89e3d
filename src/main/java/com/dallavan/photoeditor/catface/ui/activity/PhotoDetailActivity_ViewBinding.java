/*
 * Binds PhotoDetailActivity's view fields to the views with matching ids, searching the window's
 * decor view unless another root is given. It wires the share, set-wallpaper and delete buttons to
 * the activity's OnClick through debouncing listeners and keeps those three views so unbind can
 * detach their listeners after nulling the activity's references. Binding must run before the
 * activity reads any of these fields, and unbind may run only once.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the bindings as already released.
     */
    public PhotoDetailActivity target;

    /**
     * view7f0901c2, view7f0901c1 and view7f0901ac hold the share, set-wallpaper and delete views,
     * kept only so unbind can remove their listeners.
     */
    public View view7f0901c2;
    public View view7f0901c1;
    public View view7f0901ac;

    @UiThread
    public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
        // The default search root is the decor view, which holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // another type, and names the field in the message using the description string.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager_photo, "field 'mPager'", ViewPager.class);
        target.mImageBack = Utils.findRequiredViewAsType(source, R.id.image_back_gallery, "field 'mImageBack'", ImageView.class);
        // Back and edit get no listener here, because the activity attaches its own in onCreate.
        target.mImageEdit = Utils.findRequiredViewAsType(source, R.id.image_edit_photo, "field 'mImageEdit'", TextView.class);

        view = Utils.findRequiredView(source, R.id.image_share_photo, "field 'mImageShare' and method 'OnClick'");
        target.mImageShare = Utils.castView(view, R.id.image_share_photo, "field 'mImageShare'", ImageView.class);
        view7f0901c2 = view;
        // DebouncingOnClickListener drops clicks on any debounced view that arrive before the
        // previous click has been processed, so a quick double tap runs OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.image_set_wallpaper, "field 'mImageSetWallpaper' and method 'OnClick'");
        target.mImageSetWallpaper = Utils.castView(view, R.id.image_set_wallpaper, "field 'mImageSetWallpaper'", ImageView.class);
        view7f0901c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.image_delete_photo, "field 'mImageDelete' and method 'OnClick'");
        target.mImageDelete = Utils.castView(view, R.id.image_delete_photo, "field 'mImageDelete'", ImageView.class);
        view7f0901ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });

        target.rootFooter = Utils.findRequiredViewAsType(source, R.id.linear_root_footer, "field 'rootFooter'", LinearLayout.class);
        target.mLayoutAds = Utils.findRequiredViewAsType(source, R.id.layoutAdMob, "field 'mLayoutAds'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is read once, so a second call sees null and throws.
        PhotoDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPager = null;
        target.mImageBack = null;
        target.mImageEdit = null;
        target.mImageShare = null;
        target.mImageSetWallpaper = null;
        target.mImageDelete = null;
        target.rootFooter = null;
        target.mLayoutAds = null;

        // Removing the listeners drops the anonymous classes' reference to target, so they no
        // longer hold the activity.
        view7f0901c2.setOnClickListener(null);
        view7f0901c2 = null;
        view7f0901c1.setOnClickListener(null);
        view7f0901c1 = null;
        view7f0901ac.setOnClickListener(null);
        view7f0901ac = null;
    }
}
