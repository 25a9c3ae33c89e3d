package app.picker.listener;

/**
 * The host that ImageAdapter tells of a tapped image.
 */
public interface ImageListener {
}
