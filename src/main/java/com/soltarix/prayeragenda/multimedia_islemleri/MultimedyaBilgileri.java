/*
 * Holds one multimedia entry: Turkish and English picture addresses (gorsel_tr, gorsel_en), their
 * matching texts (yazi_tr, yazi_en), an id and foto_turu. MultimedyaAdapter picks one pair by
 * device language, loading the gorsel field with Picasso and sending the yazi field when text is
 * shared.
 */
package com.soltarix.prayeragenda.multimedia_islemleri;

public class MultimedyaBilgileri {
    /**
     * The fields are package-private, so code in this package can read or set them without the
     * accessors.
     */
    int foto_id;
    String gorsel_tr, yazi_tr;
    String gorsel_en, yazi_en;
    String foto_turu;

    /**
     * Leaves foto_id at 0 and every String null, for code that fills the object through the
     * setters.
     */
    public MultimedyaBilgileri() {
    }

    public MultimedyaBilgileri(int foto_id, String gorsel_tr, String yazi_tr, String gorsel_en, String yazi_en, String foto_turu) {
        this.foto_id = foto_id;
        this.gorsel_tr = gorsel_tr;
        this.yazi_tr = yazi_tr;
        this.gorsel_en = gorsel_en;
        this.yazi_en = yazi_en;
        this.foto_turu = foto_turu;
    }

    public String getFoto_turu() {
        return foto_turu;
    }

    public void setFoto_turu(String foto_turu) {
        this.foto_turu = foto_turu;
    }

    public int getFoto_id() {
        return foto_id;
    }

    public void setFoto_id(int foto_id) {
        this.foto_id = foto_id;
    }

    public String getGorsel_tr() {
        return gorsel_tr;
    }

    public void setGorsel_tr(String gorsel_tr) {
        this.gorsel_tr = gorsel_tr;
    }

    public String getYazi_tr() {
        return yazi_tr;
    }

    public void setYazi_tr(String yazi_tr) {
        this.yazi_tr = yazi_tr;
    }

    public String getGorsel_en() {
        return gorsel_en;
    }

    public void setGorsel_en(String gorsel_en) {
        this.gorsel_en = gorsel_en;
    }

    public String getYazi_en() {
        return yazi_en;
    }

    public void setYazi_en(String yazi_en) {
        this.yazi_en = yazi_en;
    }
}
