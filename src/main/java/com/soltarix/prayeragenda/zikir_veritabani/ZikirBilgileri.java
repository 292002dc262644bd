/*
 * A serializable holder for one zikir entry: its id, a Turkish title, content and notes, an
 * integer counter, and English versions of the three texts. It has no behavior beyond getters and
 * setters, and it can be filled either through the full constructor or through setters after the
 * empty one. Implementing Serializable allows instances to be stored as Serializable extras in an
 * Intent or Bundle.
 */
package com.soltarix.prayeragenda.zikir_veritabani;

import java.io.Serializable;

public class ZikirBilgileri implements Serializable {
    
    private int zikir_id;
    private String zikir_baslik, zikir_icerik, zikir_notlar;
    /**
     * Integer counter for the entry; it is 0 when the object is built with the no-argument
     * constructor.
     */
    private int zikir_istatistik;

    /**
     * English versions of the title, content and notes; they stay null unless set.
     */
    private String zikir_baslik_en, zikir_icerik_en, zikir_notlar_en;


    /**
     * Leaves every string null and both ints 0, ready for setter-based filling.
     */
    public ZikirBilgileri(){}

    /**
     * Argument order is the id, the three Turkish texts, the counter, then the three English
     * texts. Swapping two String arguments would compile without error and store the texts in the
     * wrong fields.
     */
    public ZikirBilgileri(int zikir_id, String zikir_baslik, String zikir_icerik,
                          String zikir_notlar, int zikir_istatistik,
                          String zikir_baslik_en, String zikir_icerik_en, String zikir_notlar_en) {

        this.zikir_id = zikir_id;
        this.zikir_baslik = zikir_baslik;
        this.zikir_icerik = zikir_icerik;
        this.zikir_notlar = zikir_notlar;
        this.zikir_istatistik = zikir_istatistik;

        this.zikir_baslik_en = zikir_baslik_en;
        this.zikir_icerik_en = zikir_icerik_en;
        this.zikir_notlar_en = zikir_notlar_en;
    }

    public int getZikir_id() {
        return zikir_id;
    }

    public void setZikir_id(int zikir_id) {
        this.zikir_id = zikir_id;
    }

    public String getZikir_baslik() {
        return zikir_baslik;
    }

    public void setZikir_baslik(String zikir_baslik) {
        this.zikir_baslik = zikir_baslik;
    }

    public String getZikir_icerik() {
        return zikir_icerik;
    }

    public void setZikir_icerik(String zikir_icerik) {
        this.zikir_icerik = zikir_icerik;
    }

    public String getZikir_notlar() {
        return zikir_notlar;
    }

    public void setZikir_notlar(String zikir_notlar) {
        this.zikir_notlar = zikir_notlar;
    }

    public int getZikir_istatistik() {
        return zikir_istatistik;
    }

    public void setZikir_istatistik(int zikir_istatistik) {
        this.zikir_istatistik = zikir_istatistik;
    }

    public String getZikir_baslik_en() {
        return zikir_baslik_en;
    }

    public void setZikir_baslik_en(String zikir_baslik_en) {
        this.zikir_baslik_en = zikir_baslik_en;
    }

    public String getZikir_icerik_en() {
        return zikir_icerik_en;
    }

    public void setZikir_icerik_en(String zikir_icerik_en) {
        this.zikir_icerik_en = zikir_icerik_en;
    }

    public String getZikir_notlar_en() {
        return zikir_notlar_en;
    }

    public void setZikir_notlar_en(String zikir_notlar_en) {
        this.zikir_notlar_en = zikir_notlar_en;
    }
}
