package app.ads;

import android.Manifest;
import android.os.Environment;

import java.util.Arrays;
import java.util.List;

/**
 * Folders the app saves to and reads from, the runtime permissions it asks for, and the colour
 * lists of the background and sticker panels.
 */
public class AdConstants {
    public static String appName = "CatFace";
    public static String packageName = "com.dallavan.photoeditor.catface";
    public static String root = Environment.getExternalStorageDirectory() + "/" + appName;
    /** Saved photos, listed by My album. */
    public static String picturesPath = root + "/Pictures/";
    /** Working images (crops, imports); hidden from the gallery by a .nomedia file. */
    public static String picturesImagePath = root + "/.Image/";
    public static String pictures = picturesImagePath;
    public static String picturesNomedia = pictures + ".nomedia";
    public static String sharePath = root + "/.Share/";
    public static String share = sharePath;
    public static String shareNomedia = share + ".nomedia";
    public static String framesPath = root + "/.Frames/";
    /** The file provider's authority, set by MenuActivity. */
    public static String lastPath = "";
    public static String[] imageExtensions = {".jpg", ".jpeg", ".png"};
    public static List<String> permissions = Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
    /** Hex colours without '#'; "header" is the custom-colour tile. */
    public static String[] colorPalette = {"header", "FFFFFF", "000000", "F44336", "E91E63", "9C27B0", "3F51B5",
            "2196F3", "00BCD4", "4CAF50", "CDDC39", "FFEB3B", "FF9800", "795548", "9E9E9E"};
    public static String[] backgroundColors = {"#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
            "#2196F3", "#00BCD4", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E"};
}
