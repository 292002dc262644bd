/*
 * Holds a province's country, Turkish name, English name and id, all fixed at construction. Only
 * the Turkish name and the id have getters. toString gives the Turkish name, so any view that
 * shows items through toString lists provinces by that name.
 */
package com.soltarix.prayeragenda.namazvakitleri.turkiye_icin;

public class IllerModelTR {

    private String ulke;
    private String sehirAdi;
    private String sehirAdiEn;
    private String sehirID;

    public IllerModelTR(String ulke, String sehirAdi, String sehirAdiEn, String sehirID) {
        this.ulke = ulke;
        this.sehirAdi = sehirAdi;
        this.sehirAdiEn = sehirAdiEn;
        this.sehirID = sehirID;
    }

    public String getSehirAdi() {
        return sehirAdi;
    }

    public String getSehirID() {
        return sehirID;
    }

    @Override
    public String toString() {
        return sehirAdi;
    }
}
