/*
 * Opens "zikirdata.db" at version 1 and creates the single zikir_tablosu table on first use; an
 * upgrade drops that table and recreates it empty.
 */
package com.soltarix.prayeragenda.zikir_veritabani;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ZikirVeritabani extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "zikirdata.db";
    private Context zContext;

    public ZikirVeritabani(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        zContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id uses AUTOINCREMENT so ids of deleted rows are not reused, timestamp is filled with
        // the insert time when no value is given, and the _en columns may be null.
        String CREATE_ZIKIR_TABLOSU = "CREATE TABLE zikir_tablosu ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "zikir_baslik TEXT NOT NULL, "
                + "zikir_icerik TEXT NOT NULL, "
                + "zikir_notlar TEXT, "
                + "zikir_sayisi INTEGER NOT NULL, "
                + "timestamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP,"
                + "zikir_baslik_en TEXT, "
                + "zikir_icerik_en TEXT, "
                + "zikir_notlar_en TEXT);";

        db.execSQL(CREATE_ZIKIR_TABLOSU);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS zikir_tablosu");
        onCreate(db);
    }
}
