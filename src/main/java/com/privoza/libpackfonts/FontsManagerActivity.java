/*
 * Shows the font packs that are not yet installed under a local folder and downloads, verifies and
 * extracts the one the user picks. onCreate reads the storage paths from the intent, then shows
 * cached pack data while a remote-config fetch and a timeout task run, or requests the list from
 * the REST service, or closes when offline with no cache. A download click checks the storage
 * permission (request code 1232 resumes in onRequestPermissionsResult), then downloadZip hands the
 * zip path, URL and MD5 to a rewarded-ad callback. downloadFile keeps those three values in
 * fields, fetches the zip on a background task, checks its MD5 and extracts it into a folder named
 * by that MD5, which is the folder showFontPacks looks for to hide installed packs.
 */
package com.privoza.libpackfonts;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdSizeUtils;
import app.ads2.RewardedVideoAdUtils;
import app.ads3.AdManager;
import app.config.FetchInterval;
import app.config.FirebaseConfigManager;
import app.config.TimeoutTask;
import app.config.net.ProgressInterceptor;
import app.config.net.ProgressTracking;
import app.ads.screen.listener.BaseActivity;
import app.font.callback.FontsManagerCallback;
import app.font.pack.FontPackAdapter;
import app.listener2.ClickListener;
import app.util2.AdTouchListener;
import app.util2.AppHelper;
import app.util2.DialogStrings;
import app.util2.Logger;
import app.util2.TouchHandler;

import c.f.b.d.i.a.CommonHelpers;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import com.privoza.networklibs.core.model.Data;
import com.privoza.networklibs.core.model.FontPacks;
import com.privoza.networklibs.core.network.NetResponse;
import com.privoza.networklibs.core.network.NetworkCallback;
import com.privoza.networklibs.core.network.NetworkError;
import com.privoza.networklibs.core.network.RestClient;

import fonts.ui.ConfirmDownloadListener;
import fonts.ui.DismissListener;
import fonts.ui.FetchCompleteListener;
import fonts.ui.FetchTimeoutTask;
import fonts.ui.LayoutRes;
import fonts.ui.RateAppListener;
import fonts.ui.ReloadFontsTask;
import fonts.ui.FontRewardedAdCallback;
import fonts.ui.ShowFontSuccessDialog;
import fonts.ui.ShowZipFailTask;
import fonts.ui.StartDownloadListener;
import fonts.ui.StringRes;
import fonts.ui.StyleRes;
import fonts.ui.ViewIds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Implements FontsManagerCallback so the pack adapter can report a download tap back through
 * onDownloadClick.
 */
public class FontsManagerActivity extends BaseActivity implements FontsManagerCallback {
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public ImageView backButton;
    /**
     * Root folder for extracted packs; each pack gets a subfolder named by its MD5 code. Stays
     * empty unless the intent carries PATH_TO_SAVE_FONT.
     */
    public String fontsPath = "";
    /**
     * Folder where downloaded zip archives are written before extraction, taken from the
     * PATH_TO_SAVE_ZIP extra.
     */
    public String zipPath = "";
    public String zipName;
    /**
     * The pack whose download button was tapped, kept so that onRequestPermissionsResult can start
     * its download after the user grants storage access.
     */
    public FontPacks selectedPack;
    /**
     * JSON of the last pack list read from the cache key CACHE_JSON_FONT_DATA; an empty string
     * means nothing was cached.
     */
    public String cachedJson;
    /**
     * 1 when the network was available in onCreate, -1 when it was not; passed to the adapter
     * unchanged.
     */
    public int networkState = 1;
    /**
     * Item-animation time handed to the adapter as animDuration; onCreate replaces the
     * constructor's 1000 ms with a value computed from the item animator.
     */
    public long reloadDelay;
    public String reloadKey;
    /**
     * Default remote-config values from the FIREBASE_DEFAULT_ID extra, passed to
     * fetchRemoteConfig.
     */
    public HashMap<String, Object> defaultIds;
    /**
     * Both flags are reset to false in onCreate just before a remote-config fetch starts.
     */
    public boolean isReloadPending;
    public boolean isDataLoaded;
    public FirebaseConfigManager firebaseInstance;
    /**
     * Schedules FetchTimeoutTask alongside the remote-config fetch.
     */
    public TimeoutTask remoteConfigHelper;
    /**
     * Identifier passed to AdManager.destroyAds in onDestroy.
     */
    public final String listenerId;

