/*
 * Routes lifecycle events to an OpenAdEcpm instance: only ON_START reaches its onStart, and only
 * when no logger is given or the logger approves the call; onAny dispatches return without calling
 * anything.
 */
package dg.optimizeEcpm.openad;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class OpenAdEcpm_LifecycleAdapter implements GeneratedAdapter {
  public final OpenAdEcpm receiver;

  public OpenAdEcpm_LifecycleAdapter(OpenAdEcpm receiver) {
    this.receiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // approveCall with flag 1 lets a shared logger stop onStart from being called twice for the
      // same event.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        receiver.onStart();
      }
    }
  }
}
