/*
 * Drives the frame-picking panel of the photo editor. The constructor finds the panel views in the
 * given parent and wires the cancel and apply buttons through touch handlers built with this
 * controller. It then sizes a horizontal RecyclerView to a share of the screen height and fills it
 * with ListFrameAdapter, which loads each frame thumbnail from a remote folder. Either button
 * hides the panel and shows the top toolbar again; showLayout applies visibility changes through
 * AppHelper's handler.
 */
package app.ui.handlers;

import android.os.Message;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener2.ClickListener;
import app.listener2.Work;
import app.util2.AdTouchListener;
import app.util2.AppHelper;
import app.util2.DisplayUtils;
import app.util2.TouchHandler;

import c.f.b.d.i.a.CommonHelpers;

import com.privoza.networklibs.core.model.PhotoFrames;
import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;
import com.dallavan.photoeditor.catface.ui.interfaces.OnListFrame;

import java.util.Locale;

public class ListFrameController implements ClickListener {

    public PhotoEditorActivity activity;
    public OnListFrame listener;
    public RelativeLayout layoutFrame;
    public LinearLayout bottomLayout;
    public ImageView cancelButton, applyButton;
    public ProgressBar loadingProgress;
    public RecyclerView recyclerView;
    public int recyclerHeight;
    /**
     * Percent of the screen height given to the thumbnail strip.
     */
    public float heightPercent = 12.0f;

    public ListFrameController(PhotoEditorActivity activity, View parent, PhotoFrames frames) {
        this.activity = activity;
        // The activity itself serves as the OnListFrame listener handed to the adapter.
        this.listener = activity;
        layoutFrame = (RelativeLayout) parent.findViewById(R.id.layoutListFrame);
        bottomLayout = (LinearLayout) parent.findViewById(R.id.layoutBottomListFrame);
        cancelButton = (ImageView) parent.findViewById(R.id.frameCancel);
        applyButton = (ImageView) parent.findViewById(R.id.frameApply);
        loadingProgress = (ProgressBar) parent.findViewById(R.id.loadingListFrame);
        recyclerView = (RecyclerView) parent.findViewById(R.id.horizontal_recycler_view);
        // A click listener with no action makes the bottom bar consume taps instead of passing
        // them to the views beneath it.
        bottomLayout.setOnClickListener(new ListFrameClickListener(this));
        AppHelper cancelHelper = AppHelper.getInstance();
        // Each button gets its own TouchHandler built with this controller as its ClickListener,
        // and OnCustomClick tells the two apart by view id.
        TouchHandler cancelHandler = new TouchHandler(cancelHelper, cancelButton, this);
        cancelButton.setOnTouchListener(new AdTouchListener(cancelHelper, cancelHandler));
        AppHelper applyHelper = AppHelper.getInstance();
        TouchHandler applyHandler = new TouchHandler(applyHelper, applyButton, this);
        applyButton.setOnTouchListener(new AdTouchListener(applyHelper, applyHandler));
        MediaSessionCompat.setDesignSize(cancelButton, 64);
        MediaSessionCompat.setDesignSize(applyButton, 64);
        // With a 1920 px screen height, 1920 / 100 * 12 = 230.4, which is truncated to 230 px.
        recyclerHeight = (int) (DisplayUtils.screenHeight / 100.0f * heightPercent);
        recyclerView.getLayoutParams().height = recyclerHeight;
        // A horizontal, non-reversed layout, so thumbnails scroll sideways in index order.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        ListFrameAdapter adapter = new ListFrameAdapter(activity, frames, recyclerHeight, listener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        // Cancel and apply have the same effect here: the panel is hidden and the top toolbar
        // shown. Any other view id is ignored.
        switch (v.getId()) {
            case R.id.frameCancel:
            case R.id.frameApply:
                showLayout(View.GONE);
                activity.toolsTop.showLayout(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public void showLayout(final int visibility) {
        // A request for the visibility the panel already has returns early, which also avoids
        // replaying the fade-in.
        if (layoutFrame.getVisibility() == visibility) {
            return;
        }
        AppHelper appHelper = AppHelper.getInstance();
        // The change is queued as a Work message instead of being applied at once. Only a change
        // to VISIBLE fades in; hiding has no animation.
        Message message = appHelper.handler.obtainMessage(0, new Work() {
            @Override
            public void doWork() {
                layoutFrame.setVisibility(visibility);
                if (visibility == View.VISIBLE) {
                    Animation animFadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                    layoutFrame.startAnimation(animFadeIn);
                }
            }
        });
        appHelper.handler.sendMessage(message);
    }

    /**
     * Adapter over a PhotoFrames set. The item count comes from getTotalImage, and the folder name
     * is read once at construction to build thumbnail URLs.
     */
    public static class ListFrameAdapter extends RecyclerView.Adapter {

        public PhotoEditorActivity activity;
        public PhotoFrames frames;
        public String folder;
        public int height;
        public OnListFrame listener;

        public ListFrameAdapter(PhotoEditorActivity activity, PhotoFrames frames, int height, OnListFrame listener) {
            this.activity = activity;
            this.frames = frames;
            this.folder = frames.getFolder();
            this.height = height;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return frames.getTotalImage();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
            // Thumbnails are numbered from 1, so position 0 requests frame1.png in the Thumb
            // folder of this set's folder on the remote host.
            String url = String.format(Locale.US,
                    "http://203.0.113.10/App/PhotoEditor/PhotoFrames/%s/Thumb/frame%d.png", folder, position + 1);
            // The same empty-background drawable is passed for both placeholder arguments;
            // FrameBitmapCallback receives this adapter and the holder.
            CommonHelpers.loadUrlBitmap(activity, url,
                    com.renrenix.R.drawable.mylibsutil_bg_null, com.renrenix.R.drawable.mylibsutil_bg_null,
                    new FrameBitmapCallback(this, frameViewHolder));
            AppHelper appHelper = AppHelper.getInstance();
            View thumbView = frameViewHolder.thumbView;
            // Each bind installs a new touch listener, which replaces the one left from the view's
            // previous position, so a recycled view reports the position it now shows.
            TouchHandler touchHandler = new TouchHandler(appHelper, thumbView, new FrameClickListener(this, position));
            thumbView.setOnTouchListener(new AdTouchListener(appHelper, touchHandler));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false, so the item gets layout params from the RecyclerView without
            // being added to it; the RecyclerView adds the view itself.
            final View view = inflater.inflate(R.layout.item_list_frame, parent, false);
            return new FrameViewHolder(view);
        }

        public class FrameViewHolder extends RecyclerView.ViewHolder {

            public ImageView thumbView;

            public FrameViewHolder(View itemView) {
                super(itemView);
                thumbView = (ImageView) itemView.findViewById(R.id.image_thumb_frame);
            }
        }
    }
}
