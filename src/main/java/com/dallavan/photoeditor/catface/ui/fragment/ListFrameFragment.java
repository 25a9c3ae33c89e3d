/*
 * Shows the photo frames of one folder in a grid inside the frame activity and reports taps back
 * through the activity callback. When the fragment becomes visible, setUserVisibleHint pulls the
 * current PhotoFrames from communicator. It calls showFrames only when the folder differs from
 * currentFolder; showFrames builds the adapter once and later just swaps its data. onCreateView
 * binds the views and replays the visibility hint, because the hint can arrive before the grid
 * exists. onViewCreated asks AdManager for a native ad and hides the ad container when the
 * activity is gone or loading fails.
 */
package com.dallavan.photoeditor.catface.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ads.AdSizeUtils;
import app.photo.options.ClickEvent;
import app.photo.text.BindingFragment;

import com.privoza.networklibs.core.model.PhotoFrames;
import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.PhotoFrameActivity;
import com.dallavan.photoeditor.catface.ui.adapter.ListPhotoFramesAdapter;
import com.dallavan.photoeditor.catface.ui.interfaces.ICommunicateActivity;

import app.ads3.AdManager;

import app.listener2.AdLoadListener;
import app.util2.Logger;
import app.listener2.AdNetwork;
import app.AdHeight;

/**
 * Shows a three-column grid of photo frames for the folder the activity hands over, with a native
 * ad slot. getInstance sets photoFrameActivity and communicator.
 */
public class ListFrameFragment extends BindingFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.grid_photo_Frames)
    public GridView mGridFrames;
    @BindView(R.id.layout_ads_photo_frames)
    public LinearLayout mLayoutAdMob;

    public PhotoFrameActivity photoFrameActivity;
    public ICommunicateActivity communicator;
    public ListPhotoFramesAdapter framesAdapter;
    /**
     * Folder currently shown. It starts empty, so the first visible call that gets PhotoFrames
     * always loads them.
     */
    public String currentFolder = "";

    /**
     * The frames page of the frame screen; it asks communicator for the category to show.
     */
    public static ListFrameFragment getInstance(PhotoFrameActivity activity, ICommunicateActivity communicator) {
        ListFrameFragment fragment = new ListFrameFragment();
        fragment.photoFrameActivity = activity;
        fragment.communicator = communicator;
        return fragment;
    }

    /**
     * The first call creates the adapter from photoFrameActivity and attaches it to the grid.
     * Later calls reuse that adapter, replacing photoFrames, totalImage and folder and then
     * notifying the grid. mGridFrames must already be bound; setUserVisibleHint checks this before
     * calling.
     */
    public final void showFrames(PhotoFrames photoFrames) {
        if (framesAdapter == null) {
            framesAdapter = new ListPhotoFramesAdapter(photoFrameActivity);
            framesAdapter.photoFrames = photoFrames;
            framesAdapter.totalImage = photoFrames.getTotalImage();
            framesAdapter.folder = framesAdapter.photoFrames.getFolder();
            mGridFrames.setAdapter(framesAdapter);
        } else {
            // Returns the grid to its first item so the new folder is shown from its start.
            mGridFrames.smoothScrollToPosition(0);
            framesAdapter.photoFrames = photoFrames;
            framesAdapter.totalImage = photoFrames.getTotalImage();
            framesAdapter.folder = framesAdapter.photoFrames.getFolder();
            framesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The frame set comes from the clicked grid's own adapter, so the tap reports the data
        // that is on screen.
        ListPhotoFramesAdapter photoFramesAdapter = (ListPhotoFramesAdapter) adapterView.getAdapter();

        // The position is passed 1-based: tapping the third cell (i = 2) sends 3.
        if (communicator != null)
            communicator.onPassDataToActivity(ClickEvent.PHOTO_FRAME_ITEM_CLICK, photoFramesAdapter.photoFrames, i + 1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_frames, container, false);
        ButterKnife.bind(this, view);
        mGridFrames.setOnItemClickListener(this);
        mGridFrames.setNumColumns(3);
        // Reattaches an adapter kept from an earlier view, because a recreated view has a fresh
        // GridView with no adapter.
        if (framesAdapter != null) mGridFrames.setAdapter(framesAdapter);
        // Replays a visibility hint that arrived before the grid existed; at that time
        // setUserVisibleHint skipped loading because mGridFrames was null.
        if (getUserVisibleHint()) setUserVisibleHint(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // For a missing or finishing activity no ad is requested, and the ad container is hidden
        // instead.
        if (photoFrameActivity != null && !photoFrameActivity.isFinishing()) {
            AdManager.getInstance().createNativeAd(photoFrameActivity, mLayoutAdMob,
                    AdSizeUtils.createNativeAdView(photoFrameActivity),
                    AdSizeUtils.createContainer(photoFrameActivity),
                    AdHeight.HEIGHT_100DP,
                    new AdLoadListener() {
                        @Override
                        public void OnLoaded(AdNetwork mAdNetwork) {
                            mLayoutAdMob.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void OnLoadFail() {
                            if (mLayoutAdMob != null) mLayoutAdMob.setVisibility(View.GONE);
                        }

                        @Override
                        public void OnCloseAds() {

                        }
                    }, photoFrameActivity.adTagSecond);
        } else if (mLayoutAdMob != null) {
            mLayoutAdMob.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.debug("ListFrameFragment", "FRAGMENT VISIBLE: " + isVisibleToUser);
        if (isVisibleToUser && communicator != null && mGridFrames != null) {
            Object object = communicator.getDataFromActivity();
            // Data of any other type from the activity is ignored.
            if (object != null && object instanceof PhotoFrames) {
                PhotoFrames frames = (PhotoFrames) object;
                String folder = frames.getFolder();
                // Reloads only when the folder changes. Switching from folder A to B calls
                // showFrames, but becoming visible again while B is shown does nothing.
                if (TextUtils.isEmpty(currentFolder) || !currentFolder.equals(folder)) {
                    currentFolder = folder;
                    showFrames(frames);
                }
            }
        }
    }
}
