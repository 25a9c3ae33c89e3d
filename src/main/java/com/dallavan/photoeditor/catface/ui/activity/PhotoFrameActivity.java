/*
 * Lets the user pick a photo frame and returns it to the caller. It first gets a list of frame
 * categories, either from the network or from the JSON copy kept in preferences under
 * "CACHE_FRAMES". The list fills a two-page pager: categories on page 0 and the frames of the
 * chosen category on page 1. The fragments report taps through onPassDataToActivity. A frame tap
 * downloads that frame's image, asking for storage permission first if needed, and saves it to
 * storage. The saved path and the selected frame go back to the caller as the result, and the
 * screen closes.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.helper.strings.CellPositioner;
import app.config.FetchInterval;
import app.config.FirebaseConfigManager;
import app.config.TimeoutTask;
import app.ads.AdConstants;
import app.ads.AdSizeUtils;
import app.ads.screen.listener.BaseActivity;
import app.ads.screen.listener.PhotoFrameLoadListener;
import app.ads.screen.listener.PhotoFrameTimeout;
import app.ads.screen.listener.PhotoFrameShareListener;
import app.ads.screen.listener.PhotoFrameRateListener;
import app.photo.options.ClickEvent;
import app.ads3.AdManager;
import c.f.b.d.i.a.CommonHelpers;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import com.privoza.networklibs.core.model.Data;
import com.privoza.networklibs.core.model.PhotoFrames;
import com.privoza.networklibs.core.network.NetResponse;
import com.privoza.networklibs.core.network.NetworkCallback;
import com.privoza.networklibs.core.network.NetworkError;
import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.custom.NonSwipeableViewPager;
import com.dallavan.photoeditor.catface.ui.fragment.FrameCategoryFragment;
import com.dallavan.photoeditor.catface.ui.fragment.ListFrameFragment;
import com.dallavan.photoeditor.catface.ui.interfaces.ICommunicateActivity;

import app.listener2.ClickListener;
import app.listener2.ImageLoadCallback;
import app.util2.AppHelper;
import app.util2.ImageConstants;
import app.util2.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Implementing ICommunicateActivity gives the pager fragments one channel to this screen: they
 * push taps in through onPassDataToActivity and read the chosen category back through
 * getDataFromActivity.
 */
public class PhotoFrameActivity extends BaseActivity implements ICommunicateActivity {

    @BindView(R.id.text_action_bar_title)
    public TextView textTitle;
    @BindView(R.id.btnBack)
    public LinearLayout btnBack;
    @BindView(R.id.btnHome)
    public ImageView btnHome;
    @BindView(R.id.image_back)
    public ImageView imgBack;
    @BindView(R.id.pager_frames)
    public NonSwipeableViewPager mViewPager;

    /**
     * The two ad tags are built once per instance by CellPositioner.appendAndBuild, with suffixes
     * "1" and "2". onDestroy passes both to AdManager.destroyAds.
     */
    public final String adTagFirst = CellPositioner.appendAndBuild(new StringBuilder(), "1");
    public final String adTagSecond = CellPositioner.appendAndBuild(new StringBuilder(), "2");

    /**
     * The frame list behind the category page. It stays null until the cache or the network fills
     * it, and showFrameAdapter does nothing while it is null or empty.
     */
    public List<PhotoFrames> frames;
    /**
     * Set when a category is tapped. It supplies the page-1 title and is the object that
     * returnFrameResult sends back.
     */
    public PhotoFrames selectedFrame;
    /**
     * pendingFrame and framePosition keep the frame tapped on page 1. They survive a permission
     * request, so onRequestPermissionsResult can start the same download afterwards.
     */
    public PhotoFrames pendingFrame;
    public int framePosition;

    /**
     * Created in onCreate before any branch is taken. onBackPressed and onDestroy cancel it, which
     * stops a PhotoFrameTimeout scheduled on it.
     */
    public TimeoutTask frameLoader;
    public FirebaseConfigManager dataStore;

    /**
     * Defaults to true when the intent carries no extras or no such key. When false, leaving from
     * page 0 starts MenuActivity as a fresh task.
     */
    public boolean menuGoPhotoFrame = true;

    public boolean frameLoading = false;
    public boolean listLoaded = false;

