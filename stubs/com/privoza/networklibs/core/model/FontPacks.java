// Stand-in for the app maker's network library (com.privoza.networklibs), which no registry serves:
// one downloadable font pack: its zip name (Fonts/ZIP/<nameZip>.zip), the zip's MD5 and the
// number of fonts in it.
package com.privoza.networklibs.core.model;

public class FontPacks {
    private String nameZip;
    private String md5Code;
    private int totalFonts;

    public String getNameZip() {
        return nameZip;
    }

    public String getMd5Code() {
        return md5Code;
    }

    public int getTotalFonts() {
        return totalFonts;
    }
}
