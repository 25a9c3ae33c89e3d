package com.telvivo.types;

/** What the collage view is showing: a fixed photo collage or a photo frame with empty cells. */
public enum CollageMode {
    PHOTO_COLLAGE, PHOTO_FRAME
}
