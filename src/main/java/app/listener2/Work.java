/*
 * A unit of deferred code that AppHelper's handlers post and run by calling doWork.
 */
package app.listener2;

public interface Work {
    void doWork();
}
