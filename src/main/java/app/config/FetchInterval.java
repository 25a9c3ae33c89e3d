/*
 * Holds one mutable static fetch interval in seconds, shared app-wide.
 */
package app.config;

public class FetchInterval {
    public static int defaultInterval = 3600;
}
