/*
 * Queries the device's external image store, newest modified first, and builds one album entry for
 * each folder that holds an image. All the work runs in onDoBackGround. The finished list is
 * stored as the activity's albumList, and the UI thread then dismisses the loading indicator and
 * shows the albums. onCompleted only logs.
 */
package app.picker;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import java.io.File;
import java.util.ArrayList;

import app.listener2.TaskListener;
import app.util2.AppHelper;
import app.util2.Logger;
import lib.piclist.model.ImageItem;

public class AlbumQueryTask implements TaskListener {
    public final PickImageExtendsActivity.AlbumHolder owner;

    public AlbumQueryTask(PickImageExtendsActivity.AlbumHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onDoBackGround(boolean z) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the path and id columns are requested, sorted by date_modified DESC, so the first
        // row seen for a folder is its most recently modified image, and that path goes into the
        // folder's ImageItem.
        Cursor query = this.owner.activity.getContentResolver().query(uri, new String[]{"_data", "_id"}, null, null, "date_modified DESC");
        if (query != null && query.getCount() > 0) {
            int columnIndex = query.getColumnIndex("_data");
            // A missing _data column or an empty cursor leaves arrayList empty, and that empty
            // list is still published below.
            if (columnIndex != -1 && query.moveToFirst()) {
                do {
                    try {
                        String string = query.getString(columnIndex);
                        File file = new File(string);
                        if (file.exists()) {
                            // arrayList2 records the parent paths already added, and contains()
                            // checks for a duplicate folder by a linear search.
                            boolean isImage = PickImageExtendsActivity.isImageFile(this.owner.activity, file);
                            // One entry per folder that holds an image
                            if ((arrayList2.isEmpty() ? true : !arrayList2.contains(file.getParent())) && isImage) {
                                arrayList2.add(file.getParent());
                                arrayList.add(new ImageItem(file.getParentFile().getName(), string, file.getParent()));
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                } while (query.moveToNext());
            }
        }
        // The cursor is closed whether or not it returned rows.
        if (query != null) {
            query.close();
        }
        try {
            this.owner.activity.albumList = arrayList;
            // The list is assigned from this background thread, but the views are touched only
            // inside this UI-thread Runnable.
            this.owner.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppHelper.getInstance().dismissLoading();
                    PickImageExtendsActivity.showAlbumList(AlbumQueryTask.this.owner.activity);
                }
            });
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
        Logger.debug("PickImageExtendsActivity", "GetItemAlbum > onCompleted()");
    }
}
