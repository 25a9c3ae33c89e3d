package app.sticker.model;

/**
 * The sticker category a screen asks to show first. The editor switches on the ordinals 1..5, so
 * the order is fixed.
 */
public enum StickerTab {
    NONE, TATTOO, ANIME, GHOSTY, CROWN, SIX_PACK
}
