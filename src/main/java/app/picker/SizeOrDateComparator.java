package app.picker;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import java.io.File;
import java.util.Comparator;

import lib.piclist.model.ImageItem;

public class SizeOrDateComparator implements Comparator {
    public final PickImageExtendsActivity activity;
    /**
     * 0 sorts by getFileDate; any other value sorts by file length.
     */
    public final int sortType;

    public SizeOrDateComparator(PickImageExtendsActivity activity, int i) {
        this.activity = activity;
        this.sortType = i;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        long j;
        long j2;
        File file = new File(((ImageItem) obj).path);
        File file2 = new File(((ImageItem) obj2).path);
        // A missing file sorts after every existing file; two missing files compare as equal.
        boolean exists = file.exists();
        boolean exists2 = file2.exists();
        if (!exists || !exists2) {
            return exists == exists2 ? 0 : (exists ? -1 : 1);
        }
        if (sortType == 0) {
            j = PickImageExtendsActivity.getFileDate(activity, file);
        } else {
            j = file.length();
        }
        if (sortType == 0) {
            j2 = PickImageExtendsActivity.getFileDate(activity, file2);
        } else {
            j2 = file2.length();
        }
        // Descending order, so larger values come first. Example: sizes 300 and 100 give -1, and
        // the 300-byte file comes first.
        if (j > j2) {
            return -1;
        }
        return j < j2 ? 1 : 0;
    }
}
