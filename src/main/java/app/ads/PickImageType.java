/*
 * Lists the image-pick kinds as enum constants, ending with ALL.
 */
package app.ads;

public enum PickImageType {
    PICK_IMAGE_DETAIL,
    PICK_IMAGE_STICKER,
    PICK_IMAGE_CATEGORY,
    ALL
}
