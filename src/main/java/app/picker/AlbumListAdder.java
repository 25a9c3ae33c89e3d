/*
 * Collects load tasks for the album view: when a task becomes ready, onReady appends it to the
 * loadTasks list of the activity reached through the AlbumHolder owner.
 */
package app.picker;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import app.listener2.LoadTask;
import app.listener2.TaskReadyListener;

public class AlbumListAdder implements TaskReadyListener {
    public final PickImageExtendsActivity.AlbumHolder owner;

    public AlbumListAdder(PickImageExtendsActivity.AlbumHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onReady(LoadTask loadTask) {
        this.owner.activity.loadTasks.add(loadTask);
    }
}
