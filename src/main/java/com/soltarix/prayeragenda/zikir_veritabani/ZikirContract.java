/*
 * Names of the zikir table and its columns are kept here as constants, so that SQL and cursor code
 * can refer to them without repeating the literal strings.
 */
package com.soltarix.prayeragenda.zikir_veritabani;

import android.provider.BaseColumns;

public class ZikirContract {


    /**
     * Implementing BaseColumns adds the inherited _ID and _COUNT column names to this entry.
     */
    public static final class ZikirContractEntry implements BaseColumns{

        public static final String TABLE_NAME = "zikir_tablosu";
        public static final String COLUMN_BASLIK = "zikir_baslik";
        public static final String COLUMN_ICERIK = "zikir_icerik";
        public static final String COLUMN_NOTLAR = "zikir_notlar";
        public static final String COLUMN_ZIKIR_SAYISI = "zikir_sayisi";

        /**
         * English counterparts of the three text columns above.
         */
        public static final String COLUMN_BASLIK_EN = "zikir_baslik_en";
        public static final String COLUMN_ICERIK_EN = "zikir_icerik_en";
        public static final String COLUMN_NOTLAR_EN = "zikir_notlar_en";

        public static final String COLUMN_TIMESTAMP = "timestamp";

    }



}
