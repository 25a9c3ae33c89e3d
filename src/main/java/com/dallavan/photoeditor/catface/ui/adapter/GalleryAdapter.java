/*
 * A BaseAdapter for the album grid. getView reuses a recycled ImageView or makes a new square one
 * a quarter of the screen wide. Glide then loads the photo file into it, using no_image as both
 * placeholder and error image.
 */
package com.dallavan.photoeditor.catface.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.PhotoGalleryActivity;

import java.io.File;
import java.util.List;

/**
 * The album grid: one square thumbnail per saved photo, four to a row. The item at a position is
 * its File, which the album screen opens.
 */
public class GalleryAdapter extends BaseAdapter {

    public PhotoGalleryActivity activity;
    public List<File> photoFiles;

    public GalleryAdapter(PhotoGalleryActivity activity, List<File> photoFiles) {
        this.activity = activity;
        this.photoFiles = photoFiles;
    }

    @Override
    public int getCount() {
        return photoFiles.size();
    }

    @Override
    public Object getItem(int position) {
        return photoFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every view this adapter returns is an ImageView.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // The cell size is a quarter of the full screen width in pixels: a 1080 px wide screen
            // gives 270 px cells. Integer division drops any remainder.
            int size = CommonHelpers.getScreenMetrics().widthPixels / 4;
            imageView = new ImageView(activity);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // This runs for reused views too; Glide replaces any earlier request on the view, so an
        // old photo does not linger.
        CommonHelpers.loadImage(activity, imageView, photoFiles.get(position), R.drawable.no_image, R.drawable.no_image);
        return imageView;
    }
}
