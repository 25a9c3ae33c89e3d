/*
 * Callback for sticker taps, receiving the adapter's sticker list and tapped position.
 */
package app.sticker;

public interface StickerClickListener {
    void onStickerClick(Object data, int position);
}
