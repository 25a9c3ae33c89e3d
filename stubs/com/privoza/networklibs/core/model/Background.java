// Stand-in for the app maker's network library (com.privoza.networklibs), which no registry serves:
// one background image (its file name in the list's folders); the app adds a header item of its own.
package com.privoza.networklibs.core.model;

public class Background {
    private String fileName;
    private boolean header;

    public String getFileName() {
        return fileName;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }
}
