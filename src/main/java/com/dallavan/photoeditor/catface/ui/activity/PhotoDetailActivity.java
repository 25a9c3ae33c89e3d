/*
 * Shows a swipeable full-screen pager over a list of image files passed in the launching intent,
 * opened at the file whose absolute path matches the selected one, with footer buttons to go back,
 * edit, share, set as wallpaper and delete the shown photo. photoFiles is the one list that the
 * pager adapter reads and that deletion shrinks; loadPhotos builds a fresh adapter over it and is
 * rerun after storage permission is granted and after each deletion. On Android 11 and later,
 * deletion goes through a system MediaStore request whose result returns in onActivityResult;
 * before that it goes through a confirm dialog and File.delete. A banner is created in onCreate
 * and released in onDestroy under the same tag.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.helper.strings.CellPositioner;
import app.ads.RateDialogListener;
import app.ads.CloseDialogListener;
import app.ads.AdSizeUtils;
import app.ads.screen.listener.PhotoDetailAdListener;
import app.ads.screen.listener.PhotoDetailDeleteClick;
import app.ads.screen.listener.BaseActivity;
import app.photo.options.PhotoMode;
import app.photo.text.BindingFragment;
import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.R;

import app.BannerHeight;
import app.listener2.ClickListener;
import app.util2.MediaScanListener;
import app.util2.Logger;
import app.util2.AppHelper;
import app.ads3.AdManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Implements the permission callback so the result of the 2222 storage request reaches
 * onRequestPermissionsResult.
 */
