/*
 * Holds one row of the kaza table as a plain object: id, name, count performed (kilinan), count
 * added later (sonradan_eklenen) and base total (toplam). The adapter shows the remainder as
 * toplam + sonradan_eklenen - kilinan. The no-argument constructor is what
 * KazalarDAO.seciliVeriyiOku returns when no row matches, so its ints are 0 and its name is null.
 */
package com.soltarix.prayeragenda.kaza_takibi;

import java.io.Serializable;

public class KazaBilgileriModel implements Serializable {

    private int kaza_id;
    private String adi;
    private int kilinan;
    private int sonradan_eklenen;
    private int toplam;

    public KazaBilgileriModel() { }

    public KazaBilgileriModel(int kaza_id, String adi, int kilinan, int sonradan_eklenen, int toplam) {
        this.kaza_id = kaza_id;
        this.adi = adi;
        this.kilinan = kilinan;
        this.sonradan_eklenen = sonradan_eklenen;
        this.toplam = toplam;
    }

    public int getKaza_id() {
        return kaza_id;
    }

    public void setKaza_id(int kaza_id) {
        this.kaza_id = kaza_id;
    }

    public String getAdi() {
        return adi;
    }

    public void setAdi(String adi) {
        this.adi = adi;
    }

    public int getKilinan() {
        return kilinan;
    }

    public void setKilinan(int kilinan) {
        this.kilinan = kilinan;
    }

    public int getSonradan_eklenen() {
        return sonradan_eklenen;
    }

    public void setSonradan_eklenen(int sonradan_eklenen) {
        this.sonradan_eklenen = sonradan_eklenen;
    }

    public int getToplam() {
        return toplam;
    }

    public void setToplam(int toplam) {
        this.toplam = toplam;
    }

}
