/*
 * Runs once when the app process starts, setting up ad, analytics and logging helpers before any
 * screen opens. The steps run in a fixed order: ad IDs and screen metrics come first, the app-open
 * ad unit id is read only after that load, and crash reporting is switched on near the end.
 * registerAdListener later forwards one event to the shared analytics instance.
 */
package com.dallavan.photoeditor.catface;

import android.os.StrictMode;

import androidx.multidex.MultiDexApplication;

import app.ads2.AdMobInitializer;
import ads.admob.callback.AppOpenStatusListener;
import ads.facebook.FacebookAdConfig;
import app.config.AnalyticsEvent;
import app.config.FirebaseConfigManager;
import app.config2.AppConfig;
import app.ads.AdConfig;
import app.ads.AdSizeUtils;

import dg.admob.AppOpenAdsUtils;

import app.util2.Logger;

public class GlobalApplication extends MultiDexApplication {

	//============================================================================================

	@Override
	public void onCreate() {
		super.onCreate();

		//	INIT MANAGER
		AdConfig.loadAdIds(this);
		AdSizeUtils.init(this);
		Logger.setEnabled(false);
		AdSizeUtils.initScreen(getApplicationContext());
		AdSizeUtils.initDensity(getApplicationContext());

		// sets the base URL used for network requests
		AppConfig.configure("http://203.0.113.10/", false);

		// intlize FAN
		FacebookAdConfig.init(this, false);

		//	INITIALISE
		AdMobInitializer.initialize(this);

		// Read only after loadAdIds has run above, so this line must stay below that call.
		String adsUniId = AdConfig.openAdId;
		AppOpenAdsUtils.getInstance().init(this, adsUniId);
		AppOpenAdsUtils.getInstance().setStatusListener(new AppOpenStatusListener() {
		});

		FirebaseConfigManager.getInstance(getApplicationContext());
		FirebaseConfigManager.setCrashlyticsEnabled(true);

		// An empty builder enables no detections, so this replaces any earlier VM policy with one
		// that checks nothing.
		StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
		StrictMode.setVmPolicy(vmPolicy);
	}

	public void registerAdListener(AnalyticsEvent event) {
		// The event is logged with null as its extra parameters.
		FirebaseConfigManager.getInstance(this).logEvent(event, null);
	}
}
