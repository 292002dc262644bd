/*
 * Names the kuran_meali table and its columns, so MealVeritabani creates the schema and MealDAO
 * reads and writes it with the same strings.
 */
package com.soltarix.prayeragenda.kuranokubenden.mealler;

import android.provider.BaseColumns;

public class MealContract {


    /**
     * Implementing BaseColumns supplies _ID, which MealVeritabani uses as the autoincrement key.
     */
    public static final class MealContractEntry implements BaseColumns {

        public static final String TABLE_NAME = "kuran_meali";

        /**
         * These constants are the real SQL column names, and MealDAO's WHERE clauses use "page"
         * and "number" literally, so renaming a constant also needs those queries changed.
         */
        public static final String COLUMN_SURE_NO = "number";
        public static final String COLUMN_SURE_NAME = "name";
        public static final String COLUMN_EN_NAME = "englishName";
        public static final String COLUMN_EN_NAME_TRANS = "englishNameTranslation";
        public static final String COLUMN_VAHIY_TURU = "revelationType";
        public static final String COLUMN_AYET_NO = "ayetnumber";
        public static final String COLUMN_AYET_TEXT = "text";
        public static final String COLUMN_AYET_SURE_NO= "numberInSurah";
        public static final String COLUMN_CUZ = "juz";
        public static final String COLUMN_MENZIL = "manzil";
        public static final String COLUMN_SAYFA = "page";
        public static final String COLUMN_RUKU = "ruku";
        public static final String COLUMN_HIZBQUARTER = "hizbQuarter";
        public static final String COLUMN_SECDE = "sajda";

    }
}
