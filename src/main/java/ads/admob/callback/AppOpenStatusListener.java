package ads.admob.callback;

import android.app.Application;

import app.ads.callback.StatusListener;
import app.config.AnalyticsEvent;

import com.dallavan.photoeditor.catface.GlobalApplication;

import dg.admob.AppOpenAdsUtils;

/**
 * The status listener GlobalApplication hands to AppOpenAdsUtils: each app-open ad event is logged
 * through GlobalApplication.registerAdListener.
 */
public class AppOpenStatusListener implements StatusListener {
    @Override
    public void onAdEvent(AnalyticsEvent event) {
        Application application = AppOpenAdsUtils.getInstance().application;
        if (application instanceof GlobalApplication) {
            ((GlobalApplication) application).registerAdListener(event);
        }
    }
}
