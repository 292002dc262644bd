/*
 * Reads and writes rows of two SQLite tables, hatim_tablosu and cuz_tablosu, through helper
 * objects that each caller passes in, so the class itself keeps no state. Read methods walk a
 * cursor and map each row's columns into HatimBilgileriModel or CuzBilgileriModel objects. Write
 * methods fill ContentValues and then insert, update or delete, matching rows by _id, and close
 * the database handle once the statement has run. Each call opens its own handle, so calls need no
 * set order.
 */
package com.soltarix.prayeragenda.kuran_hatim_takibi;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltarix.prayeragenda.zikir_veritabani.ZikirVeritabani;

import java.util.ArrayList;

/**
 * With no fields, one instance can be created per use, as the fragment does, without any setup
 * call.
 */
public class KuranEkleCuzHatimDAO {

    /**
     * Maps every hatim_tablosu row into a model. Rows come in the order SQLite returns them
     * because the query has no ORDER BY. An empty table gives an empty list, never null.
     */
    public ArrayList<HatimBilgileriModel> tumHatimler(HatimVeriTabani hatimVeriTabani) {

        ArrayList<HatimBilgileriModel> hatimBilgileriModelsList = new ArrayList<>();
        String sorgu = "SELECT * FROM hatim_tablosu";
        SQLiteDatabase db = hatimVeriTabani.getWritableDatabase();
        Cursor cursor = db.rawQuery(sorgu,null);

        while(cursor.moveToNext()){

            // getColumnIndexOrThrow throws IllegalArgumentException if a column name is missing
            // from the result, so these names must match the table schema.
            HatimBilgileriModel hatimBilgileriModel = new HatimBilgileriModel(
                    cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("hatim_adi")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("cuz_sayisi")),
                    cursor.getString(cursor.getColumnIndexOrThrow("hatim_baslangici")),
                    cursor.getString(cursor.getColumnIndexOrThrow("hatim_bitisi")),
                    cursor.getString(cursor.getColumnIndexOrThrow("hatim_notu"))
            );

            hatimBilgileriModelsList.add(hatimBilgileriModel);
        }

        // Closing the cursor frees its row window once the list holds every row.
        cursor.close();

