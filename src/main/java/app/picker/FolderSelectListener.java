/*
 * Handles a choice in the album-list sort dialog. The dialog closes and a loading indicator shows,
 * then a load task sorts the shared items list for the clicked position with mode 0 in the
 * background. When the task completes, the list becomes the activity's albumList and is shown.
 * Once the task is ready it is also recorded in the activity's loadTasks.
 */
package app.picker;

import android.content.DialogInterface;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import java.util.ArrayList;

import app.listener2.LoadTask;
import app.listener2.TaskListener;
import app.listener2.TaskReadyListener;
import app.util2.AppHelper;

public class FolderSelectListener implements DialogInterface.OnClickListener {
    public final PickImageExtendsActivity activity;
    public final ArrayList items;

    public FolderSelectListener(PickImageExtendsActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
        AppHelper.getInstance().showLoading(activity);
        AppHelper.getInstance().runLoadTask(new TaskListener() {
            @Override
            public void onCompleted() {
                activity.albumList = items;
                PickImageExtendsActivity.showAlbumList(activity);
                AppHelper.getInstance().dismissLoading();
            }

            @Override
            public void onDoBackGround(boolean z) {
                // The clicked index i is passed to sortList as the sort choice. Locking items
                // keeps this sort from overlapping any other block synchronized on the same list.
                synchronized (FolderSelectListener.this.items) {
                    PickImageExtendsActivity.sortList(FolderSelectListener.this.activity, i, FolderSelectListener.this.items, 0);
                }
            }
        }, new TaskReadyListener() {
            @Override
            public void onReady(LoadTask loadTask) {
                FolderSelectListener.this.activity.loadTasks.add(loadTask);
            }
        });
    }
}
