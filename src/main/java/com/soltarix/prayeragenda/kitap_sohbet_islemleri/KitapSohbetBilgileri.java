/*
 * Holds one saved book or chat record: its database id, title, content, notes and type, with a
 * getter and setter for each. It implements Serializable so the adapter can pass a record to the
 * detail screen as an Intent extra. The no-argument constructor leaves the id at 0 and every text
 * field null. The DAO builds records through the five-argument constructor, one per query row.
 */
package com.soltarix.prayeragenda.kitap_sohbet_islemleri;

import java.io.Serializable;

public class KitapSohbetBilgileri implements Serializable {
    //This class provides basic getters and setters for the book/chat
    private int kitapsohbet_id;
    private String kitapsohbet_baslik;
    private String kitapsohbet_icerik;
    private String kitapsohbet_notlar;
    /**
     * The DAO's filters match this value by substring, such as "kitap" or "sohbet"; the DAO's
     * update method never changes it.
     */
    private String kitapsohbet_turu;

    public KitapSohbetBilgileri() {
    }

    public KitapSohbetBilgileri(int kitapsohbet_id, String kitapsohbet_baslik, String kitapsohbet_icerik, String kitapsohbet_notlar, String kitapsohbet_turu) {
        this.kitapsohbet_id = kitapsohbet_id;
        this.kitapsohbet_baslik = kitapsohbet_baslik;
        this.kitapsohbet_icerik = kitapsohbet_icerik;
        this.kitapsohbet_notlar = kitapsohbet_notlar;
        this.kitapsohbet_turu = kitapsohbet_turu;
    }

    public int getKitapsohbet_id() {
        return kitapsohbet_id;
    }

    public void setKitapsohbet_id(int kitapsohbet_id) {
        this.kitapsohbet_id = kitapsohbet_id;
    }

    public String getKitapsohbet_turu() {
        return kitapsohbet_turu;
    }

    public void setKitapsohbet_turu(String kitapsohbet_turu) {
        this.kitapsohbet_turu = kitapsohbet_turu;
    }

    public String getKitapsohbet_baslik() {
        return kitapsohbet_baslik;
    }

    public void setKitapsohbet_baslik(String kitapsohbet_baslik) {
        this.kitapsohbet_baslik = kitapsohbet_baslik;
    }

    public String getKitapsohbet_icerik() {
        return kitapsohbet_icerik;
    }

    public void setKitapsohbet_icerik(String kitapsohbet_icerik) {
        this.kitapsohbet_icerik = kitapsohbet_icerik;
    }

    public String getKitapsohbet_notlar() {
        return kitapsohbet_notlar;
    }

    public void setKitapsohbet_notlar(String kitapsohbet_notlar) {
        this.kitapsohbet_notlar = kitapsohbet_notlar;
    }
}
