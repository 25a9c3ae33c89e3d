/*
 * Thin wrapper over android.util.Log in which one static flag, on by default, silences every
 * level. Each message is prefixed with an empty string, so a null message is logged as the text
 * null instead of being passed as null.
 */
package app.util2;

import android.util.Log;

public class Logger {

    public static boolean enabled = true;

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, "" + msg);
        }
    }

    public static void errorMessage(String message) {
        if (enabled)
            Log.e("BAZOOKA", "" + message);
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, "" + msg);
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, "" + msg);
        }
    }


    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void warn(String tag, String msg) {

        if (enabled) {
            Log.w(tag, "" + msg);
        }
    }
}
