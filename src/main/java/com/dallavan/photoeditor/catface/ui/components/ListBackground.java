/*
 * Drives the editor's background panel, which holds a horizontal row of solid colors and a
 * horizontal row of downloadable background images. The constructor binds the views, sizes both
 * rows and calls reload. With no cached list, reload fetches one from the network. With a cached
 * list, it starts a remote-config fetch and a timeout task instead. fetchListBackground and
 * loadBackgrounds both pass the parsed list to showBackgroundList, which adds a header item and
 * installs ListBackgroundAdapter. Clicks from both adapters come back to onItemClick. It opens the
 * color picker, starts image picking, fills a solid color or loads a full-size background into the
 * activity.
 */
package com.dallavan.photoeditor.catface.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.config.FetchInterval;
import app.config.FirebaseConfigManager;
import app.config.TimeoutTask;
import app.ads.AdConstants;
import app.ads.AdSizeUtils;
import app.photo.options.ItemCategory;
import app.ui.handlers.ListBackgroundClickListener;
import app.ui.handlers.ListBackgroundColorListener;
import app.ui.handlers.ListBackgroundFetchListener;
import app.ui.handlers.ListBackgroundItemClickListener;
import app.ui.handlers.ListBackgroundTimeoutTask;
import app.ui.handlers.ListColorItemClickListener;
import c.f.b.d.i.a.CommonHelpers;

import com.privoza.networklibs.core.model.Background;
import com.privoza.networklibs.core.model.ListPhotoBackground;
import com.privoza.networklibs.core.network.NetResponse;
import com.privoza.networklibs.core.network.NetworkCallback;
import com.privoza.networklibs.core.network.NetworkError;
import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.listener2.ClickListener;
import app.listener2.ItemClickListener;
import app.listener2.Work;
import app.util2.AppHelper;
import app.util2.DisplayUtils;
import app.util2.Logger;
import app.util2.AdTouchListener;
import app.util2.TouchHandler;

import java.util.List;
import java.util.Locale;

import lib.colorpicker.ColorPicker;

/**
 * Implements both listener interfaces, so one object serves two kinds of input. Row clicks from
 * both adapters arrive at onItemClick. Touches on the apply, cancel and reload views arrive at
 * OnCustomClick.
 */
public class ListBackground implements ItemClickListener, ClickListener {
    /*********************** Views ***********************/
    @BindView(R.id.image_bkg_cancel)
    public ImageView backgroundCancel;
    @BindView(R.id.image_bkg_apply)
    public ImageView backgroundApply;
    @BindView(R.id.layout_background)
    public RelativeLayout layoutBackground;
    @BindView(R.id.linear_container_bkg)
    public LinearLayout linearContainer;
    @BindView(R.id.recycle_list_bkg)
    public RecyclerView mListBkg;
    @BindView(R.id.recycle_list_color)
    public RecyclerView mListColor;
    @BindView(R.id.text_reload_bkg)
    public TextView textReload;
    @BindView(R.id.progress_loading_bkg)
    public ProgressBar progressLoading;

    /**
     * The owning editor activity. It supplies the API service and image loading and picking. It
     * also holds the flags canExitDirectly, clickEnabled, tempText and pendingNewImage, which
     * onItemClick reads or changes.
     */
    public PhotoEditorActivity activity;
    /*********************** Variables ***********************/
    public ListPhotoBackground listBackground;
    /**
     * Side length in pixels of each square row item, half the panel height. The constructor
     * computes it and copies it into both adapters before they create any views.
     */
    public int itemSize = 0;
    public ColorPicker colorDialog;
    /**
     * The color the picker dialog opens with. It is read only when the dialog is first created.
     */
    public int defaultColor = Color.BLACK;
    /**
     * Set when a solid color is applied and cleared on the next image click. This lets that image
     * reload even when its path equals activity.tempText.
     */
    public boolean colorPicked = false;
    public boolean loading = false;
    public boolean networkFailed = false;
    /**
     * Schedules the ListBackgroundTimeoutTask that reload starts next to the remote-config fetch.
     */
    public TimeoutTask requestHelper;
    public FirebaseConfigManager dataLoader;

