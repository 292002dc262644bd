/*
 * Table and column names for kaza records, used by the helper's CREATE TABLE and by the DAO's
 * cursors and updates; the DAO's raw queries also spell the table name out directly.
 */
package com.soltarix.prayeragenda.kaza_takibi;

public class KazalarContract {

    public static final class KazaContractEntry {

        public static final String TABLE_NAME = "kaza_tablosu";
        public static final String ID = "id";
        public static final String COLUMN_KAZA_ADI = "adi";
        public static final String COLUMN_KILINAN = "kilinan";
        public static final String COLUMN_SONRADAN_EKLENEN = "sonradan_eklenen";
        public static final String COLUMN_TOPLAM = "toplam";

    }

}
