// Stand-in for the app maker's network library (com.privoza.networklibs), which no registry serves:
// for the frames at positions start..end of a frame category, how many photo cells the collage
// behind them has and which cell layout it uses.
package com.privoza.networklibs.core.model;

import java.io.Serializable;

public class Define implements Serializable {
    private int start;
    private int end;
    private int totalCollageItemContainer;
    private int indexDefineCollage;

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getTotalCollageItemContainer() {
        return totalCollageItemContainer;
    }

    public int getIndexDefineCollage() {
        return indexDefineCollage;
    }
}
