/*
 * Logs the path of each completed media scan and ignores the returned content Uri.
 */
package app.util2;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Logger.debug("SCAN MEDIA FILE", "SCAN MEDIA COMPLETED: " + path);

    }
}
