/*
 * Frame-category page. It either lists the given PhotoFrames or, when there are none, shows a
 * native ad in their place. getInstance puts the list, the host activity and the communicator
 * straight into fields, and onViewCreated later reads them to choose between the list and the ad.
 * A tap on a list row is looked up in the adapter and passed to the communicator together with its
 * position.
 */
package com.dallavan.photoeditor.catface.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ads.AdSizeUtils;
import app.photo.options.ClickEvent;
import app.photo.text.BindingFragment;

import com.privoza.networklibs.core.model.PhotoFrames;
import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.PhotoFrameActivity;
import com.dallavan.photoeditor.catface.ui.adapter.FrameCategoryAdapter;
import com.dallavan.photoeditor.catface.ui.interfaces.ICommunicateActivity;

import app.ads3.AdManager;

import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;

import app.AdHeight;

import java.util.List;

public class FrameCategoryFragment extends BindingFragment implements
        AdapterView.OnItemClickListener {
    @BindView(R.id.list_frame_category)
    public ListView mListCate;
    @BindView(R.id.layout_ads_category_empty)
    public LinearLayout layoutAds;

    /**
     * The host activity supplies the adapter's context, the ad context and the ad tag, and it is
     * checked for isFinishing before an ad loads.
     */
    public PhotoFrameActivity activity;
    /**
     * Receives row clicks; a null value means taps are silently ignored.
     */
    public ICommunicateActivity communicator;
    /**
     * Decides the layout: a non-empty list shows the ListView, while null or empty shows the ad
     * container.
     */
    public List<PhotoFrames> frames;

    public FrameCategoryFragment() {
    }

    /**
     * The category page of the frame screen, listing frames and reporting clicks to communicator.
     */
    public static FrameCategoryFragment getInstance(List<PhotoFrames> frames, PhotoFrameActivity activity,
                                                    ICommunicateActivity communicator) {
        FrameCategoryFragment fragment = new FrameCategoryFragment();
        fragment.frames = frames;
        fragment.activity = activity;
        fragment.communicator = communicator;
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_frame_category, container, false);
        // The bind must run before the listener is set, because mListCate stays null until Butter
        // Knife fills it.
        ButterKnife.bind(this, rootView);
        mListCate.setOnItemClickListener(this);

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View preview, int position,
                            long arg3) {
        // This assumes the list's adapter is a FrameCategoryAdapter, and position indexes its
        // frames directly.
        PhotoFrames item = ((FrameCategoryAdapter) arg0.getAdapter())
                .frames.get(position);
        // A null entry, or a missing communicator, drops the tap without any report.
        if (item != null) {
            if (communicator != null) {
                communicator.onPassDataToActivity(
                        ClickEvent.FRAME_CATEGORY_CLICK, item, position);
            }
        }
    }

    /**
     * Runs after onCreateView, so both bound views exist by this point.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // For example, three frames hide the ad box and show a three-row list, while a null or
        // zero-size list hides the list and shows the ad box.
        if (frames != null && frames.size() > 0) {
            layoutAds.setVisibility(View.GONE);
            FrameCategoryAdapter mFilterCategoryAdapter = new FrameCategoryAdapter(
                    activity, frames);
            mListCate.setAdapter(mFilterCategoryAdapter);
            mListCate.setVisibility(View.VISIBLE);
        } else {
            mListCate.setVisibility(View.GONE);
            layoutAds.setVisibility(View.VISIBLE);

            // No ad request is made when the activity is gone or already closing, and the
            // container is left empty.
            if (activity != null && !activity.isFinishing()) {
                // The native ad is built for a 100dp slot inside layoutAds and tagged with the
                // activity's adTagFirst. The listener callbacks are empty, so the result of the
                // load does not change this page.
                AdManager.getInstance().createNativeAd(
                        activity,
                        layoutAds,
                        AdSizeUtils.createNativeAdView(activity),
                        AdSizeUtils.createContainer(activity),
                        AdHeight.HEIGHT_100DP,
                        new AdLoadListener() {
                            @Override
                            public void OnLoaded(AdNetwork adNetwork) {

                            }

                            @Override
                            public void OnLoadFail() {

                            }

                            @Override
                            public void OnCloseAds() {

                            }
                        }, activity.adTagFirst);
            }
        }
    }
}
