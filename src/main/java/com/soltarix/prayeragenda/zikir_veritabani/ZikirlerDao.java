/*
 * Reads and writes rows of the zikir_tablosu SQLite table. Each method takes the database helper
 * as a parameter and gets the database from it on every call, so the class keeps no state of its
 * own. Queries walk a cursor and turn each row into a ZikirBilgileri built from the same eight
 * columns in the same order. Inserts and updates fill a ContentValues map keyed by column name,
 * and updates and deletes pick rows by _id.
 */
package com.soltarix.prayeragenda.zikir_veritabani;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class ZikirlerDao {
    // Bütün zikirleri listeleyen metod
    public ArrayList<ZikirBilgileri> tumZikirler(ZikirVeritabani zikirVeritabani) {
        ArrayList<ZikirBilgileri> zikirListesi = new ArrayList<>();
        SQLiteDatabase db = zikirVeritabani.getWritableDatabase();
        // Rows with the largest timestamp value come first; an empty table never enters the loop,
        // so an empty list is returned.
        Cursor c = db.rawQuery("SELECT * FROM zikir_tablosu ORDER BY timestamp DESC" ,null);

        while (c.moveToNext()) {
            // Each column is found by name, so getColumnIndexOrThrow throws
            // IllegalArgumentException if the table lacks any of these eight columns. The
            // constructor arguments are positional, and every reader in this class passes them in
            // this same order.
            ZikirBilgileri kitap = new ZikirBilgileri(c.getInt(c.getColumnIndexOrThrow("_id")),
                    c.getString(c.getColumnIndexOrThrow("zikir_baslik")),
                    c.getString(c.getColumnIndexOrThrow("zikir_icerik")),
                    c.getString(c.getColumnIndexOrThrow("zikir_notlar")),
                    c.getInt(c.getColumnIndexOrThrow("zikir_sayisi")),
                    c.getString(c.getColumnIndexOrThrow("zikir_baslik_en")),
                    c.getString(c.getColumnIndexOrThrow("zikir_icerik_en")),
                    c.getString(c.getColumnIndexOrThrow("zikir_notlar_en")));

            zikirListesi.add(kitap);
        }
        c.close();
        return zikirListesi;
    }

    // Veritabanında verilen ismi barındıran zikir ararar
    public ArrayList<ZikirBilgileri> zikirAra(ZikirVeritabani zikirVeritabani, String aranan) {
        ArrayList<ZikirBilgileri> aramaSonucuZikirler = new ArrayList<>();
        SQLiteDatabase db = zikirVeritabani.getWritableDatabase();
        // The search text is bound as a parameter wrapped in percent signs, so a term such as abc
        // becomes %abc% and matches any title containing it. SQLite's LIKE ignores case only for
        // ASCII letters, and any % or _ in the term acts as a wildcard. An empty term becomes %%
        // and matches every row with a non-null title.
        Cursor c = db.rawQuery("SELECT * FROM zikir_tablosu WHERE zikir_baslik like ?" ,
                new String[]{"%" + aranan + "%"});

        while (c.moveToNext()) {
            ZikirBilgileri zikirler = new ZikirBilgileri(c.getInt(c.getColumnIndexOrThrow("_id")),
                    c.getString(c.getColumnIndexOrThrow("zikir_baslik")),
                    c.getString(c.getColumnIndexOrThrow("zikir_icerik")),
                    c.getString(c.getColumnIndexOrThrow("zikir_notlar")),
                    c.getInt(c.getColumnIndexOrThrow("zikir_sayisi")),
                    c.getString(c.getColumnIndexOrThrow("zikir_baslik_en")),
                    c.getString(c.getColumnIndexOrThrow("zikir_icerik_en")),
                    c.getString(c.getColumnIndexOrThrow("zikir_notlar_en")));

            aramaSonucuZikirler.add(zikirler);
        }

        // All rows have already been copied into the list, so the returned result does not rely on
        // the database or the cursor staying open.
        db.close();
        c.close();
        return aramaSonucuZikirler;
    }

    // Veritabanında verilen ismi barındıran zikir ararar
    public ArrayList<ZikirBilgileri> zikirAraEN(ZikirVeritabani zikirVeritabani, String aranan) {
        ArrayList<ZikirBilgileri> aramaSonucuZikirler = new ArrayList<>();
        SQLiteDatabase db = zikirVeritabani.getWritableDatabase();
        // Works like zikirAra but matches against zikir_baslik_en, while each result still carries
        // both the base and the _en columns.
        Cursor c = db.rawQuery("SELECT * FROM zikir_tablosu WHERE zikir_baslik_en like ?" ,
                new String[]{"%" + aranan + "%"});

        while (c.moveToNext()) {
            ZikirBilgileri zikirler = new ZikirBilgileri(c.getInt(c.getColumnIndexOrThrow("_id")),
                    c.getString(c.getColumnIndexOrThrow("zikir_baslik")),
                    c.getString(c.getColumnIndexOrThrow("zikir_icerik")),
                    c.getString(c.getColumnIndexOrThrow("zikir_notlar")),
                    c.getInt(c.getColumnIndexOrThrow("zikir_sayisi")),
                    c.getString(c.getColumnIndexOrThrow("zikir_baslik_en")),
                    c.getString(c.getColumnIndexOrThrow("zikir_icerik_en")),
                    c.getString(c.getColumnIndexOrThrow("zikir_notlar_en")));

            aramaSonucuZikirler.add(zikirler);
        }

        db.close();
        c.close();
        return aramaSonucuZikirler;
    }

    // Veritabanına yeni zikir ekleyen metod
    public void ekle(ZikirVeritabani zikirVeritabani, String baslik, String zikir, String notlar, int zikirSayisi) {
        SQLiteDatabase db = zikirVeritabani.getWritableDatabase();
        ContentValues degerler = new ContentValues();

        degerler.put("zikir_baslik", baslik);
        degerler.put("zikir_icerik", zikir);
        degerler.put("zikir_notlar", notlar);
        degerler.put("zikir_sayisi", zikirSayisi);
        // The _en columns get the same three values as the base ones, so a new entry holds
        // identical title, text and notes in both column sets until one set is updated. _id and
        // timestamp are not set here, so their values come from the table definition.
        degerler.put("zikir_baslik_en", baslik);
        degerler.put("zikir_icerik_en", zikir);
        degerler.put("zikir_notlar_en", notlar);

        // insertOrThrow raises an SQLException on failure, where insert would return -1.
        db.insertOrThrow("zikir_tablosu", null, degerler);
        db.close();
    }

    // Veritabanına yeni zikir ekleyen metod
    public void kudüsZikriniEkle(ZikirVeritabani zikirVeritabani, int id, String baslik, String zikir, String notlar, int zikirSayisi,
                         String timeStamp, String baslikEN, String zikirEN, String notlarEN) {
        SQLiteDatabase db = zikirVeritabani.getWritableDatabase();
        ContentValues degerler = new ContentValues();

        // Unlike ekle, this method lets the caller choose the _id and timestamp. If the table
        // enforces _id as a key, an _id that already exists makes insertOrThrow throw.
        degerler.put("_id", id);
        degerler.put("zikir_baslik", baslik);
        degerler.put("zikir_icerik", zikir);
        degerler.put("zikir_notlar", notlar);
        degerler.put("zikir_sayisi", zikirSayisi);
        degerler.put("timestamp", timeStamp);
        degerler.put("zikir_baslik_en", baslikEN);
        degerler.put("zikir_icerik_en", zikirEN);
        degerler.put("zikir_notlar_en", notlarEN);

        db.insertOrThrow("zikir_tablosu", null, degerler);
        db.close();
    }

    // Veritabanından id'si verilen zikri silen metod
    public void zikirSil(ZikirVeritabani zikirVeritabani, int zikirId) {
        SQLiteDatabase db = zikirVeritabani.getWritableDatabase();

        // The id is bound as text through the whereArgs array; an id with no matching row deletes
        // nothing and raises no error.
        db.delete("zikir_tablosu","_id=?", new String[]{String.valueOf(zikirId)});
        db.close();
    }

    // Veritabanında zikir sayısını güncelleyen metod
    public void zikirSayisiniGuncelle(ZikirVeritabani zikirVeritabani, int zikirId, String yeniBaslik, String yeniZikir, String yeniNotlar,
                                String yeniZikirSayisi) {
        SQLiteDatabase db = zikirVeritabani.getWritableDatabase();
        ContentValues degerler = new ContentValues();

        // Only the count column is written; the other columns of the row keep their values.
        degerler.put("zikir_sayisi", yeniZikirSayisi);

        db.update("zikir_tablosu",degerler,"_id=?",new String[]{String.valueOf(zikirId)});
        db.close();
    }

    // Veritabanında zikir içeriğini güncelleyen metod
    public void zikirIceriginiGuncelle(ZikirVeritabani zikirVeritabani, int zikirId, String yeniBaslik, String yeniZikir, String yeniNotlar) {
        SQLiteDatabase db = zikirVeritabani.getWritableDatabase();
        ContentValues degerler = new ContentValues();

        // Only the three base columns change; the _en columns, the count and the timestamp are
        // left as they are.
        degerler.put("zikir_baslik", yeniBaslik);
        degerler.put("zikir_icerik", yeniZikir);
        degerler.put("zikir_notlar", yeniNotlar);

        db.update("zikir_tablosu",degerler,"_id=?",new String[]{String.valueOf(zikirId)});
        db.close();
    }

    // Veritabanında Başlık ve içerik güncelleyen metod
    public void zikirAksaIceriginiGuncelle(ZikirVeritabani zikirVeritabani, int id, String baslik, String zikir, String notlar, int zikirSayisi,
                                 String timeStamp, String baslikEN, String zikirEN, String notlarEN) {
        SQLiteDatabase db = zikirVeritabani.getWritableDatabase();
        ContentValues degerler = new ContentValues();

        // Every column except _id is overwritten for the matching row, timestamp included, so the
        // row can move in the newest-first order returned by tumZikirler.
        degerler.put("zikir_baslik", baslik);
        degerler.put("zikir_icerik", zikir);
        degerler.put("zikir_notlar", notlar);
        degerler.put("zikir_sayisi", zikirSayisi);
        degerler.put("timestamp", timeStamp);
        degerler.put("zikir_baslik_en", baslikEN);
        degerler.put("zikir_icerik_en", zikirEN);
        degerler.put("zikir_notlar_en", notlarEN);

        db.update("zikir_tablosu",degerler,"_id=?",new String[]{String.valueOf(id)});
        db.close();
    }

    // Bütün zikirlerin zikir sayısını sıfırlayan metod
    public void zikirSayisiniSifirla(ZikirVeritabani zikirVeritabani, int yeniZikirSayisi) {
        SQLiteDatabase db = zikirVeritabani.getWritableDatabase();
        ContentValues sifirZikirDegeri = new ContentValues();

        sifirZikirDegeri.put("zikir_sayisi", yeniZikirSayisi);

        // A null where clause makes update touch every row, so passing 0 sets all counts to 0 in
        // one statement.
        db.update("zikir_tablosu", sifirZikirDegeri, null, null);
        db.close();
    }

    // Sadece seçili zikiri veritabanından getiren metod
    public ZikirBilgileri seciliVeriyiOku(ZikirVeritabani zikirVeritabani, int zikirId) {
        // The caller gets this default object when no row matches; if more than one row matched,
        // the loop would keep the last one.
        ZikirBilgileri seciliZikirBilgileri = new ZikirBilgileri();
        SQLiteDatabase db = zikirVeritabani.getReadableDatabase();
        // The int id is added straight into the SQL text, so an id of 5 gives WHERE _id=5.
        Cursor c = db.rawQuery("SELECT * FROM zikir_tablosu WHERE _id="+zikirId,null);

        while (c.moveToNext()) {
            seciliZikirBilgileri = new ZikirBilgileri(c.getInt( c.getColumnIndexOrThrow("_id") ),
                    c.getString(c.getColumnIndexOrThrow("zikir_baslik")),
                    c.getString(c.getColumnIndexOrThrow("zikir_icerik")),
                    c.getString(c.getColumnIndexOrThrow("zikir_notlar")),
                    c.getInt(c.getColumnIndexOrThrow("zikir_sayisi")),
                    c.getString(c.getColumnIndexOrThrow("zikir_baslik_en")),
                    c.getString(c.getColumnIndexOrThrow("zikir_icerik_en")),
                    c.getString(c.getColumnIndexOrThrow("zikir_notlar_en")));
        }
        c.close();
        return seciliZikirBilgileri;
    }

    // Sadece seçili zikiri veritabanından getiren metod
    public ZikirBilgileri seciliVeriyiOku(ZikirVeritabani zikirVeritabani, String baslik) {
        // If several rows share the same trimmed title, the last one read is returned; if none
        // match, this default object is.
        ZikirBilgileri seciliZikirBilgileri = new ZikirBilgileri();
        SQLiteDatabase db = zikirVeritabani.getReadableDatabase();
        // Both sides are trimmed, so a search for "Evening " finds a row stored as " Evening";
        // apart from that the comparison uses = and applies no wildcards. A null baslik makes
        // trim() throw a NullPointerException before the query runs.
        Cursor c = db.rawQuery("SELECT * FROM zikir_tablosu WHERE  TRIM(" +
                "zikir_baslik) = ?", new String[]{baslik.trim()});

        while (c.moveToNext()) {
            seciliZikirBilgileri = new ZikirBilgileri(c.getInt( c.getColumnIndexOrThrow("_id") ),
                    c.getString(c.getColumnIndexOrThrow("zikir_baslik")),
                    c.getString(c.getColumnIndexOrThrow("zikir_icerik")),
                    c.getString(c.getColumnIndexOrThrow("zikir_notlar")),
                    c.getInt(c.getColumnIndexOrThrow("zikir_sayisi")),
                    c.getString(c.getColumnIndexOrThrow("zikir_baslik_en")),
                    c.getString(c.getColumnIndexOrThrow("zikir_icerik_en")),
                    c.getString(c.getColumnIndexOrThrow("zikir_notlar_en")));
        }
        c.close();
        return seciliZikirBilgileri;
    }
}
