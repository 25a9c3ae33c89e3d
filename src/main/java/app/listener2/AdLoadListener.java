/*
 * Callbacks for one ad's lifecycle; only OnDisplayed may be left as a no-op.
 */
package app.listener2;

public abstract class AdLoadListener {
    public void OnDisplayed() {}
    public abstract void OnCloseAds();
    public abstract void OnLoadFail();
    public abstract void OnLoaded(AdNetwork network);
}
