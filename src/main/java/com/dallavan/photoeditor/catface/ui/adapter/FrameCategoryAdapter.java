/*
 * Supplies the rows of a list of photo-frame categories and shows one shared native ad inside the
 * second row. getView inflates and sizes a row only when no recycled view is given, then binds the
 * category's cover, icon and name. When there are more than two categories and the network is up,
 * binding position 1 requests the ad once. The inflated ad view is kept in adView and the
 * requesting row in adHolder. The load callback and later binds of position 1 move that single ad
 * view into whichever holder shows that row, while binding any other position clears adHolder for
 * that holder.
 */
package com.dallavan.photoeditor.catface.ui.adapter;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ads.AdSizeUtils;
import c.f.b.d.i.a.CommonHelpers;

import com.privoza.networklibs.core.model.PhotoFrames;
import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.PhotoFrameActivity;

import app.ads3.AdManager;

import app.listener2.AdNetwork;
import app.listener2.AdLoadListener;
import app.util2.Logger;
import app.util2.ImageConstants;
import app.util2.AppHelper;
import app.AdHeight;

import java.util.List;

public class FrameCategoryAdapter extends BaseAdapter {

    public PhotoFrameActivity activity;
    public List<PhotoFrames> frames;

    /**
     * Category count taken at construction. getCount reads the live list size, but the ad rule
     * below uses this snapshot.
     */
    public int itemCount = 0;
    /**
     * Set once the ad request is sent. From then on, position 1 only reattaches adView instead of
     * asking again.
     */
    public boolean adRequested = false;
    /**
     * The one ad view. It is moved between row holders, never copied.
     */
    public LinearLayout adView;
    /**
     * Holder currently bound to position 1, or null. The ad callback compares against it to spot a
     * holder reused for another row.
     */
    private ViewHolder adHolder;

    public FrameCategoryAdapter(PhotoFrameActivity activity, List<PhotoFrames> frames) {
        this.activity = activity;
        this.frames = frames;
        this.itemCount = frames.size();
    }

    @Override
    public int getCount() {
        return frames.size();
    }

