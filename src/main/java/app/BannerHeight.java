package app;

/**
 * Size of a banner slot: 50 dp, 100 dp (large banner) or an adaptive banner as wide as the screen.
 */
public enum BannerHeight {
    HEIGHT_50DP,
    HEIGHT_100DP,
    HEIGHT_ADAPTIVE_BANNER
}
