package app.picker.model;

/**
 * The screen that opened the picker, sent as the THEME_APP extra.
 */
public enum PickMode {
    CAT_FACE,
    PHOTO_COLLAGE,
    VIDEO_MAKER
}
