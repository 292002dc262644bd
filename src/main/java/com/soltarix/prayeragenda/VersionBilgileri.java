/*
 * Holds one version record, with an id, a code, a name and two change texts suffixed tr and en,
 * all set by the constructor; only the name and the two texts have getters.
 */
package com.soltarix.prayeragenda;

public class VersionBilgileri {

    private int version_id;
    private int version_code;
    private String version_name;
    private String yenilikler_tr;
    private String yenilikler_en;

    public VersionBilgileri(int version_id, int version_code, String version_name, String yenilikler_tr, String yenilikler_en) {
        this.version_id = version_id;
        this.version_code = version_code;
        this.version_name = version_name;
        this.yenilikler_tr = yenilikler_tr;
        this.yenilikler_en = yenilikler_en;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getYenilikler_tr() {
        return yenilikler_tr;
    }

    public String getYenilikler_en() {
        return yenilikler_en;
    }
}
