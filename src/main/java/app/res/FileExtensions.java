/*
 * Image filename suffixes, each in all-upper and all-lower case only.
 */
package app.res;

public class FileExtensions {
    public static String[] imageExtensions = {".PNG", ".JPEG", ".jpg", ".png", ".jpeg", ".JPG", ".GIF", ".gif"};
}
