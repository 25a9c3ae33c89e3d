/*
 * Builds the sticker storage paths by concatenation at class initialization, so later changes to
 * catFaceRoot do not reach the final derived paths.
 */
package app.sticker;

import app.util.text.StringConcat;

public class StickerPaths {

    public static String catFaceRoot = "mnt/sdcard/Pictures_CatFace/";

    public static final String imageDir = StringConcat.concat(new StringBuilder(), catFaceRoot, ".", "IMG/");

    public static final String stickerDir = StringConcat.concat(new StringBuilder(), imageDir, "Stickers");

    // Format arguments: sticker package folder name, image index
    public static final String fileNameFormat = StringConcat.concat(new StringBuilder(), stickerDir, "/%s/.image_%d.png");
}
