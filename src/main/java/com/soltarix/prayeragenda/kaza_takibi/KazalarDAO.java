/*
 * Reads and writes rows of kaza_tablosu through a KazalarVeriTabani passed to each call, mapping
 * columns to KazaBilgileriModel by the names in KazalarContract. Rows are found and updated by
 * their id column, which the schema does not make unique, so callers must keep ids distinct.
 * Updates set absolute values rather than increments, and the write methods close the database
 * they opened.
 */
package com.soltarix.prayeragenda.kaza_takibi;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltarix.prayeragenda.kaza_takibi.KazalarContract.KazaContractEntry;

import java.util.ArrayList;

public class KazalarDAO {

    /**
     * Returns every row as a model in the order the query yields them; an empty table gives an
     * empty list, and getColumnIndexOrThrow throws if a column is missing.
     */
    public ArrayList<KazaBilgileriModel> tumKazalar (KazalarVeriTabani kazalarVeriTabani) {

        ArrayList<KazaBilgileriModel> kazaBilgileriList = new ArrayList<>();

        SQLiteDatabase db = kazalarVeriTabani.getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM kaza_tablosu",null);

        while (cursor.moveToNext()) {

            int id = cursor.getInt(cursor.getColumnIndexOrThrow(KazaContractEntry.ID));
            String adi = cursor.getString(cursor.getColumnIndexOrThrow(KazaContractEntry.COLUMN_KAZA_ADI));
            int kilinan = cursor.getInt(cursor.getColumnIndexOrThrow(KazaContractEntry.COLUMN_KILINAN));
            int sonradanEklenen = cursor.getInt(cursor.getColumnIndexOrThrow(KazaContractEntry.COLUMN_SONRADAN_EKLENEN));
            int toplam = cursor.getInt(cursor.getColumnIndexOrThrow(KazaContractEntry.COLUMN_TOPLAM));

            KazaBilgileriModel kazaBilgileriModel = new KazaBilgileriModel(id, adi, kilinan, sonradanEklenen, toplam);

            //her döngüde cursor'ın bulunduğu satırdan oluşturulan nesneyi listeye ekliyoruz
            kazaBilgileriList.add(kazaBilgileriModel);

        }

        cursor.close(); //database ile bağlantımızın bitince cursor objemizi kapatıyoruz

        return kazaBilgileriList;

    }

    /**
     * Inserts one row with the caller's id; insertOrThrow throws SQLException on failure, for
     * example a null name against the NOT NULL column, while a repeated id is accepted because id
     * has no unique constraint.
     */
    public void kazaEkle (KazalarVeriTabani kazalarVeriTabani, int id, String adi, int kilinan, int sonradanEklenen, int toplam) {

        SQLiteDatabase sqLiteDatabase = kazalarVeriTabani.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(KazaContractEntry.ID, id);
        contentValues.put(KazaContractEntry.COLUMN_KAZA_ADI, adi);
        contentValues.put(KazaContractEntry.COLUMN_KILINAN, kilinan);
        contentValues.put(KazaContractEntry.COLUMN_SONRADAN_EKLENEN, sonradanEklenen);
        contentValues.put(KazaContractEntry.COLUMN_TOPLAM, toplam);

        sqLiteDatabase.insertOrThrow(KazaContractEntry.TABLE_NAME, null, contentValues);
        sqLiteDatabase.close();

    }


    /**
     * Returns the row with this id, or the empty model (zeros, null name) when none matches; with
     * duplicate ids the last row read wins because each pass replaces the model. The id is an int,
     * so concatenating it puts only a number into the SQL.
     */
    public KazaBilgileriModel seciliVeriyiOku (KazalarVeriTabani kazalarVeriTabani, int id) {

        KazaBilgileriModel kazaBilgileriModel= new KazaBilgileriModel();

        SQLiteDatabase db = kazalarVeriTabani.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM kaza_tablosu WHERE id="+id,null);

        while (cursor.moveToNext()) {

            int idMId = cursor.getInt(cursor.getColumnIndexOrThrow(KazaContractEntry.ID));
            String adi = cursor.getString(cursor.getColumnIndexOrThrow(KazaContractEntry.COLUMN_KAZA_ADI));
            int kilinan = cursor.getInt(cursor.getColumnIndexOrThrow(KazaContractEntry.COLUMN_KILINAN));
            int sonradanEklenen = cursor.getInt(cursor.getColumnIndexOrThrow(KazaContractEntry.COLUMN_SONRADAN_EKLENEN));
            int toplam = cursor.getInt(cursor.getColumnIndexOrThrow(KazaContractEntry.COLUMN_TOPLAM));

            kazaBilgileriModel = new KazaBilgileriModel(idMId, adi, kilinan, sonradanEklenen, toplam);

        }
        cursor.close();

        return kazaBilgileriModel;
    }

    /**
     * Sets kilinan to the given value on every row with this id; when no row matches, nothing
     * changes and no error is raised.
     */
    public void kazaSayisiniGuncelle (KazalarVeriTabani kazalarVeriTabani, int id, int kilinan) {

        SQLiteDatabase sqLiteDatabase = kazalarVeriTabani.getWritableDatabase();

        ContentValues updateKazaSayisi = new ContentValues();

        updateKazaSayisi.put(KazaContractEntry.COLUMN_KILINAN, kilinan);

        String sequel = "id=?";
        String[] arguman = {String.valueOf(id)};

        sqLiteDatabase.update(KazaContractEntry.TABLE_NAME,updateKazaSayisi,sequel,arguman);
        sqLiteDatabase.close();

    }


    /**
     * Same as kazaSayisiniGuncelle, but for sonradan_eklenen.
     */
    public void kazaSonradanEKlenenGuncelle (KazalarVeriTabani kazalarVeriTabani, int id, int sonradan_eklenen) {

        SQLiteDatabase sqLiteDatabase = kazalarVeriTabani.getWritableDatabase();

        ContentValues updateKazaSayisi = new ContentValues();

        updateKazaSayisi.put(KazaContractEntry.COLUMN_SONRADAN_EKLENEN, sonradan_eklenen);

        String sequel = "id=?";
        String[] arguman = {String.valueOf(id)};

        sqLiteDatabase.update(KazaContractEntry.TABLE_NAME,updateKazaSayisi,sequel,arguman);
        sqLiteDatabase.close();

    }

    /**
     * Removes all rows but keeps the table, so later inserts work without recreating the schema.
     */
    public void tumKazalariSil (KazalarVeriTabani kazalarVeriTabani) {

        SQLiteDatabase sqLiteDatabase = kazalarVeriTabani.getWritableDatabase();

        sqLiteDatabase.execSQL("delete from kaza_tablosu");

        sqLiteDatabase.close();

    }


}
