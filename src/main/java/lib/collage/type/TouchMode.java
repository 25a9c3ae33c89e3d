package lib.collage.type;

/** The gesture a collage cell is in the middle of. */
public enum TouchMode {
    NONE, DRAG, ZOOM
}
