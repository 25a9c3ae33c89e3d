/*
 * Orders ImageItems by their backing files, newest or largest first. A sortType of 0 compares the
 * value from the activity's getFileDate, and any other value compares file length in bytes.
 */
package app.picker;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import java.io.File;
import java.util.Comparator;

import lib.piclist.model.ImageItem;

public class SizeOrDateComparator implements Comparator {
    public final PickImageExtendsActivity activity;
    public final int sortType;

    public SizeOrDateComparator(PickImageExtendsActivity activity, int sortType) {
        this.activity = activity;
        this.sortType = sortType;
    }

    @Override
    public int compare(Object first, Object second) {
        long firstValue;
        long secondValue;
        File file = new File(((ImageItem) first).path);
        File file2 = new File(((ImageItem) second).path);
        // A missing file sorts after every existing file; two missing files compare as equal.
        boolean exists = file.exists();
        boolean exists2 = file2.exists();
        if (!exists || !exists2) {
            return exists == exists2 ? 0 : (exists ? -1 : 1);
        }
        // Both sides are read with the same sortType, so the two values are always of the same
        // kind.
        if (sortType == 0) {
            firstValue = PickImageExtendsActivity.getFileDate(activity, file);
        } else {
            firstValue = file.length();
        }
        if (sortType == 0) {
            secondValue = PickImageExtendsActivity.getFileDate(activity, file2);
        } else {
            secondValue = file2.length();
        }
        // The order is descending: lengths 500 and 300 give -1, so the 500-byte file comes first,
        // and equal values give 0.
        if (firstValue > secondValue) {
            return -1;
        }
        return firstValue < secondValue ? 1 : 0;
    }
}
