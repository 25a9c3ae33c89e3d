/*
 * Dialog click handler that asks AppHelper to request the permission given at construction for the
 * sticker activity, whichever button fires it. The request is tagged with the request code stored
 * at construction.
 */
package app.sticker;

import android.content.DialogInterface;

import app.util2.AppHelper;

import com.libsticker.StickerActivityLibSticker;

public class StickerSelectListener implements DialogInterface.OnClickListener {
    public final StickerActivityLibSticker activity;
    public final String permission;
    public final int requestCode;
    
    public StickerSelectListener(StickerActivityLibSticker activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int position) {
        // The request code is the one fixed at construction, not the clicked button index.
        AppHelper.getInstance().requestPermission(activity, permission, this.requestCode);
    }
}
