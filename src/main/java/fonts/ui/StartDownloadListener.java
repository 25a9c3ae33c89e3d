package fonts.ui;

import android.content.DialogInterface;

import c.f.b.d.i.a.wt;

import com.privoza.libpackfonts.FontsManagerActivity;

/**
 * File name and row position are fixed when the dialog is built, so the click acts on that row.
 */
public class StartDownloadListener implements DialogInterface.OnClickListener {

    public final FontsManagerActivity activity;
    public final int position;

    public final String fontFileName;

    public StartDownloadListener(FontsManagerActivity activity, String fontFileName, int position) {
        this.activity = activity;
        this.fontFileName = fontFileName;
        this.position =  position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        wt.requestPermission(activity, fontFileName, position);
    }
}
