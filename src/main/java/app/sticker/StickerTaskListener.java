/*
 * Completion callback for a Firebase Remote Config fetch that decides whether the sticker activity
 * requests a fresh sticker list or loads the one it has. It does nothing once the activity's
 * timeout has fired. Otherwise it sets configFetched, which the timeout task checks. A fetched
 * count that differs from previousCount is saved under RELOAD_LIST_STICKER before new stickers are
 * requested. Failed fetches and unchanged counts fall through to loadStickers.
 */
package app.sticker;

import androidx.annotation.NonNull;

import app.util2.Logger;

import app.ads.AdSizeUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.libsticker.StickerActivityLibSticker;

public class StickerTaskListener implements OnCompleteListener<Void> {
    public final StickerActivityLibSticker stickerActivity;
    public final FirebaseRemoteConfig manager;
    public final int previousCount;
    
    public StickerTaskListener(StickerActivityLibSticker sticker, FirebaseRemoteConfig manager, int previousCount) {
        this.stickerActivity = sticker;
        this.manager = manager;
        this.previousCount = previousCount;
    }
    
    @Override
    public void onComplete(@NonNull Task<Void> task) throws NumberFormatException {
        if(!stickerActivity.timedOut) {
            stickerActivity.configFetched = true;
            manager.activate();
            if(task.isSuccessful()){
                // The long is narrowed to int, so values outside int range wrap.
                final int number_new = (int) manager.getLong(stickerActivity.remoteConfigKey);
                Logger.debug("StickerActivityLibSticker", "TIMES CHANGED: " + number_new);
                // A changed remote count means the sticker list must be fetched again
                if(number_new != previousCount) {
                    Logger.debug("StickerActivityLibSticker", ">> REQUEST NEW...");
                    AdSizeUtils.putInt("RELOAD_LIST_STICKER", number_new);
                    stickerActivity.requestNewStickers();
                    return;
                }
            } else {
                Logger.debug("StickerActivityLibSticker", "Task UNSUCCESSFUL: ");
            }
            StickerActivityLibSticker.loadStickers(stickerActivity);
        }
    }
}
