package com.soltarix.prayeragenda.kuran_hatim_takibi;

import android.provider.BaseColumns;

public class CuzContract {

    /**
     * _ID comes from BaseColumns and becomes the autoincrement primary key in CuzVeritabani; the
     * other three names must match that CREATE statement.
     */
    public static final class CuzContractEntry implements BaseColumns {

        // Cüz tablosunun adı
        public static final String TABLE_NAME = "cuz_tablosu";

        public static final String COLUMN_CUZADI_TR = "cuzadi_tr"; // Cüz adı
        public static final String COLUMN_CUZADI_EN = "cuzadi_en"; // Cüz adı
        public static final String COLUMN_CUZ_OKUNDUMU = "cuz_okundumu"; // Cüz okundu mu bilgisi
    }
}
