/*
 * Filename filter that keeps only names ending in one of the extensions listed in
 * AdConstants.imageExtensions.
 */
package app.ads.screen.listener;

import app.ads.AdConstants;

import com.dallavan.photoeditor.catface.ui.activity.PhotoGalleryActivity;

import java.io.File;
import java.io.FilenameFilter;

public class PhotoFileFilter implements FilenameFilter {

    public final PhotoGalleryActivity activity;

    public PhotoFileFilter(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File file, String name) {
        // The check is on the name only and is case-sensitive, so "A.JPG" passes only if ".JPG"
        // itself is in the list.
        for (String extension : AdConstants.imageExtensions) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
