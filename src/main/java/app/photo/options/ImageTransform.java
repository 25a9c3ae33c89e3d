/*
 * Three image transforms: a rotation plus vertical and horizontal flips.
 */
package app.photo.options;

public enum ImageTransform {
    ROTATE,
    FLIP_V,
    FLIP_H,

}
