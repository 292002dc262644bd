/*
 * Reads and writes verse rows in the kuran_meali table through a MealVeritabani helper, plus one
 * read from the kuran_arapcasi table of a KuranOkuVeritabani. Each method gets its database from
 * getWritableDatabase, runs one statement, and for queries maps each cursor row into a
 * MealBilgileriModel in cursor order. Rows are added one per call to mealBilgileriniEkle, and
 * mealEklimiKontroluAyetNoGetir reports the ayetnumber of the last row returned, which callers can
 * compare with an expected count. tumMealleriSil empties the table.
 */
package com.soltarix.prayeragenda.kuranokubenden.mealler;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltarix.prayeragenda.kuranokubenden.KuranOkuVeritabani;

import java.util.ArrayList;

public class MealDAO {

    /**
     * Returns every verse whose page column equals sayfa, or an empty list when no row matches.
     */
    public ArrayList<MealBilgileriModel> tumMeallerList(MealVeritabani mealVeritabani, int sayfa) {

        // sayfa is an int, so concatenation always yields a bare number, e.g. sayfa 5 gives "...
        // WHERE page=5"; "page" must stay equal to COLUMN_SAYFA.
        String sql = "SELECT * FROM " + MealContract.MealContractEntry.TABLE_NAME + " WHERE page=" + sayfa;
        ArrayList<MealBilgileriModel> kuran1PageList = new ArrayList<>();

        SQLiteDatabase mydb = mealVeritabani.getWritableDatabase();
        Cursor cursor = mydb.rawQuery(sql, null);

        while (cursor.moveToNext()) {


            // Each getColumnIndexOrThrow throws IllegalArgumentException if the column is absent
            // from the result, and the argument order must match the MealBilgileriModel
            // constructor.
            MealBilgileriModel kuranmealmodel = new MealBilgileriModel(
                    cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                    cursor.getInt(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_SURE_NO)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_SURE_NAME)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_EN_NAME)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_EN_NAME_TRANS)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_VAHIY_TURU)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_AYET_NO)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_AYET_TEXT)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_AYET_SURE_NO)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_CUZ)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_MENZIL)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_SAYFA)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_RUKU)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_HIZBQUARTER)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_SECDE))

            );

            kuran1PageList.add(kuranmealmodel);
        }
        // Only the cursor is closed here; the helper's database connection stays open for later
        // calls.
        cursor.close();
        return kuran1PageList;

    }


    /**
     * Same mapping as tumMeallerList, but filters on the surah number column, so one call returns
     * all verses of surah sureNo.
     */
    public ArrayList<MealBilgileriModel> sureyeGoreMeallerList(MealVeritabani mealVeritabani, int sureNo) {

        // "number" must stay equal to COLUMN_SURE_NO for this filter to work.
        String sql = "SELECT * FROM " + MealContract.MealContractEntry.TABLE_NAME + " WHERE number=" + sureNo;
        ArrayList<MealBilgileriModel> kuranSureList = new ArrayList<>();

        SQLiteDatabase mydb = mealVeritabani.getWritableDatabase();
        Cursor cursor = mydb.rawQuery(sql, null);

        while (cursor.moveToNext()) {


            MealBilgileriModel kuranmealmodel = new MealBilgileriModel(
                    cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                    cursor.getInt(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_SURE_NO)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_SURE_NAME)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_EN_NAME)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_EN_NAME_TRANS)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_VAHIY_TURU)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_AYET_NO)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_AYET_TEXT)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_AYET_SURE_NO)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_CUZ)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_MENZIL)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_SAYFA)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_RUKU)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_HIZBQUARTER)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_SECDE))

            );

            kuranSureList.add(kuranmealmodel);
        }
        cursor.close();
        return kuranSureList;

    }

    /**
     * Returns the englishName value from the first row of kuran_arapcasi in the other database; an
     * empty table yields "".
     */
    public String kuranMealciyiGetir(KuranOkuVeritabani kuranOkuVeritabani) {

        String kuranMeali = "";

        SQLiteDatabase mydb = kuranOkuVeritabani.getWritableDatabase();


        String sql = "SELECT * FROM kuran_arapcasi";
        Cursor cursor = mydb.rawQuery(sql, null);
        // an empty table keeps the default value
        if (cursor != null && cursor.moveToFirst()) {

            // Only the first row is read; any further rows are ignored.
            kuranMeali = cursor.getString(cursor.getColumnIndexOrThrow("englishName"));

        }
        cursor.close();
        return kuranMeali;
    }

    /**
     * Inserts one verse row; every column is NOT NULL, so passing a null String makes the insert
     * fail.
     */
    public void mealBilgileriniEkle(MealVeritabani mealVeritabani,
                                    int number,
                                    String name,
                                    String englishName,
                                    String englishNameTranslation,
                                    String revelationType,
                                    int ayetnumber,
                                    String text,
                                    int numberInSurah,
                                    int juz,
                                    int manzil,
                                    int page,
                                    int ruku,
                                    int hizbQuarter,
                                    String sajda) {

        SQLiteDatabase db = mealVeritabani.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(MealContract.MealContractEntry.COLUMN_SURE_NO, number);
        values.put(MealContract.MealContractEntry.COLUMN_SURE_NAME, name);
        values.put(MealContract.MealContractEntry.COLUMN_EN_NAME, englishName);
        values.put(MealContract.MealContractEntry.COLUMN_EN_NAME_TRANS, englishNameTranslation);
        values.put(MealContract.MealContractEntry.COLUMN_VAHIY_TURU, revelationType);
        values.put(MealContract.MealContractEntry.COLUMN_AYET_NO, ayetnumber);
        values.put(MealContract.MealContractEntry.COLUMN_AYET_TEXT, text);
        values.put(MealContract.MealContractEntry.COLUMN_AYET_SURE_NO, numberInSurah);
        values.put(MealContract.MealContractEntry.COLUMN_CUZ, juz);
        values.put(MealContract.MealContractEntry.COLUMN_MENZIL, manzil);
        values.put(MealContract.MealContractEntry.COLUMN_SAYFA, page);
        values.put(MealContract.MealContractEntry.COLUMN_RUKU, ruku);
        values.put(MealContract.MealContractEntry.COLUMN_HIZBQUARTER, hizbQuarter);
        values.put(MealContract.MealContractEntry.COLUMN_SECDE, sajda);

        // insertOrThrow throws SQLException on a constraint failure instead of returning -1, so a
        // failed row stops the caller.
        db.insertOrThrow(MealContract.MealContractEntry.TABLE_NAME, null, values);
        // Closing here means the next call reopens the database through getWritableDatabase.
        db.close();

    }

    /**
     * Returns the ayetnumber of the last row the cursor yields, or 0 when the table is empty; with
     * no ORDER BY, "last" is whatever row SQLite returns last.
     */
    public Integer mealEklimiKontroluAyetNoGetir(MealVeritabani mealVeritabani) {

        Integer mealNo = 0;

        SQLiteDatabase mydb = mealVeritabani.getWritableDatabase();


        String sql = "SELECT * FROM " + MealContract.MealContractEntry.TABLE_NAME;
        Cursor cursor = mydb.rawQuery(sql, null);
        // an empty table keeps the default value
        if (cursor != null && cursor.moveToLast()) {

            // For example, if the final row returned has ayetnumber 120, the method returns 120.
            mealNo = cursor.getInt(cursor.getColumnIndexOrThrow(MealContract.MealContractEntry.COLUMN_AYET_NO));

        }
        cursor.close();
        return mealNo;
    }

    /**
     * Removes every verse row but keeps the table.
     */
    public void tumMealleriSil(MealVeritabani mealVeritabani) {

        SQLiteDatabase db = mealVeritabani.getWritableDatabase();

        // With AUTOINCREMENT, deleted _id values are not reused, so rows inserted afterwards
        // continue numbering from the highest id ever used.
        db.execSQL("delete from " + MealContract.MealContractEntry.TABLE_NAME);
        db.close();

    }





}