    /**
     * Must run only after the activity's layout contains the panel views. ButterKnife.bind looks
     * them up in the activity, and every view field is used right after.
     */
    public ListBackground(PhotoEditorActivity activity) {
        this.activity = activity;

        requestHelper = new TimeoutTask();
        dataLoader = FirebaseConfigManager.getInstance(activity);

        ButterKnife.bind(this, activity);

        // setReloadVisible(false) makes the text INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        setReloadVisible(false);

        layoutBackground.setOnClickListener(new ListBackgroundClickListener(this));
        AppHelper cancelHelper = AppHelper.getInstance();
        // Each touchable view gets its own AdTouchListener and TouchHandler pair, built with this
        // panel as the receiver. A touch then reaches OnCustomClick together with its view.
        backgroundCancel.setOnTouchListener(new AdTouchListener(cancelHelper,
                new TouchHandler(cancelHelper, backgroundCancel, this)));
        AppHelper applyHelper = AppHelper.getInstance();
        backgroundApply.setOnTouchListener(new AdTouchListener(applyHelper,
                new TouchHandler(applyHelper, backgroundApply, this)));
        AppHelper reloadHelper = AppHelper.getInstance();
        textReload.setOnTouchListener(new AdTouchListener(reloadHelper,
                new TouchHandler(reloadHelper, textReload, this)));

        MediaSessionCompat.setDesignSize(backgroundApply, 64);
        MediaSessionCompat.setDesignSize(backgroundCancel, 64);

        // The container takes 16 percent of the screen height, and each row item takes half of
        // that. On a 2000-pixel-high screen this gives 320 pixels and 160 pixels.
        int colorHeight = (int) (DisplayUtils.screenHeight
                / 100f * 16f);
        linearContainer.getLayoutParams().height = colorHeight;
        itemSize = colorHeight / 2;

        LinearLayoutManager linearLayoutManager_1 = new LinearLayoutManager(
                activity, LinearLayoutManager.HORIZONTAL, false);
        mListColor.setHasFixedSize(true);
        mListColor.setLayoutManager(linearLayoutManager_1);

        LinearLayoutManager linearLayoutManager_2 = new LinearLayoutManager(
                activity, LinearLayoutManager.HORIZONTAL, false);
        mListBkg.setHasFixedSize(true);
        mListBkg.setLayoutManager(linearLayoutManager_2);

        // The color row needs no downloaded data, so its adapter is installed at once. The image
        // adapter is set only once a background list exists.
        ListColorAdapter adapter = new ListColorAdapter(activity);
        adapter.clickListener = this;
        adapter.itemSize = itemSize;
        mListColor.setAdapter(adapter);

        // reload runs last because its paths use progressLoading, textReload, layoutBackground and
        // the list setup done above.
        reload();
    }

    /**
     * The branch depends on CommonHelpers.isEmpty of the cached list JSON. The first branch stores 1 under
     * RELOAD_LIST_BACKGROUND before going to the network or to loadBackgrounds.
     */
    public final void reload() {
        if (CommonHelpers.isEmpty(getCachedListJson())) {
            // When online, the list is fetched at once. When offline, loadBackgrounds runs; it
            // finds the cache still empty and shows the reload text.
            if (AppHelper.getInstance().isNetworkAvailable(activity)) {
                AdSizeUtils.putInt("RELOAD_LIST_BACKGROUND", 1);
                this.fetchListBackground();
            } else {
                this.loadBackgrounds();
            }
        } else {
            // With a cached list, the remote-config fetch decides what happens next.
            // ListBackgroundFetchListener receives the stored RELOAD_LIST_BACKGROUND value, which
            // is 1 when it was never written.
            loading = false;
            networkFailed = false;

            int lastLoad = AdSizeUtils.getInt(
                    "RELOAD_LIST_BACKGROUND", 1);
            Logger.debug("ListBackground", "LAST CHANGED: " + lastLoad);

            FirebaseRemoteConfig configManager = dataLoader.fetchRemoteConfig(
                    false, MediaSessionCompat.remoteConfigDefaults());
            configManager.fetch(FetchInterval.defaultInterval)
                    .addOnCompleteListener(activity, new ListBackgroundFetchListener(this,
                            configManager, lastLoad));

            // The timeout task is scheduled right after the fetch starts. It receives this panel
            // whatever the fetch result.
            requestHelper.schedule(new ListBackgroundTimeoutTask(this));
        }
    }

