/*
 * Collects load tasks for the folder view: when a task becomes ready, onReady appends it to the
 * loadTasks list of the activity reached through the FolderHolder owner.
 */
package app.picker;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import app.listener2.LoadTask;
import app.listener2.TaskReadyListener;

public class FileListAdder implements TaskReadyListener {
    public final PickImageExtendsActivity.FolderHolder owner;

    public FileListAdder(PickImageExtendsActivity.FolderHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onReady(LoadTask loadTask) {
        this.owner.activity.loadTasks.add(loadTask);
    }
}
