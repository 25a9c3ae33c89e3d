// Stand-in for the app maker's network library (com.privoza.networklibs), which no registry serves:
// one sticker category: its name, folder on the content server (image_<i>.png, i = 1..totalImage) and
// tab icon file (under Stickers/Sticker_Icon/).
package com.privoza.networklibs.core.model;

import java.io.Serializable;

public class ListSticker implements Serializable {
    private String name;
    private String folder;
    private String icon;
    private int totalImage;

    public String getName() {
        return name;
    }

    public String getFolder() {
        return folder;
    }

    public String getIcon() {
        return icon;
    }

    public int getTotalImage() {
        return totalImage;
    }
}
