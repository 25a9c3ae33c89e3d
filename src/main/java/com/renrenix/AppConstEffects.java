/*
 * Shared constants for the effects feature: server paths for effect thumbnails, ad delays in
 * milliseconds, the preferences key for stored lock states and the default folder for saved
 * photos.
 */
package com.renrenix;

public class AppConstEffects {
    public static final String DOMAIN_IP = "http://203.0.113.10/";
    public static final String DOT = ".";
    public static final String SHARE_PREFS_EFFECTS_LOCK = "EFFECTS_LOCK";
    public static final String LINK_ROOT_APP = DOMAIN_IP + "App";
    public static final String URL_EFFECT_THUMB = LINK_ROOT_APP + "/PhotoEditor/Effects/Thumb/BestPhotoEditor/%s.png";
    public static final String URL_EFFECT_NEW_THUMB = LINK_ROOT_APP + "/PhotoEditor/Effects/Thumb/NewEffect/%s.png";
    public static final String URL_TO_PHOTO_EFFECTS = LINK_ROOT_APP + "/PhotoEditor/Effects";

    public static final int DELAY_FACEBOOK_AD = 700;
    public static final int DELAY_RELOAD_ADS = 5 * 1000;


    public static String PATH_FILE_SAVE_PHOTO = "mnt/sdcard/.Effects/";

    /**
     * Computed once when the class loads, giving mnt/sdcard/.Effects/.IMG/; reassigning
     * PATH_FILE_SAVE_PHOTO later does not change this value.
     */
    public static final String TEMP_PHOTO = PATH_FILE_SAVE_PHOTO + DOT + "IMG/";

}
