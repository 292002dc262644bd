/*
 * Names the SQLite table and columns for book and chat records, with _ID coming from BaseColumns.
 * The DAO's raw SQL repeats these names as literal text, so renaming one means changing both
 * places.
 */
package com.soltarix.prayeragenda.kitap_sohbet_islemleri;

import android.provider.BaseColumns;

//Contract class holding the table and column names for books and chats
public class KitapSohbetContract {
    public static final class KitapSohbetContractEntry implements BaseColumns{
        public static final String TABLE_NAME = "kitapsohbet_tablosu";
        public static final String COLUMN_BASLIK = "kitapsohbet_baslik";
        public static final String COLUMN_ICERIK = "kitapsohbet_icerik";
        public static final String COLUMN_NOTLAR = "kitapsohbet_notlar";
        public static final String COLUMN_TUR = "kitapsohbet_turu";
        public static final String COLUMN_TIMESTAMP = "timestamp";
    }
}
