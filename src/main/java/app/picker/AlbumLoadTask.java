/*
 * Re-sorts an album list in the background and then shows it. onDoBackGround sorts albums in place
 * for the chosen position with mode 1. onCompleted stores the list as the activity's imageList,
 * shows it and dismisses the loading indicator.
 */
package app.picker;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import java.util.ArrayList;

import app.listener2.TaskListener;
import app.util2.AppHelper;

public class AlbumLoadTask implements TaskListener {
    public final PickImageExtendsActivity activity;
    public final ArrayList albums;
    public final int position;

    public AlbumLoadTask(PickImageExtendsActivity activity, ArrayList albums, int position) {
        this.activity = activity;
        this.albums = albums;
        this.position = position;
    }

    @Override
    public void onDoBackGround(boolean z) {
        // Holding the list's monitor keeps this sort from overlapping any other block synchronized
        // on the same list.
        synchronized (this.albums) {
            PickImageExtendsActivity.sortList(activity, position, albums, 1);
        }
    }

    @Override
    public void onCompleted() {
        activity.imageList = albums;
        PickImageExtendsActivity.showImageList(activity);
        AppHelper.getInstance().dismissLoading();
    }
}
