/*
 * Defines the kuran_arapca.db SQLite file and its single table kuran_arapcasi, which KuranOkuDAO
 * reads and writes. SQLiteOpenHelper runs onCreate the first time the file is opened. It runs
 * onUpgrade when DATABASE_VERSION is higher than the stored version, and that drops and rebuilds
 * the table, losing all rows and their read status.
 */
package com.soltarix.prayeragenda.kuranokubenden;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class KuranOkuVeritabani extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "kuran_arapca.db";
    /**
     * Raising this number makes existing installs run onUpgrade, which wipes the table.
     */
    private static final int DATABASE_VERSION = 1;
    private Context nvContext;

    public KuranOkuVeritabani(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Every column except _id is NOT NULL, so each insert must supply all seventeen values.
        database.execSQL("CREATE TABLE kuran_arapcasi (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "number INTEGER NOT NULL, " +
                "name TEXT NOT NULL, " +
                "englishName TEXT NOT NULL, " +
                "englishNameTranslation TEXT NOT NULL, " +
                "revelationType TEXT NOT NULL, " +
                "ayetnumber INTEGER NOT NULL, " +
                "text TEXT NOT NULL, " +
                "numberInSurah INTEGER NOT NULL, " +
                "juz INTEGER NOT NULL, " +
                "manzil INTEGER NOT NULL, " +
                "page INTEGER NOT NULL, " +
                "ruku INTEGER NOT NULL, " +
                "hizbQuarter INTEGER NOT NULL, " +
                "sajda TEXT NOT NULL, " +
                "ayet_okundumu INTEGER NOT NULL, " +
                "sure_okundumu INTEGER NOT NULL, " +
                "cuz_okundumu INTEGER NOT NULL" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // IF EXISTS lets the upgrade succeed even when the table is already missing.
        database.execSQL("DROP TABLE IF EXISTS kuran_arapcasi");
        onCreate(database);
    }
}