    /**
     * The CommonHelpers.isEmpty branch goes to the network, or shows the reload control when offline. The other
     * branch parses the cached JSON.
     */
    public final void loadBackgrounds() {
        // load list background from cached
        String cached = this.getCachedListJson();
        if (CommonHelpers.isEmpty(cached)) {
            // check internet connection
            if (AppHelper.getInstance().isNetworkAvailable(activity)) {
                this.fetchListBackground();
            } else {
                // show message
                if (this.layoutBackground.isShown()) {
                    // The toast appears only while the panel is on screen. When the panel is
                    // hidden, the reload text is the only sign of the failure.
                    AdSizeUtils.showToast(R.string.message_not_connect_network);
                }

                // set reload visible
                this.setReloadVisible(true);
            }
        } else {
            Logger.debug("ListBackground", "LOAD [PHOTO FRAMES] FROM CACHED");
            // The progress bar is shown and hidden within this one call. The Gson parse and the
            // adapter setup run between the two.
            progressLoading.setVisibility(View.VISIBLE);
            this.listBackground = new Gson().fromJson(cached, ListPhotoBackground.class);
            this.showBackgroundList();
            progressLoading.setVisibility(View.GONE);
        }
    }

    public final void showBackgroundList() {
        // A null list leaves whatever adapter is already installed on mListBkg.
        if (this.listBackground != null) {
            Background headerData = new Background();
            headerData.setHeader(true);
            // The header at position 0 becomes the pick-image tile. onItemClick sends an isHeader
            // item to pickImage, and the list must be mutable for this add.
            listBackground.getListBackground().add(0, headerData);

            this.setReloadVisible(false);

            // init list adapter
            ListBackgroundAdapter adapter = new ListBackgroundAdapter(activity,
                    listBackground);
            adapter.clickListener = this;
            adapter.itemSize = this.itemSize;
            mListBkg.setAdapter(adapter);
        }
    }

