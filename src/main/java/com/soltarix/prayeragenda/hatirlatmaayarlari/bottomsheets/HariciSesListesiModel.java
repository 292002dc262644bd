/*
 * Holds one sound entry as an integer id and a display name; the adapter reads only the name,
 * through getSesAdi.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.bottomsheets;

public class HariciSesListesiModel {
    int id;
    String sesAdi;

    /**
     * Leaves id at 0 and sesAdi null until the setters are called.
     */
    public HariciSesListesiModel() {
    }

    public HariciSesListesiModel(int id, String sesAdi) {
        this.id = id;
        this.sesAdi = sesAdi;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSesAdi() {
        return sesAdi;
    }

    public void setSesAdi(String sesAdi) {
        this.sesAdi = sesAdi;
    }
}
