package app.picker.host;

/**
 * The screen that holds the selected-images strip.
 */
public interface PickerHost {
}
