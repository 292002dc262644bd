/*
 * Holds the table and column names of the kuran_arapcasi table as string constants; implementing
 * BaseColumns also gives KuranOkuContractEntry the standard _ID and _COUNT names.
 */
package com.soltarix.prayeragenda.kuranokubenden;

import android.provider.BaseColumns;

public class KuranOkuContract {

    //kur'an-ı kerim arapça tablosunun column bilgileri.

    public static final class KuranOkuContractEntry implements BaseColumns {

        public static final String TABLE_NAME = "kuran_arapcasi";

        public static final String COLUMN_SURE_NO = "number";
        public static final String COLUMN_SURE_NAME = "name";// surename
        public static final String COLUMN_EN_NAME = "englishName"; //surename
        public static final String COLUMN_EN_NAME_TRANS = "englishNameTranslation"; //sure_english
        public static final String COLUMN_VAHIY_TURU = "revelationType";

        public static final String COLUMN_AYET_NO = "ayetnumber";
        public static final String COLUMN_AYET_TEXT = "text";// ayet metni
        public static final String COLUMN_AYET_SURE_NO = "numberInSurah"; //ayetin sure içindeki sırası

        /**
         * Position columns for juz, manzil, page, ruku and hizb quarter, matching the model's int
         * fields in the same order; sajda matches the model's String field instead.
         */
        public static final String COLUMN_CUZ = "juz";
        public static final String COLUMN_MENZIL = "manzil";
        public static final String COLUMN_SAYFA = "page";
        public static final String COLUMN_RUKU = "ruku";
        public static final String COLUMN_HIZBQUARTER = "hizbQuarter";
        public static final String COLUMN_SECDE = "sajda";

        /**
         * Read-state flags per ayet, sure and cüz; the row model holds matching COLUMN_ fields,
         * and the adapter treats 0 as unread and 1 as read.
         */
        public static final String COLUMN_AYETOKUNDUMU = "ayet_okundumu";
        public static final String COLUMN_SUREOKUNDUMU = "sure_okundumu";
        public static final String COLUMN_CUZOKUNDUMU = "cuz_okundumu";
    }

}
