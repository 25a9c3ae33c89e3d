// Stand-in for the app maker's network library (com.privoza.networklibs), which no registry serves:
// the app-update notice (remote version code, force flag, texts, store link).
package com.privoza.networklibs.core.model;

public class AppInfo {
    private int versionCode;
    private String forceUpdate;
    private String updateVi;
    private String updateEn;
    private String urlSwitch;

    public int getVersionCode() {
        return versionCode;
    }

    /** "yes" when the update may not be put off. */
    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateVi() {
        return updateVi;
    }

    public String getUpdateEn() {
        return updateEn;
    }

    /** The page to open instead of the store page; empty for the store. */
    public String getUrlSwitch() {
        return urlSwitch;
    }
}
