/*
 * Two target constants, one for the photo editor, one for collage.
 */
package app.photo.options;

public enum PhotoTarget {
    FOR_PHOTO_EDITOR,
    FOR_PHOTO_COLLAGE
}
