/*
 * Lets the user pick a sticker from categories held in a cache or fetched from the content server.
 * onCreate reads the caller's extras. With nothing cached it requests the list at once; otherwise
 * it starts a remote-config fetch handled by StickerTaskListener and schedules a
 * StickerTimeoutTask. The list reaches showStickers through requestNewStickers (network, or the
 * cache on failure) or loadStickers (cache, or the network when the cache is empty). showStickers
 * builds one StickerFragment page per category. A tap records the choice, gets the storage
 * permission if needed, then downloadSticker saves or reuses the image file and returnSticker
 * finishes with RESULT_OK.
 */
package com.libsticker;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdSizeUtils;
import app.config.FetchInterval;
import app.config.FirebaseConfigManager;
import app.config.TimeoutTask;
import app.listener2.TaskListener;
import app.sticker.RateAppListener;
import app.sticker.StickerClickListener;
import app.sticker.StickerFragment;
import app.sticker.StickerSelectListener;
import app.sticker.StickerTaskListener;
import app.sticker.StickerTimeoutTask;
import app.sticker.model.StickerTab;
import app.util2.AppHelper;
import app.util2.Logger;
import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.custom.TabIconIndicator;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.privoza.networklibs.core.model.Data;
import com.privoza.networklibs.core.model.ListSticker;
import com.privoza.networklibs.core.network.NetResponse;
import com.privoza.networklibs.core.network.NetworkCallback;
import com.privoza.networklibs.core.network.NetworkError;
import com.privoza.networklibs.core.network.RestClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The sticker store: one tab a sticker category from the content server, each a grid of its
 * stickers. A tapped sticker is downloaded into FOLDER_STICKER_TEMP and its path goes back to the
 * caller under BUNDLE_KEY_STICKER_PATH.
 */
public class StickerActivityLibSticker extends AppCompatActivity implements StickerClickListener {
    /**
     * Request code that ties the storage permission request in onStickerClick to the check in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_STORAGE = 1233;

    /**
     * Neither flag is read or written inside this class.
     */
    public boolean timedOut = false;
    public boolean configFetched = false;
    public String remoteConfigKey;
    public HashMap<String, Object> defaultIds;
    public String urlSticker;
    public String[] colorItems;
    public boolean isReskin;
    /**
     * Root folder for downloaded stickers; each category gets its own subfolder under it.
     */
    public String folderTemp;
    public boolean isSortTab;
    public StickerTab firstTab;
    public int indexPage;
    /**
     * The category list as served or cached; showStickers reorders a copy, never this list.
     */
    public List<ListSticker> stickers;
    public ListSticker selectedSticker;
    public int selectedPosition;
    public ViewPager viewPager;
    public TabIconIndicator tabIndicator;
    public final TimeoutTask timeoutTask = new TimeoutTask();

