/*
 * Holds one row of statistics as a Serializable value object: an id, the five integer counters
 * that Fragment_StatsNamazPasta sums into pie slices, three strings and one more integer. Its
 * fields are package-private, so code in this package can read or write them without the getters
 * and setters.
 */
package com.soltarix.prayeragenda.namaz_stats_grafikleri;

import java.io.Serializable;

public class NamazStatsBilgileri implements Serializable
{
    int nsID;
    int nsSabah;
    int nsOgle;
    int nsIkindi;
    int nsAksam;
    int nsYatsi;
    String nsTarih;
    String nsGunAdi;
    String nsAyYil;
    int nsGunSay;

    /**
     * Leaves every int at 0 and every string null, so a row built this way needs its setters
     * called before use.
     */
    public NamazStatsBilgileri()
    {
    }

    /**
     * Arguments follow the field order; because six of them are ints, swapping two of those
     * compiles without error and silently moves values between counters.
     */
    public NamazStatsBilgileri(int nsID, int nsSabah, int nsOgle, int nsIkindi, int nsAksam, int nsYatsi, String nsTarih, String nsGunAdi, String nsAyYil, int nsGunSay)
    {
        this.nsID = nsID;
        this.nsSabah = nsSabah;
        this.nsOgle = nsOgle;
        this.nsIkindi = nsIkindi;
        this.nsAksam = nsAksam;
        this.nsYatsi = nsYatsi;
        this.nsTarih = nsTarih;
        this.nsGunAdi = nsGunAdi;
        this.nsAyYil = nsAyYil;
        this.nsGunSay = nsGunSay;
    }

    public int getNsID() {
        return nsID;
    }

    public void setNsID(int nsID) {
        this.nsID = nsID;
    }

    public int getNsSabah() {
        return nsSabah;
    }

    public void setNsSabah(int nsSabah) {
        this.nsSabah = nsSabah;
    }

    public int getNsOgle() {
        return nsOgle;
    }

    public void setNsOgle(int nsOgle) {
        this.nsOgle = nsOgle;
    }

    public int getNsIkindi() {
        return nsIkindi;
    }

    public void setNsIkindi(int nsIkindi) {
        this.nsIkindi = nsIkindi;
    }

    public int getNsAksam() {
        return nsAksam;
    }

    public void setNsAksam(int nsAksam) {
        this.nsAksam = nsAksam;
    }

    public int getNsYatsi() {
        return nsYatsi;
    }

    public void setNsYatsi(int nsYatsi) {
        this.nsYatsi = nsYatsi;
    }

    public String getNsTarih() {
        return nsTarih;
    }

    public void setNsTarih(String nsTarih) {
        this.nsTarih = nsTarih;
    }

    public String getNsGunAdi() {
        return nsGunAdi;
    }

    public void setNsGunAdi(String nsGunAdi) {
        this.nsGunAdi = nsGunAdi;
    }

    public String getNsAyYil() {
        return nsAyYil;
    }

    public void setNsAyYil(String nsAyYil) {
        this.nsAyYil = nsAyYil;
    }

    public int getNsGunSay() {
        return nsGunSay;
    }

    public void setNsGunSay(int nsGunSay) {
        this.nsGunSay = nsGunSay;
    }
}
