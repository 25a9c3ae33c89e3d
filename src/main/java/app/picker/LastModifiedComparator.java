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
    public int compare(Object obj, Object obj2) {
        File file = new File(((ImageItem) obj).path);
        File file2 = new File(((ImageItem) obj2).path);
        // Newer files sort first. If either file is missing or both times are equal, the result is
        // 0. Example: 200 vs 100 gives -1.
        if (!file.exists() || !file2.exists() || file.lastModified() <= file2.lastModified()) {
            return (!file.exists() || !file2.exists() || file.lastModified() >= file2.lastModified()) ? 0 : 1;
        } else {
            return -1;
        }
    }
}
