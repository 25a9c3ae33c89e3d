package photo.editor.model;

/** A 90 degree turn, a mirror or a zoom step applied to a collage cell's bitmap. */
public enum BitmapTransform {
    ROTATE_L, ROTATE_R, FLIP_V, FLIP_H, ZOOM_IN, ZOOM_OUT
}
