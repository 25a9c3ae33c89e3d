/*
 * Lets the user pick images from the device gallery, first from a list of albums, then from the
 * image grid of one album. onCreate reads the pick limits and mode from the intent, sets up the
 * draggable strip of selected images and a banner, and then loads albums. It loads them at once if
 * it can read storage, or after a permission grant, or on return from the settings page.
 * loadAlbums passes one AlbumHolder to both AlbumQueryTask and AlbumListAdder. showAlbumList and
 * showImageList bind the adapters, with this activity as their listener. The static helpers take
 * the activity as their first argument so outside classes can drive its views and lists.
 */
package com.piclistphotofromgallery.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.photoeditor.catface.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.BannerHeight;
import app.ads3.AdManager;
import app.listener2.LoadTask;
import app.picker.AlbumListAdder;
import app.picker.AlbumQueryTask;
import app.picker.AlbumSelectListener;
import app.picker.BannerLoadListener;
import app.picker.FinishOnClick;
import app.picker.FolderSelectListener;
import app.picker.IntListener;
import app.picker.InterstitialActivity;
import app.picker.LastModifiedComparator;
import app.picker.LayoutRes;
import app.picker.NameComparator;
import app.picker.OpenSettingsClick;
import app.picker.ResetGridRunnable;
import app.picker.ResetListRunnable;
import app.picker.SizeOrDateComparator;
import app.picker.adapter.AlbumAdapter;
import app.picker.adapter.ImageAdapter;
import app.picker.adapter.SelectedImageAdapter;
import app.picker.host.PickerHost;
import app.picker.listener.AlbumListener;
import app.picker.listener.ImageListener;
import app.picker.model.PickMode;
import app.res.ArrayRes;
import app.res.FileExtensions;
import app.util2.AppHelper;
import app.util2.RequestPermissionListener;
import lib.piclist.model.ImageItem;

/**
 * Gallery picker: albums from MediaStore, then the images of one album. KEY_ACTION 1 returns the
 * tapped image as KEY_PATH_IMAGE_RESULT; otherwise Done returns the picked paths, in the order of
 * the selected strip, as KEY_DATA_RESULT.
 */
public class PickImageExtendsActivity extends InterstitialActivity implements AlbumListener, ImageListener, PickerHost {
    /**
     * Matched in onRequestPermissionsResult so that only this activity's storage request is
     * handled there.
     */
    public static final int REQUEST_STORAGE = 1001;
    /** The album row that also holds the ad. */
    public static final int AD_POSITION = 1;

    /**
     * albumList backs the album ListView and imageList the image grid; the sort dialog picks one
     * of them by which layer is visible.
     */
    public ArrayList<ImageItem> albumList = new ArrayList<>();
    public ArrayList<ImageItem> imageList = new ArrayList<>();
    /**
     * Every task held here is cancelled in onDestroy.
     */
    public List<LoadTask> loadTasks = new ArrayList<>();
    /**
     * The same list object is given to selectedAdapter, so drags and deletions in the strip change
     * this list directly.
     */
    public ArrayList<ImageItem> selectedImages = new ArrayList<>();

    public LinearLayout bannerLayout;
    public String adOption = "";
    public ListView listView;
    public GridView gridView;
    public TextView albumNameText;
    public View imageListLayout;
    public View pickHintView;
    public View selectedLayout;
    public TextView selectedCountText;
    public View doneButton;
    public View optionView;
    public View collageOptionView;
    public View nextArrowView;
    public View videoActionLayout;
    public SelectedImageAdapter selectedAdapter;
    public ItemTouchHelper itemTouchHelper;
    public Animation blinkAnimation;

