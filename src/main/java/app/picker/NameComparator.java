/*
 * Orders ImageItems alphabetically by name, ignoring case, so "apple" comes before "Banana" and
 * "Cat" compares equal to "cat".
 */
package app.picker;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import java.util.Comparator;

import lib.piclist.model.ImageItem;

public class NameComparator implements Comparator {
    public final PickImageExtendsActivity activity;

    public NameComparator(PickImageExtendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((ImageItem) first).name.compareToIgnoreCase(((ImageItem) second).name);
    }
}
