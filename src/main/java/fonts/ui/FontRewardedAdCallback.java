/*
 * Rewarded-ad callbacks for unlocking one font pack. A reward queues the download of the pack
 * named at construction. Loading, showing and failing to load each dismiss the shared loading
 * indicator, but the reward itself does not.
 */
package fonts.ui;

import app.util2.AppHelper;
import app.util2.Logger;

import com.privoza.libpackfonts.FontsManagerActivity;
import app.ads.AdSizeUtils;

import app.ads.callback.RewardedAdCallback;
import com.dallavan.photoeditor.catface.R;

public class FontRewardedAdCallback extends RewardedAdCallback {

    public final FontsManagerActivity activity;
    public final String fontName;
    public final String fontPath;
    public final String fontUrl;

    public FontRewardedAdCallback(FontsManagerActivity activity, String fontName, String fontPath, String fontUrl) {
        this.activity = activity;
        this.fontName = fontName;
        this.fontPath = fontPath;
        this.fontUrl = fontUrl;
    }

    @Override
    public void onRewarded() {
        Logger.debug("FontsManagerActivity12", "UNLOCKED. DOWNLOAD FONT PACK");
        // Through runOnUiThread, queueDownload reaches the activity on its UI thread, whichever
        // thread delivers the reward.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FontsManagerActivity.queueDownload(activity, fontName, fontPath, fontUrl);
            }
        });
    }

    @Override
    public void onFailedToLoad() {
        // The indicator is dismissed before the busy message toast is posted to the UI thread.
        AppHelper.getInstance().dismissLoading();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdSizeUtils.showToastText(AdSizeUtils.appContext.getString(R.string.text_video_system_busy), 1);
            }
        });
    }

    @Override
    public void onAdLoaded() {
        // Both loading and showing close the indicator, so it is hidden whichever event comes
        // first.
        AppHelper.getInstance().dismissLoading();
    }

    @Override
    public void onAdShowed() {
        AppHelper.getInstance().dismissLoading();
    }
}
