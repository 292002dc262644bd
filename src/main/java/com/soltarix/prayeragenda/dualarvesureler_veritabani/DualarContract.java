/*
 * Names the prayer table and its columns, shared by the schema in DualarVeritabani and the queries
 * in DualarDao; _ID comes from BaseColumns, and DualarDao sorts every list on the timestamp
 * column, newest first.
 */
package com.soltarix.prayeragenda.dualarvesureler_veritabani;

import android.provider.BaseColumns;

public class DualarContract {
	public static final class DuaContractEntry implements BaseColumns {

		/* Dua veritabanı tablosu */
		public static final String TABLE_NAME = "dua_tablosu";
		
		public static final String COLUMN_BASLIK = "dua_baslik";
		public static final String COLUMN_ICERIK = "dua_icerik";
		public static final String COLUMN_NOTLAR = "dua_notlar";
		/* Timestamp, kayit edildiği zaman için... */
		public static final String COLUMN_TIMESTAMP = "timestamp";

		public static final String COLUMN_DUA_ARABIC = "dua_arabic";
		public static final String COLUMN_DUA_BASLIK_EN = "dua_baslik_en";
		public static final String COLUMN_DUA_ICERIK_EN = "dua_icerik_en";
		public static final String COLUMN_DUA_NOTLAR_EN = "dua_notlar_en";


	}
}
