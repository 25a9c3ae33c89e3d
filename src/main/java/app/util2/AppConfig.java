/*
 * Holds a shared, optional config instance whose enabled flag defaults to true.
 */
package app.util2;

public class AppConfig {

    public static AppConfig instance = null;

    public boolean enabled = true;
}
