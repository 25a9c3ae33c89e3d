/*
 * Builds the layout picker list for the layout's current mode. onDoBackGround counts the assets
 * under layout/<mode>, inflates one clickable item per asset into a new LinearLayout, and posts a
 * LayoutImageTask for each item to load its picture. onCompleted then swaps the loading view for
 * that container using fade animations. onCompleted depends on container having already been built
 * by onDoBackGround.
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
import com.dallavan.photoeditor.catface.ui.components.ListLayout;

import java.io.IOException;

public class LayoutLoadTask implements TaskListener {
    public final ListLayout layout;
    public LinearLayout container;

    public LayoutLoadTask(final ListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDoBackGround(boolean isBackground) {
        // one list item per asset in the current layout folder
        String path = "layout/" + layout.mode;
        int count;
        try {
            // A null activity, a folder with no listing or an IOException all give zero items,
            // which leaves the container empty.
            String[] files = layout.activity != null ? layout.activity.getAssets().list(path) : null;
            count = files != null ? files.length : 0;
        } catch (IOException e) {
            e.printStackTrace();
            count = 0;
        }
        LayoutInflater inflater = LayoutInflater.from(layout.activity);
        // Inflated with no parent; it is attached to listLayout only in onCompleted.
        container = (LinearLayout) inflater.inflate(R.layout.layout_linearlayout, null);
        for (int i = 0; i < count; i++) {
            final RelativeLayout itemView = (RelativeLayout) inflater.inflate(R.layout.item_list_layout, null);
            // The first item becomes the initial selection when none exists, so a later click
            // finds a previous item whose tint it resets.
            if (layout.layoutView == null)
                layout.layoutView = itemView;
            // Items are numbered from one to match the asset names. Three assets give items 1, 2
            // and 3, which load 1.png, 2.png and 3.png, so the folder's files must carry those
            // names.
            itemView.setOnClickListener(new LayoutItemClickListener(layout, itemView, i + 1));
            container.addView(itemView);
            AppHelper helper = AppHelper.getInstance();
            LayoutImageTask imageTask = new LayoutImageTask(layout, itemView, i + 1);
            // Image loading is posted to the shared handler instead of running inline, so each
            // picture loads when the handler reaches its message.
            Message message = helper.handler.obtainMessage(0, imageTask);
            helper.handler.sendMessage(message);
        }
    }

    @Override
    public void onCompleted() {
        layout.loadingListLayout.setVisibility(View.GONE);
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(layout.activity, R.anim.fade_out);
        layout.loadingListLayout.startAnimation(fadeOutAnimation);
        layout.listLayout.addView(container);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(layout.activity, R.anim.fade_in);
        layout.listLayout.startAnimation(fadeInAnimation);
    }
}
