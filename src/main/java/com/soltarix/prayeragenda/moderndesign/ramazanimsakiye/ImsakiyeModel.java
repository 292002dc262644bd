/*
 * Holds one day's row of the imsakiye data: the Gregorian and Hijri dates, a Hijri day counter,
 * six prayer times, location fields and an optional special-day name in Turkish and English.
 * ImsakiyeAdapter reads the dates, times, names and counter through the getters to fill one card.
 * The location fields and the id are not read there.
 */
package com.soltarix.prayeragenda.moderndesign.ramazanimsakiye;

public class ImsakiyeModel {
    int nv_id;
    /**
     * Every value is kept as display text, including the counter and the times; the adapter puts
     * them into views without parsing them. Fields are package-private, so classes in this package
     * can also set them directly.
     */
    String hicriGunSayisi, nv_hicri_tarih, nv_hicri_tarihEN,nv_tarih, nv_imsak, nv_gunes,  nv_ogle, nv_ikindi,  nv_aksam,  nv_yatsi, nv_ulke, nv_il, nv_ilce, nv_adres,ozelGunAdi, ozelGunAdiEN;

    /**
     * Leaves every String null. The adapter calls equals on nv_tarih and isEmpty on ozelGunAdi, so
     * both must be set before a row from this constructor is bound.
     */
    public ImsakiyeModel() {}

    /**
     * Takes the int id followed by 16 Strings in the same order as the fields. Because they are
     * all Strings, swapping two arguments still compiles and only shows up as wrong text on
     * screen.
     */
    public ImsakiyeModel(int nv_id, String hicriGunSayisi, String nv_hicri_tarih, String nv_hicri_tarihEN, String nv_tarih, String nv_imsak, String nv_gunes, String nv_ogle, String nv_ikindi, String nv_aksam, String nv_yatsi, String nv_ulke, String nv_il, String nv_ilce, String nv_adres,String ozelGunAdi,String ozelGunAdiEN) {
        this.nv_id = nv_id;
        this.hicriGunSayisi = hicriGunSayisi;
        this.nv_hicri_tarih = nv_hicri_tarih;
        this.nv_hicri_tarihEN = nv_hicri_tarihEN;
        // The adapter compares this value with today's date written as d-MM-yyyy, so a stored
        // value with a zero-padded day never matches today.
        this.nv_tarih = nv_tarih;
        this.nv_imsak = nv_imsak;
        this.nv_gunes = nv_gunes;
        this.nv_ogle = nv_ogle;
        this.nv_ikindi = nv_ikindi;
        this.nv_aksam = nv_aksam;
        this.nv_yatsi = nv_yatsi;
        this.nv_ulke = nv_ulke;
        this.nv_il = nv_il;
        this.nv_ilce = nv_ilce;
        this.nv_adres = nv_adres;
        this.ozelGunAdi = ozelGunAdi;
        this.ozelGunAdiEN = ozelGunAdiEN;

    }
    public int getNv_id() {
        return nv_id;
    }

    public void setNv_id(int nv_id) {
        this.nv_id = nv_id;
    }

    public String getNv_hicri_tarih() {
        return nv_hicri_tarih;
    }

    public void setNv_hicri_tarih(String nv_hicri_tarih) {
        this.nv_hicri_tarih = nv_hicri_tarih;
    }

    public String getNv_hicri_tarihEN() {
        return nv_hicri_tarihEN;
    }

    public void setNv_hicri_tarihEN(String nv_hicri_tarihEN) {
        this.nv_hicri_tarihEN = nv_hicri_tarihEN;
    }

    public String getNv_tarih() {
        return nv_tarih;
    }
    public void setNv_tarih(String nv_tarih) {
        this.nv_tarih = nv_tarih;
    }

    public String getNv_imsak() {
        return nv_imsak;
    }

    public void setNv_imsak(String nv_imsak) {
        this.nv_imsak = nv_imsak;
    }

    public String getNv_gunes() {
        return nv_gunes;
    }

    public void setNv_gunes(String nv_gunes) {
        this.nv_gunes = nv_gunes;
    }

    public String getNv_ogle() {
        return nv_ogle;
    }

    public void setNv_ogle(String nv_ogle) {
        this.nv_ogle = nv_ogle;
    }

    public String getNv_ikindi() {
        return nv_ikindi;
    }

    public void setNv_ikindi(String nv_ikindi) {
        this.nv_ikindi = nv_ikindi;
    }

    public String getNv_aksam() {
        return nv_aksam;
    }

    public void setNv_aksam(String nv_aksam) {
        this.nv_aksam = nv_aksam;
    }

    public String getNv_yatsi() {
        return nv_yatsi;
    }

    public void setNv_yatsi(String nv_yatsi) {
        this.nv_yatsi = nv_yatsi;
    }

    public String getNv_ulke() {
        return nv_ulke;
    }

    public void setNv_ulke(String nv_ulke) {
        this.nv_ulke = nv_ulke;
    }

    public String getNv_il() {
        return nv_il;
    }

    public void setNv_il(String nv_il) {
        this.nv_il = nv_il;
    }

    public String getNv_ilce() {
        return nv_ilce;
    }

    public void setNv_ilce(String nv_ilce) {
        this.nv_ilce = nv_ilce;
    }

    public String getNv_adres() {
        return nv_adres;
    }

    public void setNv_adres(String nv_adres) {
        this.nv_adres = nv_adres;
    }

    /**
     * An empty string here hides the special-day label in the adapter; a non-empty one shows it in
     * either language.
     */
    public String getOzelGunAdi() {
        return ozelGunAdi;
    }

    public void setOzelGunAdi(String ozelGunAdi) {
        this.ozelGunAdi = ozelGunAdi;
    }

    public String getOzelGunAdiEN() {
        return ozelGunAdiEN;
    }

    public void setOzelGunAdiEN(String ozelGunAdiEN) {
        this.ozelGunAdiEN = ozelGunAdiEN;
    }

    /**
     * Returned as text; the adapter puts it on the counter button as is.
     */
    public String getHicriGunSayisi() {
        return hicriGunSayisi;
    }

    public void setHicriGunSayisi(String hicriGunSayisi) {
        this.hicriGunSayisi = hicriGunSayisi;
    }
}
