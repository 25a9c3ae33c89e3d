package app.picker;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import java.io.File;
import java.util.Comparator;

import lib.piclist.model.ImageItem;

public class LastModifiedComparator implements Comparator {
    public final PickImageExtendsActivity activity;

    public LastModifiedComparator(PickImageExtendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object first, Object second) {
        File file = new File(((ImageItem) first).path);
        File file2 = new File(((ImageItem) second).path);
        // Newer files sort first; equal times give 0. Example: 200 vs 100 gives -1. A missing file
        // sorts after every existing file; two missing files compare as equal.
        boolean exists = file.exists();
        boolean exists2 = file2.exists();
        if (!exists || !exists2) {
            return exists == exists2 ? 0 : (exists ? -1 : 1);
        }
        if (file.lastModified() <= file2.lastModified()) {
            return file.lastModified() >= file2.lastModified() ? 0 : 1;
        } else {
            return -1;
        }
    }
}
