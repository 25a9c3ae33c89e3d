// Stand-in for the app maker's network library (com.privoza.networklibs), which no registry serves:
// one photo-frame category: its name, folder on the content server (frame<i>.png, Thumb/frame<i>.png,
// i = 1..totalImage), cover and icon images, and the collage Defines; photoFramePosition is the frame
// the user picked (set by the app).
package com.privoza.networklibs.core.model;

import java.io.Serializable;
import java.util.List;

public class PhotoFrames implements Serializable {
    private String name;
    private String folder;
    private String cover;
    private String icon;
    private int totalImage;
    private List<Define> defines;
    private int photoFramePosition;

    public String getName() {
        return name;
    }

    public String getFolder() {
        return folder;
    }

    public String getCover() {
        return cover;
    }

    public String getIcon() {
        return icon;
    }

    public int getTotalImage() {
        return totalImage;
    }

    public List<Define> getDefines() {
        return defines;
    }

    public int getPhotoFramePosition() {
        return photoFramePosition;
    }

    public void setPhotoFramePosition(int photoFramePosition) {
        this.photoFramePosition = photoFramePosition;
    }
}
