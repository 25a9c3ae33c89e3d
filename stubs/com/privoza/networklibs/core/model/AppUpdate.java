// Stand-in for the app maker's network library (com.privoza.networklibs), which no registry serves:
// the app-update answer, holding its AppInfo.
package com.privoza.networklibs.core.model;

public class AppUpdate {
    private AppInfo appInfo;

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
