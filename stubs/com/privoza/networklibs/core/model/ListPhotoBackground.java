// Stand-in for the app maker's network library (com.privoza.networklibs), which no registry serves:
// the background list: the folders (relative to the server root, ending in "/") of the full images
// and of their thumbnails, and the images.
package com.privoza.networklibs.core.model;

import java.util.List;

public class ListPhotoBackground {
    private String rootFolder;
    private String thumbFolder;
    private List<Background> listBackground;

    public String getRootFolder() {
        return rootFolder;
    }

    public String getThumbFolder() {
        return thumbFolder;
    }

    public List<Background> getListBackground() {
        return listBackground;
    }
}
