package app.ads.callback;

/**
 * Subclasses must handle start and finish; onDisplayed is optional and does nothing by default.
 */
public abstract class AdCallbackBase {

    /**
     * AD loading start.
     */
    public abstract void onStarted();

    /**
     * AD complete (load/display)
     */
    public abstract void onFinished();

    /**
     * Ad is showed
     */
    public void onDisplayed(){

    }

}
