/*
 * Stores and reads daily rows of the namazstats_tablosu table through the NamazStatsVeritabani
 * helper that each caller passes in, so the class itself keeps no state between calls. Each row
 * holds five per-slot values (sabah, ogle, ikindi, aksam, yatsi) plus the tarih, gun, ayyil and
 * gunsayisi strings. The read methods copy every column of each matching row into a
 * NamazStatsBilgileri, passing the values in one fixed order. Rows are selected in one of three
 * ways: a LIKE substring match on tarih or ayyil, an exact tarih match for the per-slot updates,
 * or an equality test on gunsayisi for a single-row read.
 */
package com.soltarix.prayeragenda.namaz_stats_grafikleri;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class NamazStatsDAO {

    /**
     * Returns every row, newest first by the timestamp column; an empty table gives an empty list.
     */
    public ArrayList<NamazStatsBilgileri> tumNamazIstatistigi(NamazStatsVeritabani nsVeritabani) {

        ArrayList<NamazStatsBilgileri> namazStatsBilgileriArrayList = new ArrayList<>();
        // getWritableDatabase creates the database file and runs NamazStatsVeritabani.onCreate the
        // first time it is called.
        SQLiteDatabase db = nsVeritabani.getWritableDatabase();

        // Create a new cursor named cursor
        Cursor cursor = null;

        try {
            // The timestamp column is filled by its CURRENT_TIMESTAMP default at insert time and
            // has one-second resolution, so rows inserted within the same second tie and their
            // order among themselves is not fixed.
            cursor = db.rawQuery("SELECT * FROM namazstats_tablosu ORDER BY timestamp DESC", null);

            while(cursor.moveToNext()){

                // getColumnIndexOrThrow looks columns up by name, so a change in column order does
                // not matter, but a renamed or missing column throws IllegalArgumentException.
                int idPass = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                // The slot columns are declared TEXT, so getInt converts the stored text, e.g. '3'
                // reads as 3.
                int namazStatsSabahPass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_sabah"));
                int namazStatsOglePass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_ogle"));
                int namazStatsIkindiPass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_ikindi"));
                int namazStatsAksamPass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_aksam"));
                int namazStatsYatsiPass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_yatsi"));
                String namazStatsTarihPass = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_tarih"));
                String namazStatsGunPass = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_gun"));
                String namazStatsAyyilPass = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_ayyil"));
                int namazStatsGunSayisiPass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_gunsayisi"));

                // Constructor arguments go in the order id, the five slot values, tarih, gun,
                // ayyil, gunsayisi; swapping two arguments of the same type would still compile.
                NamazStatsBilgileri capsuledData = new NamazStatsBilgileri(idPass, namazStatsSabahPass, namazStatsOglePass, namazStatsIkindiPass, namazStatsAksamPass, namazStatsYatsiPass, namazStatsTarihPass, namazStatsGunPass, namazStatsAyyilPass,namazStatsGunSayisiPass);
                namazStatsBilgileriArrayList.add(capsuledData);

            }

        } finally {
            // Closing in finally releases the cursor even when a column lookup throws partway
            // through the loop.
            cursor.close();
        }

        return namazStatsBilgileriArrayList;
    }

    /**
     * Runs the same query with the same mapping as tumNamazIstatistigi, so it returns the same
     * newest-first list of all rows.
     */
    public ArrayList<NamazStatsBilgileri> tumNamazIstatistigiBugundenGecmise(NamazStatsVeritabani nsVeritabani) {

        ArrayList<NamazStatsBilgileri> namazStatsBilgileriArrayListBugunden = new ArrayList<>();
        SQLiteDatabase db = nsVeritabani.getWritableDatabase();

        // Create a new cursor named cursor
        Cursor cursor = null;

        try {
            cursor = db.rawQuery("SELECT * FROM namazstats_tablosu ORDER BY timestamp DESC", null);

            while(cursor.moveToNext()){

                int idPass = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                int namazStatsSabahPass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_sabah"));
                int namazStatsOglePass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_ogle"));
                int namazStatsIkindiPass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_ikindi"));
                int namazStatsAksamPass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_aksam"));
                int namazStatsYatsiPass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_yatsi"));
                String namazStatsTarihPass = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_tarih"));
                String namazStatsGunPass = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_gun"));
                String namazStatsAyyilPass = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_ayyil"));
                int namazStatsGunSayisiPass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_gunsayisi"));

                NamazStatsBilgileri capsuledData = new NamazStatsBilgileri(idPass, namazStatsSabahPass, namazStatsOglePass, namazStatsIkindiPass, namazStatsAksamPass, namazStatsYatsiPass, namazStatsTarihPass, namazStatsGunPass, namazStatsAyyilPass, namazStatsGunSayisiPass);
                namazStatsBilgileriArrayListBugunden.add(capsuledData);

            }

        } finally {
            cursor.close();
        }

        return namazStatsBilgileriArrayListBugunden;
    }

    /**
     * Returns rows whose tarih contains padDay anywhere; with no ORDER BY, SQLite does not fix the
     * order of the rows.
     */
    public ArrayList<NamazStatsBilgileri> namazStatsAra(NamazStatsVeritabani nsVeritabani, String padDay) {

        ArrayList<NamazStatsBilgileri> namazStatsFiltre = new ArrayList<>();
        SQLiteDatabase db = nsVeritabani.getWritableDatabase();
        // The argument is bound through ?, so quotes in padDay cannot change the SQL, but % and _
        // inside it still act as wildcards and the match ignores ASCII case; for example, padDay
        // "12" becomes "%12%" and matches any tarih containing "12", including one containing
        // "112".
        Cursor cursor = db.rawQuery("SELECT * FROM namazstats_tablosu WHERE namazstats_tarih like ?", new String[]{"%" + padDay + "%"});

        while(cursor.moveToNext()){

            int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            int namazStatsSabah = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_sabah"));
            int namazStatsOgle = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_ogle"));
            int namazStatsIkindi = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_ikindi"));
            int namazStatsAksam = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_aksam"));
            int namazStatsYatsi = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_yatsi"));
            String namazStatsTarih = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_tarih"));
            String namazStatsGun = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_gun"));
            String namazStatsAyyil = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_ayyil"));
            int namazStatsGunSayisi = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_gunsayisi"));

            NamazStatsBilgileri capsuledData = new NamazStatsBilgileri(id, namazStatsSabah, namazStatsOgle, namazStatsIkindi, namazStatsAksam, namazStatsYatsi, namazStatsTarih, namazStatsGun, namazStatsAyyil, namazStatsGunSayisi);
            namazStatsFiltre.add(capsuledData);

        }

        // All matching rows have already been copied into the list, so the returned objects stay
        // usable after the database and cursor are closed.
        db.close();
        cursor.close();

        return namazStatsFiltre;

    }

    /**
     * Adds one row; _id is assigned by AUTOINCREMENT and timestamp by its column default, so
     * neither is passed in.
     */
    public void namazStatsEkle(NamazStatsVeritabani nsVeritabani, int sabah, int ogle, int ikindi, int aksam, int yatsi, String tarih, String gun, String ayyil, int gunSayisi) {

        SQLiteDatabase db = nsVeritabani.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The int values land in TEXT columns and are stored as text, e.g. 1 becomes '1', which
        // the readers turn back into numbers with getInt.
        values.put("namazstats_sabah", sabah);
        values.put("namazstats_ogle", ogle);
        values.put("namazstats_ikindi", ikindi);
        values.put("namazstats_aksam", aksam);
        values.put("namazstats_yatsi", yatsi);
        values.put("namazstats_tarih", tarih);
        values.put("namazstats_gun", gun);
        values.put("namazstats_ayyil", ayyil);
        values.put("namazstats_gunsayisi", gunSayisi);

        // insertOrThrow throws SQLException instead of returning -1, e.g. when a null tarih, gun
        // or ayyil violates a NOT NULL constraint.
        db.insertOrThrow("namazstats_tablosu", null, values);
        db.close();
    }

    /**
     * Same as namazStatsAra, but the substring match is on the ayyil column; for example, "ab"
     * matches any ayyil containing "ab".
     */
    public ArrayList<NamazStatsBilgileri> namazStatsFiltreAyYil(NamazStatsVeritabani nsVeritabani, String filtreAyYil) {

        ArrayList<NamazStatsBilgileri> namazStatsArray = new ArrayList<>();
        SQLiteDatabase db = nsVeritabani.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM namazstats_tablosu WHERE namazstats_ayyil like ?", new String[]{"%" + filtreAyYil + "%"});

        while (cursor.moveToNext()){
            int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            int namazStatsSabah = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_sabah"));
            int namazStatsOgle = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_ogle"));
            int namazStatsIkindi = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_ikindi"));
            int namazStatsAksam = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_aksam"));
            int namazStatsYatsi = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_yatsi"));
            String namazStatsTarih = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_tarih"));
            String namazStatsGun = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_gun"));
            String namazStatsAyyil = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_ayyil"));
            int namazStatsGunSayisi = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_gunsayisi"));

            NamazStatsBilgileri capsuledData = new NamazStatsBilgileri(id, namazStatsSabah, namazStatsOgle, namazStatsIkindi, namazStatsAksam, namazStatsYatsi, namazStatsTarih, namazStatsGun, namazStatsAyyil, namazStatsGunSayisi);
            namazStatsArray.add(capsuledData);

        }
        db.close();
        return namazStatsArray;
    }

    /*
    todo namazStatsFiltreAyYil ile namazStatsFiltreAyYilGun birleştirilebilir
     */
    public ArrayList<NamazStatsBilgileri> namazStatsFiltreAyYilGun(NamazStatsVeritabani nsVeritabani, String filtreAyYil) {

        ArrayList<NamazStatsBilgileri> namazStatsArray = new ArrayList<>();
        SQLiteDatabase db = nsVeritabani.getWritableDatabase();
        // The match is on namazstats_tarih, not ayyil, so for the same argument this returns the
        // same rows as namazStatsAra.
        Cursor cursor = db.rawQuery("SELECT * FROM namazstats_tablosu WHERE namazstats_tarih like ?", new String[]{"%" + filtreAyYil + "%"});

        while (cursor.moveToNext()){
            int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            int namazStatsSabah = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_sabah"));
            int namazStatsOgle = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_ogle"));
            int namazStatsIkindi = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_ikindi"));
            int namazStatsAksam = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_aksam"));
            int namazStatsYatsi = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_yatsi"));
            String namazStatsTarih = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_tarih"));
            String namazStatsGun = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_gun"));
            String namazStatsAyyil = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_ayyil"));
            int namazStatsGunSayisi = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_gunsayisi"));

            NamazStatsBilgileri capsuledData = new NamazStatsBilgileri(id, namazStatsSabah, namazStatsOgle, namazStatsIkindi, namazStatsAksam, namazStatsYatsi, namazStatsTarih, namazStatsGun, namazStatsAyyil, namazStatsGunSayisi);
            namazStatsArray.add(capsuledData);

        }
        db.close();
        return namazStatsArray;
    }


    /**
     * Sets the sabah column on every row whose tarih equals updateTarih exactly; this is not a
     * LIKE match, so a partial tarih changes nothing, and if no row matches, no row is inserted.
     */
    public void namazStatsGuncelleSabah(NamazStatsVeritabani nsVeritabani, String updateTarih, String yeniSabahDegeri) {

        SQLiteDatabase db = nsVeritabani.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The new value is stored as the given text; the readers parse it with getInt, so it has
        // to be numeric text.
        values.put("namazstats_sabah", yeniSabahDegeri);
        db.update("namazstats_tablosu", values, "namazstats_tarih=?", new String[]{updateTarih});
        db.close();
    }

    /**
     * Same as namazStatsGuncelleSabah, but writes the ogle column.
     */
    public void namazStatsGuncelleOgle(NamazStatsVeritabani nsVeritabani, String updateTarih, String yeniOgleDegeri) {

        SQLiteDatabase db = nsVeritabani.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("namazstats_ogle", yeniOgleDegeri);
        db.update("namazstats_tablosu", values, "namazstats_tarih=?", new String[]{updateTarih});
        db.close();
    }

    /**
     * Same as namazStatsGuncelleSabah, but writes the ikindi column.
     */
    public void namazStatsGuncelleIkindi(NamazStatsVeritabani nsVeritabani, String updateTarih, String yeniIkindiDegeri) {

        SQLiteDatabase db = nsVeritabani.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("namazstats_ikindi", yeniIkindiDegeri);
        db.update("namazstats_tablosu", values, "namazstats_tarih=?", new String[]{updateTarih});
        db.close();
    }

    /**
     * Same as namazStatsGuncelleSabah, but writes the aksam column.
     */
    public void namazStatsGuncelleAksam(NamazStatsVeritabani nsVeritabani, String updateTarih, String yeniAksamDegeri) {

        SQLiteDatabase db = nsVeritabani.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("namazstats_aksam", yeniAksamDegeri);
        db.update("namazstats_tablosu", values, "namazstats_tarih=?", new String[]{updateTarih});
        db.close();
    }

    /**
     * Same as namazStatsGuncelleSabah, but writes the yatsi column.
     */
    public void namazStatsGuncelleYatsi(NamazStatsVeritabani nsVeritabani, String updateTarih, String yeniYatsiDegeri) {

        SQLiteDatabase db = nsVeritabani.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("namazstats_yatsi", yeniYatsiDegeri);
        db.update("namazstats_tablosu", values, "namazstats_tarih=?", new String[]{updateTarih});
        db.close();
    }

    /*
    Verilen gün sayısına ait kaydı okur; birden fazla eşleşme varsa sonuncusu döner,
    hiç yoksa boş bir NamazStatsBilgileri döner.
     */
    public NamazStatsBilgileri seciliVeriyiOku(NamazStatsVeritabani nsVeritabani, int gunSayisi) {

        NamazStatsBilgileri namazStatsSeciliVeriyiOkuArray = new NamazStatsBilgileri();

        SQLiteDatabase db = nsVeritabani.getReadableDatabase();
        // The int is written straight into the SQL; because the column has TEXT affinity, SQLite
        // compares the number as text, so 7 matches a stored '7' but not '07'.
        Cursor cursor = db.rawQuery("SELECT * FROM namazstats_tablosu WHERE namazstats_gunsayisi=" + gunSayisi, null);

        while (cursor.moveToNext()) {

            int idPass = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            int namazStatsSabahPass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_sabah"));
            int namazStatsOglePass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_ogle"));
            int namazStatsIkindiPass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_ikindi"));
            int namazStatsAksamPass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_aksam"));
            int namazStatsYatsiPass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_yatsi"));
            String namazStatsTarihPass = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_tarih"));
            String namazStatsGunPass = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_gun"));
            String namazStatsAyyilPass = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_ayyil"));
            int namazStatsGunSayisiPass = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_gunsayisi"));

            namazStatsSeciliVeriyiOkuArray = new NamazStatsBilgileri(idPass, namazStatsSabahPass, namazStatsOglePass, namazStatsIkindiPass, namazStatsAksamPass, namazStatsYatsiPass, namazStatsTarihPass, namazStatsGunPass, namazStatsAyyilPass,namazStatsGunSayisiPass);
        }

        cursor.close();
        return namazStatsSeciliVeriyiOkuArray;
    }


    // tarihi eşleşen kayıtları tüm sütunlarıyla çeken sql.
    public ArrayList<NamazStatsBilgileri> detaylandirTarih(NamazStatsVeritabani nsVeritabani, String detayTarih){

        ArrayList<NamazStatsBilgileri> detay = new ArrayList<>();

        SQLiteDatabase db = nsVeritabani.getWritableDatabase();

        // Substring LIKE match with a bound argument, the same as namazStatsAra; for example,
        // detayTarih "5" matches every tarih containing the character 5.
        Cursor cursor = db.rawQuery("SELECT * FROM namazstats_tablosu WHERE namazstats_tarih like ?", new String[]{"%" + detayTarih + "%"});

        while(cursor.moveToNext()) {

            int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            int namazStatsSabah = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_sabah"));
            int namazStatsOgle = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_ogle"));
            int namazStatsIkindi = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_ikindi"));
            int namazStatsAksam = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_aksam"));
            int namazStatsYatsi = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_yatsi"));
            String namazStatsTarih = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_tarih"));
            String namazStatsGun = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_gun"));
            String namazStatsAyyil = cursor.getString(cursor.getColumnIndexOrThrow("namazstats_ayyil"));
            int namazStatsGunSayisi = cursor.getInt(cursor.getColumnIndexOrThrow("namazstats_gunsayisi"));

            NamazStatsBilgileri capsuledData = new NamazStatsBilgileri(id, namazStatsSabah, namazStatsOgle, namazStatsIkindi, namazStatsAksam, namazStatsYatsi, namazStatsTarih, namazStatsGun, namazStatsAyyil, namazStatsGunSayisi);
            detay.add(capsuledData);
        }

        db.close();

        return detay;
    }

    /**
     * Removes every row but keeps the table; because the table uses AUTOINCREMENT, new rows get
     * ids above any ever used, so ids are not reused.
     */
    public void namazlariSil(NamazStatsVeritabani nsVeritabani) {
        SQLiteDatabase db = nsVeritabani.getReadableDatabase();
        String sqlSil = "DELETE FROM namazstats_tablosu";
        db.execSQL(sqlSil);
    }

}