    /**
     * Sets defaults used until onCreate runs; reloadDelay starts at 1000 ms and is recomputed once
     * the item animator exists.
     */
    public FontsManagerActivity() {
        this.listenerId = "1";
        this.reloadDelay = 1000L;
        this.isReloadPending = false;
        this.isDataLoaded = false;
    }

    /**
     * Logs the URL and starts the download through downloadFile with the same three arguments.
     */
    public static void startDownload(FontsManagerActivity activity, String downloadPath, String downloadUrl, String expectedMd5) {
        Logger.debug("FontsManagerActivity12", "Start download file: " + downloadUrl);
        activity.downloadFile(downloadPath, downloadUrl, expectedMd5);
    }

    /**
     * Hỏi người dùng có muốn tải lại bộ font sau khi tải lỗi hay không.
     */
    public static void showDownloadErrorDialog(FontsManagerActivity activity, String downloadPath, String downloadUrl, String expectedMd5) {
        // The Yes button's ConfirmDownloadListener receives the same path, URL and MD5, so a retry
        // can repeat the failed download; No only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleRes.InfoDialogStyle);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(StringRes.title_dialog_download_error);
        builder.setMessage(StringRes.message_download_error);
        builder.setPositiveButton(StringRes.text_button_yes, new ConfirmDownloadListener(activity, downloadPath, downloadUrl, expectedMd5));
        builder.setNegativeButton(StringRes.text_button_no, null);
        builder.create().show();
    }

    /**
     * Builds the download URL and the local zip path from the pack's zip name, e.g. name "abc"
     * gives zipPath + "/abc.zip". Offline, it only shows a message; the download itself is not
     * started here but left to the rewarded-ad callback.
     */
    public final void downloadZip(final FontPacks fontPacks) {
        zipName = fontPacks.getNameZip();
        final String downloadUrl = "http://203.0.113.10/App/PhotoEditor/Fonts/ZIP/" + fontPacks.getNameZip() + ".zip";
        final String toZipPath = zipPath + "/" + fontPacks.getNameZip() + ".zip";
        Logger.debug("FontsManagerActivity12", "OUT ZIP FILES: " + toZipPath);
        final String expectedMd5 = fontPacks.getMd5Code();
        if (!AppHelper.getInstance().isNetworkAvailable(this)) {
            AdSizeUtils.showMessage(StringRes.message_network_not_available);
            Logger.debug("FontsManagerActivity12", "message_not_connect_network");
        } else {
            AppHelper.getInstance().showProgress(this, this.getString(StringRes.message_loading_ads));
            final FontRewardedAdCallback rewardedAdCallback = new FontRewardedAdCallback(this, toZipPath, downloadUrl, expectedMd5);
            // The ad helper is a shared instance, so assigning the callback replaces any earlier
            // one; it is set before showAd2 so the ad result reaches this pack's callback.
            RewardedVideoAdUtils.getInstance().callback = rewardedAdCallback;
            RewardedVideoAdUtils.getInstance().showAd2(this);
        }
    }

    /**
     * Requests the pack list for the device's language code from Locale.getDefault(). Success
     * caches the response data as JSON and displays it; failure falls back to the cache, or closes
     * the screen when the cache is empty.
     */
    public final void requestFontPacks() {
        Logger.debug("FontsManagerActivity12", "REQUEST LIST FONT PACKS: STARTING.... ");
        AppHelper.getInstance().showLoading(this);
        RestClient.getInstance().getService().getListFontPacks("com.BestPhotoEditor.TextOnPhoto", Locale.getDefault().getLanguage()).enqueue(new NetworkCallback() {
            @Override
            public void onFailed(final NetworkError networkError) {
                AppHelper.getInstance().dismissLoading();
                Logger.debug("FontsManagerActivity12", "LIST FONT PACKS FAILED: " + networkError.getMessage());
                // Updates the field, so later code sees the same cached JSON that is displayed
                // here.
                cachedJson = AdSizeUtils.getString("CACHE_JSON_FONT_DATA", "");
                if (!TextUtils.isEmpty(cachedJson)) {
                    Logger.debug("FontsManagerActivity12", "LOAD FONT PACKS FROM CACHED");
                    showFontPacks((new Gson()).fromJson(cachedJson, Data.class).getFontPacks());
                } else {
                    AdSizeUtils.showMessage(StringRes.message_network_not_available);
                    finish();
                }

            }

            @Override
            public void onSuccess(final Object result) {
                // The success result is expected to be a NetResponse whose data is a Data object;
                // the pack list is read from that Data.
                final NetResponse data = (NetResponse) result;
                AppHelper.getInstance().dismissLoading();
                final Data obj = (Data) data.getData();
                final Gson gson = new Gson();
                // This local shadows the cachedJson field, so the field is not updated on success;
                // only the stored cache is.
                final String cachedJson = gson.toJson(obj);
                setCache(FontsManagerActivity.this, cachedJson);
                final List<FontPacks> fontPacks = obj.getFontPacks();
                showFontPacks(fontPacks);
            }
        });
    }

