package com.soltarix.prayeragenda.kuran_hatim_takibi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens hatim.db, a separate file from cuz.db, so no single transaction covers both tables.
 * onCreate runs only when the file is missing. A version change drops hatim_tablosu and recreates
 * it, losing every recorded hatim.
 */
public class HatimVeriTabani extends SQLiteOpenHelper {

    private Context nvContext;

    // Veritabanı bilgileri
    // Veritabanı adı
    private static final String DATABASE_NAME = "hatim.db";
    // Veritabanı sürüm numarası
    private static final int DATABASE_VERSION = 1;

    // Veritabanı için Constructor metodu
    public HatimVeriTabani(Context context) {
        // null selects the default cursor factory.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Geriye bir veri döndürmeyen SQL sorgularını çalıştırır.
    // Tablo oluşturur, Tablo sütunlarının düzenlemesini yapar.
    @Override
    public void onCreate(SQLiteDatabase db) {

        // tablo oluşturma sorgusu (Sütun türleri ve veri takibi metinlerini içerir.)
        String tabloOlustur_SQL = "CREATE TABLE " + HatimContract.HatimContractEntry.TABLE_NAME + " ("
                + HatimContract.HatimContractEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + HatimContract.HatimContractEntry.COLUMN_HATIMADI + " TEXT NOT NULL, "
                + HatimContract.HatimContractEntry.COLUMN_CUZ_SAYISI + " INTEGER NOT NULL, "
                + HatimContract.HatimContractEntry.COLUMN_HATIM_BASLANGICI + " TEXT NOT NULL, "
                + HatimContract.HatimContractEntry.COLUMN_HATIM_BITISI + " TEXT, "
                + HatimContract.HatimContractEntry.COLUMN_HATIM_NOTU + " TEXT);";

        // Tablo oluşturma sorgumuzu çalıştırır ve tablo için yer ayırır.
        db.execSQL(tabloOlustur_SQL);

    }

    // Veritabanı sürümü değiştiğinde çağrılır.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Varolan tabloyu siler
        db.execSQL("DROP TABLE IF EXISTS " + HatimContract.HatimContractEntry.TABLE_NAME);
        // Yeni sürümü oluşturur
        onCreate(db);
    }

}
