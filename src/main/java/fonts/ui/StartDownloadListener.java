package fonts.ui;

import android.content.DialogInterface;

import c.f.b.d.i.a.CommonHelpers;

import com.privoza.libpackfonts.FontsManagerActivity;

/**
 * The permission and request code are fixed when the dialog is built; a click asks for that
 * permission again, whichever button id it carries.
 */
public class StartDownloadListener implements DialogInterface.OnClickListener {

    public final FontsManagerActivity activity;
    public final int requestCode;

    public final String permission;

    public StartDownloadListener(FontsManagerActivity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode =  requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CommonHelpers.requestPermission(activity, permission, requestCode);
    }
}
