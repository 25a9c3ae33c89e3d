/*
 * Three click event constants: NONE plus two frame-related clicks.
 */
package app.photo.options;

public enum ClickEvent {
    NONE,
    FRAME_CATEGORY_CLICK,
    PHOTO_FRAME_ITEM_CLICK
}
