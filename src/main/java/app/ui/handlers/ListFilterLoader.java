/*
 * Background task that builds the filter strip. onDoBackGround counts the files in the asset
 * filter folder, inflates a container plus one clickable item for each file, and queues a
 * FilterThumbLoader for each item through AppHelper's handler. onCompleted then hides the loading
 * indicator with a fade-out and adds the container to the filter list with a fade-in. The
 * container is kept in a field between the two calls, so onDoBackGround must run before
 * onCompleted.
 */
package app.ui.handlers;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.listener2.TaskListener;
import app.util2.AppHelper;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.components.ListFilter;

import java.io.IOException;

public class ListFilterLoader implements TaskListener {

    public final ListFilter filter;
    public LinearLayout filterContainer;

    public ListFilterLoader(ListFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onDoBackGround(boolean isTrue) {
        int totalImages;
        try {
            String[] files;
            if (filter.activity != null) {
                files = filter.activity.getAssets().list("filter");
            } else {
                files = null;
            }
            // After an IOException the count is 0, so the container is built with no items.
            totalImages = files != null ? files.length : 0;
        } catch (IOException e) {
            e.printStackTrace();
            totalImages = 0;
        }
        final LayoutInflater inflater = LayoutInflater.from(filter.activity);
        filterContainer = (LinearLayout) inflater.inflate(R.layout.layout_linearlayout, null);
        for (int i = 0; i < totalImages; i++) {
            final RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_filter_mainactivity, null);
            // Items are numbered from 1. With three asset files, the items get 1, 2 and 3, used
            // both as the click index and in the filter<N>.png name.
            layout.setOnClickListener(new ListFilterItemClickListener(filter, i + 1));
            filterContainer.addView(layout);
            // thumbnails are loaded through the helper's handler
            AppHelper appHelper = AppHelper.getInstance();
            Message message = appHelper.handler.obtainMessage(0, new FilterThumbLoader(filter, layout, i + 1));
            appHelper.handler.sendMessage(message);
        }
    }

    @Override
    public void onCompleted() {
        filter.loadingListFilter.setVisibility(View.GONE);
        Animation animFadeOut = AnimationUtils.loadAnimation(filter.activity, R.anim.fade_out);
        filter.loadingListFilter.startAnimation(animFadeOut);
        filter.listFilter.addView(filterContainer);
        Animation animFadeIn = AnimationUtils.loadAnimation(filter.activity, R.anim.fade_in);
        filter.listFilter.startAnimation(animFadeIn);
    }
}
