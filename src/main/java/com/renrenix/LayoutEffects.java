/*
 * Shows one filter-effect thumbnail tile that can be locked behind a rate-the-app or watch-ads
 * step. The constructor inflates a layout for the chosen theme, and setImageAndFilter builds the
 * filter and loads its thumbnail. A tap on the root goes through unlockItemEvent: a locked tile
 * opens an unlock dialog, and an unlocked tile marks itself selected and reports to the
 * OnClickFilter. Finishing an unlock clears the lock fields and rewrites the persisted JSON lock
 * list, so the item stays unlocked.
 */
package com.renrenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.listener2.ClickListener;
import app.listener2.ImageLoadCallback;
import app.util2.AdTouchListener;
import app.util2.AppHelper;
import app.util2.Logger;
import app.util2.TouchHandler;
import c.f.b.d.i.a.CommonHelpers;
import com.google.gson.Gson;
import app.ads.AdSizeUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import java.util.List;
import java.util.Locale;
import java.util.Random;

public class LayoutEffects extends LinearLayout {

    /**
     * Popup images for the old theme, indexed by getThumb: positions 0 to 6 follow the seven
     * filter types it handles.
     */
    public static final int[] POP_UP = new int[]{R.drawable.img_effect_lookup, R.drawable.img_effect_colorbalance,
            R.drawable.img_effect_sharpness,
            R.drawable.img_effect_monochrome,
            R.drawable.img_effect_sketch,
            R.drawable.img_effect_toon,
            R.drawable.img_effect_smoothtoon};

    /**
     * New-theme counterpart of POP_UP, in the same index order.
     */
    public static final int[] POP_UP_NEW = new int[]{R.drawable.img_effect_lookup_new, R.drawable.img_effect_colorbalance_new,
            R.drawable.img_effect_sharpness_new,
            R.drawable.img_effect_monochrome_new,
            R.drawable.img_effect_sketch_new,
            R.drawable.img_effect_toon_new,
            R.drawable.img_effect_smoothtoon_new};

    /**
     * ADS and RATE name the step needed to unlock a tile; NONE means the tile is usable.
     */
    public enum UnLock {
        ADS, RATE, NONE
    }

    /**
     * Holds the dialog shown most recently; each popup replaces it, and closePopupUnlock dismisses
     * whichever is stored.
     */
    public AlertDialog alertDialog;
    public RelativeLayout relativeRoot; //Root item

    public ImageView gpuImage; //Thumb effect for normal theme
    public View viewSelected; //Selected view normal theme
    public CircleImageView gpuImageNew; //Thumb effect for new theme
    public CircleImageView viewSelectedNew; //Selected view new theme

    public TextView textTitleFilter;
    public Button btnUnlock;
    public LinearLayout btnUnlockNew;
    public ImageView imageLock;
    public GPUImageFilter mFilter;
    public int defaultAdjuster;
    public OnClickFilter mListener;
    public OnClickUnlockEffect onUnLockListener;
    public GPUImageFilterTools.FilterType mFilterType;
    public FilterEffectsActivity filterEffectsActivity;

    public boolean themeNew = false;
    /**
     * Stays -1 until setIndex is called, and is passed unchanged to onFilterClick.
     */
    public int mIndex = -1;
    public boolean isLock = false;
    public UnLock typeForUnlock = UnLock.NONE;
    public String urlThumb = "";


    public LayoutEffects(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be a FilterEffectsActivity, otherwise this cast throws
        // ClassCastException; this constructor always uses the old theme.
        filterEffectsActivity = (FilterEffectsActivity) context;
        initView(false);
    }

    public LayoutEffects(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        filterEffectsActivity = (FilterEffectsActivity) context;
        initView(false);
    }


    public LayoutEffects(Context context, boolean themeNew) {
        super(context);
        // themeNew is stored before initView runs, so showSelected and getImage later read the
        // same theme that chose the layout.
        this.themeNew = themeNew;
        filterEffectsActivity = (FilterEffectsActivity) context;
        initView(themeNew);
    }