    /**
     * The suppression covers the unchecked cast of the DEFAULT_ID extra to a HashMap below.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fragments are not restored: the system would rebuild the sticker pages without the fields
        // that this screen hands them.
        super.onCreate(null);
        setContentView(R.layout.lib_sticker_activity);
        viewPager = findViewById(R.id.pager_sticker);
        tabIndicator = findViewById(R.id.indicator_sticker);

        Intent intent = getIntent();
        isSortTab = intent.getBooleanExtra("IS_SORT_TAB", false);
        remoteConfigKey = intent.getStringExtra("KEY_RELOAD");
        defaultIds = (HashMap<String, Object>) intent.getSerializableExtra("DEFAULT_ID");
        urlSticker = intent.getStringExtra("BUNDLE_KEY_URL_STICKER");
        colorItems = intent.getStringArrayExtra("BUNDLE_KEY_COLOR_ITEMS");
        isReskin = intent.getBooleanExtra("BUNDLE_KEY_IS_RESKIN", false);
        // A missing extra leaves this null, and the download path then starts with the text
        // "null".
        folderTemp = intent.getStringExtra("FOLDER_STICKER_TEMP");
        firstTab = (StickerTab) intent.getSerializableExtra("BUNDLE_KEY_FIRST_TAB_NAME");
        indexPage = intent.getIntExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", 0);

        // With no cache the list comes from the network; with one, the remote config decides,
        // against a timeout, whether the cached list is still current.
        if (TextUtils.isEmpty(AdSizeUtils.getString("CACHE_LIST_STICKER", ""))) {
            if (AppHelper.getInstance().isNetworkAvailable(this)) {
                // A fresh network load stores 1 under RELOAD_LIST_STICKER, the same value the
                // cached branch uses when the key is absent.
                AdSizeUtils.putInt("RELOAD_LIST_STICKER", 1);
                requestNewStickers();
            } else {
                AdSizeUtils.showToast(R.string.message_not_connect_network);
                finish();
            }
        } else {
            // The stored reload value goes to StickerTaskListener, which compares it with the
            // fetched config.
            int previousCount = AdSizeUtils.getInt("RELOAD_LIST_STICKER", 1);
            FirebaseRemoteConfig remoteConfig = FirebaseConfigManager.getInstance(this).fetchRemoteConfig(false, defaultIds);
            remoteConfig.fetch(FetchInterval.defaultInterval)
                    .addOnCompleteListener(this, new StickerTaskListener(this, remoteConfig, previousCount));
            // Runs alongside the fetch; onDestroy cancels it so it cannot fire after the screen is
            // gone.
            timeoutTask.schedule(new StickerTimeoutTask(this));
        }
    }

    /**
     * Shows the cached list, or fetches one when there is none.
     */
    public static void loadStickers(StickerActivityLibSticker activity) {
        // The cache holds the Data JSON written by requestNewStickers, so Gson reads it back into
        // the same type.
        String cached = AdSizeUtils.getString("CACHE_LIST_STICKER", "");
        if (TextUtils.isEmpty(cached)) {
            if (AppHelper.getInstance().isNetworkAvailable(activity)) {
                activity.requestNewStickers();
            } else {
                AdSizeUtils.showToast(R.string.message_not_connect_network);
                activity.finish();
            }
        } else {
            Logger.debug("StickerActivityLibSticker", "LOAD [STICKERS] FROM CACHED");
            activity.stickers = new Gson().fromJson(cached, Data.class).getListSticker();
            activity.showStickers();
        }
    }

    /**
     * Fetches the category list, caches it, and shows it; a failure falls back to the cache.
     */
    public void requestNewStickers() {
        // The loading dialog is dismissed in both callbacks, so it never outlives the request.
        AppHelper.getInstance().showLoading(this);
        RestClient.getInstance().getService()
                .getListSticker(urlSticker, Locale.getDefault().getLanguage().toLowerCase())
                .enqueue(new NetworkCallback<NetResponse<Data>>() {
                    @Override
                    public void onSuccess(NetResponse<Data> response) {
                        AppHelper.getInstance().dismissLoading();
                        Data data = response.getData();
                        // Caching the whole Data object lets later launches, and a failed request,
                        // use this list.
                        AdSizeUtils.putString("CACHE_LIST_STICKER", new Gson().toJson(data));
                        stickers = data.getListSticker();
                        showStickers();
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        Logger.debug("StickerActivityLibSticker", "LIST STICKERS FAILED: " + error.getMessage());
                        AppHelper.getInstance().dismissLoading();
                        String cached = AdSizeUtils.getString("CACHE_LIST_STICKER", "");
                        // A failure with no cache left leaves nothing to show, so the screen
                        // closes after the toast.
                        if (!TextUtils.isEmpty(cached)) {
                            stickers = new Gson().fromJson(cached, Data.class).getListSticker();
                            showStickers();
                        } else {
                            AdSizeUtils.showToast(R.string.message_not_connect_network);
                            finish();
                        }
                    }
                });
    }

