/*
 * Lists photo albums as rows of thumbnail, name and path for the picker activity, and embeds one
 * ad in the row at adPosition. getView inflates and sizes a row once per recycled view. On every
 * bind it loads the thumbnail with Glide and sets a click listener that opens the album in the
 * host activity, which must be the PickImageExtendsActivity acting as listener. The ad view is
 * created once and kept in adView. The first bind of the ad row starts loading through an
 * AlbumAdsListener tied to that holder, and later binds move the same view into whichever holder
 * now shows the ad row.
 */
package app.picker.adapter;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import c.f.b.d.i.a.CommonHelpers;
import app.res.AnimRes;
import app.picker.DrawableRes;
import app.picker.IdRes;
import app.picker.ImageRes;
import app.picker.LayoutRes;
import app.ads3.AdManager;
import app.AdHeight;
import app.BannerHeight;
import app.picker.FileListAdder;
import app.picker.FileListLoadTask;
import app.picker.listener.AlbumListener;
import lib.piclist.model.ImageItem;
import app.util2.AppHelper;
import app.util2.Logger;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import java.io.File;
import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {
    public int layoutRes;
    public PickImageExtendsActivity activity;
    /**
     * Album entries shown by the adapter; the constructor replaces this default with the caller's
     * list, and getCount and getView read that list directly.
     */
    public ArrayList<ImageItem> albums = new ArrayList<>();
    public AlbumListener listener;
    /**
     * Row height and thumbnail edge in pixels, one eighth of the screen height.
     */
    public int thumbHeight = 0;
    public boolean videoStyle = false;
    /**
     * Row index that hosts the ad, taken from the constructor; a value outside 0..getCount()-1
     * matches no row, so no ad is shown.
     */
    public int adPosition = -1;
    /**
     * The one ad view reused across binds; it is null until the ad row is first bound, and since a
     * view has one parent it is detached before moving to another holder.
     */
    public LinearLayout adView = null;


    public AlbumAdapter(PickImageExtendsActivity pickActivity, int layoutRes, ArrayList<ImageItem> albums, int position, boolean isVideoStyle) {
        this.layoutRes = layoutRes;
        this.activity = pickActivity;
        this.albums = albums;
        DisplayMetrics display = CommonHelpers.getScreenMetrics();
        // Integer division, e.g. a 1920-pixel-tall screen gives 1920 / 8 = 240 pixels.
        this.thumbHeight = display.heightPixels / 8;
        int adHeight = this.thumbHeight / 4;
        this.adPosition = position;
        this.videoStyle = isVideoStyle;
    }

    @Override
    public int getCount() {
        return this.albums.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        AlbumViewHolder albumViewHolder;
        // Finding and sizing child views happens only for a freshly inflated row; a recycled view
        // brings its holder in the tag, and the per-item binding below runs either way.
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(this.layoutRes, parent, false);
            albumViewHolder = new AlbumViewHolder();
            albumViewHolder.adsLoadingLayout = (RelativeLayout) view.findViewById(IdRes.relative_ads_loading);
            albumViewHolder.adsLoadingImage = (ImageView) view.findViewById(IdRes.image_ads_loading);
            albumViewHolder.nameText = (TextView) view.findViewById(IdRes.name_album);
            albumViewHolder.pathText = (TextView) view.findViewById(IdRes.path_album);
            albumViewHolder.iconImage = (ImageView) view.findViewById(IdRes.icon_album);
            albumViewHolder.nextIcon = (ImageView) view.findViewById(IdRes.iconNext);
            albumViewHolder.layoutRoot = (RelativeLayout) view.findViewById(IdRes.layoutRoot);
            albumViewHolder.layoutItem = (RelativeLayout) view.findViewById(IdRes.layoutItem);
            albumViewHolder.nativeAdsLayout = (LinearLayout) view.findViewById(IdRes.layoutNativeAds);
            // Row and square thumbnail both take thumbHeight, so every album row has the same
            // height.
            albumViewHolder.layoutRoot.getLayoutParams().height = this.thumbHeight;

            albumViewHolder.iconImage.getLayoutParams().width =  this.thumbHeight;
            albumViewHolder.iconImage.getLayoutParams().height = this.thumbHeight;

            // Video style swaps the row background and shrinks the next arrow to a fixed 64 by 64
            // pixels.
            if (this.videoStyle) {
                albumViewHolder.layoutRoot.setBackgroundResource(DrawableRes.bg_bar_top_video_extends);
                ImageView imageView = albumViewHolder.nextIcon;
                imageView.getLayoutParams().width = 64;
                imageView.getLayoutParams().height = 64;
            }

            int mWidth = CommonHelpers.getScreenMetrics().widthPixels;
            // The ad placeholder spans the screen width at a 720:175 aspect, e.g. 1080 wide gives
            // 1080 * 175 / 720 = 262 pixels high after integer division.
            int mHeight = (mWidth * 175) / 720;

            // The cast requires the loading layout's parent in the row layout to be a FrameLayout.
            FrameLayout.LayoutParams llLp = (FrameLayout.LayoutParams) albumViewHolder.adsLoadingLayout.getLayoutParams();
            llLp.width = mWidth;
            llLp.height = mHeight;
            albumViewHolder.adsLoadingLayout.setLayoutParams(llLp);

            ImageView imgLoading = albumViewHolder.adsLoadingImage;

            int h = mHeight / 3;
            // The spinner is a third of the placeholder height with an 80:78 width ratio, e.g. h =
            // 262 / 3 = 87 and w = 87 * 80 / 78 = 89.
            int w = (h * 80) / 78;

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgLoading.getLayoutParams();
            lp.width = w;
            lp.height = h;
            imgLoading.setLayoutParams(lp);

            // The rotation starts once at inflation; the spinner is only seen while
            // adsLoadingLayout is visible.
            Animation mAnimation = AnimationUtils.loadAnimation(activity, AnimRes.rotate_anim);
            imgLoading.startAnimation(mAnimation);


            view.setTag(albumViewHolder);
        } else {
            albumViewHolder = (AlbumViewHolder) view.getTag();
        }
        final ImageItem imageItem = this.albums.get(position);
        albumViewHolder.nameText.setText(imageItem.name);
        albumViewHolder.pathText.setText(imageItem.path);
        // Decodes at 200 by 200 pixels with full disk caching; the same default icon shows while
        // loading, on error and when thumbnailPath is null.
        RequestOptions overrideSize = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(200, 200)
                .placeholder(ImageRes.piclist_icon_default)
                .error(ImageRes.piclist_icon_default)
                .fallback(ImageRes.piclist_icon_default);
        // Center-crop runs before the 20-pixel corner rounding, so the corners are rounded on the
        // cropped square.
        if (this.videoStyle) {
            Glide.with(this.activity).asBitmap().load(imageItem.thumbnailPath).apply(overrideSize).thumbnail(1.0f).transition(GenericTransitionOptions.with(AnimRes.anim_fade_in)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into(albumViewHolder.iconImage);
        } else {
            Glide.with(this.activity).asBitmap().load(imageItem.thumbnailPath).apply(overrideSize).thumbnail(1.0f).transition(GenericTransitionOptions.with(AnimRes.anim_fade_in)).into(albumViewHolder.iconImage);
        }
        // A new listener per bind captures this bind's position, so a recycled row never opens the
        // album it showed before.
        albumViewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!= null) {
                    // Open the album: show its name and load its images in the background
                    PickImageExtendsActivity pickActivity = (PickImageExtendsActivity) listener;
                    // The path is read from the host's albumList at this row's position, so that
                    // list has to stay index-aligned with albums.
                    ArrayList<ImageItem> albumList = pickActivity.albumList;
                    if (albumList != null && !albumList.isEmpty()) {
                        String albumPath = pickActivity.albumList.get(position).path;
                        if (!CommonHelpers.isEmpty(albumPath)) {
                            File file = new File(albumPath);
                            // An album whose folder no longer exists is ignored: nothing opens and
                            // no loading indicator appears.
                            if (file.exists()) {
                                pickActivity.albumNameText.setText(file.getName());
                                pickActivity.imageListLayout.setVisibility(View.VISIBLE);
                                AppHelper.getInstance().showLoading(pickActivity);
                                // The loader is an inner class of the activity; imageList is
                                // replaced by an empty list before the load task and its adder are
                                // handed to AppHelper.
                                PickImageExtendsActivity.AlbumImageLoader loader = pickActivity.new AlbumImageLoader(albumPath);
                                pickActivity.imageList = new ArrayList<>();
                                AppHelper.getInstance().runLoadTask(new FileListLoadTask(loader), new FileListAdder(loader));
                            }
                        }
                    }
                }
            }
        });
        // Only the ad row shows ad views; every other bind hides both ad layouts, which also
        // clears them from a recycled row that held the ad before.
        if (position == adPosition) {
            albumViewHolder.adsLoadingLayout.setVisibility(View.VISIBLE);
            // First bind of the ad row: the spinner stays visible while the ad loads into the
            // newly inflated adView.
            if (adView == null) {
                adView = (LinearLayout) LayoutInflater.from(activity).inflate(LayoutRes.layout_ad_advanced, albumViewHolder.nativeAdsLayout, false);

                // The listener keeps this holder and places the ad there only if it still shows
                // the spinner when loading finishes.
                AlbumAdsListener albumAdsListener = new AlbumAdsListener(this, albumViewHolder);

                // rewardEnabled selects a native ad over a banner; both load into adView and
                // report through the same listener.
                if (AdManager.getInstance().rewardEnabled) {
                    AdManager.getInstance().createNativeAd(activity, adView, AdManager.getInstance().nativeAdViewAlt, AdManager.getInstance().fullContainer, AdHeight.HEIGHT_100DP, albumAdsListener, activity.adOption);

                } else {
                    AdManager.getInstance().createBanner(activity, adView, BannerHeight.HEIGHT_100DP, albumAdsListener, activity.adOption);
                }

                Logger.error("AlbumAdapterExtends", "loadAd");
            } else {

                // Later binds reuse adView; it is removed from its previous row first, because
                // adding a view that already has a parent throws.
                ViewParent adViewParent = adView.getParent();

                if (adViewParent != null) {
                    ViewGroup parentGroup = (ViewGroup) adViewParent;
                    parentGroup.removeView(adView);
                }
                albumViewHolder.nativeAdsLayout.addView(adView);
                albumViewHolder.nativeAdsLayout.setVisibility(View.VISIBLE);
                albumViewHolder.adsLoadingLayout.setVisibility(View.GONE);
                Logger.error("AlbumAdapterExtends", "show ad");
            }

        } else {
            albumViewHolder.nativeAdsLayout.setVisibility(View.GONE);
            albumViewHolder.adsLoadingLayout.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * Caches a row's child views in the view's tag so findViewById runs only when a row is
     * inflated.
     */
    public static class AlbumViewHolder {
        public RelativeLayout adsLoadingLayout;
        public ImageView adsLoadingImage;
        public LinearLayout nativeAdsLayout;
        public ImageView iconImage;
        public RelativeLayout layoutItem;
        public RelativeLayout layoutRoot;
        public ImageView nextIcon;
        public TextView nameText;
        public TextView pathText;
    }
}
