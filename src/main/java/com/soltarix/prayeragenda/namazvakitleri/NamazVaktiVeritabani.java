/*
 * Creates and versions the SQLite file that holds the times table, using the schema names from
 * NamazVaktiContract. The DAO takes an instance and calls getReadableDatabase or
 * getWritableDatabase on it. That call runs onCreate on first use and onUpgrade when the version
 * number rises.
 */
package com.soltarix.prayeragenda.namazvakitleri;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NamazVaktiVeritabani extends SQLiteOpenHelper {

    private Context nvContext;
    private static final String DATABASE_NAME="namazvakitleri.db";
    /**
     * Raising this runs onUpgrade on devices that hold an older file, which erases all stored
     * rows.
     */
    private static final int DATABASE_VERSION=1;

    public NamazVaktiVeritabani(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _ID is an autoincrement primary key and every other column is NOT NULL text, so dates
        // and times are stored as strings and any insert with a null value is rejected.
        final String SQL_CREATE_TABLE="CREATE TABLE " + NamazVaktiContract.NamazVaktiContractEntry.TABLE_NAME
                + " (" +
                NamazVaktiContract.NamazVaktiContractEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                NamazVaktiContract.NamazVaktiContractEntry.COLUMN_TARIH + " TEXT NOT NULL, " +
                NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IMSAK + " TEXT NOT NULL, " +
                NamazVaktiContract.NamazVaktiContractEntry.COLUMN_GUNES + " TEXT NOT NULL, " +
                NamazVaktiContract.NamazVaktiContractEntry.COLUMN_OGLE + " TEXT NOT NULL, " +
                NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IKINDI + " TEXT NOT NULL, " +
                NamazVaktiContract.NamazVaktiContractEntry.COLUMN_AKSAM + " TEXT NOT NULL, " +
                NamazVaktiContract.NamazVaktiContractEntry.COLUMN_YATSI + " TEXT NOT NULL, " +
                NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ULKE + " TEXT NOT NULL, " +
                NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IL + " TEXT NOT NULL, " +
                NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ILCE + " TEXT NOT NULL, " +
                NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ADRES + " TEXT NOT NULL" +
                ");";

        db.execSQL(SQL_CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and recreating the table loses all data; nothing is migrated, so the rows must
        // be inserted again after an upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + NamazVaktiContract.NamazVaktiContractEntry.TABLE_NAME);
        onCreate(db);
    }
}