    /**
     * Init View
     */
    public void initView(final Boolean newTheme) {
        // Only the view pair for the chosen theme is looked up; the other pair stays null, so
        // every later access branches on themeNew.
        if (newTheme){
            inflate(getContext(), R.layout.item_effect_new, this);
            gpuImageNew = (CircleImageView) findViewById(R.id.gpu_image_filter);
            viewSelectedNew = (CircleImageView) findViewById(R.id.viewEffectSelected);
        }else {
            inflate(getContext(), R.layout.item_effect, this);
            gpuImage = (ImageView) findViewById(R.id.gpu_image_filter);
            viewSelected = findViewById(R.id.viewEffectSelected);
        }
        relativeRoot = (RelativeLayout) findViewById(R.id.relative_root_item_effects);
        textTitleFilter = (TextView) findViewById(R.id.text_item_effects);
        imageLock = (ImageView) findViewById(R.id.image_lock_effect);
        //Init Unlock
        this.showLockOverlay(false);
    }

    /**
     * Set filter and thumb to image
     */
    public void setImageAndFilter(GPUImageFilterTools.FilterType type, int defaultAdjuster) {
        // showThumb builds its URL from the current title, so setTitle has to be called before
        // this method or the thumbnail lookup uses an empty or stale name.
        this.mFilterType = type;
        mFilter = GPUImageFilterTools.createFilterForType(getContext(), mFilterType);
        this.defaultAdjuster = defaultAdjuster;
        showThumb();
    }

    /**
     * Set title item
     *
     * @param title : Title
     */
    public void setTitle(String title) {
        textTitleFilter.setText(title);
    }

    /**
     * Get title
     *
     * @return Title
     */
    public String getTitle() {
        return textTitleFilter.getText().toString();
    }

    public int getDefaultAdjuster() {
        return defaultAdjuster;
    }

    public GPUImageFilter getFilter() {
        return mFilter;
    }