    /**
     * One tab a category. When IS_SORT_TAB is set, the category named by
     * BUNDLE_KEY_FIRST_TAB_NAME comes first and opens; otherwise the last page seen opens.
     */
    public void showStickers() {
        // The callbacks can arrive after the user has left; without this check the pager would be
        // built on a finishing activity.
        if (stickers == null || isFinishing()) {
            return;
        }
        // A copy, so moving the wanted category to the front leaves stickers in server order for
        // the next build.
        final List<ListSticker> tabs = new ArrayList<>(stickers);
        if (isSortTab && firstTab != null) {
            // Underscores are dropped on both sides and case is ignored. For example, FIRST_TAB
            // CAT_FACE becomes "catface", which is found in a folder named "cat_face_2", so that
            // category moves to index 0. Only the first match moves.
            String wanted = firstTab.name().replace("_", "");
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).getFolder().replace("_", "").toLowerCase(Locale.US).contains(wanted.toLowerCase(Locale.US))) {
                    tabs.add(0, tabs.remove(i));
                    break;
                }
            }
        }
        // Icons are read from the reordered list, so each tab icon lines up with its page.
        String[] icons = new String[tabs.size()];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = tabs.get(i).getIcon();
        }
        tabIndicator.setFolderIcon(icons);
        tabIndicator.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.lib_sticker_tab_height));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible sticker page is resumed;
        // pages next to it are created but kept started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page gets its category and settings through public fields, not arguments.
                // This is why onCreate refuses restored fragments, which would come back without
                // them.
                StickerFragment fragment = new StickerFragment();
                fragment.sticker = tabs.get(position);
                fragment.stickerNames = colorItems;
                fragment.catFaceMode = isReskin;
                return fragment;
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getName();
            }
        });
        // A sorted tab always opens at 0, and so does a stale index. For example, indexPage 5 with
        // 3 categories opens page 0.
        int page = isSortTab || indexPage >= tabs.size() ? 0 : indexPage;
        tabIndicator.setViewPager(viewPager, page);
        // The strip stays hidden until it has a pager: measuring it unbound would throw.
        tabIndicator.setVisibility(View.VISIBLE);
        tabIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page seen last is saved under STICKER_INDEX_PAGE; this activity takes its
                // starting page only from the intent extra.
                AdSizeUtils.putInt("STICKER_INDEX_PAGE", position);
            }
        });
    }

    @Override
    public void onStickerClick(Object data, int position) {
        // The selection is stored before asking for permission, so downloadSticker can still use
        // it after the permission result arrives.
        selectedSticker = (ListSticker) data;
        selectedPosition = position;
        if (AppHelper.getInstance().hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadSticker();
        } else {
            AppHelper.getInstance().requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // The permission is checked again rather than read from grantResults, so an empty result
        // on a cancelled request counts as a denial.
        if (AppHelper.getInstance().hasPermission(this, permission)) {
            downloadSticker();
        } else if (shouldShowRequestPermissionRationale(permission)) {
            CommonHelpers.showMessageDialog(this, R.string.message_permission_denied, getString(R.string.text_button_retry), getString(R.string.text_button_cancel), new StickerSelectListener(this, permission, REQUEST_STORAGE), null);
        } else {
            CommonHelpers.showMessageDialog(this, R.string.message_permission_denied_remember, getString(R.string.text_button_setting), getString(R.string.text_button_cancel), new RateAppListener(this), null);
        }
    }

    /**
     * Saves image_{n}.png of the selected category as FOLDER_STICKER_TEMP/{folder}/.image_{n}.png,
     * reusing a copy saved before, and returns its path.
     */
    public void downloadSticker() {
        // Positions start at 0 but files start at 1. For example, position 0 in folder "cats"
        // fetches image_1.png and saves it as FOLDER_STICKER_TEMP/cats/.image_1.png.
        final int number = selectedPosition + 1;
        final String url = String.format(Locale.US, "http://203.0.113.10/App/PhotoEditor/Stickers/%s/image_%d.png", selectedSticker.getFolder(), number);
        final File file = new File(folderTemp + File.separator + selectedSticker.getFolder(), ".image_" + number + ".png");
        // File.length() is 0 for a missing file, so only a file with content is reused.
        if (file.length() > 0) {
            returnSticker(file.getPath());
            return;
        }
        AppHelper.getInstance().showProgress(this, getString(R.string.message_download));
        AppHelper.getInstance().runLoadTask(new TaskListener() {
            // Set on the background thread and read in onCompleted; it stays false on any
            // IOException.
            public boolean saved;

            @Override
            public void onDoBackGround(boolean taskCanceled) {
                // The category subfolder may not exist yet, and FileOutputStream cannot create
                // parent folders.
                CommonHelpers.makeDirs(file.getParent());
                // try-with-resources closes both streams, even when a read fails partway through.
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    saved = true;
                } catch (IOException e) {
                    Logger.error("StickerActivityLibSticker", "Download failed: " + e);
                    // Deleting the partial file keeps a broken copy from passing the length check
                    // on the next tap.
                    file.delete();
                }
            }

            @Override
            public void onCompleted() {
                AppHelper.getInstance().dismissLoading();
                if (saved) {
                    returnSticker(file.getPath());
                } else {
                    AdSizeUtils.showToast(R.string.message_not_connect_network);
                }
            }
        }, null);
    }

    /**
     * Returns the local file path to the caller as BUNDLE_KEY_STICKER_PATH and closes the screen.
     */
    public void returnSticker(String path) {
        Intent data = new Intent();
        data.putExtra("BUNDLE_KEY_STICKER_PATH", path);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onDestroy() {
        timeoutTask.cancel();
        super.onDestroy();
    }
}
