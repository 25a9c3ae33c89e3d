package app.common.helper.strings;

/**
 * Builds the tag under which a screen's ad container is registered with AdManager.
 */
public final class CellPositioner {

    public static String appendAndBuild(StringBuilder builder, String suffix) {
        return builder.append(suffix).toString();
    }
}
