/*
 * Twelve constants naming where an action came from: ad-house, rate, more-app, save and gallery
 * entries.
 */
package app.ads.screen;

public enum ActionSource {
    AD_HOUSE_MENU,
    AD_HOUSE_SAVE,
    AD_HOUSE_SHARE,
    RATE_IN_MENU,
    RATE_IN_SAVE,
    MORE_APP_MENU,
    SAVE_NORMAL,
    SAVE_HD,
    SAVE_COLLAGE,
    SAVE_FRAME,
    SAVE_EDITOR,
    OPEN_GALLERY;
}
