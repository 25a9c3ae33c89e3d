/*
 * Routes process lifecycle events to an AppOpenAdsUtils. Only ON_START reaches the target, as a
 * call to onStart. Calls made for ON_ANY and all other events do nothing.
 */
package dg.admob;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenAdsUtils_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenAdsUtils target;

    public AppOpenAdsUtils_LifecycleAdapter(AppOpenAdsUtils target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // approveCall keeps onStart from running twice for the same event.
            if (hasLogger && !logger.approveCall("onStart", 1)) {
                return;
            }
            target.onStart();
            return;
        }
    }
}
