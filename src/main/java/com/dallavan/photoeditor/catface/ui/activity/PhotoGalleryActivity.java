/*
 * Shows the pictures saved in AdConstants.picturesPath as a four-column grid, with a native ad
 * above it. Loading starts only once write-storage permission is held, either right away or from
 * the permission result. It runs through runLoadTask with GalleryLoader and GalleryItemBinder. A
 * tap opens PhotoDetailActivity with the tapped path and the whole photo list. The static
 * fileChanged flag makes the next onResume load the grid again.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.helper.strings.CellPositioner;
import app.ads.AdConstants;
import app.ads.AdSizeUtils;
import app.ads.RateDialogListener;
import app.ads.CloseDialogListener;
import app.ads.screen.listener.BaseActivity;
import app.ads.screen.listener.GalleryLoader;
import app.ads.screen.listener.GalleryItemBinder;
import app.ads.screen.listener.PhotoFileFilter;
import app.ads.screen.listener.GalleryRetryListener;
import app.ads3.AdManager;

import com.dallavan.photoeditor.catface.R;

import app.AdHeight;
import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;
import app.listener2.ClickListener;
import app.listener2.LoadTask;
import app.util2.AppHelper;
import app.util2.Logger;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PhotoGalleryActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback {

    @BindView(R.id.layoutAdMob)
    public LinearLayout mLayoutAds;
    @BindView(R.id.text_action_bar_title)
    public TextView textTitle;
    @BindView(R.id.btnBack)
    public LinearLayout btnBack;
    @BindView(R.id.btnHome)
    public ImageView btnHome;
    @BindView(R.id.text_ad_top)
    public TextView txtAd;
    @BindView(R.id.view_shadow_top_common)
    public View viewShadow;
    @BindView(R.id.linear_root_photo_empty)
    public LinearLayout rootEmptyPhoto;
    @BindView(R.id.grid_gallery_photo)
    public GridView gridPhoto;

    /**
     * Ad tag built with an empty suffix. It is used to create the native ad and to destroy it in
     * onDestroy.
     */
    public final String adTag = CellPositioner.appendAndBuild(new StringBuilder(), "");

    /**
     * Passed whole to the detail screen. The cast to Serializable there throws ClassCastException
     * for a List type that is not serializable.
     */
    public List<File> photoFiles;
    /**
     * On destroy, every non-null task in this list is cancelled with interruption and the list is
     * cleared.
     */
    public ArrayList<LoadTask> loadingTasks;
    /**
     * Static, so it is shared by all instances. onResume reloads the grid when it is set and then
     * clears it.
     */
    public static boolean fileChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        ButterKnife.bind(this);

        loadingTasks = new ArrayList<>();

        textTitle.setText(R.string.text_title_gallery);

        gridPhoto.setOnItemClickListener(this);
        gridPhoto.setNumColumns(4);

        btnHome.setVisibility(View.GONE);

        AppHelper.getInstance().setButtonBackClick(btnBack, new ClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent event) {
                onBackPressed();
            }
        });

        // Without permission, the request uses code 1111, and onRequestPermissionsResult calls
        // loadPhotos once it is granted.
        if (MediaSessionCompat.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadPhotos();
        } else {
            MediaSessionCompat.requestPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    1111);
        }

        // The ad gets a primary and a secondary ad id and a fixed height. Its listener ignores
        // every callback, so the grid does not depend on the ad loading.
        AdManager.getInstance().createNativeAd(this, mLayoutAds,
                AdSizeUtils.getPrimaryAdId(this), AdSizeUtils.getSecondaryAdId(this),
                AdHeight.HEIGHT_100DP, new AdLoadListener() {
                    @Override
                    public void OnLoaded(AdNetwork adNetwork) {

                    }

                    @Override
                    public void OnLoadFail() {

                    }

                    @Override
                    public void OnCloseAds() {

                    }
                }, adTag);
    }

    /**
     * Any exception thrown while starting the load is caught and shown as a toast. Appending ""
     * turns a null message into the text "null" rather than passing null.
     */
    public final void loadPhotos() {
        try {
            AppHelper.getInstance().runLoadTask(new GalleryLoader(this),
                    new GalleryItemBinder(this));
        } catch (Exception e) {
            e.printStackTrace();
            AdSizeUtils.showToast(e.getMessage()+"", 0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // Assumes the grid adapter holds File items; any other item type would throw
        // ClassCastException here.
        File file = (File) adapterView.getAdapter().getItem(pos);
        String imagePath = file.getAbsolutePath();

        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_SELECTED", imagePath);
        bundle.putSerializable("LIST_PHOTO", (Serializable) photoFiles);

        Intent intent = new Intent(this, PhotoDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Returns null when the pictures folder does not exist or listFiles fails. Otherwise it
     * returns the matching files, newest first.
     */
    public static File[] listPhotoFiles(PhotoGalleryActivity activity) {
        File[] listFile = null;
        File root = new File(AdConstants.picturesPath);
        if (root.exists()) {
            listFile = root.listFiles(new PhotoFileFilter(activity));
            if (listFile != null) {
                // Arrays.asList is backed by the array, so sorting and reversing the list also
                // order listFile itself: oldest first (listFiles promises no order), then newest first.
                List<File> list = Arrays.asList(listFile);
                // Example: modification times 10, 30 and 20 sort to 10, 20, 30, then reverse to
                // 30, 20, 10.
                Collections.sort(list, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
                Collections.reverse(list);
            }
        }

        return listFile;
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1111:
                // Check granted permission
                if (MediaSessionCompat.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    loadPhotos();
                } else {
                    // Check REMEMBER DENIED
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Logger.error("PhotoGalleryActivity", "Click button REMEMBER DENIED");
                        MediaSessionCompat.showPermissionSettingsDialog(this, new RateDialogListener(this), new CloseDialogListener(this));
                        return;
                    }

                    // Ask again request permission
                    MediaSessionCompat.showPermissionRetryDialog(this,
                            new GalleryRetryListener(this),
                            new CloseDialogListener(this));

                    Logger.error("PhotoGalleryActivity", "DENIED");
                }

                break;
        }
    }

    @OnClick(R.id.image_back)
    public void onClick(View view) {
        onBackPressed();
    }

    /**
     * Static entry point that asks again with the same code 1111, so the result lands in
     * onRequestPermissionsResult.
     */
    public static void requestStoragePermission(PhotoGalleryActivity activity) {
        MediaSessionCompat.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1111);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().destroyAds(adTag);
        if (loadingTasks == null) return;

        for (LoadTask task : loadingTasks) {
            if (task != null)
                task.cancel(true);
        }

        loadingTasks.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("PhotoGalleryActivity", "FILE CHANGED: " + fileChanged);
        if (fileChanged) {
            loadPhotos();

            fileChanged = false;
        }
    }
}
