/*
 * Runnable that, if the remote config has not arrived when it runs, flags the activity as timed
 * out and loads stickers directly. The fetch callback then does nothing.
 */
package app.sticker;

import app.util2.Logger;

import com.libsticker.StickerActivityLibSticker;

public class StickerTimeoutTask implements Runnable {
    public final StickerActivityLibSticker sticker;
    @Override
    public void run() {
        if(!sticker.configFetched) {
            sticker.timedOut = true;
            Logger.debug("StickerActivityLibSticker", "TIMES OUT");
            StickerActivityLibSticker.loadStickers(sticker);
        } else {
            sticker.timedOut = false;
        }
    }
    
    public StickerTimeoutTask(StickerActivityLibSticker sticker) {
        this.sticker = sticker;
    }
}
