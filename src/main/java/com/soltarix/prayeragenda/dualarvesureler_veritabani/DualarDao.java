/*
 * Reads, searches, inserts and deletes prayer rows through a DualarVeritabani passed into each
 * call. The three queries share one mapping from cursor columns to the eight-argument DuaBilgileri
 * constructor and return rows with the newest timestamp first. The two searches, the insert and
 * the delete close the database they obtained before returning.
 */
package com.soltarix.prayeragenda.dualarvesureler_veritabani;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DualarDao {

	/**
	 * An empty table yields an empty list; getColumnIndexOrThrow throws IllegalArgumentException
	 * if the table lacks any of the eight columns read.
	 */
	public ArrayList<DuaBilgileri> tumDualar(DualarVeritabani dualarVeritabani){
		ArrayList<DuaBilgileri> alDualarList = new ArrayList<>();
		
		String sqlQuery = "SELECT * FROM " + DualarContract.DuaContractEntry.TABLE_NAME 
				+ " ORDER BY " + DualarContract.DuaContractEntry.COLUMN_TIMESTAMP + " DESC";
		SQLiteDatabase db = dualarVeritabani.getWritableDatabase();
		
		Cursor dualarCursor = db.rawQuery(sqlQuery, null);
		
		// The cursor starts before the first row, so this loop visits each row once and stops when
		// moveToNext returns false.
		while(dualarCursor.moveToNext()){
			int duaId = dualarCursor.getInt
					(dualarCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry._ID));
			String duaBaslik = dualarCursor.getString
					(dualarCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_BASLIK));
			String duaIcerik = dualarCursor.getString
					(dualarCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_ICERIK));
			String duaNotlar = dualarCursor.getString
					(dualarCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_NOTLAR));
			String duaArabic = dualarCursor.getString
					(dualarCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_DUA_ARABIC));
			String duaBaslikEn = dualarCursor.getString
					(dualarCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_DUA_BASLIK_EN));
			String duaIcerikEn = dualarCursor.getString
					(dualarCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_DUA_ICERIK_EN));
			String duaNotlarEn = dualarCursor.getString
					(dualarCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_DUA_NOTLAR_EN));


			alDualarList.add(new DuaBilgileri(duaId, duaBaslik, duaIcerik, duaNotlar,
					duaArabic,duaBaslikEn,duaIcerikEn,duaNotlarEn));
		}
		// Only the cursor is closed here; the connection from getWritableDatabase stays open with
		// the helper.
		dualarCursor.close();
		
		return alDualarList;
	}
	
	/* Dualarda aramayi ekledik... */

	
	public ArrayList<DuaBilgileri> duaAra(DualarVeritabani dualarVeritabani, String strDuaBaslik){
		ArrayList<DuaBilgileri> alDualarList = new ArrayList<>();

		SQLiteDatabase db = dualarVeritabani.getWritableDatabase();
		String sqlQuery = "SELECT * FROM " 
				+ DualarContract.DuaContractEntry.TABLE_NAME + " WHERE "
				+ DualarContract.DuaContractEntry.COLUMN_BASLIK + " like ?"
				+ " ORDER BY " + DualarContract.DuaContractEntry.COLUMN_TIMESTAMP + " DESC";
		
		// Matches titles containing the term anywhere, so "sabah" becomes "%sabah%". The term is
		// bound as an argument rather than spliced into the SQL, but % and _ inside it still act
		// as LIKE wildcards, and a null term becomes the literal "%null%". SQLite's LIKE ignores
		// case only for ASCII letters, so Turkish letters such as "Ş" match only in the same case.
		Cursor duaCursor = db.rawQuery(sqlQuery, new String[]{"%" + strDuaBaslik + "%"});
		
		while (duaCursor.moveToNext()) {

			int duaId = duaCursor.getInt
					(duaCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry._ID));
			String duaBaslik = duaCursor.getString
					(duaCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_BASLIK));
			String duaIcerik = duaCursor.getString
					(duaCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_ICERIK));
			String duaNotlar = duaCursor.getString
					(duaCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_NOTLAR));

			String duaArabic = duaCursor.getString
					(duaCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_DUA_ARABIC));


			String duaBaslikEn = duaCursor.getString
					(duaCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_DUA_BASLIK_EN));

			String duaIcerikEn = duaCursor.getString
					(duaCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_DUA_ICERIK_EN));

			String duaNotlarEn = duaCursor.getString
					(duaCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_DUA_NOTLAR_EN));
			

			alDualarList.add(new DuaBilgileri(duaId, duaBaslik, duaIcerik, duaNotlar,
					duaArabic,duaBaslikEn,duaIcerikEn,duaNotlarEn));
		}
		db.close();
		duaCursor.close();
		
		return alDualarList;
	}

	/**
	 * Runs the same substring search as duaAra, but on the English title column.
	 */
	public ArrayList<DuaBilgileri> duaAraEn(DualarVeritabani dualarVeritabani, String strDuaBaslik_en){
		ArrayList<DuaBilgileri> alDualarList = new ArrayList<>();
		SQLiteDatabase db = dualarVeritabani.getWritableDatabase();
		String sqlQuery = "SELECT * FROM "
				+ DualarContract.DuaContractEntry.TABLE_NAME + " WHERE "
				+ DualarContract.DuaContractEntry.COLUMN_DUA_BASLIK_EN + " like ?"
				+ " ORDER BY " + DualarContract.DuaContractEntry.COLUMN_TIMESTAMP + " DESC";

		Cursor duaCursor = db.rawQuery(sqlQuery, new String[]{"%" + strDuaBaslik_en + "%"});

		while (duaCursor.moveToNext()) {

			int duaId = duaCursor.getInt
					(duaCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry._ID));
			String duaBaslik = duaCursor.getString
					(duaCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_BASLIK));
			String duaIcerik = duaCursor.getString
					(duaCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_ICERIK));
			String duaNotlar = duaCursor.getString
					(duaCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_NOTLAR));
			String duaArabic = duaCursor.getString
					(duaCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_DUA_ARABIC));
			String duaBaslikEn = duaCursor.getString
					(duaCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_DUA_BASLIK_EN));
			String duaIcerikEn = duaCursor.getString
					(duaCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_DUA_ICERIK_EN));
			String duaNotlarEn = duaCursor.getString
					(duaCursor.getColumnIndexOrThrow(DualarContract.DuaContractEntry.COLUMN_DUA_NOTLAR_EN));


			alDualarList.add(new DuaBilgileri(duaId, duaBaslik, duaIcerik, duaNotlar,
					duaArabic,duaBaslikEn,duaIcerikEn,duaNotlarEn));
		}
		db.close();
		duaCursor.close();

		return alDualarList;
	}
	
	/**
	 * The Turkish and English fields go into their columns. The Arabic column is not among the
	 * values, so the new row gets NULL there, and timestamp takes its CURRENT_TIMESTAMP default.
	 */
	public void duaEkle(DualarVeritabani dualarVeritabani,
						String duaBaslik, String duaIcerik, String duaNotlar,
						String duaBaslik_enTxt,String duaIcerik_enTxt,String duaNotlar_enTxt, int duaArabicId) {
		SQLiteDatabase dualarVeritabanina = dualarVeritabani.getWritableDatabase();

		ContentValues yeniDuaDegerleri = new ContentValues();
		yeniDuaDegerleri.put(DualarContract.DuaContractEntry.COLUMN_BASLIK, duaBaslik);
		yeniDuaDegerleri.put(DualarContract.DuaContractEntry.COLUMN_ICERIK, duaIcerik);
		yeniDuaDegerleri.put(DualarContract.DuaContractEntry.COLUMN_NOTLAR, duaNotlar);

		yeniDuaDegerleri.put(DualarContract.DuaContractEntry.COLUMN_DUA_BASLIK_EN, duaBaslik_enTxt);
		yeniDuaDegerleri.put(DualarContract.DuaContractEntry.COLUMN_DUA_ICERIK_EN, duaIcerik_enTxt);
		yeniDuaDegerleri.put(DualarContract.DuaContractEntry.COLUMN_DUA_NOTLAR_EN, duaNotlar_enTxt);

		// insertOrThrow throws SQLException instead of returning -1, for example when a null title
		// breaks the NOT NULL rule of the schema DualarVeritabani creates.
		dualarVeritabanina.insertOrThrow(DualarContract.DuaContractEntry.TABLE_NAME,
				null, yeniDuaDegerleri);
		dualarVeritabanina.close();
	}
	
	public void duaSil(DualarVeritabani dualarVeritabani, int duaId) {
		SQLiteDatabase dualarVeritabanina = dualarVeritabani.getWritableDatabase();

		// Deletes by _id, bound as a string; an id with no matching row deletes nothing and raises
		// no error.
		dualarVeritabanina.delete(DualarContract.DuaContractEntry.TABLE_NAME,
				DualarContract.DuaContractEntry._ID + "=?",
				new String[]{String.valueOf(duaId)});
		dualarVeritabanina.close();
	}
}
