/*
 * Shows the picked images in a RecyclerView with a delete button on each and optional long-press
 * dragging. images starts empty and is replaced by ImageAdapter with the activity's selectedImages
 * list, so this adapter reads and deletes from that same list. Each bind loads a center-cropped,
 * rounded thumbnail and attaches a DeleteClickListener carrying the bound position. Dragging goes
 * through the host's itemTouchHelper.
 */
package app.picker.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import c.f.b.d.i.a.CommonHelpers;
import app.res.AnimRes;
import app.picker.IdRes;
import app.picker.LayoutRes;
import app.picker.host.PickerHost;
import lib.piclist.listener.SelectionListener;
import lib.piclist.model.ImageItem;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectedImageAdapter extends RecyclerView.Adapter {
    public Context context;
    public PickerHost activity;
    /**
     * getItemCount and onBindViewHolder read whatever list is assigned here directly, so it must
     * not be set to null.
     */
    public List<ImageItem> images = new ArrayList<>();
    public boolean dragEnabled = false;
    /**
     * DeleteClickListener reports the new count here; while it is null, deletes are ignored.
     */
    public SelectionListener listener;

    public SelectedImageAdapter(Context context, PickerHost activity, boolean dragEnabled) {
        this.context = context;
        this.activity = activity;
        this.dragEnabled = dragEnabled;
    }

    public static class SelectedViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView deleteButton;
        public RelativeLayout rootLayout;

        public SelectedViewHolder(View view, final PickerHost activity, Context context, boolean dragEnabled) {
            super(view);
            this.imageView = (ImageView) view.findViewById(IdRes.imageItem_sort);
            this.deleteButton = (ImageView) view.findViewById(IdRes.btnDelete_sort);
            this.rootLayout = (RelativeLayout) view.findViewById(IdRes.layoutRoot_sort);

            CommonHelpers.setDesignSize(rootLayout, 250);

            // The long-press handler exists only when dragging was enabled at construction, and it
            // casts the host to PickImageExtendsActivity.
            if (dragEnabled) {
                this.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Short vibration, then let the host's ItemTouchHelper drag this item
                        PickImageExtendsActivity pickActivity = (PickImageExtendsActivity) activity;
                        Vibrator vibrator = (Vibrator) pickActivity.getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(70L);
                        }
                        pickActivity.itemTouchHelper.startDrag(SelectedViewHolder.this);
                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout; viewType is not used.
        return new SelectedViewHolder(LayoutInflater.from(context).inflate(LayoutRes.piclist_item_sort, viewGroup, false),
                activity, context, dragEnabled);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedViewHolder selectedViewHolder = (SelectedViewHolder) holder;
        String str = this.images.get(position).thumbnailPath;
        Glide.with(context)
                .asBitmap()
                .load(str)
                .thumbnail(1.0f)
                .transition(GenericTransitionOptions.with(AnimRes.anim_fade_in))
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20)))
                .into(selectedViewHolder.imageView);
        if (position != -1) {
            // A new listener per bind keeps the delete position in step with the row's current
            // position after each full refresh.
            selectedViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        }
    }
}