public class PhotoDetailActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    @BindView(R.id.pager_photo)
    public ViewPager mPager;

    @BindView(R.id.image_back_gallery)
    public ImageView mImageBack;

    @BindView(R.id.image_edit_photo)
    public TextView mImageEdit;

    @BindView(R.id.image_share_photo)
    public ImageView mImageShare;

    @BindView(R.id.image_set_wallpaper)
    public ImageView mImageSetWallpaper;

    @BindView(R.id.image_delete_photo)
    public ImageView mImageDelete;

    @BindView(R.id.linear_root_footer)
    public LinearLayout rootFooter;

    @BindView(R.id.layoutAdMob)
    public LinearLayout mLayoutAds;

    /**
     * List read from the intent extras and shared with PhotoPagerAdapter, which builds pages from
     * it and removes entries from it, so its size is the page count.
     */
    public List<File> photoFiles;
    /**
     * Page index that loadPhotos applies. onCreate sets it to the selected file's index, which
     * stays 0 when nothing matches, and each deletion resets it to 0.
     */
    public int currentPosition = 0;
    /**
     * Replaced by a new adapter on every successful loadPhotos; both delete paths call removeItem
     * on it, so it must exist before a deletion completes.
     */
    public PhotoPagerAdapter adapter;
    /**
     * The same key goes to createBanner and to destroyAds, so the banner made in onCreate is the
     * one released in onDestroy.
     */
    public final String adTag = CellPositioner.appendAndBuild(new StringBuilder(), "");

    /**
     * Uses request code 2222, the only code onRequestPermissionsResult acts on.
     */
    public static void requestStoragePermission(PhotoDetailActivity activity) {
        MediaSessionCompat.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2222);
    }

    /**
     * Resolves the shown file through the adapter's getItem, which builds a new fragment for the
     * position on each call, so the result equals photoFiles.get(mPager.getCurrentItem()). It
     * needs loadPhotos to have set an adapter first.
     */
    public final File getCurrentFile() {
        PhotoPagerAdapter pagerAdapter = (PhotoPagerAdapter) mPager.getAdapter();
        int position = mPager.getCurrentItem();
        PhotoPageFragment fragment = (PhotoPageFragment) pagerAdapter.getItem(position);
        return fragment.photoFile;
    }

    /**
     * Without storage permission it only asks for it; the grant comes back through
     * onRequestPermissionsResult, which calls this method again. With permission, a null or empty
     * list shows a toast and closes the screen, which is also how deleting the last photo ends.
     */
    public final void loadPhotos() {
        if (MediaSessionCompat.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (photoFiles != null && photoFiles.size() > 0) {
                // A new adapter resets the pager to its first page, so currentPosition has to be
                // applied after setAdapter.
                adapter = new PhotoPagerAdapter(getSupportFragmentManager());
                mPager.setAdapter(adapter);
                mPager.setCurrentItem(currentPosition);
            } else {
                AdSizeUtils.showToast(R.string.message_no_photo);
                finish();
            }
        } else {
            MediaSessionCompat.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2222);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo);
        ButterKnife.bind(this);

        // The footer height scales 178 against a 1280-pixel design height. For example, a
        // 1920-pixel screen gives 178 * 1920 = 341760, and 341760 / 1280 = 267; multiplying before
        // dividing keeps integer precision.
        int heightScreen = CommonHelpers.getScreenMetrics().heightPixels;
        int mFooterPercent = 178 * heightScreen;
        int mHeightFooter = mFooterPercent / 1280;

        MediaSessionCompat.setDesignSize(mImageDelete, 138);
        MediaSessionCompat.setDesignSize(mImageShare, 138);
        MediaSessionCompat.setDesignSize(mImageSetWallpaper, 138);

        // The params object is changed in place before the first layout pass, so the new height
        // takes effect without a setLayoutParams call.
        ViewGroup.LayoutParams params = rootFooter.getLayoutParams();
        params.height = mHeightFooter;

        // Back and edit use AppHelper's scale click listener, while the other three buttons are
        // wired to OnClick by the view binding.
        AppHelper.getInstance().setScaleClickListener(mImageBack, clickListener);
        AppHelper.getInstance().setScaleClickListener(mImageEdit, clickListener);
        MediaSessionCompat.setDesignSize(mImageBack, 64);

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // The selected path is compared with each file's absolute path. If it is missing or
            // matches no file, currentPosition stays 0.
            String selectedImage = bundle.getString("IMAGE_SELECTED");
            photoFiles = (List<File>) bundle.getSerializable("LIST_PHOTO");
            // When the list extra is missing, loadPhotos is never called and the pager is left
            // without an adapter.
            if (photoFiles != null) {
                Logger.debug("PhotoDetailActivity", "INITIAL POSITION: " + currentPosition);
                int count = photoFiles.size();
                for (int i = 0; i < count; i++) {
                    String photoFilePath = photoFiles.get(i).getAbsolutePath();
                    if (photoFilePath.equals(selectedImage)) {
                        currentPosition = i;
                        Logger.debug("PhotoDetailActivity", "INITIAL POSITION:" + currentPosition);
                        break;
                    }
                }

                loadPhotos();
            }
        }

        // The banner is created whether or not photos loaded.
        AdManager.getInstance().createBanner(this, mLayoutAds, BannerHeight.HEIGHT_ADAPTIVE_BANNER, new PhotoDetailAdListener(this), adTag);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Only code 2222 is handled, and a grant reruns loadPhotos.
        switch (requestCode) {
            case 2222:
                if (MediaSessionCompat.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    loadPhotos();
                    Logger.errorMessage("Click button isPermissionAllow");
                } else {
                    // When the platform reports that no rationale should be shown, the
                    // settings-style dialog is used; otherwise the retry dialog is shown.
                    boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (!showRationale) {
                        Logger.errorMessage("Click button DENIED");
                        MediaSessionCompat.showPermissionSettingsDialog(this, new RateDialogListener(this), new CloseDialogListener(this));
                    } else {
                        Logger.errorMessage("DENIED");
                        MediaSessionCompat.showPermissionRetryDialog(this, new PhotoDetailDeleteClick(this), new CloseDialogListener(this));
                    }
                }
        }
    }

    /**
     * Handles the back and edit views set up in onCreate. Edit opens PhotoEditorActivity with the
     * shown file's path and PhotoMode.PHOTO_EDITOR under the editor's bundle keys.
     */
    public ClickListener clickListener = new ClickListener() {
        @Override
        public void OnCustomClick(View v, MotionEvent event) {
            switch (v.getId()) {
                case R.id.image_back_gallery:
                    finish();
                    break;
                case R.id.image_edit_photo:
                    String mCurrentPath = getCurrentFile().getAbsolutePath();
                    Intent intent = new Intent(PhotoDetailActivity.this, PhotoEditorActivity.class);
                    intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", mCurrentPath);
                    intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoMode.PHOTO_EDITOR);
                    startActivity(intent);
                    break;
            }
        }
    };


    /**
     * getItem sets photoFile and also hands it in the arguments, from which a page that the system
     * rebuilds reads it back. When it is unset, the null check in onViewCreated leaves the page
     * blank.
     */
    public static class PhotoPageFragment extends BindingFragment {
        public File photoFile;
        public ImageView imageView;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // CENTER_INSIDE shrinks a larger image to fit while keeping its aspect ratio, and
            // never enlarges a smaller one.
            imageView = new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            return imageView;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (photoFile == null && getArguments() != null) {
                photoFile = (File) getArguments().getSerializable("PHOTO_FILE");
            }

            // Glide shows the placeholder while the file decodes, caches the decoded resource on
            // disk and fades the result in with the fade_in animation.
            if (photoFile != null) {
                com.bumptech.glide.Glide.with(this).
                        load(photoFile.getAbsolutePath()).
                        placeholder(R.drawable.mylibsutil_bg_null).
                        diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).
                        transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.fade_in))
                        .into(imageView);
            }
        }
    }

    /**
     * It is an inner class, so getCount and getItem read the activity's photoFiles directly and
     * see removeItem's changes without any copy.
     */
    public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            // Behavior 0 is the FragmentStatePagerAdapter mode in which off-screen pages receive
            // setUserVisibleHint calls.
            super(fm, 0);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged discard and rebuild every live page, so no
            // page keeps showing a removed file.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages.
            return photoFiles != null ? photoFiles.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call makes a new fragment, and getCurrentFile relies on this to read the file
            // for any position.
            File file = photoFiles.get(position);
            PhotoPageFragment fragment = new PhotoPageFragment();
            fragment.photoFile = file;
            Bundle arguments = new Bundle();
            arguments.putSerializable("PHOTO_FILE", file);
            fragment.setArguments(arguments);
            return fragment;
        }

        /**
         * positionDelete must lie within the list, or List.remove throws IndexOutOfBoundsException
         * before the refresh.
         */
        public void removeItem(int positionDelete) {
            if (photoFiles != null) {
                photoFiles.remove(positionDelete);
            }

            notifyDataSetChanged();
        }
    }

    @OnClick({R.id.image_share_photo, R.id.image_set_wallpaper, R.id.image_delete_photo})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.image_share_photo:
                // Share and wallpaper both skip an empty list, because getCurrentFile needs a page
                // to exist.
                if (photoFiles != null && photoFiles.size() > 0) {
                    File file = getCurrentFile();
                    // The share text embeds the app name and a store page address built from
                    // getPackageName().
                    AppHelper.getInstance().shareFileAndText(
                            this,
                            file.getAbsolutePath(),
                            getString(R.string.text_share_image_subject),
                            getString(R.string.text_share_image, getString(R.string.app_name), "https://play.google.com/store/apps/details?id=" + getPackageName()));
                }
                break;
            case R.id.image_set_wallpaper:
                if (photoFiles == null || photoFiles.size() == 0) break;
                File file1 = getCurrentFile();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                        m.invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // ACTION_ATTACH_DATA lets the user choose an app to use the image with.
                // onActivityResult does not handle the chooser's request code 1.
                Intent intent1 = new Intent(Intent.ACTION_ATTACH_DATA);
                intent1.setDataAndType(Uri.fromFile(file1), "image/*");
                intent1.putExtra("mimeType", "image/*");
                startActivityForResult(Intent.createChooser(intent1, getString(R.string.text_set_wallpaper)), 1);
                break;
            case R.id.image_delete_photo:
                if (photoFiles != null && photoFiles.size() > 0) {
                    File file = getCurrentFile();
                    if (file != null && file.exists()) {
                        // On Android 11 and later, the file is removed through a MediaStore delete
                        // request that the user confirms. Earlier versions use an in-app dialog
                        // and File.delete.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            String[] projection = new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns._ID};
                            String where = MediaStore.Images.ImageColumns.DATA + " like ? ";
                            String[] selectionArgs = new String[]{file.getAbsolutePath()};
                            // Finds the MediaStore rows whose DATA column matches the path. If
                            // several match, the loop keeps the last row's _ID; if none match,
                            // idFile stays 0 and no request is made.
                            Cursor cursor = getContentResolver().query(collection, projection, where, selectionArgs, null);
                            int count = cursor.getCount();
                            long idFile = 0L;
                            for (int i = 0; i < count; i++) {
                                cursor.moveToPosition(i);
                                idFile = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                            }
                            cursor.close();

                            if (idFile != 0) {
                                Uri path = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, idFile);
                                // The result of the system confirmation arrives in
                                // onActivityResult with request code 179, where the page is
                                // removed.
                                PendingIntent deleteIntent = MediaStore.createDeleteRequest(getContentResolver(), Collections.singleton(path));
                                try {
                                    startIntentSenderForResult(deleteIntent.getIntentSender(), 179, null, 0, 0, 0, null);
                                    // The path is scanned right after the request is launched,
                                    // before the user has answered.
                                    MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new MediaScanListener());
                                } catch (IntentSender.SendIntentException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setCancelable(true);
                            builder.setMessage(R.string.message_confirm_delete_photo);
                            // The lambda captures the file of the page that was shown when delete
                            // was tapped.
                            builder.setPositiveButton(R.string.text_button_yes, (dialog, which) -> onDeleteConfirmed(file, dialog, which));
                            builder.setNegativeButton(R.string.text_button_no, null);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                    }
                }
                break;
        }
    }

    /**
     * A failed delete leaves the list and pager unchanged but still dismisses the dialog. On
     * success the current page is removed and loadPhotos rebuilds the pager at page 0. For
     * example, deleting the second file of [a, b, c] leaves [a, c] shown from a, and deleting the
     * only photo empties the list, so loadPhotos shows a toast and finishes.
     */
    public void onDeleteConfirmed(File file, DialogInterface dialog, int which) {
        boolean result = file.delete();
        if (result) {
            //Loại bỏ file không tồn tại ra khỏi MediaStore
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new MediaScanListener());
            AdSizeUtils.showToast(R.string.message_photo_deleted);
            adapter.removeItem(mPager.getCurrentItem());
            currentPosition = 0;
            loadPhotos();
            // Tells the gallery screen that its files changed.
            PhotoGalleryActivity.fileChanged = true;
        }
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Mirrors onDeleteConfirmed for the Android 11+ path, removing whichever page is current
        // when the result returns.
        if (requestCode == 179 && resultCode == Activity.RESULT_OK) {
            AdSizeUtils.showToast(R.string.message_photo_deleted);
            adapter.removeItem(mPager.getCurrentItem());
            currentPosition = 0;
            loadPhotos();
            PhotoGalleryActivity.fileChanged = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner created in onCreate under the same tag.
        AdManager.getInstance().destroyAds(adTag);
    }
}
