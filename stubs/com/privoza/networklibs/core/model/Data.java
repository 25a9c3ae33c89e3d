// Stand-in for the app maker's network library (com.privoza.networklibs), which no registry serves:
// the payload of the list answers: photo-frame categories, sticker categories or font packs.
package com.privoza.networklibs.core.model;

import java.util.List;

public class Data {
    private List<PhotoFrames> listPhotoFrames;
    private List<ListSticker> listSticker;
    private List<FontPacks> fontPacks;

    public List<PhotoFrames> getListPhotoFrames() {
        return listPhotoFrames;
    }

    public List<ListSticker> getListSticker() {
        return listSticker;
    }

    public List<FontPacks> getFontPacks() {
        return fontPacks;
    }
}
