/*
 * Feeds a grid of frame thumbnails that are loaded over HTTP. The caller sets folder and
 * totalImage before the grid asks for views. getView builds each cell's URL from folder and the
 * cell's 1-based position, then hands it to CommonHelpers.loadImage with no_image as the image for
 * both the loading and the failure states. Cells are recycled through a ViewHolder kept in the
 * view's tag, so padding and sizing run only when a cell is first inflated.
 */
package com.dallavan.photoeditor.catface.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoza.networklibs.core.model.PhotoFrames;
import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.PhotoFrameActivity;

import c.f.b.d.i.a.CommonHelpers;

import java.util.Locale;

/**
 * Grid adapter with one frame thumbnail per cell. The cell count comes only from totalImage, which the
 * caller sets; photoFrames is not consulted.
 */
public class ListPhotoFramesAdapter extends BaseAdapter {
    public PhotoFrameActivity activity;
    public LayoutInflater inflater;
    public String folder;
    public PhotoFrames photoFrames = null;
    public int totalImage = 0;

    public ListPhotoFramesAdapter(PhotoFrameActivity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return totalImage;
    }

    @Override
    public Object getItem(int position) {
        // Every position returns the same photoFrames object, which stays null until a caller
        // assigns it.
        return photoFrames;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell cells apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sticker_photo, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            // The cell height is a third of the screen width minus four paddings. If dpToPx gives
            // 10 on a 1080-pixel-wide screen, the height is 1080 / 3 - 40 = 320. Only the height
            // is set here; the width comes from the layout.
            int padding = (int) CommonHelpers.dpToPx(4, activity);
            int width = CommonHelpers.getScreenMetrics().widthPixels / 3 - padding * 4;
            holder.imgPhotoFrame.setPadding(padding, padding, padding, padding);
            holder.imgPhotoFrame.getLayoutParams().height = width;
            convertView.setTag(holder);
        }

        // The position is shifted to 1-based, so cell 0 loads frame1.png and cell 5 loads
        // frame6.png. A null folder is formatted as the text "null".
        String imgURL = String.format(Locale.US, "http://203.0.113.10/App/PhotoEditor/PhotoFrames/%s/Thumb/frame%d.png", folder, position + 1);
        // The holder is read back from the tag for new and recycled views alike, so both paths
        // load the image the same way.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        CommonHelpers.loadImage(activity, holder.imgPhotoFrame, imgURL, R.drawable.no_image, R.drawable.no_image);
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.image_sticker)
        public ImageView imgPhotoFrame;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
