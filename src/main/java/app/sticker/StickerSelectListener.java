package app.sticker;

import android.content.DialogInterface;

import app.util2.AppHelper;

import com.libsticker.StickerActivityLibSticker;

public class StickerSelectListener implements DialogInterface.OnClickListener {
    public final StickerActivityLibSticker activity;
    public final String folder;
    public final int position;
    
    public StickerSelectListener(StickerActivityLibSticker activity, String folder, int position) {
        this.activity = activity;
        this.folder = folder;
        this.position = position;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int position) {
        // this.position is the position captured at construction, not the clicked button index.
        AppHelper.getInstance().requestPermission(activity, folder, this.position);
    }
}
