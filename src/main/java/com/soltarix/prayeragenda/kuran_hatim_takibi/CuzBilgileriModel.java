/*
 * Holds one juz row as plain data (a row id, Turkish and English names and a read flag), set
 * through the constructor or setters and returned by getters with no checks.
 */
package com.soltarix.prayeragenda.kuran_hatim_takibi;

public class CuzBilgileriModel {

    private int id;
    private String cuzAdiTR;
    private String cuzAdiEN;
    /**
     * Read flag kept as an int. The fragment writes 1 or 0 here and shows any value other than 0
     * as checked.
     */
    private int cuzOkunduMu;

    public CuzBilgileriModel() {
    }

    public CuzBilgileriModel(int id, String cuzAdiTR, String cuzAdiEN, int cuzOkunduMu) {
        this.id = id;
        this.cuzAdiTR = cuzAdiTR;
        this.cuzAdiEN = cuzAdiEN;
        this.cuzOkunduMu = cuzOkunduMu;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCuzAdiTR() {
        return cuzAdiTR;
    }

    public void setCuzAdiTR(String cuzAdiTR) {
        this.cuzAdiTR = cuzAdiTR;
    }

    public String getCuzAdiEN() {
        return cuzAdiEN;
    }

    public void setCuzAdiEN(String cuzAdiEN) {
        this.cuzAdiEN = cuzAdiEN;
    }

    public int getCuzOkunduMu() {
        return cuzOkunduMu;
    }

    public void setCuzOkunduMu(int cuzOkunduMu) {
        this.cuzOkunduMu = cuzOkunduMu;
    }
}