    /**
     * Requests the list for the device language, for example "en", through the activity's API
     * service. On success the response is cached, then shown. On failure the cached copy is shown
     * if one exists; otherwise the reload text and a toast appear.
     */
    public final void fetchListBackground() {
        Logger.debug("ListBackground", "loadListBackground STARTING...");
        progressLoading.setVisibility(View.VISIBLE);
        String URL = "App/PhotoEditor/Background/ListPhotoBackground.php";
        String language = Locale.getDefault().getLanguage().toLowerCase();

        activity.getApiService().getListBackground(URL, language)
                .enqueue(new NetworkCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        NetResponse data = (NetResponse) response;
                        AppHelper.getInstance().dismissLoading();
                        listBackground = (ListPhotoBackground) data.getData();

                        // The JSON is written before showBackgroundList inserts the header, so the
                        // cache holds only real backgrounds.
                        String json = new Gson().toJson(listBackground);
                        AdSizeUtils.putString("CACHE_LIST_BACKGROUND", json);

                        showBackgroundList();

                        progressLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        String err = "loadListBackground failed > " + error.getMessage();
                        Logger.debug("ListBackground", err);

                        String cached = getCachedListJson();
                        if (!TextUtils.isEmpty(cached)) {
                            Logger.debug("ListBackground",
                                    "LOAD PHOTO BACKGROUND FROM CACHED");
                            listBackground = new Gson().fromJson(cached,
                                    ListPhotoBackground.class);
                            showBackgroundList();
                        } else {
                            // Sets the reload text to VISIBLE directly here, instead of calling
                            // setReloadVisible.
                            textReload.setVisibility(View.VISIBLE);
                            if (layoutBackground.isShown()) {
                                AdSizeUtils.showToast(R.string.message_not_connect_network);
                            }
                        }

                        // The progress bar is hidden on both failure outcomes.
                        progressLoading.setVisibility(View.GONE);
                    }
                });
    }

    public void showLayout(final int visibility) {
        // Returns early when the panel already has the requested visibility, so the fade-in plays
        // only on a real change to visible.
        if (layoutBackground.getVisibility() == visibility) {
            return;
        }

        AppHelper appHelper = AppHelper.getInstance();
        Work work = new Work() {
            @Override
            public void doWork() {
                layoutBackground.setVisibility(visibility);

                // Only showing the panel is animated; hiding takes effect at once.
                if (visibility == View.VISIBLE) {
                    Animation fadeInAnimation = AnimationUtils.loadAnimation(activity,
                            R.anim.fade_in);
                    layoutBackground.startAnimation(fadeInAnimation);
                }
            }
        };
        // run the change on the helper's handler thread
        Message message = appHelper.handler.obtainMessage(0, work);
        appHelper.handler.sendMessage(message);
    }

    /**
     * Apply and cancel both end here. Closing the panel also shows the activity's top tool bar
     * again.
     */
    public final void hide() {
        // hide background holder view
        this.showLayout(View.GONE);

        this.activity.toolsTop.showLayout(View.VISIBLE);
    }

    /**
     * The color adapter sends String items and the image adapter sends Background items. Any other
     * item type fails the Background cast.
     */
    @Override
    public void onItemClick(int position, View view, Object item) {
        String filePath;
        String logPrefix;
        if (item instanceof String) {
            String colorCode = (String) item;

            if (colorCode.equals("header")) {
                // init color picking dialog
                if (this.colorDialog == null) {
                    // The dialog is created once and then reused. defaultColor, the option flag
                    // and the color listener are applied only at that first creation.
                    this.colorDialog = new ColorPicker(activity, this.defaultColor);
                    this.colorDialog.setOptionEnabled(true);
                    this.colorDialog.colorListener = new ListBackgroundColorListener(this);
                }

                if (this.colorDialog != null) {
                    this.colorDialog.show();
                }
                return;
            }

            // set picked status
            this.colorPicked = true;

            activity.canExitDirectly = false;

            // fill background color
            int color = Color.parseColor(colorCode);
            activity.setBackgroundColorCollage(color);

            filePath = colorCode;
            logPrefix = "COLOR: ";
        } else {
            Background photoData = (Background) item;

            if (photoData.isHeader()) {
                // pick image
                this.activity.pendingNewImage = true;
                this.activity.pickImage(1);
                return;
            }

            // load photo from url
            boolean newColor = this.colorPicked;
            this.colorPicked = false;
            // The full path joins the fixed host prefix, the list's root folder and the item's
            // file name. Thumbnails use the thumb folder instead.
            filePath = String.format(Locale.getDefault(), "%s%s%s", "http://203.0.113.1/",
                    listBackground.getRootFolder(), photoData.getFileName());
            // Loads only when clicks are enabled and either a color was applied since the last
            // image or the path differs from activity.tempText. So the same image clicked twice
            // loads once, but color, image, color, same image loads it twice.
            if (activity.clickEnabled && (newColor || !activity.tempText
                    .equals(filePath))) {
                activity.tempText = filePath;
                activity.loadImage(filePath, ItemCategory.BACKGROUND);
            }
            logPrefix = "Full path: ";
        }
        Logger.debug("ListBackground", logPrefix + filePath);
    }

    @Override
    public void OnCustomClick(View view, MotionEvent event) {
        // Apply and cancel both only hide the panel, because onItemClick already applied the color
        // or image at click time. Reload repeats the cache-or-network decision made at startup.
        switch (view.getId()) {
            case R.id.image_bkg_apply:
            case R.id.image_bkg_cancel:
                this.hide();
                break;
            case R.id.text_reload_bkg:
                this.reload();
                break;
        }
    }

    /**
     * Returns the stored list JSON, or an empty string when nothing is cached. The callers treat
     * an empty string as no cache.
     */
    public final String getCachedListJson() {
        return AdSizeUtils.getString(
                "CACHE_LIST_BACKGROUND", "");
    }

    public final void setReloadVisible(boolean visible) {
        textReload.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows the header tile followed by each background thumbnail. It reads from the list object
     * it is given at construction.
     */
    public static class ListBackgroundAdapter extends
            RecyclerView.Adapter<ListBackgroundAdapter.Holder> {

        public static class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.image_background)
            public ImageView imgBackground;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * The same list instance as listBackground.getListBackground(), so it includes the header
         * that showBackgroundList inserts.
         */
        public List<Background> backgrounds;
        public ListPhotoBackground listBackground;
        public ItemClickListener clickListener;
        public Context context;
        /**
         * Must be set before views are created. It stays 0 otherwise, which gives zero-sized rows.
         */
        public int itemSize = 0;

        public ListBackgroundAdapter(Context context,
                                     ListPhotoBackground listBackground) {
            this.context = context;
            this.listBackground = listBackground;
            this.backgrounds = listBackground.getListBackground();

            AnimationUtils.loadAnimation(context,
                    R.anim.fade_in_lib_sticker);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_list_background, parent, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Rows are square, with itemSize on each side.
            params.height = params.width = itemSize;
            view.setLayoutParams(params);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int i) {
            // The holder's adapter position, not the parameter i, picks the item and goes into the
            // click listener.
            int position = holder.getAdapterPosition();

            Background backgroundData = backgrounds.get(position);
            // The header gets a fixed drawable. Its click still carries the header Background,
            // which sends onItemClick to image picking.
            if (backgroundData.isHeader()) {
                holder.imgBackground.setScaleType(ImageView.ScaleType.FIT_XY);
                AppHelper appHelper = AppHelper.getInstance();
                // Each bind installs a new touch listener with this row's position and item. It
                // replaces the listener left over from the holder's previous item.
                holder.imgBackground.setOnTouchListener(new AdTouchListener(appHelper,
                        new TouchHandler(appHelper, holder.imgBackground,
                                new ListBackgroundItemClickListener(this, position,
                                        backgroundData))));

                // load header image
                Glide.with(context).asBitmap()
                        .load(R.drawable.btn_blur_background)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(GenericTransitionOptions.with(
                                R.anim.anim_fade_in))
                        .fitCenter()
                        .into(holder.imgBackground);
            } else {
                // load url image
                String thumbUrl = String.format(Locale.getDefault(), "%s%s%s",
                        "http://203.0.113.1/", listBackground.getThumbFolder(),
                        backgroundData.getFileName());
                AppHelper appHelper = AppHelper.getInstance();
                holder.imgBackground.setOnTouchListener(new AdTouchListener(appHelper,
                        new TouchHandler(appHelper, holder.imgBackground,
                                new ListBackgroundItemClickListener(this, position,
                                        backgroundData))));
                CommonHelpers.loadImage(context,
                        holder.imgBackground,
                        thumbUrl,
                        R.drawable.no_image_list_background,
                        R.drawable.no_image_list_background);
            }
        }

        @Override
        public int getItemCount() {
            return backgrounds.size();
        }
    }

    /**
     * Shows one square per entry of AdConstants.colorPalette. The entry "header" becomes the
     * color-picker tile, and every other entry is a hex code without '#'.
     */
    public static class ListColorAdapter extends RecyclerView.Adapter<ListColorAdapter
            .ViewHolder> {

        public static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.view_color)
            public View viewColor;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }

        public ItemClickListener clickListener;
        public Context context;
        public int itemSize = 0;

        public ListColorAdapter(Context context) {
            this.context = context;
        }

        @Override
        public ListColorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout
                    .item_background_color, parent, false);
            // Items are square, with itemSize on each side, matching the background row.
            view.getLayoutParams().width = itemSize;
            view.getLayoutParams().height = itemSize;

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ListColorAdapter.ViewHolder holder, int i) {
            int position = holder.getAdapterPosition();

            // The raw "header" string is passed on, matching the check in onItemClick.
            if (AdConstants.colorPalette[position].equals("header")) {
                holder.viewColor.setBackgroundResource(R.drawable
                        .btn_choose_color_background);
                AppHelper appHelper = AppHelper.getInstance();
                holder.viewColor.setOnTouchListener(new AdTouchListener(appHelper,
                        new TouchHandler(appHelper, holder.viewColor,
                                new ListColorItemClickListener(this, position,
                                        AdConstants.colorPalette[position]))));
            } else {
                // Adds the '#' prefix, so "FF0000" becomes "#FF0000". This form suits parseColor
                // here and the parse again in onItemClick.
                String code = "#" + AdConstants.colorPalette[position];
                holder.viewColor.setBackgroundColor(Color.parseColor(code));
                AppHelper appHelper = AppHelper.getInstance();
                holder.viewColor.setOnTouchListener(new AdTouchListener(appHelper,
                        new TouchHandler(appHelper, holder.viewColor,
                                new ListColorItemClickListener(this, position, code))));
            }
        }

        @Override
        public int getItemCount() {
            // The item count follows the palette array length, so a palette change needs no change
            // to the adapter.
            return AdConstants.colorPalette.length;
        }
    }
}
