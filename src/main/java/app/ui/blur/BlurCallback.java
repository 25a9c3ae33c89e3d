package app.ui.blur;

/**
 * It declares no methods, so implementing it adds no obligations.
 */
public interface BlurCallback {
}
