/*
 * A process-wide helper, reached through a lazily created singleton, that bundles UI chores:
 * loading, progress and permission dialogs, store and URL intents, file sharing, network checks,
 * bitmap scaling and a press-to-scale touch effect. Dialog chores are wrapped as Work objects and
 * posted to the shared handler, which runs each doWork on the Looper of the thread that built the
 * helper, in posting order. loadingDialog and downloadDialog are the shared state: show paths
 * create a dialog only while the field is null, and dismiss paths clear it so a later show can
 * create a new one. Background loads take the same route: runLoadTask posts a LoadWork that starts
 * a LoadTask.
 */
package app.util2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.listener2.ClickListener;
import app.listener2.TaskListener;
import app.listener2.TaskReadyListener;
import app.listener2.Work;
import app.ads3.AdManager;

import c.f.b.d.i.a.CommonHelpers;

import java.io.File;
import java.util.List;

import com.dallavan.photoeditor.catface.R;

public class AppHelper {
    public static AppHelper instance;

    /**
     * Shared by showLoading, showProgress, dismissLoading and LoadingDialogWork. While it is
     * non-null, no further loading dialog is created.
     */
    public ProgressDialog loadingDialog = null;
    /**
     * Managed by the download Work classes. When it is null, DownloadDialogWork may create a new
     * dialog.
     */
    public ProgressDialog downloadDialog = null;

    /**
     * Bound to the Looper of the constructing thread; Handler(Callback) throws if that thread has
     * none. Each message must carry a Work in obj, and returning true marks the message as
     * handled.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Work work = (Work) msg.obj;
            work.doWork();
            return true;
        }
    });

    /**
     * The instance is created lazily with no locking. The thread of the first call fixes which
     * Looper the shared handler uses, so dialog work needs that first call to come from the main
     * thread.
     */
    public static AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    /**
     * Runs work after delay milliseconds on the calling thread's Looper. No handle is returned, so
     * this run cannot be cancelled, unlike one from postDelayedHandler.
     */
    public void runDelayed(Work work, int delay) {
        new Handler().postDelayed(() -> work.doWork(), delay);
    }

