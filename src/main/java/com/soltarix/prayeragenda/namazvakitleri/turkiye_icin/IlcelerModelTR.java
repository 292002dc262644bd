/*
 * Holds a district's Turkish name, English name and id, all fixed at construction. The English
 * name has no getter. toString gives the Turkish name, which is what any view that shows items
 * through toString will display.
 */
package com.soltarix.prayeragenda.namazvakitleri.turkiye_icin;

public class IlcelerModelTR {

    private String ilceAdi;
    private String ilceAdiEn;
    private String ilceID;

    public IlcelerModelTR(String ilceAdi, String ilceAdiEn, String ilceID) {
        this.ilceAdi = ilceAdi;
        this.ilceAdiEn = ilceAdiEn;
        this.ilceID = ilceID;
    }

    public String getIlceAdi() {
        return ilceAdi;
    }

    public String getIlceID() {
        return ilceID;
    }

    @Override
    public String toString() {
        return ilceAdi;
    }
}
