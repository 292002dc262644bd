/*
 * Plain data holder for one hadith record: id, Arabic and Turkish text, number, title and iDegeri.
 * HadisMenuAdapter reads the title to label each card, and on click copies every field into shared
 * preferences.
 */
package com.soltarix.prayeragenda.hadis_kulliyati;

public class HadislerTR_Model {

    int hadis_id;
    String hadis_ar;
    String hadis_tr;
    int hadis_no;
    String hadis_baslik;
    int iDegeri;


    public HadislerTR_Model() {
    }

    //Fill the variables
    public HadislerTR_Model(int hadis_id, String hadis_ar, String hadis_tr, int hadis_no, String hadis_baslik ,int iDegeri) {
        this.hadis_id = hadis_id;
        this.hadis_ar = hadis_ar;
        this.hadis_tr = hadis_tr;
        this.hadis_no = hadis_no;
        this.hadis_baslik = hadis_baslik;
        this.iDegeri = iDegeri;
    }

    public int getHadis_id() {
        return hadis_id;
    }

    public void setHadis_id(int hadis_id) {
        this.hadis_id = hadis_id;
    }

    public String getHadis_ar() {
        return hadis_ar;
    }

    public void setHadis_ar(String hadis_ar) {
        this.hadis_ar = hadis_ar;
    }

    public String getHadis_tr() {
        return hadis_tr;
    }

    public void setHadis_tr(String hadis_tr) {
        this.hadis_tr = hadis_tr;
    }

    public int getHadis_no() {
        return hadis_no;
    }

    public void setHadis_no(int hadis_no) {
        this.hadis_no = hadis_no;
    }

    public String getHadis_baslik() {
        return hadis_baslik;
    }

    public void setHadis_baslik(String hadis_baslik) {
        this.hadis_baslik = hadis_baslik;
    }

    public int getiDegeri() {
        return iDegeri;
    }

    public void setiDegeri(int iDegeri) {
        this.iDegeri = iDegeri;
    }
}//Classses end part
