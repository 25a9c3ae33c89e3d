package ads.facebook;

import com.privoza.networklibs.core.model.Advertisement;

/**
 * Asked by FacebookAdManager, after a Facebook native timeout, for the advertisement whose network
 * should come first. The default names none.
 */
public class AdPriorityCallback {
    public Advertisement getFirstPriorityListAdvertisement() {
        return null;
    }
}
