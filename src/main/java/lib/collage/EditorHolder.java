package lib.collage;

import app.collage.api.Layoutable;
import com.telvivo.types.CollageMode;

/**
 * The collage's shared state: the mode ManagerCollage was set up in, and the touch listener it
 * installed for its cells.
 */
public class EditorHolder {
    public static CollageMode mode;
    public static Layoutable listener;
}
