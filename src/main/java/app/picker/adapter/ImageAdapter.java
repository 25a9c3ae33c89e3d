/*
 * Shows the current album's images in a grid of square cells and turns taps into picks for the
 * host activity. getView sizes a cell once when it is inflated; on each bind it loads the
 * thumbnail with Glide and sets a click listener. Depending on the host's pickType, a tap either
 * returns one image at once or appends it to the activity's selectedImages. SelectedImageAdapter
 * shares that list by reference, and the tap then updates the selection strip and the done and
 * option views. The listener must be the PickImageExtendsActivity itself, and the context must be
 * an Activity.
 */
package app.picker.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.AdSizeUtils;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import c.f.b.d.i.a.CommonHelpers;
import app.res.AnimRes;
import app.picker.IdRes;
import app.picker.ImageRes;
import app.picker.StringRes;
import app.picker.listener.ImageListener;
import lib.piclist.model.ImageItem;
import app.picker.model.PickMode;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import java.util.ArrayList;

public class ImageAdapter extends ArrayAdapter<ImageItem> {
    public Context context;
    public ArrayList<ImageItem> images = new ArrayList<>();
    public ImageListener listener;
    public int itemSize = 0;
    public int layoutRes;
    public boolean videoStyle;


    public ImageAdapter(Context context, int layoutRes, ArrayList<ImageItem> images, boolean videoStyle) {
        super(context, layoutRes, images);
        this.layoutRes = layoutRes;
        this.context = context;
        this.images = images;
        this.videoStyle = videoStyle;
        // The cell edge is a third of the screen width, e.g. 1080 / 3 = 360 pixels, giving three
        // square columns.
        this.itemSize = CommonHelpers.getScreenMetrics().widthPixels / 3;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ImageViewHolder mHolder;
        if(view == null){
            // The cast requires the context to be an Activity.
            view = ((Activity) context).getLayoutInflater().inflate(this.layoutRes, parent, false);
            mHolder = new ImageViewHolder();
            mHolder.imageView = (ImageView) view.findViewById(IdRes.imageItem);
            mHolder.clickView = (ImageView) view.findViewById(IdRes.click);
            mHolder.rootLayout = (RelativeLayout) view.findViewById(IdRes.layoutRoot);
            // Root, image and click overlay all take itemSize, so the overlay covers the whole
            // square.
            mHolder.rootLayout.getLayoutParams().height = itemSize;
            mHolder.imageView.getLayoutParams().width = itemSize;
            mHolder.imageView.getLayoutParams().height = itemSize;

            mHolder.clickView.getLayoutParams().width = itemSize;
            mHolder.clickView.getLayoutParams().height = itemSize;

            view.setTag(mHolder);
        }else{
            mHolder = (ImageViewHolder) view.getTag();
        }
        int count = 0;
        ArrayList<ImageItem> arrayList = this.images;
        if (arrayList != null) {
            count = arrayList.size();
        }
        // For an empty list or an out-of-range position the view is returned without binding an
        // image or a listener.
        if (count != 0 && position < count) {
            final ImageItem imageItem = this.images.get(position);
            // Same decode size, caching and default icon as the album rows.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(200, 200)
                    .placeholder(ImageRes.piclist_icon_default)
                    .error(ImageRes.piclist_icon_default)
                    .fallback(ImageRes.piclist_icon_default);
            if (this.videoStyle) {
                Glide.with(this.context).asBitmap().load(imageItem.thumbnailPath).apply(requestOptions).thumbnail(1.0f).transition(GenericTransitionOptions.with(AnimRes.anim_fade_in)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into(mHolder.imageView);
            } else {
                Glide.with(this.context).asBitmap().load(imageItem.thumbnailPath).apply(requestOptions).thumbnail(1.0f).transition(GenericTransitionOptions.with(AnimRes.anim_fade_in)).into(mHolder.imageView);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The cast requires the listener to be the host activity.
                        PickImageExtendsActivity pickActivity = (PickImageExtendsActivity) listener;
                        int pickType = pickActivity.pickType;
                        // Types other than 0 and 2 return a single image right away
                        if (pickType != 0 && pickType != 2) {
                            pickActivity.pickSingleImage(imageItem.thumbnailPath);
                        } else if (pickActivity.selectedImages.size() < pickActivity.maxPickCount) {
                            PickMode collageMode = PickMode.PHOTO_COLLAGE;
                            // The first pick swaps the empty-selection hint for the selected
                            // strip.
                            if (pickActivity.pickHintView.getVisibility() == View.VISIBLE) {
                                pickActivity.pickHintView.setVisibility(View.GONE);
                                pickActivity.selectedLayout.setVisibility(View.VISIBLE);
                            }
                            pickActivity.selectedImages.size();
                            pickActivity.selectedImages.add(imageItem);
                            pickActivity.updateSelectedCount();
                            SelectedImageAdapter selectedAdapter = pickActivity.selectedAdapter;
                            // This assigns the same list object, so deletes in the selected strip
                            // also change the activity's selectedImages.
                            selectedAdapter.images = pickActivity.selectedImages;
                            selectedAdapter.notifyDataSetChanged();
                            if (pickActivity.selectedImages.size() > 0) {
                                pickActivity.doneButton.setVisibility(View.VISIBLE);
                                // Collage mode shows its own option view instead of the general
                                // one.
                                if (pickActivity.pickMode != collageMode) {
                                    pickActivity.optionView.setVisibility(View.VISIBLE);
                                }
                                if (pickActivity.pickMode == collageMode) {
                                    pickActivity.collageOptionView.setVisibility(View.VISIBLE);
                                }
                            }
                            // In video maker mode, reaching exactly two images reveals the video
                            // action bar and, with pickType 2, blinks the next arrow; later picks
                            // do not repeat this.
                            if (pickActivity.pickMode == PickMode.VIDEO_MAKER && pickActivity.selectedImages.size() == 2) {
                                if (pickActivity.pickType == 2) {
                                    pickActivity.nextArrowView.startAnimation(pickActivity.blinkAnimation);
                                }
                                pickActivity.videoActionLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The limit message is formatted with maxPickCount.
                            AdSizeUtils.showToastText(String.format(pickActivity.getResources().getString(StringRes.text_message_limit_pick_image),
                                    Integer.valueOf(pickActivity.maxPickCount)), 0);
                        }
                    }
                }
            });
        }
        return view;
    }

    public static class ImageViewHolder {
        public ImageView imageView;
        public ImageView clickView;
        public RelativeLayout rootLayout;

    }
}
