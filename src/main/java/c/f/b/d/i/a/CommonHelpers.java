package c.f.b.d.i.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import android.support.v4.media.session.MediaSessionCompat;

import app.listener2.AdNetwork;
import app.listener2.ImageLoadCallback;
import app.util2.AppHelper;
import app.util2.BitmapLoadTarget;
import app.util2.FinishDialogListener;

import com.bumptech.glide.Glide;
import com.dallavan.photoeditor.catface.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * This program's own static helpers (text, intents, files, bitmaps, Glide loads, screen metrics,
 * permissions and the permission dialogs).
 */
public class CommonHelpers {

    /** Text is empty when null or of length 0. */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** True when the device language is Vietnamese (the update dialog then shows its vi text). */
    public static boolean isVietnameseLocale() {
        return "vi".equals(Locale.getDefault().getLanguage());
    }

    /** Metrics of the whole screen, available before any activity has measured itself. */
    public static DisplayMetrics getScreenMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** dp to px. */
    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Removes a one-shot global layout listener from the view's tree observer. */
    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /** Square size of px on a 1080 px wide design, as MediaSessionCompat.setDesignSize. */
    public static void setDesignSize(View view, int px) {
        MediaSessionCompat.setDesignSize(view, px);
    }

    /** A loaded banner's container takes the network's background and is shown when asked. */
    public static void showBannerContainer(View layout, AdNetwork network, boolean show) {
        layout.setBackgroundColor(network == AdNetwork.FACEBOOK
                ? getColor(layout.getContext(), R.color.color_background_ads_facebook) : Color.TRANSPARENT);
        if (show) layout.setVisibility(View.VISIBLE);
    }

    // ---- intents

    /** Opens the url in a browser. */
    public static void openUrl(Context context, String url) {
        AppHelper.openUrl(context, url);
    }

    /** Opens the store page of the package. */
    public static void openPlayStore(Context context, String pkg) {
        AppHelper.getInstance().openPlayStore(context, pkg);
    }

    /** Opens the system settings page of the package (to grant a permanently denied permission). */
    public static void openAppSettings(Context context, String pkg) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + pkg));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---- permissions and their dialogs

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * Message dialog with two buttons; a null negative listener dismisses the dialog and, with
     * finishOnClick, finishes the activity.
     */
    public static void showMessageDialogOrFinish(Activity activity, int messageRes, boolean finishOnClick, String positive, String negative,
                          DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        showMessageDialog(activity, messageRes, positive, negative, positiveListener, negativeListener != null ? negativeListener
                : new FinishDialogListener(AppHelper.getInstance(), finishOnClick, activity));
    }

    public static void showMessageDialog(Activity activity, int messageRes, String positive, String negative,
                          DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(messageRes)
                .setCancelable(false)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .show();
    }

    // ---- files and bitmaps

    /** Makes the folder and its parents; true when it exists afterwards. */
    public static boolean makeDirs(String dir) {
        File folder = new File(dir);
        return folder.isDirectory() || folder.mkdirs();
    }

    /** Saves as PNG when the path ends with .png, else as JPEG, at full quality. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        boolean png = path != null && path.toLowerCase(Locale.US).endsWith(".png");
        return saveBitmap(bitmap, path, png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100);
    }

    /** Writes the bitmap to path; false when there is no bitmap or the write fails. */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || bitmap.isRecycled() || path == null) return false;
        File file = new File(path);
        if (file.getParentFile() != null) makeDirs(file.getParent());
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Turns a decoded photo upright by the EXIF orientation of its file. */
    public static Bitmap rotateByExif(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) return bitmap;
        int degrees;
        try {
            degrees = new ExifInterface(path).getRotationDegrees();
        } catch (IOException e) {
            return bitmap;
        }
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // ---- Glide loads

    /** Loads a drawable resource into the view. */
    public static void loadDrawable(Context context, ImageView view, int drawableRes) {
        Glide.with(context).load(drawableRes).into(view);
    }

    /** Loads a url, uri or resource into the view. */
    public static void loadImage(Context context, ImageView view, Object model, int placeholder, int error) {
        Glide.with(context).load(model).placeholder(placeholder).error(error).into(view);
    }

    /** Loads a url, uri or file path as a bitmap and hands it to the callback. */
    public static void loadBitmap(Context context, Object model, int placeholder, int error, ImageLoadCallback callback) {
        Glide.with(context).asBitmap().load(model).placeholder(placeholder).error(error).into(new BitmapLoadTarget(callback));
    }

    public static void loadUrlBitmap(Context context, String url, int placeholder, int error, ImageLoadCallback callback) {
        loadBitmap(context, url, placeholder, error, callback);
    }

    /** Loads a local photo file as a bitmap for the callback; placeholder 0 shows none. */
    public static void loadFileBitmap(Context context, String path, ImageLoadCallback callback, int placeholder) {
        loadBitmap(context, new File(path), placeholder, placeholder, callback);
    }
}
