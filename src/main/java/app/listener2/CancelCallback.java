/*
 * Single hook that LoadingDialogWork calls when its dialog gets a back press.
 */
package app.listener2;

public interface CancelCallback {
    void onCancel();
}