    @Override
    public Object getItem(int position) {
        return frames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation, sizing and the spinner animation happen only for new row views. Recycled
        // views keep what was set on them here.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_frame_category, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            DisplayMetrics dm = CommonHelpers.getScreenMetrics();
            // Cover height scales with screen height against a 1280-pixel base. A 1920-pixel
            // screen gives 181 * 1920 / 1280 = 271 after integer division.
            int heightCover = 181 * dm.heightPixels / 1280;
            holder.imageCover.getLayoutParams().height = heightCover;
            int width = dm.widthPixels;
            // The ad placeholder spans the screen width at a 720:175 ratio. A screen 1080 pixels
            // wide gives 1080 * 175 / 720 = 262.
            int height = width * 175 / 720;
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) holder.rootAdsWaiting.getLayoutParams();
            frameLayoutParams.width = width;
            frameLayoutParams.height = height;
            holder.rootAdsWaiting.setLayoutParams(frameLayoutParams);
            // The spinner takes a third of that height with an 80:78 aspect: 262 / 3 = 87 high and
            // 80 * 87 / 78 = 89 wide.
            height /= 3;
            width = 80 * height / 78;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imgLoading.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.imgLoading.setLayoutParams(layoutParams);
            holder.imgLoading.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate_anim));
            convertView.setTag(holder);
        }

        final PhotoFrames frame = frames.get(position);
        final ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        // Cover and icon come from the same remote folder by file name. The same placeholder
        // resource is used while loading and on error.
        String coverUrl = "http://203.0.113.10/App/PhotoEditor/PhotoFrames/Category_Icon/" + frame.getCover();
        CommonHelpers.loadImage(activity, viewHolder.imageCover, coverUrl, ImageConstants.mylibsutil_bg_null, ImageConstants.mylibsutil_bg_null);
        String iconUrl = "http://203.0.113.10/App/PhotoEditor/PhotoFrames/Category_Icon/" + frame.getIcon();
        CommonHelpers.loadImage(activity, viewHolder.imageIcon, iconUrl, ImageConstants.mylibsutil_bg_null, ImageConstants.mylibsutil_bg_null);
        viewHolder.tvCateName.setText(frame.getName());

        // The native ad is shown in the second row once there are more than two categories
        if (itemCount > 2 && position == 1) {
            // Recorded before the request so OnLoaded can tell whether this holder still shows
            // position 1.
            adHolder = viewHolder;
            // Without a connection the ad area is hidden and adRequested stays false. A later bind
            // with the network up still sends the request.
            if (AppHelper.getInstance().isNetworkAvailable(activity)) {
                if (adView == null) {
                    // Inflated with layoutAds as parent to get its layout params, but not
                    // attached. It is added to a row only in the callback or the reuse branch.
                    adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_ad_advanced, viewHolder.layoutAds, false);
                }

                if (!adRequested) {
                    // The spinner stays visible until a callback hides it.
                    viewHolder.rootAdsWaiting.setVisibility(View.VISIBLE);
                    AdManager.getInstance().createNativeAd(activity, adView, AdSizeUtils.createNativeAdView(activity), AdSizeUtils.createContainer(activity), AdHeight.HEIGHT_100DP, new AdLoadListener() {
                        @Override
                        public void OnLoaded(AdNetwork ad) {
                            // The requesting row view now shows another position; row 1 attaches
                            // the ad when it is next bound.
                            if (viewHolder != adHolder)
                                return;
                            viewHolder.layoutAds.setVisibility(View.VISIBLE);
                            // A view can have only one parent, so adView is detached from any
                            // earlier row before addView, which would otherwise throw.
                            ViewParent parent = adView.getParent();
                            if (parent != null)
                                ((ViewGroup) parent).removeView(adView);
                            viewHolder.layoutAds.addView(adView);
                            viewHolder.rootAdsWaiting.setVisibility(View.GONE);
                            Logger.debug("FrameCategoryAdapter", "Load ad advanced done");
                        }

                        @Override
                        public void OnLoadFail() {
                            Logger.debug("FrameCategoryAdapter", "Load ad advanced fail");
                            viewHolder.layoutAds.setVisibility(View.GONE);
                            viewHolder.rootAdsWaiting.setVisibility(View.GONE);
                        }

                        @Override
                        public void OnCloseAds() {
                        }
                    }, activity.adTagFirst);
                    // Set right after the call, so rebinding position 1 before the callback
                    // arrives does not start a second request.
                    adRequested = true;
                } else {
                    // The request was already made, so this moves the shared ad view into this
                    // row's container and shows it without the spinner.
                    ViewParent adParent = adView.getParent();
                    if (adParent != null)
                        ((ViewGroup) adParent).removeView(adView);
                    viewHolder.layoutAds.addView(adView);
                    viewHolder.layoutAds.setVisibility(View.VISIBLE);
                    viewHolder.rootAdsWaiting.setVisibility(View.GONE);
                    Logger.error("FrameCategoryAdapter", "show ad");
                }
            } else {
                viewHolder.layoutAds.setVisibility(View.GONE);
                viewHolder.rootAdsWaiting.setVisibility(View.GONE);
            }
        } else {
            // A recycled holder that last showed position 1 no longer does. It is dropped from
            // adHolder, so a pending OnLoaded returns without touching it.
            if (adHolder == viewHolder)
                adHolder = null;
            viewHolder.layoutAds.setVisibility(View.GONE);
            viewHolder.rootAdsWaiting.setVisibility(View.GONE);
        }

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.image_frame_cover)
        public ImageView imageCover;
        @BindView(R.id.image_frame_icon)
        public ImageView imageIcon;
        @BindView(R.id.text_category_name)
        public TextView tvCateName;
        @BindView(R.id.layout_ads_category)
        public LinearLayout layoutAds;
        @BindView(R.id.relative_ads_loading)
        public RelativeLayout rootAdsWaiting;
        @BindView(R.id.image_ads_loading)
        public ImageView imgLoading;

        /**
         * Binds the annotated fields from the row view. A missing or mistyped id throws here.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
