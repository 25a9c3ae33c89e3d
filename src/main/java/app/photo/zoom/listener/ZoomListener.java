package app.photo.zoom.listener;

/**
 * What ZoomLayout reports its touches to: the editor's callback, which holds the activity.
 */
public interface ZoomListener {
}