    /**
     * KEY_ACTION 1 returns a single tapped image; any other value, including the default 0, picks
     * several images.
     */
    public int pickType;
    public int maxPickCount;
    public int minPickCount;
    public PickMode pickMode;
    public boolean videoStyle;
    public boolean openedSettings = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_image_extends);
        Intent intent = getIntent();
        pickType = intent.getIntExtra("KEY_ACTION", 0);
        // Defaults of 1 to 9 images apply when the caller gives no limits.
        maxPickCount = intent.getIntExtra("KEY_LIMIT_MAX_IMAGE", 9);
        minPickCount = intent.getIntExtra("KEY_LIMIT_MIN_IMAGE", 1);
        pickMode = (PickMode) intent.getSerializableExtra("THEME_APP");
        videoStyle = intent.getBooleanExtra("THEME_NEW", false);

        listView = findViewById(R.id.listAlbum);
        gridView = findViewById(R.id.gridImage);
        albumNameText = findViewById(R.id.textAlbumName);
        imageListLayout = findViewById(R.id.layoutListImage);
        pickHintView = findViewById(R.id.textPickHint);
        selectedLayout = findViewById(R.id.layoutSelected);
        selectedCountText = findViewById(R.id.textSelectedCount);
        doneButton = findViewById(R.id.btnDonePicker);
        optionView = findViewById(R.id.textOptionPicker);
        collageOptionView = findViewById(R.id.textCollageOption);
        nextArrowView = findViewById(R.id.imageNextArrow);
        videoActionLayout = findViewById(R.id.layoutVideoAction);
        bannerLayout = findViewById(R.id.layoutBannerPicker);
        // Fades between full and 20% opacity over 500 ms and reverses forever, so one blink lasts
        // a second.
        blinkAnimation = new AlphaAnimation(1f, 0.2f);
        blinkAnimation.setDuration(500);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setRepeatCount(Animation.INFINITE);

        selectedAdapter = new SelectedImageAdapter(this, this, true);
        // Shares the list instead of copying it, so the order the user drags into is the order
        // returnSelectedImages sends back.
        selectedAdapter.images = selectedImages;
        selectedAdapter.listener = new IntListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerSelected);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(selectedAdapter);
        // Rows can be dragged left or right only; swipe directions are 0, so a row can never be
        // swiped away.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                // Each call swaps two neighbouring rows. Dragging A across B and C in A, B, C
                // gives B, A, C and then B, C, A.
                Collections.swap(selectedImages, from.getAdapterPosition(), to.getAdapterPosition());
                selectedAdapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // SelectedImageAdapter starts the drag itself after its vibration.
                return false;
            }

            @Override
            public void clearView(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
                // Drags move items without rebinding them, so the rows still hold the positions
                // they had before.
                super.clearView(rv, holder);
                // Rebinds the rows so each delete button holds its new position.
                selectedAdapter.notifyDataSetChanged();
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);

        findViewById(R.id.btnBackPicker).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btnSortPicker).setOnClickListener(v -> showSortDialog());
        doneButton.setOnClickListener(v -> returnSelectedImages());

        // The banner goes into layoutBannerPicker, and BannerLoadListener gets the result.
        AdManager.getInstance().createBanner(this, bannerLayout, BannerHeight.HEIGHT_ADAPTIVE_BANNER, new BannerLoadListener(this), adOption);

        // Nothing is loaded until storage can be read; the grant can also arrive in
        // onRequestPermissionsResult or onResume.
        if (AppHelper.getInstance().hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            loadAlbums();
        } else {
            AppHelper.getInstance().requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_STORAGE);
        }
    }

    public void loadAlbums() {
        // One holder gives the query task and the list adder the same activity.
        AlbumHolder holder = new AlbumHolder(this);
        AppHelper.getInstance().showLoading(this);
        AppHelper.getInstance().runLoadTask(new AlbumQueryTask(holder), new AlbumListAdder(holder));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        // An empty grantResults, from a cancelled request, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadAlbums();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AppHelper helper = AppHelper.getInstance();
            helper.showPermissionDenied(this, false,
                    new RequestPermissionListener(helper, this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_STORAGE),
                    new FinishOnClick(this, true));
        } else {
            AppHelper.getInstance().showPermissionSettings(this, new OpenSettingsClick(this, this, true), new FinishOnClick(this, true));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the app's settings page: load if the permission was given there.
        if (openedSettings) {
            // The flag is cleared first, so only the first resume after leaving for settings runs
            // this check.
            openedSettings = false;
            if (AppHelper.getInstance().hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                loadAlbums();
            } else {
                finish();
            }
        }
    }

    public void showSortDialog() {
        // The visible layer decides the target: imageList while an album's images are shown,
        // albumList otherwise.
        boolean images = imageListLayout.getVisibility() == View.VISIBLE;
        new AlertDialog.Builder(this)
                .setItems(ArrayRes.array_sort_value, images ? new AlbumSelectListener(this, imageList) : new FolderSelectListener(this, albumList))
                .show();
    }

    /**
     * Used for the single-pick mode; it ends the activity with the one path.
     */
    public void pickSingleImage(String path) {
        Intent data = new Intent();
        data.putExtra("KEY_PATH_IMAGE_RESULT", path);
        setResult(RESULT_OK, data);
        finish();
    }

    public void returnSelectedImages() {
        // Done does nothing below the minimum except show a toast. For example, with a minimum of
        // 2 and one image picked the picker stays open.
        if (selectedImages.size() < minPickCount) {
            Toast.makeText(this, getString(R.string.text_message_min_pick_image, minPickCount), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (ImageItem item : selectedImages) {
            // Each result path is the item's thumbnailPath, in strip order.
            paths.add(item.thumbnailPath);
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("KEY_DATA_RESULT", paths);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Shows the current count against maxPickCount, for example 3 of 9.
     */
    public void updateSelectedCount() {
        selectedCountText.setText(getString(R.string.picker_selected_count, selectedImages.size(), maxPickCount));
    }

    /**
     * Called with the count that a deletion in the selected strip leaves.
     */
    public static void handleSelection(PickImageExtendsActivity act, int count) {
        act.selectedCountText.setText(act.getString(R.string.picker_selected_count, count, act.maxPickCount));
        // Dropping from 2 to 1 stops the arrow blink and hides the video actions but leaves the
        // strip visible. Only 0 hides the strip, Done and the options and shows the hint again.
        if (count < 2) {
            act.nextArrowView.clearAnimation();
            act.videoActionLayout.setVisibility(View.GONE);
        }
        if (count == 0) {
            act.selectedLayout.setVisibility(View.GONE);
            act.pickHintView.setVisibility(View.VISIBLE);
            act.doneButton.setVisibility(View.GONE);
            act.optionView.setVisibility(View.GONE);
            act.collageOptionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // From an album's images back to the album list.
        if (imageListLayout.getVisibility() == View.VISIBLE) {
            imageListLayout.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancelling with interruption allowed stops running queries so they don't touch the views
        // of a destroyed activity.
        for (LoadTask task : loadTasks) {
            task.cancel(true);
        }
        super.onDestroy();
    }

    public static void showAlbumList(PickImageExtendsActivity act) {
        // AD_POSITION tells the adapter which album row also holds the ad.
        AlbumAdapter adapter = new AlbumAdapter(act, LayoutRes.piclist_item_album, act.albumList, AD_POSITION, act.videoStyle);
        adapter.listener = act;
        act.listView.setAdapter(adapter);
        // The reset runs after the new adapter is laid out.
        act.listView.post(new ResetListRunnable(act));
    }

    public static void showImageList(PickImageExtendsActivity act) {
        ImageAdapter adapter = new ImageAdapter(act, LayoutRes.piclist_item_image, act.imageList, act.videoStyle);
        adapter.listener = act;
        act.gridView.setAdapter(adapter);
        act.gridView.post(new ResetGridRunnable(act));
    }

    /**
     * Sorts albums (type 0) or images (type 1) by the sort dialog's choice: 0 name, 1 date, 2 size.
     */
    public static void sortList(PickImageExtendsActivity act, int idx, ArrayList list, int type) {
        // The raw Comparator and list let one method sort both albums and images.
        Comparator comparator;
        if (idx == 0) {
            comparator = new NameComparator(act);
        } else if (idx == 1) {
            // Date sorting uses SizeOrDateComparator with 0 for albums and LastModifiedComparator
            // for images. Index 2 and any other value fall to SizeOrDateComparator with 1.
            comparator = type == 0 ? new SizeOrDateComparator(act, 0) : new LastModifiedComparator(act);
        } else {
            comparator = new SizeOrDateComparator(act, 1);
        }
        Collections.sort(list, comparator);
    }

    public static boolean isImageFile(PickImageExtendsActivity act, File file) {
        String name = file.getName();
        // The match is a case-sensitive suffix test on the file name alone; the content is not
        // checked.
        for (String ext : FileExtensions.imageExtensions) {
            if (name.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    public static long getFileDate(PickImageExtendsActivity act, File file) {
        // File.lastModified returns 0 for a missing file, so such files sort as the oldest.
        return file.lastModified();
    }

    /**
     * Lets the album query and its list adder reach the activity that started them.
     */
    public static class AlbumHolder {
        public final PickImageExtendsActivity activity;

        public AlbumHolder(PickImageExtendsActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Pairs the activity with one album folder path.
     */
    public static class FolderHolder {
        public final PickImageExtendsActivity activity;
        public final String path;

        public FolderHolder(PickImageExtendsActivity activity, String path) {
            this.activity = activity;
            this.path = path;
        }
    }

    /**
     * Loads the images of the album folder at path.
     */
    public class AlbumImageLoader extends FolderHolder {
        /**
         * As an inner class it binds to its enclosing activity, so callers pass only the folder
         * path.
         */
        public AlbumImageLoader(String path) {
            super(PickImageExtendsActivity.this, path);
        }
    }
}
