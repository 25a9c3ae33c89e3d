package ads.facebook;

/**
 * Result of FacebookAdManager.loadFacebookStack.
 */
public interface StackCallback {
    void onStackLoaded();
    void onStackFailed();
}