    /**
     * Đọc danh sách FontPack từ cache, nếu chưa có cache thì tải từ server.
     */
    public static void loadFontPacks(FontsManagerActivity activity) {
        // Cache first: when a cached list exists it is shown without any request; otherwise it
        // requests from the network, or shows a message and finishes if offline.
        activity.cachedJson = AdSizeUtils.getString("CACHE_JSON_FONT_DATA", "");
        if (TextUtils.isEmpty(activity.cachedJson)) {
            if (AppHelper.getInstance().isNetworkAvailable(activity)) {
                activity.requestFontPacks();
            } else {
                AdSizeUtils.showMessage(StringRes.message_network_not_available);
                activity.finish();
            }
        } else {
            Logger.debug("FontsManagerActivity12", "LOAD [FONTS PACK] FROM CACHED");
            activity.showFontPacks(new Gson().fromJson(activity.cachedJson, Data.class).getFontPacks());
        }
    }

    /**
     * Writes under the same key that loadFontPacks, onCreate and the request failure path read, so
     * the next visit can display without the network.
     */
    public static void setCache(final FontsManagerActivity activity, final String cachedJson) {
        AdSizeUtils.putString("CACHE_JSON_FONT_DATA", cachedJson);
    }

    /**
     * Cập nhật giao diện FontPack, tùy theo số lượng Font trong Fontpack mà tải về sẽ hiển thị hoặc không.
     */
    public final void showFontPacks(final List<FontPacks> fontPacks) {
        // UPDATE FONT PACKS
        int totalPack = 0;
        // ArrayList lưu những đối tượng fontPacks chưa được tải về
        final List<FontPacks> dataDisplay = new ArrayList<>();
        // A pack counts as installed only if fontsPath/<md5> exists and holds exactly
        // getTotalFonts() entries; every other pack is shown for download.
        FontPacks pack;
        String md5Code, fontsIdPath;
        // A null list leaves totalPack at 0, so the loop is skipped and the empty view is shown.
        if (fontPacks != null) {
            totalPack = fontPacks.size();
        }
        // Duyệt qua từng đối tượng của fontPacks
        for (int i = 0; i < totalPack; i++) {
            pack = fontPacks.get(i);
            // Lấy giá trị nhận dạng của bộ fonts trả về
            md5Code = pack.getMd5Code();
            // Đường dẫn thư mục chứa fonts, tên thư mục là md5Code
            fontsIdPath = fontsPath + File.separator + md5Code;
            // XÁC ĐỊNH SỐ LƯỢNG FONT CỦA BỘ FONT
            final int totalFonts = pack.getTotalFonts();
            // CHECK FONTS PACK MD5 hoặc SỐ LƯỢNG FILE TRONG MD5 = TotalFont, để xét có ID đó đã được tải hay chưa?
            boolean isExisted = false;
            final File fontsId = new File(fontsIdPath);
            // TỒN TẠI FOLDER NHẬN DẠNG NGƯỜI DÙNG ĐÃ TẢI RỒI
            if (fontsId.exists()) {
                Logger.debug("FontsManagerActivity12", "FOLDER: " + fontsIdPath);
                Logger.debug("FontsManagerActivity12", "; total: " + fontsId.listFiles().length);
            }
            // The count must match exactly: with totalFonts 12, a folder with 11 or 13 files still
            // leaves the pack in the list.
            if (fontsId.exists() && fontsId.listFiles().length == totalFonts) {
                isExisted = true;
            }
            // TRƯỜNG HỢP IDFONTS KHÔNG TỒN TẠI, ĐẶT TRONG ArrayList
            if (!isExisted) {
                dataDisplay.add(pack);
            }
        }
        // NẾU KHÔNG TÌM ĐƯỢC ID MỚI TẢI VỀ, HIỂN THỊ EMPTY_LAYOUT
        if (dataDisplay.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // ĐẠT ID EMPTY_LAYOUT VỀ ẨN CÙNG VỚI GIAO DIỆN RecycleView
            emptyView.setVisibility(View.GONE);
            // The adapter gets this activity as its callback, so taps reach onDownloadClick, plus
            // the network state captured in onCreate.
            final FontPackAdapter adapter = new FontPackAdapter(this, dataDisplay, this, networkState);
            // SETUP ID VIEW & RECYCLERVIEW
            adapter.headerLayout = emptyView;
            // Passes the animation time computed in onCreate to the adapter.
            adapter.animDuration = reloadDelay;
            // Cập nhật Adapter cho recyclerView
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        this.setContentView(LayoutRes.layout_font_packs);
        this.remoteConfigHelper = new TimeoutTask();
        this.firebaseInstance = FirebaseConfigManager.getInstance(this);
        this.recyclerView = this.findViewById(ViewIds.list_font_packs);
        this.emptyView = this.findViewById(ViewIds.linear_empty_fonts);
        this.backButton = this.findViewById(ViewIds.btnBackTitleTextOnPhoto);
        final AppHelper instance = AppHelper.getInstance();
        final View backButton = this.backButton;
        final ClickListener clickListener = new ClickListener() {
            @Override
            public void OnCustomClick(final View view, final MotionEvent motionEvent) {
                FontsManagerActivity.this.onBackPressed();
            }
        };
        // Back-button taps go through TouchHandler and AdTouchListener; the click callback ends in
        // onBackPressed.
        final TouchHandler touchHandler = new TouchHandler(instance, backButton, clickListener);
        backButton.setOnTouchListener(new AdTouchListener(instance, touchHandler));
        // Network state is captured only here; it is not refreshed if connectivity changes later.
        if (!AppHelper.getInstance().isNetworkAvailable(this)) {
            networkState = -1;
        }
        if (this.getIntent().getExtras() != null) {
            this.getIntent().getBooleanExtra("ONLY_ADMOB_SHOW", false);
            // Without intent extras these paths keep their "" defaults, and reloadKey and
            // defaultIds stay null.
            this.fontsPath = this.getIntent().getStringExtra("PATH_TO_SAVE_FONT");
            this.zipPath = this.getIntent().getStringExtra("PATH_TO_SAVE_ZIP");
            this.reloadKey = this.getIntent().getStringExtra("KEY_FIREBASE_RELOAD_DATA");
            this.defaultIds = (HashMap) this.getIntent().getSerializableExtra("FIREBASE_DEFAULT_ID");
        }
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        final DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // CAI DAT DURATION CHO RE_ITEM
        this.reloadDelay = defaultItemAnimator.getRemoveDuration()
                + Math.max(defaultItemAnimator.getMoveDuration(), defaultItemAnimator.getChangeDuration());
        // Adds a 100 ms margin to the remove time plus the longer of the move and change times.
        // With RecyclerView's default 120 ms remove and 250 ms move and change, this gives 120 +
        // 250 + 100 = 470 ms.
        this.reloadDelay += 100L;
        Logger.debug("FontsManagerActivity12", "RELOAD: " + this.reloadDelay);
        this.recyclerView.setItemAnimator(defaultItemAnimator);
        // Three cases: a cache exists, so remote config is checked; no cache but online, so the
        // list is requested; neither, so the screen closes.
        if (!TextUtils.isEmpty(AdSizeUtils.getString("CACHE_JSON_FONT_DATA", ""))) {
            this.isReloadPending = false;
            this.isDataLoaded = false;
            // The stored reload marker defaults to 1 and is passed with the fetched config to
            // FetchCompleteListener.
            final int lastChanged = AdSizeUtils.getInt("CACHE_RELOAD_FONT_DATA", 1);
            Logger.debug("FontsManagerActivity12", "KEY: " + this.reloadKey);
            Logger.debug("FontsManagerActivity12", "LAST CHANGED: " + lastChanged);
            // ĐỌC FIREBASE CLOUD REMOTE CONFIG, CẬP NHẬT DEFAULT VALUE CHO APP
            final FirebaseRemoteConfig remoteConfig = this.firebaseInstance.fetchRemoteConfig(false, this.defaultIds);
            // The fetch is asynchronous; tying the listener to this activity keeps it from firing
            // after the activity stops. The timeout task is scheduled in parallel rather than
            // after completion.
            remoteConfig.fetch(FetchInterval.defaultInterval).addOnCompleteListener(this, new FetchCompleteListener(this, remoteConfig, lastChanged));
            this.remoteConfigHelper.schedule(new FetchTimeoutTask(this));
        } else if (AppHelper.getInstance().isNetworkAvailable(this)) {
            // A first load with no cache resets the reload marker to 1 before requesting.
            AdSizeUtils.putInt("CACHE_RELOAD_FONT_DATA", 1);
            this.requestFontPacks();
        } else {
            AdSizeUtils.showMessage(StringRes.message_network_not_available);
            this.finish();
        }
        // Ads are preloaded in every branch, including after finish() in the offline case.
        RewardedVideoAdUtils.getInstance().loadAd(this);
        AdManager.getInstance().loadInterstitial(this);
    }

    public static void sendReloadBroadcast(final FontsManagerActivity fontsManagerActivity) {
        // Broadcasts the fonts-reload action to any registered receiver.
        fontsManagerActivity.sendBroadcast(new Intent("BAZOOKA_ACTION_RELOAD_FONTS"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases ads registered under listenerId "1".
        AdManager.getInstance().destroyAds(this.listenerId);
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // 1232 is the code onDownloadClick uses to request storage permission. Granted means
        // download selectedPack; denied with a rationale offers a retry; denied without one points
        // the user to settings.
        if (requestCode == 1232) {
            if (CommonHelpers.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                this.downloadZip(this.selectedPack);
            } else if (this.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Retry re-requests the same permission with code 1232 through
                // StartDownloadListener, so the answer lands here again; cancel goes to
                // DismissListener.
                CommonHelpers.showMessageDialog(this, DialogStrings.message_permission_denied, this.getString(DialogStrings.text_button_retry), this.getString(DialogStrings.text_button_cancel), new StartDownloadListener(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1232), new DismissListener(this));
            } else {
                // Shown when Android will not display the request again; the settings button is
                // wired to RateAppListener and cancel has no listener.
                CommonHelpers.showMessageDialog(this, DialogStrings.message_permission_denied_remember, this.getString(DialogStrings.text_button_setting), this.getString(DialogStrings.text_button_cancel), new RateAppListener(this), null);
            }
        }
    }

    /**
     * The adapter's download button: the pack is kept for the storage-permission answer.
     */
    @Override
    public void onDownloadClick(FontPacks fontPacks) {
        // Stored before the permission check so the permission result can resume this pack's
        // download.
        selectedPack = fontPacks;
        if (CommonHelpers.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadZip(fontPacks);
        } else {
            CommonHelpers.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1232);
        }
    }

    /**
     * The current download's arguments, kept in fields so the background listener and the retry
     * dialog read them; a new downloadFile call overwrites all three.
     */
    public String downloadPath;
    public String downloadUrl;
    public String expectedMd5;
    /**
     * Shows a progress dialog, runs the HTTP request on an AsyncTask, and lets the listener below
     * write, verify and extract the zip.
     */
    public final void downloadFile(final String downloadPath, final String downloadUrl, final String expectedMd5) {
        this.downloadPath = downloadPath;
        this.downloadUrl = downloadUrl;
        this.expectedMd5 = expectedMd5;

        // The dialog is created once and reused for later downloads; it cannot be cancelled by the
        // user.
        if (progressDialog == null){
            progressDialog = new ProgressDialog(this, StyleRes.ProgressDialogStyle);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle(StringRes.title_download_font_dialog);
            progressDialog.setMessage(getString(StringRes.message_download_font_dialog));
            progressDialog.setCancelable(false);
        }
        // show dialog progress
        progressDialog.show();
        // Below Android 5.0 the dialog window background is made transparent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Both methods are called from the background task below, not the main thread, so dialogs
        // are shown through runOnUiThread.
        final ProgressTracking.ProgressListener progressListener = new ProgressTracking.ProgressListener() {
            @Override
            public void onFailure(int status, String msg) {
                // Handle error during download
                Logger.error("FontsManagerActivity12", "ERROR Status Code: " + status + "; " + msg);
                // Dismisses the progress dialog before offering a retry with the stored path, URL
                // and MD5.
                progressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FontsManagerActivity activity = FontsManagerActivity.this;
                        showDownloadErrorDialog(activity, activity.downloadPath, activity.downloadUrl, activity.expectedMd5);
                    }
                });
            }

            @Override
            public void onResponse(ResponseBody responseBody) {
                // Write the response to the zip file, then check MD5 and unzip
                boolean writtenToDisk = false;
                try {
                    CommonHelpers.makeDirs(fontsPath);
                    CommonHelpers.makeDirs(zipPath);
                    // Removes any earlier file at the download path before writing the new body.
                    File fileCache = new File(FontsManagerActivity.this.downloadPath);
                    if(fileCache.exists()){
                        fileCache.delete();
                    }
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    boolean copied = false;
                    try {
                        // Copies the body to disk in 4 KB chunks until read returns -1.
                        byte[] fileReader = new byte[4096];
                        responseBody.contentLength();
                        inputStream = responseBody.source().inputStream();
                        outputStream = new FileOutputStream(fileCache);
                        int read;
                        while ((read = inputStream.read(fileReader)) != -1) {
                            outputStream.write(fileReader, 0, read);
                        }
                        outputStream.flush();
                        Logger.debug("FontsManagerActivity12", "File saved to: " + FontsManagerActivity.this.downloadPath);
                        copied = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                    // Only counts as written once both streams closed cleanly
                    writtenToDisk = copied;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Logger.debug("FontsManagerActivity12", "FILE DOWNLOAD SUCCESS > WRITE TO DISK: " + writtenToDisk);
                // Writing failed: the dialog is dismissed and onFailure(-1, "") offers the retry
                // dialog.
                if (writtenToDisk) {
                    CommonHelpers.makeDirs(fontsPath);
                    CommonHelpers.makeDirs(zipPath);
                    final File compressedFile = new File(FontsManagerActivity.this.downloadPath);
                    final String providedDigest = FontsManagerActivity.this.expectedMd5;
                    // Compare MD5 of ZIP File
                    boolean checkMd5 = false;
                    // An empty expected MD5 skips hashing and leaves checkMd5 false, so it takes
                    // the same path as a mismatch.
                    if (!TextUtils.isEmpty(providedDigest)) {
                        String calculatedDigest = null;
                        MessageDigest digest = null;
                        try {
                            digest = MessageDigest.getInstance("MD5");
                        } catch (NoSuchAlgorithmException e) {
                            Logger.error("MD5", "Exception while getting digest" + e);
                        }
                        InputStream md5Stream = null;
                        if (digest != null) {
                            try {
                                md5Stream = new FileInputStream(compressedFile);
                            } catch (FileNotFoundException e) {
                                Logger.error("MD5", "Exception while getting FileInputStream" + e);
                            }
                        }
                        if (md5Stream != null) {
                            // Hashes the saved zip in 8 KB chunks.
                            byte[] buffer = new byte[8192];
                            try {
                                int read;
                                while ((read = md5Stream.read(buffer)) > 0) {
                                    digest.update(buffer, 0, read);
                                }
                                // BigInteger(1, …) treats the digest as positive, and toString(16)
                                // drops leading zeros; e.g. a digest starting with byte 0x00
                                // yields 30 hex digits, which the padding restores to 32.
                                byte[] md5sum = digest.digest();
                                // Hex string left-padded with zeros to 32 characters
                                calculatedDigest = String.format("%32s", new BigInteger(1, md5sum).toString(16)).replace(' ', '0');
                            } catch (IOException e) {
                                throw new RuntimeException("Unable to process file for MD5" + e);
                            } finally {
                                try {
                                    md5Stream.close();
                                } catch (IOException e) {
                                    Logger.error("MD5", "Exception on closing MD5 input stream" + e);
                                }
                            }
                        }
                        if (calculatedDigest != null) {
                            Logger.debug("MD5", "Calculated digest: " + calculatedDigest);
                            Logger.debug("MD5", "Provided digest: " + providedDigest);
                            // Case-insensitive, so an uppercase expected code matches the
                            // lowercase hex computed here.
                            checkMd5 = calculatedDigest.equalsIgnoreCase(providedDigest);
                        } else {
                            Logger.error("MD5", "calculatedDigest null");
                        }
                    } else {
                        Logger.error("MD5", "MD5 string empty or File null");
                    }
                    // MD5 invalid
                    if (!checkMd5) {
                        // Mismatch or failed hash: ReloadFontsTask runs on the UI thread and
                        // nothing is extracted.
                        runOnUiThread(new ReloadFontsTask(FontsManagerActivity.this));
                    } else {
                        Logger.debug("FontsManagerActivity12", "ZIP CheckMD5 successful ");
                        try {
                            CommonHelpers.makeDirs(fontsPath);
                            CommonHelpers.makeDirs(zipPath);
                            // The folder is named by the expected MD5, the same name showFontPacks
                            // checks, so the pack drops out of the list once the folder holds
                            // totalFonts files.
                            final String unzipPath = fontsPath + File.separator + providedDigest;
                            CommonHelpers.makeDirs(unzipPath);
                            // Uses the zip4j ZipFile API to extract every entry into the pack's
                            // folder.
                            final net.lingala.zip4j.core.ZipFile extractor = new net.lingala.zip4j.core.ZipFile(compressedFile.getPath());
                            extractor.extractAll(unzipPath);
                            Logger.debug("FontsManagerActivity12", "ZIP Unzip successful");
                            runOnUiThread(new ShowFontSuccessDialog(FontsManagerActivity.this));
                        } catch (net.lingala.zip4j.exception.ZipException unused) {
                            Logger.debug("FontsManagerActivity12", "Unzip UnSuccessful");
                            runOnUiThread(new ShowZipFailTask(FontsManagerActivity.this));
                        }
                        // The zip is deleted after extraction, whether it succeeded or failed.
                        boolean deleteCache = compressedFile.delete();
                        Logger.debug("FontsManagerActivity12", "Deleted ZIP cache? " + deleteCache);
                    }

                    // Closes the progress dialog after the mismatch, success or unzip-failure
                    // branch.
                    progressDialog.dismiss();
                }else{
                    progressDialog.dismiss();
                    onFailure(-1,"");
                }
            }
        };
        // Runs the blocking OkHttp call off the main thread; the listener is invoked on this same
        // background thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                ProgressTracking progressTracking = new ProgressTracking();
                ProgressTracking.ProgressListener mlistener = progressListener;
                Request.Builder builder = new Request.Builder();
                builder.url(FontsManagerActivity.this.downloadUrl);
                Request request = builder.build();

                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                // A fresh client is built per download with ProgressInterceptor, which receives
                // the tracking object and the same listener.
                ProgressInterceptor progressInterceptor = new ProgressInterceptor(progressTracking, mlistener);
                clientBuilder.interceptors().add(progressInterceptor);
                OkHttpClient progressClient = clientBuilder.build();

                try {
                    Call ct = progressClient.newCall(request);
                    Response response = ct.execute();
                    // Only a successful HTTP status passes the body to onResponse; otherwise the
                    // response is closed and its code and message are reported.
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        mlistener.onResponse(body);
                    } else {
                        response.close();
                        mlistener.onFailure(response.code(),response.message());
                    }
                }
                catch (Exception e) {
                    // Handle error
                    String errorMsg = "Download Error: " + e.getMessage();
                    // Any exception ends here, including a RuntimeException thrown by the MD5 step
                    // inside onResponse, so those failures also lead to the retry dialog.
                    mlistener.onFailure(-1,errorMsg);
                }
                return null;
            }
        }.execute();
    }

    /**
     * Starts the download through downloadFile, like startDownload but without logging.
     */
    public static void queueDownload(FontsManagerActivity activity, String downloadPath, String downloadUrl, String expectedMd5) {
        activity.downloadFile(downloadPath, downloadUrl, expectedMd5);
    }
}
