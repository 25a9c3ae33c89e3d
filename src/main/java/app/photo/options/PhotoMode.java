/*
 * Three photo modes: editor, collage and frame, as plain constants.
 */
package app.photo.options;

public enum PhotoMode {
    PHOTO_EDITOR,
    PHOTO_COLLAGE,
    PHOTO_FRAME
}
