/*
 * Reads, inserts and clears rows of ramazanimsakiye_tablosu through the RamazanImsakiyeVeritabani
 * helper passed into every call, and keeps no state of its own. Each row maps to one ImsakiyeModel
 * through the same seventeen-column list, read by name with getColumnIndexOrThrow, so the column
 * names here must match the CREATE TABLE in RamazanImsakiyeVeritabani. tumVakitlerImsakiye returns
 * every row, imsakiyeGunluk returns the last row whose nv_tarih contains a given text,
 * imsakiyeEkle adds one row and imsakiyeyiSil empties the table.
 */
package com.soltarix.prayeragenda.moderndesign.ramazanimsakiye;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class RamazanImsakiyeDAO {

    /**
     * Returns one model per row, in whatever order SQLite yields them, since the query has no
     * ORDER BY. An empty table gives an empty list, never null. A writable handle is requested
     * even though the query only reads, and it is left open after the call.
     */
    public ArrayList<ImsakiyeModel> tumVakitlerImsakiye(RamazanImsakiyeVeritabani ramazanImsakiyeVeritabani){
        ArrayList<ImsakiyeModel> gunlukImsakiye = new ArrayList<>();
        SQLiteDatabase db = ramazanImsakiyeVeritabani.getWritableDatabase();
        String sqlAlGunlukImsakiyeler = "SELECT * FROM ramazanimsakiye_tablosu";
        Cursor cursor = db.rawQuery(sqlAlGunlukImsakiyeler,null);
        while (cursor.moveToNext()){
            // Arguments follow the column order of the CREATE TABLE and must line up with the
            // parameter order of the ImsakiyeModel constructor. ozelGunAdi and ozelGunAdiEN can
            // come back null because only those two columns allow NULL. getColumnIndexOrThrow
            // throws IllegalArgumentException if a named column is absent.
            ImsakiyeModel imsakiyeModel = new ImsakiyeModel(
                    cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_hicri_gunsayisi")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_hicri_tarih")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_hicri_tarihEN")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_tarih")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_imsak")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_gunes")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_ogle")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_ikindi")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_aksam")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_yatsi")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_ulke")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_il")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_ilce")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_adres")),
                    cursor.getString(cursor.getColumnIndexOrThrow("ozelGunAdi")),
                    cursor.getString(cursor.getColumnIndexOrThrow("ozelGunAdiEN"))
            );
            gunlukImsakiye.add(imsakiyeModel);
        }
        cursor.close();
        return gunlukImsakiye;
    }

    /**
     * The argument is wrapped in % on both sides, so this is a substring match, not equality: with
     * nv_tarih "1", every row whose date text contains a 1 matches, and any % or _ inside the
     * argument also acts as a wildcard. Each matching row replaces the previous model, so the last
     * match wins. With no match the caller gets the model from the no-argument constructor rather
     * than null. A null argument becomes the pattern "%null%".
     */
    public ImsakiyeModel imsakiyeGunluk(RamazanImsakiyeVeritabani ramazanImsakiyeVeritabani, String nv_tarih){
        ImsakiyeModel imsakiyeModel = new ImsakiyeModel();
        SQLiteDatabase db = ramazanImsakiyeVeritabani.getReadableDatabase();
        String slqNamazVaktiGunluk = "SELECT * FROM ramazanimsakiye_tablosu WHERE nv_tarih like ?";
        Cursor cursor = db.rawQuery(slqNamazVaktiGunluk, new String[]{"%" + nv_tarih + "%"});
        while (cursor.moveToNext()){
            imsakiyeModel = new ImsakiyeModel(
                    cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_hicri_gunsayisi")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_hicri_tarih")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_hicri_tarihEN")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_tarih")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_imsak")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_gunes")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_ogle")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_ikindi")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_aksam")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_yatsi")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_ulke")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_il")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_ilce")),
                    cursor.getString(cursor.getColumnIndexOrThrow("nv_adres")),
                    cursor.getString(cursor.getColumnIndexOrThrow("ozelGunAdi")),
                    cursor.getString(cursor.getColumnIndexOrThrow("ozelGunAdiEN"))
            );
        }
        // Closing the database here means the helper opens it again on the next
        // getReadableDatabase or getWritableDatabase call.
        db.close();
        cursor.close();
        return imsakiyeModel;
    }

    /**
     * Inserts one row and lets AUTOINCREMENT assign _id. Every value except ozelGunAdi and
     * ozelGunAdiEN goes into a NOT NULL column, so null for any of them makes insertOrThrow throw
     * SQLException instead of returning -1 as insert would.
     */
    public void imsakiyeEkle(RamazanImsakiyeVeritabani ramazanImsakiyeVeritabani,
                             String nv_hicri_gunsayisi,
                             String nv_hicri_tarih,
                             String nv_hicri_tarihEN,
                             String nv_tarih,
                             String nv_imsak,
                             String nv_gunes,
                             String nv_ogle,
                             String nv_ikindi,
                             String nv_aksam,
                             String nv_yatsi,
                             String nv_ulke,
                             String nv_il,
                             String nv_ilce,
                             String nv_adres,
                             String ozelGunAdi,
                             String ozelGunAdiEN){
        SQLiteDatabase db = ramazanImsakiyeVeritabani.getWritableDatabase();
        ContentValues nv = new ContentValues();
        nv.put("nv_hicri_gunsayisi",nv_hicri_gunsayisi);
        nv.put("nv_hicri_tarih",nv_hicri_tarih);
        nv.put("nv_hicri_tarihEN",nv_hicri_tarihEN);
        nv.put("nv_tarih",nv_tarih);
        nv.put("nv_imsak",nv_imsak);
        nv.put("nv_gunes",nv_gunes);
        nv.put("nv_ogle",nv_ogle);
        nv.put("nv_ikindi",nv_ikindi);
        nv.put("nv_aksam",nv_aksam);
        nv.put("nv_yatsi",nv_yatsi);
        nv.put("nv_ulke",nv_ulke);
        nv.put("nv_il",nv_il);
        nv.put("nv_ilce",nv_ilce);
        nv.put("nv_adres",nv_adres);
        nv.put("ozelGunAdi",ozelGunAdi);
        nv.put("ozelGunAdiEN",ozelGunAdiEN);
        db.insertOrThrow("ramazanimsakiye_tablosu",null,nv);
        db.close();
    }

    /**
     * Removes all rows with a plain DELETE. The AUTOINCREMENT counter is kept in sqlite_sequence,
     * so rows added afterwards get ids above the highest ever used rather than starting again at
     * 1.
     */
    public void imsakiyeyiSil(RamazanImsakiyeVeritabani ramazanImsakiyeVeritabani){
        SQLiteDatabase db = ramazanImsakiyeVeritabani.getWritableDatabase();
        String sqlImsakiyeSil = "delete from ramazanimsakiye_tablosu";
        db.execSQL(sqlImsakiyeSil);
    }
}
