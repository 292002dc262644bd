package com.soltarix.prayeragenda.kuran_hatim_takibi;

import android.provider.BaseColumns;

public class HatimContract {

    /**
     * The name, juz count and start columns are NOT NULL in HatimVeriTabani, so every insert must
     * supply them; end and note may be null.
     */
    public static final class HatimContractEntry implements BaseColumns {

        // Hatim tablosunun adı
        public static final String TABLE_NAME = "hatim_tablosu";

        public static final String COLUMN_HATIMADI = "hatim_adi"; // Hatim adı
        public static final String COLUMN_CUZ_SAYISI = "cuz_sayisi"; // Okunan Cüz sayısı
        public static final String COLUMN_HATIM_BASLANGICI = "hatim_baslangici"; // Hatim başlangıç tarihi
        public static final String COLUMN_HATIM_BITISI = "hatim_bitisi"; // Hatim bitiş tarihi
        public static final String COLUMN_HATIM_NOTU = "hatim_notu"; // Hatim notu
    }
}
