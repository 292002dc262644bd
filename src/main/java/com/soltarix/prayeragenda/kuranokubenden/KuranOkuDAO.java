/*
 * Reads and writes the kuran_arapcasi table, one row per verse, with surah, juz, page and
 * read-status columns. Each method takes the helper, gets a writable database from it, and runs
 * one query or write. Rows are turned into KuranOkuBilgileriModel objects, plain strings or
 * integers. Lookups filter by ayetnumber, page, number, juz or trimmed englishName; single-value
 * lookups return 0 or "" when nothing matches. The insert, update and delete methods and
 * kuranTamami close the database before returning, while the other reads close only their cursor.
 */
package com.soltarix.prayeragenda.kuranokubenden;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so calls share nothing but the database behind the helper and can be made in any
 * order.
 */
public class KuranOkuDAO {
    /**
     * Loads the row whose ayetnumber equals ayetNo. If several rows match, each pass of the loop
     * replaces the model, so the last one wins. If none match, the empty model built by the
     * no-argument constructor is returned instead of null.
     */
    public KuranOkuBilgileriModel kuranTamami(KuranOkuVeritabani kuranOkuVeritabani, int ayetNo) {
        KuranOkuBilgileriModel kuranOkuBilgileriModel = new KuranOkuBilgileriModel();

        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();

        // The int is concatenated straight into the SQL, so no quoting or argument array is needed
        // here.
        Cursor cursor = database.rawQuery("SELECT * FROM kuran_arapcasi WHERE ayetnumber=" + ayetNo, null);

        while (cursor.moveToNext()) {
            kuranOkuBilgileriModel = new KuranOkuBilgileriModel(
                    cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("number")),
                    cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("englishName")),
                    cursor.getString(cursor.getColumnIndexOrThrow("englishNameTranslation")),
                    cursor.getString(cursor.getColumnIndexOrThrow("revelationType")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("ayetnumber")),
                    cursor.getString(cursor.getColumnIndexOrThrow("text")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("numberInSurah")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("juz")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("manzil")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("page")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("ruku")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("hizbQuarter")),
                    cursor.getString(cursor.getColumnIndexOrThrow("sajda")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("ayet_okundumu")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("sure_okundumu")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("cuz_okundumu")));
        }

        // Closing the handle here does not stop later calls, because the other methods ask the
        // helper for the database again on every call.
        database.close();
        cursor.close();

        return kuranOkuBilgileriModel;
    }

    /**
     * Builds one model per row on page sayfaNo, in cursor order. An empty list means no row
     * carries that page number.
     */
    public ArrayList<KuranOkuBilgileriModel> kuranSayfayaGoreListe(KuranOkuVeritabani kuranOkuVeritabani, int sayfaNo) {
        ArrayList<KuranOkuBilgileriModel> arrayList = new ArrayList<>();

        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();

        Cursor cursor = database.rawQuery("SELECT * FROM kuran_arapcasi WHERE page=" + sayfaNo, null);

        while (cursor.moveToNext()) {
            arrayList.add(new KuranOkuBilgileriModel(
                    cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("number")),
                    cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("englishName")),
                    cursor.getString(cursor.getColumnIndexOrThrow("englishNameTranslation")),
                    cursor.getString(cursor.getColumnIndexOrThrow("revelationType")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("ayetnumber")),
                    cursor.getString(cursor.getColumnIndexOrThrow("text")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("numberInSurah")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("juz")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("manzil")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("page")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("ruku")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("hizbQuarter")),
                    cursor.getString(cursor.getColumnIndexOrThrow("sajda")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("ayet_okundumu")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("sure_okundumu")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("cuz_okundumu"))
                    ));
        }

        cursor.close();

        return arrayList;
    }

    /**
     * Same mapping as the page list, but filtered on the surah column number. An unknown sureNo
     * gives an empty list.
     */
    public ArrayList<KuranOkuBilgileriModel> kuranSureyeGoreListe(KuranOkuVeritabani kuranOkuVeritabani, int sureNo) {
        ArrayList<KuranOkuBilgileriModel> arrayList = new ArrayList<>();

        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();

        Cursor cursor = database.rawQuery("SELECT * FROM kuran_arapcasi WHERE number=" + sureNo, null);

        while (cursor.moveToNext()) {
            arrayList.add(new KuranOkuBilgileriModel(
                    cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("number")),
                    cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("englishName")),
                    cursor.getString(cursor.getColumnIndexOrThrow("englishNameTranslation")),
                    cursor.getString(cursor.getColumnIndexOrThrow("revelationType")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("ayetnumber")),
                    cursor.getString(cursor.getColumnIndexOrThrow("text")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("numberInSurah")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("juz")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("manzil")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("page")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("ruku")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("hizbQuarter")),
                    cursor.getString(cursor.getColumnIndexOrThrow("sajda")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("ayet_okundumu")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("sure_okundumu")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("cuz_okundumu"))
            ));
        }

        cursor.close();

        return arrayList;
    }

    /**
     * Every row on the page overwrites sureAdi, so the englishName of the last row in cursor order
     * is returned. For a page whose rows belong to surah A and then surah B, the result is B. An
     * empty page gives "".
     */
    public String kuranSayfayaGoreSureleriGetir(KuranOkuVeritabani kuranOkuVeritabani, int page) {
        String sureAdi = "";

        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();

        Cursor cursor = database.rawQuery("SELECT * FROM kuran_arapcasi WHERE page=" + page, null);

        while (cursor.moveToNext()) {
            sureAdi = cursor.getString(cursor.getColumnIndexOrThrow("englishName"));
        }

        cursor.close();
        return sureAdi;
    }

    /**
     * Like the page lookup, this returns the englishName of the last row with this surah number,
     * or "" when no row has it.
     */
    public String kuranSureAdiSureNoyaGore(KuranOkuVeritabani kuranOkuVeritabani, int sureNo) {
        String sureAdi = "";

        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();

        Cursor cursor = database.rawQuery("SELECT * FROM kuran_arapcasi WHERE number=" + sureNo, null);

        while (cursor.moveToNext()) {
            sureAdi = cursor.getString(cursor.getColumnIndexOrThrow("englishName"));
        }

        cursor.close();

        return sureAdi;
    }

    /**
     * Unlike the page lookup above, this uses moveToFirst, so it returns the englishName of the
     * first row in the juz rather than the last. An unknown juz gives "".
     */
    public String kuranCuzeGoreSureleriGetir(KuranOkuVeritabani kuranOkuVeritabani, int cuz) {
        String sureAdi = "";

        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM kuran_arapcasi WHERE juz=" + cuz, null);

        if (cursor != null && cursor.moveToFirst()) {

            sureAdi = cursor.getString(cursor.getColumnIndexOrThrow("englishName"));
        }

        cursor.close();

        return sureAdi;
    }

    /**
     * Adds one entry per verse row, not per surah, so names repeat. A surah stored as 7 rows puts
     * its name into the list 7 times, and callers that need distinct names must remove duplicates
     * themselves.
     */
    public ArrayList<String> kuranSureleriGetir(KuranOkuVeritabani kuranOkuVeritabani) {
        ArrayList<String> sureler = new ArrayList<>();

        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM kuran_arapcasi", null);

        while (cursor.moveToNext()) {
            sureler.add(cursor.getString(cursor.getColumnIndexOrThrow("englishName")));
        }

        cursor.close();

        return sureler;
    }

    /**
     * One juz value per row, so the list is as long as the table and each juz number repeats once
     * for every verse it contains.
     */
    public ArrayList<Integer> kuranCuzleriGetir(KuranOkuVeritabani kuranOkuVeritabani) {
        ArrayList<Integer> cuzler = new ArrayList<>();

        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM kuran_arapcasi", null);

        while (cursor.moveToNext()) {
            cuzler.add(cursor.getInt(cursor.getColumnIndexOrThrow("juz")));
        }

        cursor.close();

        return cuzler;
    }

    /**
     * Takes the juz of the first row on the page. A page with no rows returns 0.
     */
    public Integer kuranSayfayaGoreCuzleriGetir(KuranOkuVeritabani kuranOkuVeritabani, int sayfaNo) {
        int cuz = 0;

        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM kuran_arapcasi WHERE page=" + sayfaNo, null);

        if (cursor != null && cursor.moveToFirst()) {

            cuz = cursor.getInt(cursor.getColumnIndexOrThrow("juz"));
        }

        cursor.close();

        return cuz;
    }

    /**
     * Both sides are trimmed, so " Name " and "Name" match the same rows. A null sureAdi throws
     * NullPointerException at trim() before any query runs. Returns the numberInSurah of every
     * matching row in cursor order.
     */
    public ArrayList<Integer> kuranSureninAyetiniGetir(KuranOkuVeritabani kuranOkuVeritabani, String sureAdi) {
        ArrayList<Integer> sureninAyetleri = new ArrayList<>();

        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM kuran_arapcasi WHERE  TRIM(englishName) = ?", new String[]{sureAdi.trim()});

        while (cursor.moveToNext()) {
            sureninAyetleri.add(cursor.getInt(cursor.getColumnIndexOrThrow("numberInSurah")));
        }

        cursor.close();

        return sureninAyetleri;
    }

    /**
     * The verse number is written into the SQL as a quoted literal, and SQLite converts it to a
     * number when comparing against the INTEGER column. The page of the last matching row is kept,
     * and 0 is returned when no row matches both the name and the verse.
     */
    public Integer sureVeAyeteGoreSayfaGetir(KuranOkuVeritabani kuranOkuVeritabani, String sureAdi, int ayet) {
        int sayfa = 0;
        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();

        Cursor cursor = database.rawQuery("SELECT * FROM kuran_arapcasi WHERE  TRIM(englishName) = ? AND numberInSurah='" + ayet + "'", new String[]{sureAdi.trim()});

        while (cursor.moveToNext()) {
            sayfa = cursor.getInt(cursor.getColumnIndexOrThrow("page"));
        }

        cursor.close();

        return sayfa;
    }

    /**
     * LIMIT 1 reads only the first row on the page. The result is a two-element list of
     * [ayetnumber, numberInSurah]. A page with no rows gives [0, 0], so both positions always
     * exist for callers to index.
     */
    public List<Integer> sayfayaGoreIlkAyetNoGetir(KuranOkuVeritabani kuranOkuVeritabani, int sayfaNo) {
        List<Integer> ilkAyetler = new ArrayList<>();

        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();

        Cursor cursor = database.rawQuery("SELECT * FROM kuran_arapcasi WHERE page=" + sayfaNo + " LIMIT 1", null);

        if (cursor != null) {
            boolean sayfaVarmi = cursor.moveToFirst();

            ilkAyetler.add(sayfaVarmi ? cursor.getInt(cursor.getColumnIndexOrThrow("ayetnumber")) : 0);
            ilkAyetler.add(sayfaVarmi ? cursor.getInt(cursor.getColumnIndexOrThrow("numberInSurah")) : 0);
        }

        cursor.close();

        return ilkAyetler;
    }

    /**
     * Scans the whole table and takes ayetnumber from the last row in cursor order. An empty table
     * returns 0.
     */
    public Integer kuranEklimiKontroluAyetNoGetir(KuranOkuVeritabani kuranOkuVeritabani) {
        int ayetNo = 0;

        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();

        Cursor cursor = database.rawQuery("SELECT * FROM kuran_arapcasi", null);

        if (cursor != null && cursor.moveToLast()) {

            ayetNo = cursor.getInt(cursor.getColumnIndexOrThrow("ayetnumber"));
        }

        cursor.close();

        return ayetNo;
    }

    /**
     * Counterpart of sayfayaGoreIlkAyetNoGetir: this gives the ayetnumber of the last row on the
     * page, or 0 when the page has no rows.
     */
    public Integer sayfayaGoreSayfanınSonAyetNoGetir(KuranOkuVeritabani kuranOkuVeritabani, int sayfa) {
        int ayetNo = 0;

        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();

        Cursor cursor = database.rawQuery("SELECT * FROM kuran_arapcasi WHERE page=" + sayfa, null);

        if (cursor != null && cursor.moveToLast()) {

            ayetNo = cursor.getInt(cursor.getColumnIndexOrThrow("ayetnumber"));
        }

        cursor.close();

        return ayetNo;
    }


    /**
     * One page value per verse row, so each page number appears as many times as it has verses.
     */
    public ArrayList<Integer> kuranSayfalariGetir(KuranOkuVeritabani kuranOkuVeritabani) {
        ArrayList<Integer> sayfalar = new ArrayList<>();

        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM kuran_arapcasi", null);

        while (cursor.moveToNext()) {
            sayfalar.add(cursor.getInt(cursor.getColumnIndexOrThrow("page")));
        }

        cursor.close();

        return sayfalar;
    }

    /**
     * Inserts one verse row. The _id column is left out so that AUTOINCREMENT assigns it. Passing
     * null for any String argument breaks a NOT NULL constraint and makes insertOrThrow throw
     * SQLException.
     */
    public void kuranBilgileriniEkle(KuranOkuVeritabani kuranOkuVeritabani,
                                     int number,
                                     String name,
                                     String englishName,
                                     String englishNameTranslation,
                                     String revelationType,
                                     int ayetNumber,
                                     String arabicAyet,
                                     int numberInSurah,
                                     int juz,
                                     int manzil,
                                     int page,
                                     int ruku,
                                     int hizbQuarter,
                                     String sajda,
                                     int ayetOkundumu,
                                     int sureOkundumu,
                                     int cuzOkundumu) {

        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("number", number);
        contentValues.put("name", name);
        contentValues.put("englishName", englishName);
        contentValues.put("englishNameTranslation", englishNameTranslation);
        contentValues.put("revelationType", revelationType);
        contentValues.put("ayetnumber", ayetNumber);
        contentValues.put("text", arabicAyet);
        contentValues.put("numberInSurah", numberInSurah);
        contentValues.put("juz", juz);
        contentValues.put("manzil", manzil);
        contentValues.put("page", page);
        contentValues.put("ruku", ruku);
        contentValues.put("hizbQuarter", hizbQuarter);
        contentValues.put("sajda", sajda);
        contentValues.put("ayet_okundumu", ayetOkundumu);
        contentValues.put("sure_okundumu", sureOkundumu);
        contentValues.put("cuz_okundumu", cuzOkundumu);

        // insertOrThrow raises an exception on failure, while plain insert would only return -1.
        database.insertOrThrow("kuran_arapcasi", null, contentValues);

        // Closing after each insert means loading many verses reopens the database through the
        // helper once per call.
        database.close();
    }

    /**
     * Writes ayet into ayet_okundumu for every row whose ayetnumber equals ayetNo and leaves the
     * other status columns unchanged. When no row matches, nothing changes and no error is raised.
     */
    public void kuranOkunduBilgisiniGuncelle(KuranOkuVeritabani kuranOkuVeritabani, int ayetNo, int ayet) {
        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("ayet_okundumu", ayet);

        database.update("kuran_arapcasi",
                contentValues,
                "ayetnumber=?",
                new String[]{String.valueOf(ayetNo)});

        database.close();
    }

    /**
     * Writes okundu into ayet_okundumu of the rows whose ayetnumber equals sayfa, using the same
     * column and filter as kuranOkunduBilgisiniGuncelle.
     */
    public void kuranSayfasiOkunduBilgisiniGuncelle(KuranOkuVeritabani kuranOkuVeritabani, int sayfa, int okundu) {
        SQLiteDatabase database = kuranOkuVeritabani.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("ayet_okundumu", okundu);

        database.update("kuran_arapcasi",
                contentValues,
                "ayetnumber=?",
                new String[]{String.valueOf(sayfa)});

        database.close();
    }

    /**
     * Removes every row but keeps the table, so kuranBilgileriniEkle works right away afterwards.
     * SQLite keeps the AUTOINCREMENT counter, so new _id values continue past the highest one ever
     * used.
     */
    public void tumKuranSil(KuranOkuVeritabani veritabani) {
        SQLiteDatabase database = veritabani.getWritableDatabase();
        database.execSQL("delete from kuran_arapcasi");
        database.close();
    }
}
