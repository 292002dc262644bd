/*
 * Reads and writes book and chat rows in the table created by KitapSohbetVeritabani. Each method
 * opens the database through the helper passed to it. The list queries turn every cursor row into
 * a KitapSohbetBilgileri by looking up each column by name. Insert, delete and update each act on
 * single rows keyed by _ID. The full list is sorted newest first by the timestamp that SQLite
 * fills on insert, while search and type filters return rows in no specified order.
 */
package com.soltarix.prayeragenda.kitap_sohbet_islemleri;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltarix.prayeragenda.kitap_sohbet_islemleri.KitapSohbetContract.KitapSohbetContractEntry;

import java.util.ArrayList;

public class KitapSohbetDao {

    public ArrayList<KitapSohbetBilgileri> tumKitapSohbetler(KitapSohbetVeritabani vtk) {
        //Intend: Provides access to all books
        ArrayList<KitapSohbetBilgileri> kitaplarListesi = new ArrayList<KitapSohbetBilgileri>();

        //SQL Function: All elements in the table are ordered according to timestamp
        String KITAPSORGULA = "SELECT * FROM kitapsohbet_tablosu ORDER BY timestamp DESC";
        // Sorting by timestamp descending puts the newest insert first. CURRENT_TIMESTAMP has
        // one-second resolution, so rows saved within the same second have no fixed order among
        // them.
        SQLiteDatabase db = vtk.getWritableDatabase();

        Cursor cursor = db.rawQuery(KITAPSORGULA,null);
        while (cursor.moveToNext()) {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from
            // the result, so SELECT * must keep returning every contract column.
            int kitapsohbet_id = cursor.getInt(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry._ID));
            String kitapsohbet_baslik = cursor.getString(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry.COLUMN_BASLIK));
            String kitapsohbet_icerik = cursor.getString(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry.COLUMN_ICERIK));
            String kitapsohbet_notlar = cursor.getString(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry.COLUMN_NOTLAR));
            String kitapsohbet_turu = cursor.getString(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry.COLUMN_TUR));

            KitapSohbetBilgileri kitaplar = new KitapSohbetBilgileri(
                    kitapsohbet_id,kitapsohbet_baslik,kitapsohbet_icerik,kitapsohbet_notlar,kitapsohbet_turu
            );

            kitaplarListesi.add(kitaplar);
        }
        return kitaplarListesi;
    }


    public ArrayList<KitapSohbetBilgileri> kitapSohbetAra(KitapSohbetVeritabani vtk,String searchText) {
        //Intend: Searches all saved records by their title
        ArrayList<KitapSohbetBilgileri> aramaListesi = new ArrayList<>();

        //SQL Function: Checks if the searched text is contained in the title
        String KITAPSORGULA = "SELECT * FROM kitapsohbet_tablosu WHERE kitapsohbet_baslik like ?";
        SQLiteDatabase db = vtk.getWritableDatabase();

        // The text is bound as a parameter and wrapped as "%text%", so quotes in it need no
        // escaping, but % and _ inside it still act as wildcards. SQLite's LIKE ignores case only
        // for ASCII letters. An empty text matches every row, since titles are NOT NULL.
        Cursor cursor = db.rawQuery(KITAPSORGULA,new String[]{"%"+searchText+"%"});
        while (cursor.moveToNext()) {
            int kitapsohbet_id = cursor.getInt(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry._ID));
            String kitapsohbet_adi = cursor.getString(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry.COLUMN_BASLIK));
            String kitapsohbet_icerik = cursor.getString(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry.COLUMN_ICERIK));
            String kitapsohbet_notlar = cursor.getString(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry.COLUMN_NOTLAR));
            String kitapsohbet_turu = cursor.getString(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry.COLUMN_TUR));

            KitapSohbetBilgileri kitaplar = new KitapSohbetBilgileri(
                    kitapsohbet_id,kitapsohbet_adi,kitapsohbet_icerik,kitapsohbet_notlar,kitapsohbet_turu
            );

            aramaListesi.add(kitaplar);
        }
        db.close();
        cursor.close();
        return aramaListesi;
    }

    public ArrayList<KitapSohbetBilgileri> kitapSohbetFiltreKitap(KitapSohbetVeritabani vtk) {
        //Purpose: 'kitap' filter: Lists only book records
        ArrayList<KitapSohbetBilgileri> filtreListesi = new ArrayList<KitapSohbetBilgileri>();

        //SQL Function: Selects only items that match the 'kitap' keyword
        String KITAPSORGULA = "SELECT * FROM kitapsohbet_tablosu WHERE kitapsohbet_turu like '%kitap%'";
        // This is a substring match on the type, so a type containing both words, e.g.
        // "kitapsohbet", would appear in this filter and in the chat filter.
        SQLiteDatabase db = vtk.getWritableDatabase();

        Cursor cursor = db.rawQuery(KITAPSORGULA,null);
        while (cursor.moveToNext()) {
            int kitapsohbet_id = cursor.getInt(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry._ID));
            String kitapsohbet_adi = cursor.getString(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry.COLUMN_BASLIK));
            String kitapsohbet_icerik = cursor.getString(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry.COLUMN_ICERIK));
            String kitapsohbet_notlar = cursor.getString(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry.COLUMN_NOTLAR));
            String kitapsohbet_turu = cursor.getString(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry.COLUMN_TUR));

            KitapSohbetBilgileri kitaplar = new KitapSohbetBilgileri(
                    kitapsohbet_id,kitapsohbet_adi,kitapsohbet_icerik,kitapsohbet_notlar,kitapsohbet_turu
            );

            filtreListesi.add(kitaplar);
        }
        db.close();
        cursor.close();
        return filtreListesi;
    }

    public ArrayList<KitapSohbetBilgileri> kitapSohbetFiltreSohbet(KitapSohbetVeritabani vtk) {
        //Purpose; 'sohbet' filter: Lists only chat records.
        ArrayList<KitapSohbetBilgileri> filtreListesi = new ArrayList<KitapSohbetBilgileri>();

        //SQL Function: Selects only items that match the 'sohbet' keyword
        String KITAPSORGULA = "SELECT * FROM kitapsohbet_tablosu WHERE kitapsohbet_turu like '%sohbet%'";
        SQLiteDatabase db = vtk.getWritableDatabase();

        Cursor cursor = db.rawQuery(KITAPSORGULA,null);
        while (cursor.moveToNext()) {
            int kitapsohbet_id = cursor.getInt(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry._ID));
            String kitapsohbet_adi = cursor.getString(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry.COLUMN_BASLIK));
            String kitapsohbet_icerik = cursor.getString(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry.COLUMN_ICERIK));
            String kitapsohbet_notlar = cursor.getString(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry.COLUMN_NOTLAR));
            String kitapsohbet_turu = cursor.getString(cursor.getColumnIndexOrThrow(KitapSohbetContractEntry.COLUMN_TUR));

            KitapSohbetBilgileri kitaplar = new KitapSohbetBilgileri(
                    kitapsohbet_id,kitapsohbet_adi,kitapsohbet_icerik,kitapsohbet_notlar,kitapsohbet_turu
            );

            filtreListesi.add(kitaplar);
        }
        db.close();
        cursor.close();
        return filtreListesi;
    }

    public void ksEkle(KitapSohbetVeritabani vtk, String baslik, String icerik, String notlar,
                       String kitapsohbet_turu) {
        //Purpose: Provides access to save books/chats
        SQLiteDatabase db = vtk.getWritableDatabase();

        ContentValues popupEklemeSecenekleri = new ContentValues();
        popupEklemeSecenekleri.put(KitapSohbetContractEntry.COLUMN_BASLIK,baslik);
        popupEklemeSecenekleri.put(KitapSohbetContractEntry.COLUMN_ICERIK,icerik);
        popupEklemeSecenekleri.put(KitapSohbetContractEntry.COLUMN_NOTLAR,notlar);
        popupEklemeSecenekleri.put(KitapSohbetContractEntry.COLUMN_TUR,kitapsohbet_turu);

        // The timestamp column is left out so its CURRENT_TIMESTAMP default records the insert
        // time used for ordering. insertOrThrow raises SQLException when a constraint fails, e.g.
        // a null title, content or type against NOT NULL; notes may be null.
        db.insertOrThrow(KitapSohbetContractEntry.TABLE_NAME,null,popupEklemeSecenekleri);
        db.close();
    }

    public void ksSil(KitapSohbetVeritabani vtk, int kitapsohbet_id) {
        //Purpose: Provides access to delete books/chats
        SQLiteDatabase db = vtk.getWritableDatabase();

        // Deletes by primary key. An id with no matching row removes nothing and raises no error.
        db.delete(KitapSohbetContractEntry.TABLE_NAME,KitapSohbetContractEntry._ID+"=?",
                new String[]{String.valueOf(kitapsohbet_id)});
        db.close();
    }
    public void kitapIceriginiGuncelle(KitapSohbetVeritabani vtk, int kitap_id,String kitapsohbetbaslik, String kitapsohbeticerik, String kitapsohbetnotlar) {
        //Intent: Updates the title, content and notes of a book/chat
        SQLiteDatabase db = vtk.getWritableDatabase();

        ContentValues degerler = new ContentValues();
        degerler.put(KitapSohbetContractEntry.COLUMN_BASLIK,kitapsohbetbaslik);
        degerler.put(KitapSohbetContractEntry.COLUMN_ICERIK,kitapsohbeticerik);
        degerler.put(KitapSohbetContractEntry.COLUMN_NOTLAR,kitapsohbetnotlar);

        // Changes only title, content and notes. Type and timestamp stay the same, so an edit does
        // not move the record in the newest-first list. An unknown id updates no rows.
        db.update(KitapSohbetContractEntry.TABLE_NAME,degerler,KitapSohbetContractEntry._ID +"=?",
                new String[]{String.valueOf(kitap_id)});
        db.close();
    }
}