        return hatimBilgileriModelsList;
    }

    /**
     * Works the same way as tumHatimler for cuz_tablosu. cuz_okundumu is read as an int flag, as
     * cuzOkundusunuGuncelle stores it.
     */
    public ArrayList<CuzBilgileriModel> tumCuzler(CuzVeritabani cuzVeritabani) {

        ArrayList<CuzBilgileriModel> cuzBilgileriModels = new ArrayList<>();
        String sorgu = "SELECT * FROM cuz_tablosu";
        SQLiteDatabase db = cuzVeritabani.getWritableDatabase();
        Cursor cursor = db.rawQuery(sorgu,null);

        while(cursor.moveToNext()){

            CuzBilgileriModel cuzBilgileriModel = new CuzBilgileriModel(
                    cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("cuzadi_tr")),
                    cursor.getString(cursor.getColumnIndexOrThrow("cuzadi_en")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("cuz_okundumu"))
            );

            cuzBilgileriModels.add(cuzBilgileriModel);
        }

        cursor.close();

        return cuzBilgileriModels;
    }

    /**
     * Inserts a full hatim row, note included. insertOrThrow raises SQLException when the insert
     * fails, where insert would return -1, so callers see the failure.
     */
    public void hatimEkle(HatimVeriTabani hatimVeriTabani, String hatimadi, int cuzSayisi, String cuzbaslangic, String cuzBitisi, String hatimNotu){
        SQLiteDatabase db = hatimVeriTabani.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("hatim_adi", hatimadi);
        contentValues.put("cuz_sayisi", cuzSayisi);
        contentValues.put("hatim_baslangici", cuzbaslangic);
        contentValues.put("hatim_bitisi", cuzBitisi);
        contentValues.put("hatim_notu", hatimNotu);

        db.insertOrThrow("hatim_tablosu", null, contentValues);
        db.close();
    }

    /**
     * Works like the five-argument overload but never sets hatim_notu, so that column gets
     * whatever default the table defines.
     */
    public void hatimEkle(HatimVeriTabani hatimVeriTabani, String hatimadi, int cuzSayisi, String cuzbaslangic, String cuzBitisi)
    {
        SQLiteDatabase db = hatimVeriTabani.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("hatim_adi", hatimadi);
        contentValues.put("cuz_sayisi", cuzSayisi);
        contentValues.put("hatim_baslangici", cuzbaslangic);
        contentValues.put("hatim_bitisi", cuzBitisi);

        db.insertOrThrow("hatim_tablosu", null, contentValues);
        db.close();
    }
    /**
     * Adds one cüz row. okundu is stored exactly as passed, and cuzOkundusunuGuncelle can change
     * it later by _id.
     */
    public void cuzEkle(CuzVeritabani cuzVeritabani, String cuzTR, String cuzEN, int okundu){
        SQLiteDatabase db = cuzVeritabani.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("cuzadi_tr", cuzTR);
        contentValues.put("cuzadi_en", cuzEN);
        contentValues.put("cuz_okundumu", okundu);

        db.insertOrThrow("cuz_tablosu", null, contentValues);
        db.close();

    }

    /**
     * Deletes the hatim_tablosu row whose _id equals hatimID through the ZikirVeritabani helper it
     * is given. The id is bound as a string argument, and an id with no match deletes nothing.
     */
    public void hatimSil(ZikirVeritabani zikirVeritabani, int hatimID){
        SQLiteDatabase db = zikirVeritabani.getWritableDatabase();

        db.delete("hatim_tablosu", "_id=?", new String[]{String.valueOf(hatimID)});
        db.close();

    }

    /**
     * Despite its name, cuzID is matched against hatim_tablosu._id. This call overwrites both the
     * count and the end date of that one row.
     */
    public void hatimdekiCuzSayisiniGuncelle(HatimVeriTabani hatimVeriTabani, int cuzID, int cuzSayisi, String cuzBitisTarihi){
        SQLiteDatabase db = hatimVeriTabani.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("cuz_sayisi", cuzSayisi);
        contentValues.put("hatim_bitisi", cuzBitisTarihi);

        db.update("hatim_tablosu",contentValues,"_id=?", new String[]{String.valueOf(cuzID)} );
        db.close();
    }

    /**
     * Changes only cuz_sayisi and leaves hatim_bitisi as it was.
     */
    public void hatimdekiCuzSayisiniGuncelle(HatimVeriTabani hatimVeriTabani, int cuzID, int cuzSayisi){
        SQLiteDatabase db = hatimVeriTabani.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("cuz_sayisi", cuzSayisi);

        db.update("hatim_tablosu",contentValues,"_id=?", new String[]{String.valueOf(cuzID)} );
        db.close();
    }

    /**
     * Sets the read flag of one cuz_tablosu row, matched by _id.
     */
    public void cuzOkundusunuGuncelle(CuzVeritabani cuzVeritabani,int cuzID, int cuzOkundu){
        SQLiteDatabase db = cuzVeritabani.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("cuz_okundumu", cuzOkundu);

        db.update("cuz_tablosu",contentValues,"_id=?", new String[]{String.valueOf(cuzID)} );
        db.close();

    }

    /**
     * Updates the count, end date and note together in one statement, so the three columns change
     * as a unit.
     */
    public void hatimBitisiniGuncelle(HatimVeriTabani hatimVeriTabani, int cuzID, int cuzSayisi, String hatimIlkBitis, String hatimNotu){
        SQLiteDatabase db = hatimVeriTabani.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("cuz_sayisi", cuzSayisi);
        contentValues.put("hatim_bitisi", hatimIlkBitis);
        contentValues.put("hatim_notu", hatimNotu);

        db.update("hatim_tablosu",contentValues,"_id=?", new String[]{String.valueOf(cuzID)} );
        db.close();
    }
    /**
     * Changes only the start date and the note. cuz_sayisi and hatim_bitisi stay as they were.
     */
    public void hatimBaslangicTarihiGuncelle(HatimVeriTabani hatimVeriTabani, int cuzID, String baslamaTarih, String notum){
        SQLiteDatabase db = hatimVeriTabani.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("hatim_baslangici", baslamaTarih);
        contentValues.put("hatim_notu",notum);

        db.update("hatim_tablosu",contentValues,"_id=?", new String[]{String.valueOf(cuzID)} );
        db.close();

    }

    public void hatimSayisiniSifirla(HatimVeriTabani hatimVeriTabani, int cuzSayisi){
        SQLiteDatabase db = hatimVeriTabani.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("cuz_sayisi", cuzSayisi);

        // A null where clause makes the update hit every row, so passing 0 sets cuz_sayisi to 0
        // for all hatims at once.
        db.update("hatim_tablosu",contentValues,null, null );
        db.close();

    }

    /**
     * Returns the row with the highest _id. On an empty table the no-argument model from the first
     * line comes back unchanged.
     */
    public HatimBilgileriModel sonHatmiGetir(HatimVeriTabani hatimVeriTabani){

        HatimBilgileriModel hatimBilgileriModel = new HatimBilgileriModel();
        String sorgu = "SELECT * FROM hatim_tablosu ORDER BY _id DESC LIMIT 1";
        SQLiteDatabase db = hatimVeriTabani.getReadableDatabase();
        Cursor cursor = db.rawQuery(sorgu, null);

        // LIMIT 1 means this loop runs at most once.
        while (cursor.moveToNext()){
            hatimBilgileriModel = new HatimBilgileriModel(
                    cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("hatim_adi")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("cuz_sayisi")),
                    cursor.getString(cursor.getColumnIndexOrThrow("hatim_baslangici")),
                    cursor.getString(cursor.getColumnIndexOrThrow("hatim_bitisi")),
                    cursor.getString(cursor.getColumnIndexOrThrow("hatim_notu"))
            );
        }
        cursor.close();
        return hatimBilgileriModel;
    }


}
