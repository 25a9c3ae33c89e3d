/*
 * Re-sorts a folder list in the background and then shows it. onDoBackGround sorts items in place
 * for the chosen position with mode 0. onCompleted stores the list as the activity's albumList,
 * shows it and dismisses the loading indicator.
 */
package app.picker;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import java.util.ArrayList;

import app.listener2.TaskListener;
import app.util2.AppHelper;

public class FolderLoadTask implements TaskListener {
    public final PickImageExtendsActivity activity;
    public final ArrayList items;
    public final int position;

    public FolderLoadTask(PickImageExtendsActivity activity, ArrayList items, int position) {
        this.activity = activity;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onDoBackGround(boolean z) {
        // Holding the list's monitor keeps this sort from overlapping any other block synchronized
        // on the same list.
        synchronized (this.items) {
            PickImageExtendsActivity.sortList(this.activity, position, items, 0);
        }
    }

    @Override
    public void onCompleted() {
        activity.albumList = items;
        PickImageExtendsActivity.showAlbumList(activity);
        AppHelper.getInstance().dismissLoading();
    }
}
