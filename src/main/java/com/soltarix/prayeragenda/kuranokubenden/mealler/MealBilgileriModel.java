/*
 * Holds one row of the kuran_meali table: a single verse with its surah names, revelation type,
 * text and position counters. MealDAO builds each instance through the 15-argument constructor
 * straight from a cursor row. The fields are package-private, so classes in this package can read
 * them without the getters.
 */
package com.soltarix.prayeragenda.kuranokubenden.mealler;

public class MealBilgileriModel {

     /**
      * Holds the row's _id primary key, which MealDAO reads by the literal column name "_id".
      */
     int kuran_id;
   int SURE_NO ;
    String SURE_NAME;
    String EN_NAME;
    String EN_NAME_TRANS;
    String VAHIY_TURU ;
    /**
     * AYET_NO comes from the "ayetnumber" column, while AYET_SURE_NO below comes from
     * "numberInSurah"; the two are separate values, so keep them apart when mapping.
     */
    int AYET_NO ;
    String AYET_TEXT ;
    int AYET_SURE_NO ;
    int CUZ ;
    int MENZIL ;
    int SAYFA ;
    int RUKU ;
    int HIZBQUARTER ;
    /**
     * Kept as a String because the column is declared TEXT NOT NULL.
     */
    String SECDE ;

    /**
     * Leaves every int at 0 and every String at null until a setter runs.
     */
    public MealBilgileriModel() {
    }

    /**
     * MealDAO passes cursor values in exactly this parameter order, and several neighbours share a
     * type, so swapping two int or two String parameters still compiles but silently stores values
     * in the wrong fields.
     */
    public MealBilgileriModel(int kuran_id, int SURE_NO, String SURE_NAME, String EN_NAME, String EN_NAME_TRANS,
                              String VAHIY_TURU, int AYET_NO, String AYET_TEXT, int AYET_SURE_NO, int CUZ, int MENZIL,
                              int SAYFA, int RUKU, int HIZBQUARTER, String SECDE) {
      this.kuran_id=kuran_id;
        this.SURE_NO = SURE_NO;
        this.SURE_NAME = SURE_NAME;
        this.EN_NAME = EN_NAME;
        this.EN_NAME_TRANS = EN_NAME_TRANS;
        this.VAHIY_TURU = VAHIY_TURU;
        this.AYET_NO = AYET_NO;
        this.AYET_TEXT = AYET_TEXT;
        this.AYET_SURE_NO = AYET_SURE_NO;
        this.CUZ = CUZ;
        this.MENZIL = MENZIL;
        this.SAYFA = SAYFA;
        this.RUKU = RUKU;
        this.HIZBQUARTER = HIZBQUARTER;
        this.SECDE = SECDE;
    }

    public int getKuran_id() {
        return kuran_id;
    }

    public void setKuran_id(int kuran_id) {
        this.kuran_id = kuran_id;
    }

    public int getSURE_NO() {
        return SURE_NO;
    }

    public void setSURE_NO(int SURE_NO) {
        this.SURE_NO = SURE_NO;
    }

    public String getSURE_NAME() {
        return SURE_NAME;
    }

    public void setSURE_NAME(String SURE_NAME) {
        this.SURE_NAME = SURE_NAME;
    }

    public String getEN_NAME() {
        return EN_NAME;
    }

    public void setEN_NAME(String EN_NAME) {
        this.EN_NAME = EN_NAME;
    }

    public String getEN_NAME_TRANS() {
        return EN_NAME_TRANS;
    }

    public void setEN_NAME_TRANS(String EN_NAME_TRANS) {
        this.EN_NAME_TRANS = EN_NAME_TRANS;
    }

    public String getVAHIY_TURU() {
        return VAHIY_TURU;
    }

    public void setVAHIY_TURU(String VAHIY_TURU) {
        this.VAHIY_TURU = VAHIY_TURU;
    }

    public int getAYET_NO() {
        return AYET_NO;
    }

    public void setAYET_NO(int AYET_NO) {
        this.AYET_NO = AYET_NO;
    }

    public String getAYET_TEXT() {
        return AYET_TEXT;
    }

    public void setAYET_TEXT(String AYET_TEXT) {
        this.AYET_TEXT = AYET_TEXT;
    }

    public int getAYET_SURE_NO() {
        return AYET_SURE_NO;
    }

    public void setAYET_SURE_NO(int AYET_SURE_NO) {
        this.AYET_SURE_NO = AYET_SURE_NO;
    }

    public int getCUZ() {
        return CUZ;
    }

    public void setCUZ(int CUZ) {
        this.CUZ = CUZ;
    }

    public int getMENZIL() {
        return MENZIL;
    }

    public void setMENZIL(int MENZIL) {
        this.MENZIL = MENZIL;
    }

    public int getSAYFA() {
        return SAYFA;
    }

    public void setSAYFA(int SAYFA) {
        this.SAYFA = SAYFA;
    }

    public int getRUKU() {
        return RUKU;
    }

    public void setRUKU(int RUKU) {
        this.RUKU = RUKU;
    }

    public int getHIZBQUARTER() {
        return HIZBQUARTER;
    }

    public void setHIZBQUARTER(int HIZBQUARTER) {
        this.HIZBQUARTER = HIZBQUARTER;
    }

    public String getSECDE() {
        return SECDE;
    }

    public void setSECDE(String SECDE) {
        this.SECDE = SECDE;
    }
}
