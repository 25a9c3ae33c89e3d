/*
 * Lists the image files directly inside the folder at the owner's path, skipping subfolders and
 * non-image files, and publishes them as the activity's imageList. All the work runs in
 * onDoBackGround: the items are sorted and stored, and then the UI thread dismisses the loading
 * indicator and shows the images. onCompleted does nothing.
 */
package app.picker;

import android.os.Build;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.stream.Collectors;

import app.listener2.TaskListener;
import app.util2.AppHelper;
import app.util2.Logger;
import lib.piclist.model.ImageItem;

public class FileListLoadTask implements TaskListener {
    public final PickImageExtendsActivity.FolderHolder owner;

    public FileListLoadTask(PickImageExtendsActivity.FolderHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onDoBackGround(boolean z) {
        // The returned time is discarded; only the log lines below mark progress.
        System.currentTimeMillis();
        Logger.info("PickImageExtendsActivity", "time start");
        ArrayList arrayList = new ArrayList();
        File file = new File(this.owner.path);
        // A missing path, a path that is not a directory, or a null listing yields an empty list,
        // and that empty list is still sorted and published.
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                Logger.info("PickImageExtendsActivity", new StringBuilder("time start =  ").append(listFiles.length).toString());
                for (File file2 : listFiles) {
                    if (file2 != null && file2.exists() && !file2.isDirectory() && PickImageExtendsActivity.isImageFile(this.owner.activity, file2)) {
                        arrayList.add(new ImageItem(file2.getName(), file2.getAbsolutePath(), file2.getAbsolutePath(), file2.lastModified()));
                    }
                }
            }
        }
        try {
            Logger.info("PickImageExtendsActivity", "time end get list");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 on, the stream orders items by each item's parentPath in reverse, so
                // for example a key of /b comes before /a.
                arrayList = (ArrayList) arrayList.stream().sorted(Comparator.comparing(ItemDirectoryMapper.INSTANCE).reversed()).collect(Collectors.toList());
            } else {
                // Before API 24 there is no Stream API, so the activity's sortList is used
                // instead, with position 2 and mode 1.
                PickImageExtendsActivity.sortList(this.owner.activity, 2, arrayList, 1);
            }
            Logger.info("PickImageExtendsActivity", "time end get list sort");
            this.owner.activity.imageList = arrayList;
            this.owner.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppHelper.getInstance().dismissLoading();
                    PickImageExtendsActivity.showImageList(FileListLoadTask.this.owner.activity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
    }
}
