package app.font.callback;

import com.privoza.networklibs.core.model.FontPacks;

/**
 * The font store's answer to a pack row's download button.
 */
public interface FontsManagerCallback {
    void onDownloadClick(FontPacks fontPacks);
}
