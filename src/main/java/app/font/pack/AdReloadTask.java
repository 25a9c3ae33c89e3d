package app.font.pack;

/**
 * Runs once the removal animation of the downloaded row is over: the selection is cleared and the
 * remaining rows are bound again.
 */
public class AdReloadTask implements Runnable {
    public final FontPackAdapter adapter;

    public AdReloadTask(FontPackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
    }
}
