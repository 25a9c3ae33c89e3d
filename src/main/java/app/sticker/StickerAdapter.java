/*
 * Grid adapter that shows one cell per sticker image of a ListSticker. It builds each image URL
 * from the list's folder and the position, then loads it into the cell with Glide. Cells are
 * inflated once and reused through a ViewHolder stored as the view's tag. The background is either
 * one fixed color or alternates between the first two entries of backgroundColors. When
 * backgroundColors is null, neither a background nor an image is set.
 */
package app.sticker;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import c.f.b.d.i.a.CommonHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dallavan.photoeditor.catface.R;

import com.privoza.networklibs.core.model.ListSticker;

import java.util.Locale;

public class StickerAdapter extends BaseAdapter {

    public Activity activity;
    public LayoutInflater inflater;
    public ListSticker listSticker = null;
    public String[] backgroundColors;
    public int imageCount = 0;
    public String folder;
    public boolean useFixedBackground = false;

    /**
     * Count and folder are read once here, so later changes to the ListSticker do not show up in
     * the grid. listSticker must be non-null.
     */
    public StickerAdapter(Activity activity, ListSticker listSticker, String[] backgroundColors) {
        this.activity = activity;
        this.listSticker = listSticker;
        this.backgroundColors = backgroundColors;
        this.inflater = LayoutInflater.from(activity);
        this.imageCount = listSticker.getTotalImage();
        this.folder = listSticker.getFolder();
    }
    
    /**
     * Same as the other constructor, except that useFixedBackground can choose the single fixed
     * color over alternating colors.
     */
    public StickerAdapter(Activity activity, ListSticker listSticker, String[] backgroundColors,  boolean useFixedBackground) {
        this.activity = activity;
        this.listSticker = listSticker;
        this.backgroundColors = backgroundColors;
        this.inflater = LayoutInflater.from(activity);
        this.imageCount = listSticker.getTotalImage();
        this.folder = listSticker.getFolder();
        this.useFixedBackground = useFixedBackground;
    }

    @Override
    public int getCount() {
        return imageCount;
    }

    @Override
    public Object getItem(int position) {
        // Every position returns the same ListSticker, not an item for that image.
        return listSticker;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lib_sticker_item_photo, parent, false);
            ViewHolder holder = new ViewHolder();
            ImageView imageView = (ImageView) convertView.findViewById(R.id.image_sticker);
            holder.imageView = imageView;
            // 4 dp converted to pixels for the screen density, used both as the inset and to
            // shrink the cell height.
            int padding = (int) CommonHelpers.dpToPx(4f, activity);
            holder.imageView.setPadding(padding, padding, padding, padding);
            // A third of the screen width minus four paddings; for example, 1080 px wide with 12
            // px padding gives 360 - 48 = 312 px.
            holder.imageView.getLayoutParams().height = CommonHelpers.getScreenMetrics().widthPixels / 3 - padding * 4;
            
            convertView.setTag(holder);
        }

        // Positions are 0-based but file names are 1-based: position 0 loads image_1.png, so
        // imageCount images cover image_1 to image_N.
        final String imageUrl = String.format(Locale.US, "http://203.0.113.10/App/PhotoEditor/Stickers/%s/image_%d.png", folder, position + 1);

            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (this.backgroundColors != null) {
                if (useFixedBackground) {
                    holder.imageView.setBackgroundColor(Color.parseColor("#FFF6E9"));
                } else {
                    // Even positions take backgroundColors[0] and odd ones take [1], so the array
                    // needs at least two entries in this mode.
                    String color = position % 2 == 0 ? this.backgroundColors[0] : this.backgroundColors[1];
                    holder.imageView.setBackgroundColor(Color.parseColor(color));
                }
                if (activity != null) {
                    // DiskCacheStrategy.ALL keeps the downloaded bitmaps on disk, so cells rebound
                    // while scrolling do not refetch them.
                    Glide.with(activity)
                            .asBitmap()
                            .load(imageUrl)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                            .into(holder.imageView);
                }
            }

        return convertView;
    }

    public static class ViewHolder {
        public ImageView imageView;
    }
}
