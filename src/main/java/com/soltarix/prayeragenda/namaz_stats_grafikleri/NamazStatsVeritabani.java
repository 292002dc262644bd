/*
 * Creates and versions the SQLite file that holds namazstats_tablosu; the DAO gets its database
 * handles from this helper, which runs onCreate when the file is first opened and onUpgrade when
 * DATABASE_VERSION is raised.
 */
package com.soltarix.prayeragenda.namaz_stats_grafikleri;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NamazStatsVeritabani extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "namazistatistik.db";
    private static final int DATABASE_VERSION = 1;
    private Context nsContext;

    /**
     * Every data column is TEXT NOT NULL, so numeric slot values are stored as text, and an insert
     * missing any of them fails.
     */
    private static final String CREATE_TABLE_NAMAZ_STATS =
            "CREATE TABLE namazstats_tablosu ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "namazstats_sabah TEXT NOT NULL, "
            + "namazstats_ogle TEXT NOT NULL, "
            + "namazstats_ikindi TEXT NOT NULL, "
            + "namazstats_aksam TEXT NOT NULL, "
            + "namazstats_yatsi TEXT NOT NULL, "
            + "namazstats_tarih TEXT NOT NULL, "
            + "namazstats_gun TEXT NOT NULL, "
            + "namazstats_ayyil TEXT NOT NULL, "
            + "namazstats_gunsayisi TEXT NOT NULL, "
            + "timestamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP"
            + ");";

    public NamazStatsVeritabani(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_NAMAZ_STATS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DATABASE_VERSION drops the table and rebuilds it empty, so every stored row is
        // lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS namazstats_tablosu");
        onCreate(db);
    }
}
