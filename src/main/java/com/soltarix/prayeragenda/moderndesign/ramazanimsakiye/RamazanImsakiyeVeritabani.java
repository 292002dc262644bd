/*
 * Owns the SQLite file ramazanimsakiye.db at schema version 1 and creates its single table,
 * ramazanimsakiye_tablosu, the first time the database is opened through getReadableDatabase or
 * getWritableDatabase. Any version increase drops and recreates that table, which discards every
 * stored row.
 */
package com.soltarix.prayeragenda.moderndesign.ramazanimsakiye;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RamazanImsakiyeVeritabani extends SQLiteOpenHelper {

    private Context nvContext;

    private static final String DATABASE_NAME = "ramazanimsakiye.db";
    /**
     * Raising this value makes onUpgrade run on the next open, which leaves the table empty.
     */
    private static final int DATABASE_VERSION = 1;

    public RamazanImsakiyeVeritabani(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // These column names are the exact strings RamazanImsakiyeDAO reads and writes. Dates and
        // times are stored as TEXT, and only ozelGunAdi and ozelGunAdiEN may be NULL.
        String ramazanimsakiye_tablosu = "CREATE TABLE ramazanimsakiye_tablosu " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "nv_hicri_gunsayisi TEXT NOT NULL, " +
                "nv_hicri_tarih TEXT NOT NULL, " +
                "nv_hicri_tarihEN TEXT NOT NULL, " +
                "nv_tarih TEXT NOT NULL, " +
                "nv_imsak TEXT NOT NULL, " +
                "nv_gunes TEXT NOT NULL, " +
                "nv_ogle TEXT NOT NULL, " +
                "nv_ikindi TEXT NOT NULL, " +
                "nv_aksam TEXT NOT NULL, " +
                "nv_yatsi TEXT NOT NULL, " +
                "nv_ulke TEXT NOT NULL, " +
                "nv_il TEXT NOT NULL, " +
                "nv_ilce TEXT NOT NULL, " +
                "nv_adres TEXT NOT NULL, " +
                "ozelGunAdi TEXT, " +
                "ozelGunAdiEN TEXT);";
        db.execSQL(ramazanimsakiye_tablosu);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String ramazanimsakiyeTablosuSil = "DROP TABLE IF EXISTS ramazanimsakiye_tablosu";
        db.execSQL(ramazanimsakiyeTablosuSil);
        onCreate(db);
    }
}
