/*
 * Three item categories: filter, frame and background, without fields.
 */
package app.photo.options;

public enum ItemCategory {
    FILTER,
    FRAME,
    BACKGROUND
}
