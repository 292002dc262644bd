/*
 * Opens the SQLite file that holds book and chat records for KitapSohbetDao, creating it on first
 * use. Ids use AUTOINCREMENT, so a deleted record's id is never handed out again, and the
 * timestamp defaults to the insert time. Raising DATABASE_VERSION makes onUpgrade drop the table,
 * losing every saved record, and then recreate it.
 */
package com.soltarix.prayeragenda.kitap_sohbet_islemleri;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soltarix.prayeragenda.kitap_sohbet_islemleri.KitapSohbetContract.KitapSohbetContractEntry;

public class KitapSohbetVeritabani extends SQLiteOpenHelper {
    private Context kContext;
    private static final String DATABASE_NAME = "kitaplarvesohbetler.db";
    /**
     * Compared with the version stored in the file; while it stays at 1, onUpgrade is not called.
     */
    private static final int DATABASE_VERSION = 1;

    //Opens or creates the database
    public KitapSohbetVeritabani(Context context) {
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    //Table Generation
    @Override
    public void onCreate(SQLiteDatabase db) {
        final String KITAPSOLUSTUR = "CREATE TABLE "+
                KitapSohbetContractEntry.TABLE_NAME+" ("+
                KitapSohbetContractEntry._ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
                KitapSohbetContractEntry.COLUMN_BASLIK+" TEXT NOT NULL, "+
                KitapSohbetContractEntry.COLUMN_ICERIK+" TEXT NOT NULL, "+
                KitapSohbetContractEntry.COLUMN_NOTLAR+" TEXT, "+
                KitapSohbetContractEntry.COLUMN_TUR+" TEXT NOT NULL, "+
                KitapSohbetContractEntry.COLUMN_TIMESTAMP+" TIMESTAMP DEFAULT CURRENT_TIMESTAMP"+
                ");";
        db.execSQL(KITAPSOLUSTUR);
    }

    //Update: Drops and recreates the table
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("DROP TABLE IF EXISTS " + KitapSohbetContractEntry.TABLE_NAME);
        onCreate(db);
    }

}
