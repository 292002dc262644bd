/*
 * Holds one stored set of times for a single date and place: an integer id, a date string, six
 * time strings and four location strings, all kept as text without parsing or checks.
 * NamazVaktiDAO.namazVaktiGunluk fills it from a query row with the twelve-argument constructor,
 * or returns a no-argument instance when no row matches.
 */
package com.soltarix.prayeragenda.namazvakitleri;

public class NamazVaktiBilgileri {

    /**
     * Copied from the table's _ID column; stays 0 in an instance built with the no-argument
     * constructor.
     */
    int nv_id;
    /**
     * The DAO's monthly query sorts on this text by reading the year from characters 7 to 10, the
     * month from 4 to 5 and the day from 1 to 2, so the value needs that fixed layout.
     */
    String nv_tarih;
    String nv_imsak;
    String nv_gunes;
    String nv_ogle;
    String nv_ikindi;
    String nv_aksam;
    String nv_yatsi;

    String nv_ulke;
    String nv_il;
    String nv_ilce;
    String nv_adres;

    /**
     * Leaves every string null and the id 0; callers of namazVaktiGunluk get this when nothing
     * matches, so any getter here can return null.
     */
    public NamazVaktiBilgileri(){

    }

    /**
     * Every parameter after the id is a String, so swapping two of them still compiles; the order
     * must match the DAO's calls.
     */
    public NamazVaktiBilgileri(int nv_id,String nv_tarih,String nv_imsak,String nv_gunes,
                               String nv_ogle,String nv_ikindi,String nv_aksam,String nv_yatsi,
                               String nv_ulke,String nv_il,String nv_ilce,String nv_adres){

        this.nv_id=nv_id;
        this.nv_tarih=nv_tarih;
        this.nv_imsak=nv_imsak;
        this.nv_gunes=nv_gunes;
        this.nv_ogle=nv_ogle;
        this.nv_ikindi=nv_ikindi;
        this.nv_aksam=nv_aksam;
        this.nv_yatsi=nv_yatsi;

        this.nv_ulke=nv_ulke;
        this.nv_il=nv_il;
        this.nv_ilce=nv_ilce;
        this.nv_adres=nv_adres;
    }

    public int getNv_id() {
        return nv_id;
    }

    public void setNv_id(int nv_id) {
        this.nv_id = nv_id;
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
}
