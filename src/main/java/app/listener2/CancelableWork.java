/*
 * A Work that also exposes cancel(); each implementer defines what cancelling means.
 */
package app.listener2;

public interface CancelableWork extends Work{
    void cancel();
}
