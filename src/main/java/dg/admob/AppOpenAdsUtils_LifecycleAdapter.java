package dg.admob;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Passes process lifecycle events to AppOpenAdsUtils. Only ON_START is forwarded.
 */
public class AppOpenAdsUtils_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenAdsUtils target;

    public AppOpenAdsUtils_LifecycleAdapter(AppOpenAdsUtils target) {
        this.target = target;
    }

    @Override
    public void a(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The target has no ON_ANY handler, so the any-event pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // skip the call if onStart was already dispatched for this event
                Integer calls = logger.a.get("onStart");
                int mask = calls != null ? calls : 0;
                // Bit 1 records that onStart already ran, so it runs once.
                boolean wasCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            target.onStart();
            return;
        }
    }
}
