/*
 * Tears down a view hierarchy to drop references. Each view loses its listeners and drawables,
 * WebViews are destroyed, and each group is emptied after its children are handled.
 * recycleActivity starts from the content view, releaseViewTree from any view, and recycleChildren
 * walks depth-first. Errors are logged as warnings instead of thrown.
 */
package app.util2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

public class ViewUtils {

    /**
     * Releases the root first, then its descendants. An error from any of them ends the walk early
     * and is caught here, so the caller is not disturbed.
     */
    public static void releaseViewTree(View view) {
        try {
            if (view != null) {
                releaseView(view);
                if (view instanceof ViewGroup) {
                    recycleChildren((ViewGroup) view);
                }
            }
            // Only a hint; the runtime may ignore it.
            System.gc();

        } catch (Throwable e) {
            logError(e.getMessage());
        }

    }

    public static void recycleChildren(ViewGroup group) {
        // The count is read once. No child is removed until the loop ends, so the indices stay
        // valid.
        final int childNum = group.getChildCount();

        for (int i = 0; i < childNum; i++) {
            View v = group.getChildAt(i);
            releaseView(v);
            if (v instanceof ViewGroup) {
                recycleChildren((ViewGroup) v);
            }
        }

        try {
            // Children are removed only after every one of them has been released.
            group.removeAllViews();
        } catch (Throwable e) {
            logError(e.getMessage());
        }
    }

    public static void releaseView(View view) {

        // Each listener reset has its own try block, so one failure does not skip the rest.
        try {
            view.setOnClickListener(null);
        } catch (Throwable e) {
            Logger.warn("ViewUtils", "" + e.getMessage());
        }

        try {
            view.setOnCreateContextMenuListener(null);
        } catch (Throwable e) {
            logError(e.getMessage());
        }
        try {
            view.setOnFocusChangeListener(null);
        } catch (Throwable e) {
            logError(e.getMessage());
        }
        try {
            view.setOnKeyListener(null);
        } catch (Throwable e) {
            logError(e.getMessage());
        }
        try {
            view.setOnLongClickListener(null);
        } catch (Throwable e) {
            logError(e.getMessage());
        }
        try {
            view.setOnClickListener(null);
        } catch (Throwable e) {
            logError(e.getMessage());
        }
        // ImageViews clear their background inside recycleImageView, and WebViews keep theirs.
        // Only other views call clearBackground directly.
        if (view != null) {
            if (view instanceof ImageView) {
                recycleImageView((ImageView) view);
            } else if (view instanceof WebView) {
                WebView web = (WebView) view;
                web.destroyDrawingCache();
                // The WebView must not be used after destroy.
                web.destroy();
            } else {
                clearBackground(view);
            }
        }
    }

    /**
     * Starts at android.R.id.content, so only the activity's own layout is released, not the
     * window decor. It leaves views emptied and WebViews destroyed, so it fits only teardown.
     */
    public static void recycleActivity(Activity ac) {
        try {
            Window w = ac.getWindow();

            View rootView = w.findViewById(android.R.id.content);
            releaseViewTree(rootView);

        } catch (Exception e) {
            logError(e.getMessage());
        }

    }

    @TargetApi(16)
    public static void clearBackground(View v) {
        Drawable d = v.getBackground();
        if (d != null) {
            // Detaching the callback stops the drawable from calling back into this view if
            // something else still holds it.
            d.setCallback(null);
        }

        // setBackground needs API 16, hence the TargetApi marker.
        v.setBackground(null);
    }

    @TargetApi(16)
    public static void recycleImageView(ImageView imageView) {
        if (imageView != null) {
            // Clears the image and then the background; no bitmap is recycled here.
            imageView.setImageDrawable(null);
            imageView.setImageBitmap(null);
            clearBackground(imageView);
        }
    }

    /**
     * Logs at warn level under the ViewUtils tag.
     */
    public static void logError(String message) {
        Logger.warn("ViewUtils", " " + message);
    }
}
