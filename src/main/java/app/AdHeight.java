package app;

/**
 * Height of a native ad slot; size is the height in dp.
 */
public enum AdHeight {
    HEIGHT_100DP(100),
    HEIGHT_300DP(300);

    public final int size;

    AdHeight(int size) {
        this.size = size;
    }
}
