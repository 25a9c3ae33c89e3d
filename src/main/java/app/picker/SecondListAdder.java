/*
 * Task-ready listener that appends each ready load task to the given activity's loadTasks list as
 * soon as it arrives.
 */
package app.picker;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import app.listener2.LoadTask;
import app.listener2.TaskReadyListener;

public class SecondListAdder implements TaskReadyListener {

    public final PickImageExtendsActivity activity;

    public SecondListAdder(PickImageExtendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady(LoadTask loadTask) {
        this.activity.loadTasks.add(loadTask);
    }
}
