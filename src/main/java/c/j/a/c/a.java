package c.j.a.c;

import android.opengl.GLES10;

import c.j.a.b.m.ImageSize;
import c.j.a.b.m.ViewScaleType;

/** Helps compute suitable params for the resized bitmap */
public final class a {

    /**
     * Largest decoded bitmap size, the same value for width and height and never below 2048 on
     * either side; set once when the class loads.
     */
    public static ImageSize a;

    static {
        int[] maxTextureSize = new int[1];
        // If no value is written here, the array keeps its initial 0 and the 2048 floor below
        // applies.
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        // The maximum bitmap size is never below 2048
        int maxWidth = Math.max(maxTextureSize[0], 2048);

        // Square limit: one value bounds both width and height.
        a = new ImageSize(maxWidth, maxWidth);
    }

    /**
     * Computes sample size for subsampling the image during decoding.
     *
     * @param srcSize          Width and height of the original image
     * @param targetSize       Width and height of the target image
     * @param scaleType        Scale type for image resizing
     * @param allowSmallerSize Whether the sample size is stepped in powers of two
     * @return Computed sample size
     */
    public static int a(ImageSize srcSize, ImageSize targetSize,
                        ViewScaleType scaleType, boolean allowSmallerSize) {
        int srcWidth = srcSize.a;
        int srcHeight = srcSize.b;
        int targetWidth = targetSize.a;
        int targetHeight = targetSize.b;

        int scale = 1;
        switch (scaleType) {
            case FIT_INSIDE:
                // Halving steps: with ||, keep doubling while either half side still exceeds the
                // target. Example: 4000x3000 to 1000x400 gives 2000>1000 so 2, then 750>400 so 4,
                // then 500 and 375 fit, result 4.
                if (allowSmallerSize) {
                    int halfWidth = srcWidth / 2;
                    int halfHeight = srcHeight / 2;
                    while (halfWidth / scale > targetWidth || halfHeight / scale > targetHeight) { // ||
                        scale *= 2;
                    }
                } else {
                    // A zero target width or height throws ArithmeticException here. Example:
                    // 4000x3000 to 1000x400 gives max(4, 7) = 7.
                    scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            case CROP:
                // With &&, doubling stops as soon as one side reaches the target. Example:
                // 4000x3000 to 1000x400 gives 2, since 1000>1000 is false.
                if (allowSmallerSize) {
                    int halfWidth = srcWidth / 2;
                    int halfHeight = srcHeight / 2;
                    while (halfWidth / scale > targetWidth && halfHeight / scale > targetHeight) { // &&
                        scale *= 2;
                    }
                } else {
                    // Example: 4000x3000 to 1000x400 gives min(4, 7) = 4.
                    scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
        }

        // Integer division gives 0 when the source is smaller than the target, e.g. 400/1000, so
        // the result is raised to 1.
        if (scale < 1) {
            scale = 1;
        }

        // Grow the sample size until the decoded image fits the limit in a. Example: 10000x500
        // with a 2048 limit reaches 8 (1250 wide) by doubling, or 5 (2000 wide) by steps of one.
        while (srcWidth / scale > a.a || srcHeight / scale > a.b) { // ||
            if (allowSmallerSize) {
                scale *= 2;
            } else {
                scale++;
            }
        }

        return scale;
    }

    /**
     * Computes scale of target image size to source image size.
     */
    public static float b(ImageSize srcSize, ImageSize targetSize,
                          ViewScaleType scaleType, boolean allowSmallerSize) {
        final int srcWidth = srcSize.a;
        final int srcHeight = srcSize.b;
        final int targetWidth = targetSize.a;
        final int targetHeight = targetSize.b;

        // Source-to-target ratio per side; a zero target side gives Infinity.
        final float widthScale = (float) srcWidth / targetWidth;
        final float heightScale = (float) srcHeight / targetHeight;
        final int destWidth;
        final int destHeight;
        // FIT_INSIDE fixes the side with the larger ratio to the target; CROP fixes the side with
        // the smaller ratio. Example: 4000x3000 to 1000x1000 gives 1000x750 for FIT_INSIDE and
        // 1333x1000 for CROP.
        if (scaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale
                || scaleType == ViewScaleType.CROP && widthScale < heightScale) {
            destWidth = targetWidth;
            destHeight = (int) (srcHeight / widthScale);
        } else {
            destHeight = targetHeight;
            destWidth = (int) (srcWidth / heightScale);
        }
        float scale = 1;
        // Without allowSmallerSize the scale changes only when both sides shrink, so it never
        // enlarges; with it, any change on both sides counts, enlarging included.
        if ((!allowSmallerSize && destWidth < srcWidth && destHeight < srcHeight)
                || (allowSmallerSize && destWidth != srcWidth && destHeight != srcHeight)) {
            // Example: 1000 of 4000 gives 0.25; the aspect ratio is kept, so the height ratio is
            // about the same.
            scale = (float) destWidth / srcWidth;
        }
        return scale;
    }

    /**
     * Computes the smallest sample size that keeps the image within the maximum bitmap size.
     *
     * @param srcSize Original image size
     * @return Minimal sample size
     */
    public static int c(ImageSize srcSize) {
        int srcWidth = srcSize.a;
        int srcHeight = srcSize.b;
        // Rounds each side up and takes the larger one, not a power of two. Example: 5000x1000
        // with a 2048 limit gives max(3, 1) = 3.
        return Math.max((int) Math.ceil(srcWidth / (float) a.a), (int) Math.ceil(srcHeight / (float) a.b));
    }
}
