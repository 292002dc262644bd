/*
 * Plain data holder for one entry: an id, an order number, the name, meaning and description in
 * Turkish and in English, and the Arabic name. EshusAdapter reads the order number and Arabic name
 * as they are and chooses between the Turkish and English fields by device language.
 */
package com.soltarix.prayeragenda.esmaulhusna;

public class EshusOnlineModel {

    int id;
    int siralama;
    String ad_tr;
    String anlami_tr;
    String aciklama_tr;
    String ad_en;
    String anlami_en;
    String aciklama_en;
    String ad_ar;

    public EshusOnlineModel() {
    }

    /**
     * Seven parameters share the String type, so passing them out of this order still compiles but
     * puts text in the wrong fields; the adapter would then show, for example, a meaning where a
     * name belongs.
     */
    public EshusOnlineModel(int id, int siralama, String ad_tr, String anlami_tr, String aciklama_tr, String ad_en, String anlami_en, String aciklama_en, String ad_ar) {
        this.id = id;
        this.siralama = siralama;
        this.ad_tr = ad_tr;
        this.anlami_tr = anlami_tr;
        this.aciklama_tr = aciklama_tr;
        this.ad_en = ad_en;
        this.anlami_en = anlami_en;
        this.aciklama_en = aciklama_en;
        this.ad_ar = ad_ar;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSiralama() {
        return siralama;
    }

    public void setSiralama(int siralama) {
        this.siralama = siralama;
    }

    public String getAd_tr() {
        return ad_tr;
    }

    public void setAd_tr(String ad_tr) {
        this.ad_tr = ad_tr;
    }

    public String getAnlami_tr() {
        return anlami_tr;
    }

    public void setAnlami_tr(String anlami_tr) {
        this.anlami_tr = anlami_tr;
    }

    public String getAciklama_tr() {
        return aciklama_tr;
    }

    public void setAciklama_tr(String aciklama_tr) {
        this.aciklama_tr = aciklama_tr;
    }

    public String getAd_en() {
        return ad_en;
    }

    public void setAd_en(String ad_en) {
        this.ad_en = ad_en;
    }

    public String getAnlami_en() {
        return anlami_en;
    }

    public void setAnlami_en(String anlami_en) {
        this.anlami_en = anlami_en;
    }

    public String getAciklama_en() {
        return aciklama_en;
    }

    public void setAciklama_en(String aciklama_en) {
        this.aciklama_en = aciklama_en;
    }

    public String getAd_ar() {
        return ad_ar;
    }

    public void setAd_ar(String ad_ar) {
        this.ad_ar = ad_ar;
    }
}
