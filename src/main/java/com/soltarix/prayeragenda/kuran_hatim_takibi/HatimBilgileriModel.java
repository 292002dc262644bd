/*
 * Carries one hatim record as plain mutable data: id, name, juz count, start and end text, and a
 * note. The three constructors fill progressively more fields and leave the others null. The
 * fragment reads the count, name and id of the latest record to decide whether to start, advance
 * or close a hatim.
 */
package com.soltarix.prayeragenda.kuran_hatim_takibi;

public class HatimBilgileriModel {

    private int id;
    private String hatimAdi;
    /**
     * Number of juz read in this hatim. The fragment treats a count of 30 or more as a finished
     * hatim.
     */
    private int cuzSayisi;
    /**
     * Start and end are plain text. The fragment stores either a value from Utils.today() or "-"
     * here.
     */
    private String cuzBaslangici;
    private String cuzBitisi;
    private String cuzNotu;

    public HatimBilgileriModel() {

        // yapıcı
    }

    public HatimBilgileriModel(int id, String hatimAdi, int cuzSayisi, String cuzBaslangici, String cuzBitisi, String cuzNotu) {
        this.id = id;
        this.hatimAdi = hatimAdi;
        this.cuzSayisi = cuzSayisi;
        this.cuzBaslangici = cuzBaslangici;
        this.cuzBitisi = cuzBitisi;
        this.cuzNotu = cuzNotu;
    }

    /**
     * Leaves cuzBitisi and cuzNotu null.
     */
    public HatimBilgileriModel(int id, String hatimAdi, int cuzSayisi, String cuzBaslangici) {
        this.id = id;
        this.hatimAdi = hatimAdi;
        this.cuzSayisi = cuzSayisi;
        this.cuzBaslangici = cuzBaslangici;
    }

    public HatimBilgileriModel(int id, String hatimAdi, int cuzSayisi, String cuzBaslangici, String cuzBitisi) {
        this.id = id;
        this.hatimAdi = hatimAdi;
        this.cuzSayisi = cuzSayisi;
        this.cuzBaslangici = cuzBaslangici;
        this.cuzBitisi = cuzBitisi;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHatimAdi() {
        return hatimAdi;
    }

    public void setHatimAdi(String hatimAdi) {
        this.hatimAdi = hatimAdi;
    }

    public int getCuzSayisi() {
        return cuzSayisi;
    }

    public void setCuzSayisi(int cuzSayisi) {
        this.cuzSayisi = cuzSayisi;
    }

    public String getCuzBaslangici() {
        return cuzBaslangici;
    }

    public void setCuzBaslangici(String cuzBaslangici) {
        this.cuzBaslangici = cuzBaslangici;
    }

    public String getCuzBitisi() {
        return cuzBitisi;
    }

    public void setCuzBitisi(String cuzBitisi) {
        this.cuzBitisi = cuzBitisi;
    }

    public String getCuzNotu() {
        return cuzNotu;
    }

    public void setCuzNotu(String cuzNotu) {
        this.cuzNotu = cuzNotu;
    }
}
