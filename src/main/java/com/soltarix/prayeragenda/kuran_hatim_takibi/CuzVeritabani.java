package com.soltarix.prayeragenda.kuran_hatim_takibi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens cuz.db, which holds only cuz_tablosu. onCreate runs only when the file does not exist yet.
 * Any version change drops the table and recreates it empty, so every juz row and its read flag is
 * lost.
 */
public class CuzVeritabani extends SQLiteOpenHelper {

    private Context nvContext;

    // Veritabanı bilgileri
    // Veritabanı adı
    private static final String DATABASE_NAME = "cuz.db";
    // Veritabanı sürüm numarası
    private static final int DATABASE_VERSION = 1;

    // Veritabanı için Constructor metodu
    public CuzVeritabani(Context context) {
        // null selects the default cursor factory. Raising DATABASE_VERSION makes the next open
        // call onUpgrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Geriye bir veri döndürmeyen SQL sorgularını çalıştırır.
    // Tablo oluşturur, Tablo sütunlarının düzenlemesini yapar.
    @Override
    public void onCreate(SQLiteDatabase db) {

        // tablo oluşturma sorgusu (Sütun türleri ve veri takibi metinlerini içerir.)
        String tabloOlustur_SQL = "CREATE TABLE " + CuzContract.CuzContractEntry.TABLE_NAME + " ("
                + CuzContract.CuzContractEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + CuzContract.CuzContractEntry.COLUMN_CUZADI_TR + " TEXT NOT NULL, "
                + CuzContract.CuzContractEntry.COLUMN_CUZADI_EN + " TEXT, "
                + CuzContract.CuzContractEntry.COLUMN_CUZ_OKUNDUMU + " TEXT);";

        // Tablo oluşturma sorgumuzu çalıştırır ve tablo için yer ayırır.
        db.execSQL(tabloOlustur_SQL);

    }

    // Veritabanı sürümü değiştiğinde çağrılır.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Varolan tabloyu siler
        db.execSQL("DROP TABLE IF EXISTS " + CuzContract.CuzContractEntry.TABLE_NAME);
        // Yeni sürümü oluşturur
        onCreate(db);
    }

}
