/*
 * Opens the kuran_meal.db SQLite database and defines the kuran_meali table from the names in
 * MealContract. The table is created on first open; on a version increase, onUpgrade drops it and
 * builds it again, so every stored verse is lost.
 */
package com.soltarix.prayeragenda.kuranokubenden.mealler;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MealVeritabani extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade run on existing installs, which deletes all stored rows.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "kuran_meal.db";
    private Context nvContext;

    /**
     * Passing null uses the default cursor factory.
     */
    public MealVeritabani( Context context ) {
        super( context, DATABASE_NAME, null, DATABASE_VERSION );
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is an autoincrement primary key and every other column is NOT NULL, which is why
        // inserts with null text are rejected.
        final String SQL_CREATE_KURAN_MEALLERI = "CREATE TABLE " + MealContract.MealContractEntry.TABLE_NAME + " (" +

                MealContract.MealContractEntry._ID                          + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                MealContract.MealContractEntry.COLUMN_SURE_NO               + " INTEGER NOT NULL, "  +
                MealContract.MealContractEntry.COLUMN_SURE_NAME             + " TEXT NOT NULL, " +
                MealContract.MealContractEntry.COLUMN_EN_NAME               + " TEXT NOT NULL, " +
                MealContract.MealContractEntry.COLUMN_EN_NAME_TRANS         + " TEXT NOT NULL, " +
                MealContract.MealContractEntry.COLUMN_VAHIY_TURU            + " TEXT NOT NULL, "  +
                MealContract.MealContractEntry.COLUMN_AYET_NO               + " INTEGER NOT NULL, " +
                MealContract.MealContractEntry.COLUMN_AYET_TEXT             + " TEXT NOT NULL, "  +
                MealContract.MealContractEntry.COLUMN_AYET_SURE_NO          + " INTEGER NOT NULL, " +
                MealContract.MealContractEntry.COLUMN_CUZ                   + " INTEGER NOT NULL, " +
                MealContract.MealContractEntry.COLUMN_MENZIL                + " INTEGER NOT NULL, " +
                MealContract.MealContractEntry.COLUMN_SAYFA                 + " INTEGER NOT NULL, " +
                MealContract.MealContractEntry.COLUMN_RUKU                  + " INTEGER NOT NULL, " +
                MealContract.MealContractEntry.COLUMN_HIZBQUARTER           + " INTEGER NOT NULL, " +
                MealContract.MealContractEntry.COLUMN_SECDE                 + " TEXT NOT NULL" +  ");";

        db.execSQL( SQL_CREATE_KURAN_MEALLERI );

    }




    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drops the table and recreates it empty, with no data carried over from oldVersion.
        db.execSQL("DROP TABLE IF EXISTS " +MealContract.MealContractEntry.TABLE_NAME);
        onCreate( db );
    }


}