    /**
     * Show view selected
     *
     * @param selected Show?
     */
    public void showSelected(boolean selected) {
        // INVISIBLE rather than GONE keeps the indicator's space, so the tile does not shift when
        // selection changes.
        if (themeNew)
            viewSelectedNew.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        else
            viewSelected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Set index of item
     *
     * @param index index of item
     */
    public void setIndex(int index) {
        this.mIndex = index;
    }

    /**
     * Get index of item
     *
     * @return Index
     */
    public int getIndex() {
        return mIndex;
    }

    /**
     * Set listener for event on click
     *
     * @param listener Listener
     * @return Return click listener
     */
    public OnClickListener setClickListener(OnClickFilter listener) {
        this.mListener = listener;
        // The listener is read when the click happens, not when it is created, so a later
        // setClickListener call on the same tile also changes this handler's target.
        OnClickListener mClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    unlockItemEvent(typeForUnlock, mListener);
            }
        };
        // Only the root layout gets the handler; the returned listener can be attached to other
        // views by the caller.
        relativeRoot.setOnClickListener(mClick);
        return mClick;
    }

    public void lockEffect(UnLock unLock) {
        // A NONE argument unlocks the tile: isLock becomes false and the overlay is hidden after
        // its icon is reset.
        this.isLock = unLock != UnLock.NONE;
        this.typeForUnlock = unLock;
        this.setOverlay();
        this.showLockOverlay(isLock);
    }

    private void setOverlay() {
        int id;
        if (themeNew) {
            // RATE gets its own icon; ADS and NONE share the general unlock icon.
            id = typeForUnlock == UnLock.RATE ? R.drawable.ic_unlock_rate_effect_new : R.drawable.ic_unlock_effect_new;
        } else {
            id = typeForUnlock == UnLock.RATE ? R.drawable.ic_unlock_rate_effect : R.drawable.ic_unlock_effect;
        }
        imageLock.setImageResource(id);
    }

    /**
     * Show or hide lock overlay
     *
     * @param isLock Lock?
     */
    private void showLockOverlay(boolean isLock) {
        imageLock.setVisibility(isLock ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Unlock by rate app
     */
    private void unlockByRateApp() {
        // The store page for this app's own package is opened, and then the tile unlocks through
        // the delayed path of unlock(false).
        AppHelper.getInstance().openPlayStore(getContext(), getContext().getPackageName());
        this.unlock(false);
    }

    /**
     * Event unlock item with Ads
     */
    private void unlockByWatchAds() {
        // Nothing unlocks here; the ads listener receives this tile, and unlockEffectWithAds is
        // the public call that completes this kind of unlock.
        if (onUnLockListener != null)
            onUnLockListener.onUnlockClick(this);
    }

    /**
     * Unlock item event
     *
     * @param unLock Type unlock
     */
    private void unlockItemEvent(UnLock unLock, OnClickFilter listener) {
        // RATE and ADS both open the theme's popup, and the popup checks typeForUnlock to choose
        // the unlock action; only NONE applies the filter at once.
        switch (unLock) {
            case RATE:
            case ADS:
                if (themeNew)
                    showPopupUnLockNew();
                else
                    showPopupUnLock();
                break;
            case NONE:
                setFilterClick(listener);
                break;
        }
    }

    /**
     * Set event on filter click
     *
     * @param listener Event
     */
    private void setFilterClick(OnClickFilter listener) {
        // With a null listener nothing happens, and the tile is not marked selected either.
        if (listener != null) {
            this.showSelected(true);
            listener.onFilterClick(getTitle(), getFilter(), getDefaultAdjuster(), getIndex());
        }
    }

    /**
     * Show popup unlock item
     */
    private void showPopupUnLock() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_unlock_effect, null, false);
         FrameLayout frameEffectThumb = view.findViewById(R.id.frame_effect_thumb);
         ImageView imageEffectThumb = view.findViewById(R.id.image_effect_thumb);
         TextView textEffectTitle = view.findViewById(R.id.text_effect_title);
         TextView textEffectDesc = view.findViewById(R.id.text_effect_desc);
         Button buttonUnlock = view.findViewById(R.id.button_unlock);
         ImageView imageClosePopup = view.findViewById(R.id.image_close_popup);
        // The title string resource receives the tile's title as its format argument.
        textEffectTitle.setText(this.getContext().getString(R.string.text_title_unlock, getTitle()));
        int textDesc = typeForUnlock == UnLock.RATE ? R.string.text_unlock_by_rate_app : R.string.text_unlock_by_show_ads;
        textEffectDesc.setText(textDesc);
        imageEffectThumb.setImageResource(getThumb());
        buttonUnlock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeForUnlock == UnLock.RATE)
                    unlockByRateApp();
                else
                    unlockByWatchAds();
                // The dialog is closed after the unlock action starts, so for RATE the store opens
                // before the dialog is dismissed.
                closePopupUnlock();
            }
        });
        imageClosePopup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupUnlock();
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        builder.setCancelable(true);
        alertDialog = builder.create();
        alertDialog.show();
        // Sizes scale from a 720x1280 design: on a 1080x1920 screen, width = 1080*516/720 = 774,
        // the thumbnail frame = 774*554/506 = 847, and the button = 1920*71/1280 = 106 after
        // integer truncation.
        DisplayMetrics size = CommonHelpers.getScreenMetrics();
        int width = size.widthPixels;
        int height = size.heightPixels;
        width = width * 516 / 720;
        height = width * 554 / 506;
        frameEffectThumb.getLayoutParams().height = height;
        buttonUnlock.getLayoutParams().height = size.heightPixels * 71 / 1280;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.3f;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Window attributes are set after show() because the dialog's window is in use only from
        // then on; WRAP_CONTENT keeps the height fitted to the content.
        alertDialog.getWindow().setAttributes(params);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void closePopupUnlock() {
        if (alertDialog != null)
            alertDialog.dismiss();
    }

    /**
     * Show popup unlock item
     */
    private void showPopupUnLockNew() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_unlock_effect_new, null, false);
        // The new layout uses a LinearLayout for the unlock button, so it is kept in btnUnlockNew
        // and wired through a touch listener rather than a click listener.
        btnUnlockNew = view.findViewById(R.id.button_unlock);
        AppHelper appHelper = AppHelper.getInstance();
        ClickListener unlockClick = new ClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent event) {
                if (typeForUnlock == UnLock.RATE)
                    unlockByRateApp();
                else
                    unlockByWatchAds();
                closePopupUnlock();
            }
        };
        // Touch handling that triggers the unlock click
        TouchHandler touchTracker = new TouchHandler(appHelper, btnUnlockNew, unlockClick);
        btnUnlockNew.setOnTouchListener(new AdTouchListener(appHelper, touchTracker));
        ImageView imageEffectThumb = view.findViewById(R.id.image_effect_thumb);
        TextView textEffectTitle = view.findViewById(R.id.text_effect_title);
        TextView textEffectDesc = view.findViewById(R.id.text_effect_desc);
        ImageView imageClosePopup = view.findViewById(R.id.image_close_popup);
        textEffectTitle.setText(this.getContext().getString(R.string.text_title_unlock, getTitle()));
        int textDesc = typeForUnlock == UnLock.RATE ? R.string.text_unlock_by_rate_app : R.string.text_unlock_by_show_ads;
        imageEffectThumb.setImageResource(getThumb());
        imageClosePopup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupUnlock();
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        builder.setCancelable(true);
        alertDialog = builder.create();
        // Unlike the old-theme popup, no window size or dim setting is applied, so the dialog
        // keeps its default window size.
        alertDialog.show();

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Unlock this item
     */
    private void unlock(boolean isClick) {
        //Hide lock overlay
        this.showLockOverlay(false);
        // lockEffect(NONE) resets isLock and typeForUnlock, so a later tap on the root applies the
        // filter instead of reopening the popup.
        this.lockEffect(UnLock.NONE);
        if (isClick)
            setFilterClick(mListener);
        else {
            // The no-argument Handler posts to the calling thread's Looper; after the rate path
            // the filter is applied one second later instead of at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setFilterClick(mListener);
                }
            }, 1000);
        }
        // The unlock is persisted last, after the in-memory state has been cleared.
        this.cacheUnlockItem();
    }

    public void setListenerForUnlockAds(OnClickUnlockEffect listener) {
        this.onUnLockListener = listener;
    }

    public void unlockEffectWithAds() {
        // Runs the immediate path: the filter is applied at once and the unlock is persisted.
        this.unlock(true);
    }

    private void showThumb(){
        if (themeNew) {
            String path = "http://203.0.113.10/App/PhotoEditor/Effects/Thumb/NewEffect/%s.png";
            // Spaces are removed from the title before it goes into the URL, so "Smooth Toon"
            // becomes "SmoothToon"; the format string differs by theme only in its folder.
            this.urlThumb = String.format(Locale.getDefault(), path, getTitle().replace(" ", ""));
        } else {
            String path = "http://203.0.113.10/App/PhotoEditor/Effects/Thumb/BestPhotoEditor/%s.png";
            this.urlThumb = String.format(Locale.getDefault(), path, getTitle().replace(" ", ""));
        }

        Logger.debug("EFFECTS", "URL THUMB: " + urlThumb);
        // The two drawable ids are passed to the loader with the URL; on success the bitmap is set
        // on the current theme's image view and faded in, and on failure nothing is changed.
        CommonHelpers.loadBitmap(getContext(), urlThumb, R.drawable.mylibsutil_bg_null, R.drawable.mylibsutil_bg_null, new ImageLoadCallback() {
            @Override
            public void OnResourceReady(Bitmap resource) {
                Animation myFadeInAnimation;
                if (themeNew) {
                    gpuImageNew.setImageBitmap(resource);
                    myFadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_effect);
                    gpuImageNew.startAnimation(myFadeInAnimation);
                } else {
                    gpuImage.setImageBitmap(resource);
                    myFadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_effect);
                    gpuImage.startAnimation(myFadeInAnimation);
                }
            }

            @Override
            public void onLoadFailed() {

            }
        });
    }


    private ListLock getLockEffect() {
        String strList = AdSizeUtils.getString("EFFECTS_LOCK", "");
        // A missing or empty stored string gives null, which makes cacheUnlockItem do nothing;
        // otherwise the JSON is parsed with Gson into a ListLock.
        return !TextUtils.isEmpty(strList) ? new Gson().fromJson(strList, ListLock.class) : null;
    }

    private void cacheData(ListLock lockEffect) {
        // The whole list is written back under the same key that getLockEffect reads.
        AdSizeUtils.putString("EFFECTS_LOCK", new Gson().toJson(lockEffect));
    }

    private int getThumb() {
        // mFilterType must have been set by setImageAndFilter; a null value makes the switch throw
        // NullPointerException, and any type other than these seven throws
        // IllegalArgumentException.
        if (themeNew)
            switch (mFilterType) {
                case LOOKUP_AMATORKA:
                    return POP_UP_NEW[0];
                case COLOR_BALANCE:
                    return POP_UP_NEW[1];
                case SHARPEN:
                    return POP_UP_NEW[2];
                case MONOCHROME:
                    return POP_UP_NEW[3];
                case SKETCH:
                    return POP_UP_NEW[4];
                case TOON:
                    return POP_UP_NEW[5];
                case SMOOTH_TOON:
                    return POP_UP_NEW[6];
                default:
                    throw new IllegalArgumentException();
            }
        else
            switch (mFilterType) {
                case LOOKUP_AMATORKA:
                    return POP_UP[0];
                case COLOR_BALANCE:
                    return POP_UP[1];
                case SHARPEN:
                    return POP_UP[2];
                case MONOCHROME:
                    return POP_UP[3];
                case SKETCH:
                    return POP_UP[4];
                case TOON:
                    return POP_UP[5];
                case SMOOTH_TOON:
                    return POP_UP[6];
                default:
                    throw new IllegalArgumentException();
            }
    }

    /**
     * Names and locks are parallel lists: with names ["Sketch","Toon"] and locks [ADS, RATE], the
     * title "toon" matches index 1 regardless of case, and locks become [ADS, NONE].
     */
    private void cacheUnlockItem() {
        ListLock lockEffect = this.getLockEffect();
        if (lockEffect != null) {
            List<String> listKeyRandom = lockEffect.getListFilterName();
            int totalKeyRandom = listKeyRandom.size();
            for (int i = 0; i < totalKeyRandom; i++) {
                String titleFilter = listKeyRandom.get(i);
                if (titleFilter.equalsIgnoreCase(this.getTitle())) {
                    List<UnLock> locks = lockEffect.getLocks();
                    locks.set(i, UnLock.NONE);
                    this.cacheData(lockEffect);
                    // Only the first matching name is updated; if nothing matches, nothing is
                    // saved.
                    break;
                }
            }
        }
    }

    private void randomUnlock() {
        // Picks RATE or ADS with equal chance; either one leads unlockItemEvent to open the unlock
        // popup.
        UnLock[] unLocks = {UnLock.RATE, UnLock.ADS};
        Random random = new Random();
        int index = random.nextInt(unLocks.length);
        this.unlockItemEvent(unLocks[index], this.mListener);
    }

    public ImageView getImage(){
        if (themeNew)
            return gpuImageNew;
        else
            return gpuImage;
    }

    public interface OnClickFilter {
        /**
         * Set event on click filter
         *
         * @param title      : Title
         * @param filter     : Filter pass
         * @param adjuster   : default value
         * @param indexFocus : Index
         */
        void onFilterClick(String title, GPUImageFilter filter, int adjuster, int indexFocus);
    }

    public static void resizeView(View view, int w, int h) {
        DisplayMetrics size = CommonHelpers.getScreenMetrics();
        int width = size.widthPixels;
        // Scales against a 1080-pixel-wide design and keeps the aspect ratio: on a 720-pixel
        // screen with w=300 and h=150, the width is 200 and the height is 150*200/300 = 100.
        int height = h * (width * w / 1080) / w;

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The existing layout params object is changed in place; no new object is set on the view.
        params.width = width * w / 1080;
        params.height = height;
    }

}
