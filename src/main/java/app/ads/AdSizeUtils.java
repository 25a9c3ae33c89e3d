package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dallavan.photoeditor.catface.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.util2.DisplayUtils;

/**
 * The app's one SharedPreferences file (every prefs helper points here), its toasts, the screen
 * size, and fresh native-ad views for AdManager.createNativeAd. init must run first (GlobalApplication).
 */
public class AdSizeUtils {
    public static Context appContext, context;
    public static SharedPreferences preferences, prefs;
    public static LayoutInflater inflater;
    public static float density;

    public static void init(Context ctx) {
        appContext = context = ctx.getApplicationContext();
        preferences = prefs = appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE);
        inflater = LayoutInflater.from(appContext);
    }

    public static void initScreen(Context ctx) {
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        DisplayUtils.screenWidth = metrics.widthPixels;
        DisplayUtils.screenHeight = metrics.heightPixels;
    }

    public static void initDensity(Context ctx) {
        density = ctx.getResources().getDisplayMetrics().density;
    }

    //~ PREFERENCES ---------------------------------------------------------------------------------
    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    //~ TOASTS --------------------------------------------------------------------------------------
    public static void showToast(int resId) {
        Toast.makeText(appContext, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message, int duration) {
        Toast.makeText(appContext, message, duration).show();
    }

    public static void showToastText(String message, int duration) {
        showToast(message, duration);
    }

    public static void showToastWithDuration(String message, int duration) {
        showToast(message, duration);
    }

    public static void showMessage(int resId) {
        showToast(resId);
    }

    public static void showMessage(String message, int duration) {
        showToast(message, duration);
    }

    //~ NATIVE AD VIEWS (arguments 3 and 4 of AdManager.createNativeAd) -----------------------------
    /** A fresh 300 dp AdMob native view (menu, exit dialog). */
    public static NativeAdView getPrimaryNativeId(Context ctx) {
        return (NativeAdView) LayoutInflater.from(ctx).inflate(R.layout.admob_ad_app_install_300dp, null);
    }

    /** A fresh 300 dp Facebook native layout. */
    public static RelativeLayout getSecondaryNativeId(Context ctx) {
        return (RelativeLayout) LayoutInflater.from(ctx).inflate(R.layout.facebook_advanced_layout_300dp, null);
    }

    /** A fresh 100 dp AdMob native view (lists, gallery). */
    public static NativeAdView getPrimaryAdId(Context ctx) {
        return (NativeAdView) LayoutInflater.from(ctx).inflate(R.layout.admob_ad_app_install_100dp, null);
    }

    /** A fresh 100 dp Facebook native layout. */
    public static RelativeLayout getSecondaryAdId(Context ctx) {
        return (RelativeLayout) LayoutInflater.from(ctx).inflate(R.layout.facebook_advanced_layout_native, null);
    }

    public static NativeAdView createNativeAdView(Context ctx) {
        return getPrimaryAdId(ctx);
    }

    public static RelativeLayout createContainer(Context ctx) {
        return getSecondaryAdId(ctx);
    }
}
