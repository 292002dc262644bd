/*
 * Opens "duavesureler.db" at version 1, the same file name DatabaseCopyHelperDuaSure copies from
 * assets. It defines the prayer table for when SQLiteOpenHelper finds no schema version in the
 * file yet.
 */
package com.soltarix.prayeragenda.dualarvesureler_veritabani;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DualarVeritabani extends SQLiteOpenHelper{
	private static final String DATABASE_NAME = "duavesureler.db";
	private static final int DATABASE_VERSION = 1;
	private Context dContext;
	public DualarVeritabani(Context dContext){
		super(dContext, DATABASE_NAME, null, DATABASE_VERSION);
			this.dContext = dContext;
	}
	
	@Override
	public void onCreate(SQLiteDatabase veritabani) {
		// Creates _id as an autoincrementing key, requires title and text, and fills timestamp
		// with the insert time, which DualarDao sorts on.
		String sqlOlusturma = "CREATE TABLE " + DualarContract.DuaContractEntry.TABLE_NAME + " ("
				+ DualarContract.DuaContractEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ DualarContract.DuaContractEntry.COLUMN_BASLIK + " TEXT NOT NULL,"
				+ DualarContract.DuaContractEntry.COLUMN_ICERIK + " TEXT NOT NULL,"
				+ DualarContract.DuaContractEntry.COLUMN_NOTLAR + " TEXT,"
				+ DualarContract.DuaContractEntry.COLUMN_TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP,"

				+ DualarContract.DuaContractEntry.COLUMN_DUA_ARABIC + " TEXT,"
				+ DualarContract.DuaContractEntry.COLUMN_DUA_BASLIK_EN + " TEXT,"
				+ DualarContract.DuaContractEntry.COLUMN_DUA_ICERIK_EN + " TEXT,"
				+ DualarContract.DuaContractEntry.COLUMN_DUA_NOTLAR_EN + " TEXT"

				+ " );";
		
		veritabani.execSQL(sqlOlusturma);							
	}

	@Override
	public void onUpgrade(SQLiteDatabase veritabani, int eskiVersiyon, int yeniVersiyon) {
		// Raising DATABASE_VERSION drops the table and all its rows, then recreates it empty
		// through onCreate.
		String sqlUpgrade = "DROP TABLE IF EXISTS " 
				+ DualarContract.DuaContractEntry.TABLE_NAME;
		veritabani.execSQL(sqlUpgrade);
		onCreate(veritabani);
	}

}