    /**
     * The last value read from CACHE_FRAMES. It is an empty string when nothing was ever cached,
     * because getCachedFramesJson defaults to "".
     */
    public String cachedFramesJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fragments are not restored: the system would rebuild the category and frame pages
        // without the fields that this screen hands them.
        super.onCreate(null);
        setContentView(R.layout.activity_photo_frame);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null)
            menuGoPhotoFrame = extras.getBoolean("MENU_GO_PHOTO_FRAME", true);

        frameLoader = new TimeoutTask();

        dataStore = FirebaseConfigManager.getInstance(this);

        String title = getString(R.string.text_title_photo_frames);
        textTitle.setText(title);

        // The home button is not used on this screen.
        btnHome.setVisibility(View.GONE);

        AppHelper.getInstance().setButtonBackClick(btnBack, new ClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent event) {
                onBackPressed();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 always shows the fixed title. Page 1 shows the selected category's name,
                // and if no category is set yet the current title is left unchanged.
                String title;
                if (position == 0) {
                    title = getString(R.string.text_title_photo_frames);
                } else {
                    if (selectedFrame == null) return;
                    title = selectedFrame.getName();
                }

                textTitle.setText(title);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With an empty cache the list must come from the network. With a cache, the remote-config
        // path runs instead, with a timeout scheduled alongside it.
        cachedFramesJson = getCachedFramesJson();
        if (TextUtils.isEmpty(cachedFramesJson)) {
            // With no cache and no connection there is nothing to show, so the screen shows a
            // toast and closes at once.
            if (AppHelper.getInstance().isNetworkAvailable(this)) {
                // Fetch and load categories frame image
                AdSizeUtils.putInt("RELOAD_PHOTO_FRAME", 1);
                fetchFrameCategories();
            } else {
                AdSizeUtils.showToast(R.string.message_not_connect_network);
                finish();
            }
        } else {
            frameLoading = false;
            listLoaded = false;
            // Reads the stored reload flag, defaulting to 1 when it was never written, and hands
            // it to PhotoFrameLoadListener with the config object.
            final int lastChanged = AdSizeUtils.getInt("RELOAD_PHOTO_FRAME", 1);
            Logger.debug("PhotoFrameActivity", "LAST CHANGED: " + lastChanged);

            FirebaseRemoteConfig firebaseRemoteConfig = dataStore.fetchRemoteConfig(false, MediaSessionCompat.remoteConfigDefaults());
            // The activity-scoped completion listener is bound to this screen's lifecycle, so the
            // result is delivered only while the activity is active.
            firebaseRemoteConfig.fetch(FetchInterval.defaultInterval)
                    .addOnCompleteListener(PhotoFrameActivity.this, new PhotoFrameLoadListener(this, firebaseRemoteConfig, lastChanged));

            // Scheduled on frameLoader, so any later cancel() on frameLoader also drops this
            // timeout.
            frameLoader.schedule(new PhotoFrameTimeout(this));

        }

        MediaSessionCompat.setDesignSize(imgBack, 64);
    }

    /**
     * Repeats onCreate's choice on a fresh read of the cache. An empty cache means fetch if
     * online, otherwise toast and finish. A cached value is decoded straight into frames and
     * shown, with no remote-config step.
     */
    public static void loadFrames(PhotoFrameActivity activity) {
        activity.cachedFramesJson = activity.getCachedFramesJson();
        if (TextUtils.isEmpty(activity.cachedFramesJson)) {
            if (AppHelper.getInstance().isNetworkAvailable(activity)) {
                activity.fetchFrameCategories();
            } else {
                AdSizeUtils.showToast(R.string.message_not_connect_network);
                activity.finish();
            }
        } else {
            Logger.debug("PhotoFrameActivity", "LOAD [PHOTO FRAMES] FROM CACHED");
            // The cache holds a whole serialized Data object, and only its frame list is kept.
            // Malformed JSON would make Gson throw JsonSyntaxException here.
            activity.frames = new Gson().fromJson(activity.cachedFramesJson, Data.class).getListPhotoFrames();
            activity.showFrameAdapter();
        }
    }

    /**
     * Shows a loading dialog and requests the frame list, passing the device language in lower
     * case, for example "en" for an English locale. Both callbacks dismiss the dialog before doing
     * anything else. Success stores the response in the cache and shows it. Failure falls back to
     * whatever is cached.
     */
    public final void fetchFrameCategories() {
        Logger.debug("PhotoFrameActivity", "getListCategoryFrames STARTING...");

        AppHelper.getInstance().showLoading(this);
        getApiService()
                .getListPhotoFrames("App/PhotoEditor/PhotoFrames/CatFace_Sample_Frames.php", Locale.getDefault().getLanguage().toLowerCase())
                .enqueue(new NetworkCallback<NetResponse<Data>>() {

                    @Override
                    public void onSuccess(final NetResponse<Data> data) {
                        AppHelper.getInstance().dismissLoading();
                        Data dt = data.getData();
                        frames = dt.getListPhotoFrames();
                        // Serializes the whole Data object rather than just the list, so
                        // loadFrames and the failure path can parse it back with the same Data
                        // class.
                        String json = new Gson().toJson(dt);
                        AdSizeUtils.putString("CACHE_FRAMES", json);
                        showFrameAdapter();
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        Logger.debug("PhotoFrameActivity", "getListCategoryFrames failed > " + error.getMessage());
                        AppHelper.getInstance().dismissLoading();

                        // Re-reads the cache instead of using the field. If it is still empty
                        // there is nothing to display, so the screen closes.
                        cachedFramesJson = readCachedFrames(PhotoFrameActivity.this);
                        if (!TextUtils.isEmpty(cachedFramesJson)) {
                            Logger.debug("PhotoFrameActivity", "LOAD PHOTO FRAMES FROM CACHED");
                            Data dt = new Gson().fromJson(cachedFramesJson, Data.class);
                            frames = dt.getListPhotoFrames();
                            showFrameAdapter();
                        } else {
                            AdSizeUtils.showToast(R.string.message_not_connect_network);
                            finish();
                        }
                    }
                });
    }

    /**
     * Downloads one frame image and saves it as a PNG. The remote file is frame<position>.png in
     * the frame's folder. It is saved under the storage root in
     * /.IMG/Frames/<folder>/.image_<position>.png. For example, folder "cats" and position 3 give
     * ".../.IMG/Frames/cats/.image_3.png". Locale.US in the URL keeps %d in ASCII digits.
     */
    public final void downloadFrame(final PhotoFrames frame, final int position) {
        CommonHelpers.makeDirs(AdConstants.framesPath);

        AppHelper.getInstance().showProgress(this, getString(R.string.message_download));

        String url = String.format(Locale.US, "http://203.0.113.10/App/PhotoEditor/PhotoFrames/%s/frame%d.png", frame.getFolder(), position);

        ImageLoadCallback callback = new ImageLoadCallback() {
            @Override
            public void OnResourceReady(Bitmap bitmap) {
                AppHelper.getInstance().dismissLoading();
                String framesDir = MediaSessionCompat.getStorageRoot(PhotoFrameActivity.this) + "/.IMG/Frames";
                String patternPath = framesDir + "/%s/.image_%d.png";
                String filePath = String.format(Locale.getDefault(), patternPath, frame.getFolder(), position);
                // The folder name comes from the fetched frame data. Any name that resolves
                // outside framesDir, such as "../x", makes the save stop with an error toast.
                if (!isInsideFolder(framesDir, filePath)) {
                    AdSizeUtils.showToast(R.string.error_save_image);
                    return;
                }
                // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
                boolean success = CommonHelpers.saveBitmap(bitmap, filePath, Bitmap.CompressFormat.PNG, 100);
                if (success) {
                    returnFrameResult(PhotoFrameActivity.this, filePath);
                } else {
                    // The toast depends on connectivity: with a connection the save itself failed,
                    // and without one the connection message is shown.
                    int error = AppHelper.getInstance().isNetworkAvailable(getBaseContext()) ? R.string.error_save_image : R.string.message_not_connect_network;
                    AdSizeUtils.showToast(error);
                }
            }

            @Override
            public void onLoadFailed() {
                AppHelper.getInstance().dismissLoading();
                int error = AppHelper.getInstance().isNetworkAvailable(getBaseContext()) ? R.string.error_save_image : R.string.message_not_connect_network;
                AdSizeUtils.showToast(error);
            }

            @Override
            public void onLoadCleared() {
                // A cleared load only needs the progress dialog dismissed; no result is returned.
                AppHelper.getInstance().dismissLoading();
            }
        };

        // The same placeholder is used both while loading and on error.
        int placeholderId = ImageConstants.mylibsutil_bg_null;
        CommonHelpers.loadUrlBitmap(this, url, placeholderId, placeholderId, callback);
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. Appending the separator
     * stops a sibling such as ".../Frames2/x" from matching a base of ".../Frames". Example:
     * ".../Frames/../x.png" resolves to ".../.IMG/x.png" and returns false. The folder itself also
     * returns false, and so does any IOException.
     */
    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Sends back the saved path and selectedFrame, with framePosition written into the frame,
     * under RESULT_OK, then finishes. selectedFrame is expected to be set by an earlier category
     * tap.
     */
    public static void returnFrameResult(final PhotoFrameActivity activity, final String frameFile) {
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_KEY_FRAME_PATH", frameFile);
        activity.selectedFrame.setPhotoFramePosition(activity.framePosition);
        intent.putExtra("BUNDLE_KEY_FRAME_SELECTED", activity.selectedFrame);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onPassDataToActivity(ClickEvent event, Object obj, int position) {
        if (obj instanceof PhotoFrames) {
            switch (event.ordinal()) {
                case 1:
                    selectedFrame = (PhotoFrames) obj;
                    mViewPager.setCurrentItem(1);
                    break;
                case 2:
                    pendingFrame = (PhotoFrames) obj;
                    framePosition = position;
                    Logger.error("PhotoFrameActivity", "mPhotoFramePosition = " + framePosition);

                    boolean permissionGranted = true;
                    if (!MediaSessionCompat.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Request code 1212 is the one onRequestPermissionsResult matches to
                        // resume the download.
                        MediaSessionCompat.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1212);
                        permissionGranted = false;
                    }

                    if (permissionGranted)
                        downloadFrame(pendingFrame, framePosition);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1212:
                if (MediaSessionCompat.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // User granted
                    downloadFrame(pendingFrame, framePosition);
                } else {
                    // User denied.

                    // Check REMEMBER DENIED
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        MediaSessionCompat.showPermissionSettingsDialog(this, new PhotoFrameRateListener(this), null);
                        return;
                    }

                    // Ask again request permission
                    MediaSessionCompat.showPermissionRetryDialog(this,
                            new PhotoFrameShareListener(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1212),
                            null);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (frameLoader != null) frameLoader.cancel();

        if (mViewPager.getCurrentItem() == 0) {
            setResult(RESULT_CANCELED);
            if (!menuGoPhotoFrame) {
                Intent intent = new Intent(this, MenuActivity.class);
                // NEW_TASK with CLEAR_TASK clears the existing task, so MenuActivity becomes its
                // root.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            finish();
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    /**
     * A static route to getCachedFramesJson, used by the network failure callback.
     */
    public static String readCachedFrames(PhotoFrameActivity activity) {
        return activity.getCachedFramesJson();
    }

    public final String getCachedFramesJson() {
        return AdSizeUtils.getString("CACHE_FRAMES", "");
    }

    public final void showFrameAdapter() {
        // Fragment Adapter
        if (frames != null && !frames.isEmpty()) {
            // Builds a new adapter on each call, replacing any previous one.
            PhotoFramePagerAdapter mPhotoFramePagerAdapter = new PhotoFramePagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(mPhotoFramePagerAdapter);
        }
    }

    /**
     * Two fixed pages. Position 0 is the category fragment, built with frames and this activity.
     * Every other position is the frame-list fragment, which gets only the activity, through which
     * getDataFromActivity exposes selectedFrame.
     */
    public class PhotoFramePagerAdapter extends FragmentPagerAdapter {

        public PhotoFramePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    PhotoFrameActivity activity = PhotoFrameActivity.this;
                    return FrameCategoryFragment.getInstance(activity.frames, activity, activity);
                default:
                    PhotoFrameActivity photoFrameActivity = PhotoFrameActivity.this;
                    return ListFrameFragment.getInstance(photoFrameActivity, photoFrameActivity);
            }
        }

        @Override
        public int getCount() {
            // Always two pages. In this code they change only through setCurrentItem in
            // onPassDataToActivity and onBackPressed.
            return 2;
        }
    }

    @Override
    public Object getDataFromActivity() {
        return selectedFrame;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (frameLoader != null) frameLoader.cancel();
        AdManager.getInstance().destroyAds(adTagFirst);
        AdManager.getInstance().destroyAds(adTagSecond);
    }
}