    /**
     * Builds a fresh handler on the calling thread's Looper and sends message 0 after loadTime
     * milliseconds. The returned handler lets the caller remove that message before it fires. A
     * null work is skipped when the message arrives.
     */
    public Handler postDelayedHandler(Work work, long loadTime) {
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (work != null) {
                    work.doWork();
                }
                return true;
            }
        });
        handler.sendEmptyMessageDelayed(0, loadTime);
        return handler;
    }

    public static void openUrl(Context context, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(openUrlIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Below API 23 there are no runtime permissions, so this returns true without any check. From
     * API 23 on, it asks ContextCompat.
     */
    @TargetApi(23)
    public boolean hasPermission(Activity activity, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Does nothing below API 23. Otherwise the result arrives in the activity's
     * onRequestPermissionsResult with this code.
     */
    @TargetApi(23)
    public void requestPermission(Activity activity, String permission, int code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
        }
    }

    public void shareFileAndText(Context context, String filePath, String subject, String text) {
        try {
            File file = new File(filePath);

            // The extension is the text after the last dot. With no dot, lastIndexOf returns -1
            // and the substring starts at 0, so photo.jpg gives jpg but README gives README.
            String ext = file.getName().substring((file.getName().lastIndexOf(".") + 1));
            // Returns null when the extension is not known to MimeTypeMap.
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType(type);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            //Add subject
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            //Add text
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            PackageManager packageManager = context.getPackageManager();
            // Looks for default-category activities that accept this send intent. If none exists,
            // the user is sent to this app's own store page instead of an empty chooser.
            List resInfos = packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resInfos.size() > 0) {
                context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.title_share_file)));
            } else {
                openPlayStore(context, context.getPackageName());
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so the caller gets no signal.
            Logger.error("", "shareImageAndText error = " + e.toString());
        }
    }

    public void showPermissionDenied(Activity activity, boolean finishOnClick, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancel) {
        CommonHelpers.showMessageDialogOrFinish(activity, R.string.message_permission_denied, finishOnClick, activity.getString(R.string.text_button_retry), activity.getString(R.string.text_button_cancel), listener, cancel);
    }

    public void showPermissionSettings(Activity activity, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancel) {
        CommonHelpers.showMessageDialog(activity, R.string.message_permission_denied_remember, activity.getString(R.string.text_button_setting), activity.getString(R.string.text_button_cancel), listener, cancel);
    }

    /**
     * The activity is checked when the work is posted. The posted LoadingDialogWork gets a null
     * cancel callback, so a back press on this dialog notifies no one.
     */
    public void showLoading(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        Work work = new LoadingDialogWork(this, activity, null);
        Message msg = handler.obtainMessage(0, work);
        handler.sendMessage(msg);
    }

    /**
     * Shares loadingDialog with showLoading: if a dialog is already held, this call does nothing
     * and the held dialog keeps its message. The activity is checked when the work runs, not when
     * it is posted.
     */
    public void showProgress(Activity activity, String message) {
        Work work = new Work() {
            @Override
            public void doWork() {
                if (loadingDialog == null) {
                    if (activity != null && !activity.isFinishing()) {
                        loadingDialog = new ProgressDialog(activity);
                        loadingDialog.setMessage(message);
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();
                    }
                }
            }
        };

        Message msg = handler.obtainMessage(0, work);
        handler.sendMessage(msg);
    }

    public void dismissLoading() {
        Work work = new Work() {
            @Override
            public void doWork() {
                // Reset even when the dialog no longer shows or dismiss throws
                // IllegalArgumentException (the window is no longer attached), so a new dialog can
                // be shown later.
                if (loadingDialog != null) {
                    try {
                        if (loadingDialog.isShowing()) loadingDialog.dismiss();
                        loadingDialog = null;
                    } catch (IllegalArgumentException e) {
                        loadingDialog = null;
                        e.printStackTrace();
                    }
                }
            }
        };
        // Posted through the same handler as the show calls, so a show followed by a dismiss runs
        // in that order.
        Message msg = handler.obtainMessage(0, work);
        handler.sendMessage(msg);
    }

    /**
     * Posts a LoadWork, so the LoadTask is created and started on the handler's thread. AsyncTask
     * needs to be started from the main thread, which holds when the helper was first built there.
     */
    public void runLoadTask(TaskListener taskListener, TaskReadyListener taskReadyListener) {
        LoadWork work = new LoadWork(this, taskListener, taskReadyListener);
        Message message = handler.obtainMessage(0, work);
        handler.sendMessage(message);
    }

    /** The callers' names for runLoadTask, dismissLoading, scaleBitmap. */
    public void execute(TaskListener taskListener, TaskReadyListener taskReadyListener) {
        runLoadTask(taskListener, taskReadyListener);
    }

    public void hideLoading() {
        dismissLoading();
    }

    public Bitmap resizeBitmap(Bitmap bm, int newHeight, int newWidth) {
        return scaleBitmap(bm, newHeight, newWidth);
    }

    /** The callers' names for setScaleClickListener. */
    public void setScaleTouch(View view, ClickListener listener) {
        setScaleClickListener(view, listener);
    }

    public void setTrackingTouch(View view, ClickListener listener) {
        setScaleClickListener(view, listener);
    }

    public void setButtonBackClick(View view, ClickListener listener) {
        setScaleClickListener(view, listener);
    }

    /**
     * An interstitial is due when one is loaded and the activity can show it; the frequency rules
     * live in AdManager and its timers.
     */
    public boolean shouldShowAd(Activity activity) {
        AdManager ads = AdManager.getInstance();
        return activity != null && !activity.isFinishing() && (ads.adMobInterstitialReady || ads.facebookInterstitialReady);
    }

    /** Counts the chances where no interstitial was ready; reset clears the count. */
    public int adsSkipped = 0;

    public void onAdSkipped() {
        adsSkipped++;
        Logger.debug("AppHelper", "no interstitial shown, skipped " + adsSkipped);
    }

    /**
     * Clears only adsSkipped; dialogs and handlers are not touched.
     */
    public void reset() {
        adsSkipped = 0;
    }

    /**
     * TouchHandler holds the scale and click behaviour. It is wrapped in AdTouchListener, which
     * becomes the view's only touch listener and replaces any earlier one.
     */
    public void setScaleClickListener(View view, ClickListener listener) {
        TouchHandler t = new TouchHandler(this, view, listener);
        view.setOnTouchListener(new AdTouchListener(this, t));
    }

    /**
     * Tries the market: URI first. If no activity handles it, startActivity throws and the web
     * store page opens through openUrl, which leaves the https scheme unchanged. Returns at once
     * when CommonHelpers.isEmpty reports the package name empty.
     */
    public void openPlayStore(Context context, String pkg) {
        if (CommonHelpers.isEmpty(pkg)) return;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (Exception e) {
            AppHelper.openUrl(context, "https://play.google.com/store/apps/details?id=" + pkg);
        }
    }

    /**
     * Follows the same market-then-web flow as openPlayStore, but launches from an activity.
     */
    public void openPlayStoreFromActivity(Activity activity, String pkg) {
        if (CommonHelpers.isEmpty(pkg)) return;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (Exception e) {
            AppHelper.openUrl(activity, "https://play.google.com/store/apps/details?id=" + pkg);
        }
    }

    /**
     * No market: URI is tried here. A failed start is printed and ignored.
     */
    public void openDeveloperPage(Context context, String developer) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + developer)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when any WIFI or MOBILE entry reports connected; other network types are not
     * counted. For example, Wi-Fi off with mobile connected gives true. Any exception, including a
     * null service, gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            boolean found_wifi = false;
            boolean found_internet = false;

            NetworkInfo[] netInfo = cm.getAllNetworkInfo();

            for (NetworkInfo ni : netInfo) {
                if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                    if (ni.isConnected())
                        found_wifi = true;
                }
                if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                    if (ni.isConnected())
                        found_internet = true;
                }
            }
            return found_wifi || found_internet;
        } catch (Exception ec) {
            System.err.println(ec.toString());
        }
        return false;
    }

    /**
     * Parameters come in height-then-width order. Each scale is target over source, so a 200x100
     * bitmap with newWidth 100 and newHeight 25 gives 0.5 and 0.25 and a 100x25 result. The final
     * true enables filtering. A null input is returned as null.
     */
    public Bitmap scaleBitmap(Bitmap bm, int newHeight, int newWidth) {
        if (bm == null) return bm;
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);
        // "RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, true);
    }
}
