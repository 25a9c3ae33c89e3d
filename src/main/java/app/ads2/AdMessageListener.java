/*
 * Callback pair for completion and for text messages.
 */
package app.ads2;

public interface AdMessageListener {
   void onComplete();
   void onMessage(String message);
}
