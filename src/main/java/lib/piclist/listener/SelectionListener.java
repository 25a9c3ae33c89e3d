package lib.piclist.listener;

/**
 * Told the number of selected images after a change.
 */
public interface SelectionListener {
    void onSelectedCountChanged(int count);
}
