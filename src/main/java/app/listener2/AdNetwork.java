/*
 * Names the ad network that produced a load, as passed to OnLoaded.
 */
package app.listener2;

public enum AdNetwork {
    ADMOB, FACEBOOK
}
