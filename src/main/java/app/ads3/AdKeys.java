/*
 * Bundles the AdMob and Facebook key sets that AdManager and NativeAdLoadStrategy read when
 * requesting ads; toString dereferences both, so it throws while either is null.
 */
package app.ads3;

import java.io.Serializable;

public class AdKeys implements Serializable {

    public AdMobKeys admobKeys;
    public FacebookKeys facebookKeys;

    public AdKeys(
            AdMobKeys admobKeys,
            FacebookKeys facebookKeys ) {
        this.admobKeys = admobKeys;
        this.facebookKeys = facebookKeys;
    }
    @Override
    public String toString() {
        return "KeyAdParameter\n"
                + admobKeys.toString()
                +facebookKeys.toString()
                +"\n"
        ;
    }
}
