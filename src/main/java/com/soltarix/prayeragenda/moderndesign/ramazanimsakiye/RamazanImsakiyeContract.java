/*
 * Gives the name of the SQLite table for the imsakiye rows and the names of its columns, so
 * queries and the ImsakiyeModel fields can refer to the same strings. Most column names match the
 * model's field names, except the counter column, whose name differs from the field
 * hicriGunSayisi.
 */
package com.soltarix.prayeragenda.moderndesign.ramazanimsakiye;

import android.provider.BaseColumns;

public class RamazanImsakiyeContract {

    public RamazanImsakiyeContract() {
    }

    /**
     * Implementing BaseColumns adds the standard _ID and _COUNT names, so the table's row id
     * column can be referred to as _ID.
     */
    public static final class RamazanImsakiyeContractEntry implements BaseColumns {

        public static final String TABLE_NAME = "ramazanimsakiye_tablosu";
        /**
         * The column is named nv_hicri_gunsayisi, while the model field is hicriGunSayisi, so code
         * that maps columns to fields has to pair these two by hand.
         */
        public static final String COLUMN_HICRI_GUN_SAYISI = "nv_hicri_gunsayisi";
        public static final String COLUMN_TARIH_HICRI = "nv_hicri_tarih";
        public static final String COLUMN_TARIH_HICRIEN = "nv_hicri_tarihEN";
        public static final String COLUMN_TARIH = "nv_tarih";
        public static final String COLUMN_IMSAK = "nv_imsak";
        public static final String COLUMN_GUNES = "nv_gunes";
        public static final String COLUMN_OGLE = "nv_ogle";
        public static final String COLUMN_IKINDI = "nv_ikindi";
        public static final String COLUMN_AKSAM = "nv_aksam";
        public static final String COLUMN_YATSI = "nv_yatsi";
        public static final String COLUMN_ULKE = "nv_ulke";
        public static final String COLUMN_IL = "nv_il";
        public static final String COLUMN_ILCE = "nv_ilce";
        public static final String COLUMN_ADRES = "nv_adres";
        public static final String COLUMN_OZELGUNADI = "ozelGunAdi";
        public static final String COLUMN_OZELGUNADI_EN = "ozelGunAdiEN";

    }
}
