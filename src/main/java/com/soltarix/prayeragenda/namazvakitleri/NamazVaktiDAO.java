/*
 * Reads and writes the times table through a NamazVaktiVeritabani helper passed into every call.
 * The monthly read returns all rows as AylikVakitListesiModel objects ordered by the date text.
 * The day-based reads match the date column by substring and return one model built from the last
 * matching row, or an empty model when none match. One method inserts a row and another empties
 * the table. Each method opens its own database handle, and every method except the monthly read
 * and the delete closes it before returning.
 */
package com.soltarix.prayeragenda.namazvakitleri;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltarix.prayeragenda.aylik_vakit_listesi.AylikVakitListesiModel;
import com.soltarix.prayeragenda.moderndesign.ramazanimsakiye.ImsakiyeModel;

import java.util.ArrayList;

public class NamazVaktiDAO {

    public ArrayList<AylikVakitListesiModel> tumVakitlerAylikIcin(NamazVaktiVeritabani nvdb){
        ArrayList<AylikVakitListesiModel> aylikListesi=new ArrayList<>();

        SQLiteDatabase db=nvdb.getWritableDatabase();
        // The date column is text, so ordering on substr(nv_tarih,7,4), then (4,2), then (1,2)
        // sorts by year, month and day. A day or month without a leading zero shifts these
        // positions and breaks the order, and _ID breaks ties among rows with the same date.
        Cursor c=db.rawQuery("SELECT * FROM "+ NamazVaktiContract.NamazVaktiContractEntry.TABLE_NAME
                + " ORDER BY substr(nv_tarih,7,4), substr(nv_tarih,4,2), substr(nv_tarih,1,2), "+ NamazVaktiContract.NamazVaktiContractEntry._ID + " ASC",null);
        // Builds one model per row in query order; an empty table gives an empty list, not null.
        while(c.moveToNext()){
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so
            // these reads fail at once when the table layout does not match the contract.
            int nv_id=c.getInt(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry._ID));
            String nv_tarih=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_TARIH));
            String nv_imsak=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IMSAK));
            String nv_gunes=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_GUNES));
            String nv_ogle=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_OGLE));
            String nv_ikindi=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IKINDI));
            String nv_aksam=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_AKSAM));
            String nv_yatsi=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_YATSI));

            String nv_ulke=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ULKE));
            String nv_il=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IL));
            String nv_ilce=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ILCE));
            String nv_adres=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ADRES));

            AylikVakitListesiModel avlm=new AylikVakitListesiModel(nv_id,nv_tarih,nv_imsak,nv_gunes,nv_ogle,nv_ikindi,nv_aksam,nv_yatsi,
                    nv_ulke,nv_il,nv_ilce,nv_adres);
            aylikListesi.add(avlm);
        }
        // Closing the cursor releases its result window once every row has been copied into the
        // list.
        c.close();
        return aylikListesi;
    }

    /**
     * Looks up one day's row; gun is matched anywhere inside the date text, not against the whole
     * value.
     */
    public NamazVaktiBilgileri namazVaktiGunluk(NamazVaktiVeritabani nvdb,String gun) {
        NamazVaktiBilgileri namazVaktiBilgileri=new NamazVaktiBilgileri();
        SQLiteDatabase db=nvdb.getReadableDatabase();
        // The pattern is "%"+gun+"%", so a gun that contains % or _ acts as a wildcard, and a null
        // gun becomes the literal text null through string concatenation.
        Cursor c=db.rawQuery("SELECT * FROM "+ NamazVaktiContract.NamazVaktiContractEntry.TABLE_NAME
                + " WHERE " + NamazVaktiContract.NamazVaktiContractEntry.COLUMN_TARIH
                + " like ?",new String[]{"%"+gun+"%"});
        // Each matching row replaces the previous object, so the result is the last row the cursor
        // yields; the query has no ORDER BY, so when several rows match, SQLite decides which one
        // wins.
        while(c.moveToNext()){
            int nv_id=c.getInt(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry._ID));
            String nv_tarih=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_TARIH));
            String nv_imsak=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IMSAK));
            String nv_gunes=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_GUNES));
            String nv_ogle=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_OGLE));
            String nv_ikindi=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IKINDI));
            String nv_aksam=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_AKSAM));
            String nv_yatsi=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_YATSI));

            String nv_ulke=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ULKE));
            String nv_il=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IL));
            String nv_ilce=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ILCE));
            String nv_adres=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ADRES));

            namazVaktiBilgileri=new NamazVaktiBilgileri(nv_id,nv_tarih,nv_imsak,nv_gunes,nv_ogle,nv_ikindi,nv_aksam,nv_yatsi,
                    nv_ulke,nv_il,nv_ilce,nv_adres);
        }
        db.close();
        c.close();
        // With no matching row this is the no-argument instance from the start of the method,
        // whose fields are all null or 0.
        return namazVaktiBilgileri;
    }

    /**
     * Performs the same lookup as namazVaktiGunluk, but builds an ImsakiyeModel that mixes the
     * stored times and stored location with the country, province and district strings the caller
     * passes in.
     */
    public ImsakiyeModel imsakiyeGlobal(NamazVaktiVeritabani nvdb,String tarih,String ulkeFinal,String ilFinal,String ilceFinal){
        ImsakiyeModel imsakiyeModel=new ImsakiyeModel();
        SQLiteDatabase db=nvdb.getReadableDatabase();
        Cursor c=db.rawQuery("SELECT * FROM "+ NamazVaktiContract.NamazVaktiContractEntry.TABLE_NAME
                + " WHERE "+ NamazVaktiContract.NamazVaktiContractEntry.COLUMN_TARIH
                + " like ?",new String[]{"%"+tarih+"%"});

        // As in namazVaktiGunluk, later rows overwrite earlier ones, and no match leaves the
        // no-argument ImsakiyeModel.
        while(c.moveToNext()){
            int id=c.getInt(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry._ID));
            String imsak=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IMSAK));
            String gunes=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_GUNES));
            String ogle=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_OGLE));
            String ikindi=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IKINDI));
            String aksam=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_AKSAM));
            String yatsi=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_YATSI));
            String ulke=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ULKE));
            String il=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IL));
            String ilce=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ILCE));

            // Reads the district column a second time so the same value fills two constructor
            // slots.
            String ilceTekrar=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ILCE));
            String imsakiyeUlkeFinal=ulkeFinal;
            String imsakiyeIlFinal=ilFinal;
            String imsakiyeIlceFinal=ilceFinal;

            // Arguments in order: id, ulkeFinal, then ilFinal in three consecutive slots, the six
            // times, the stored country, province and district, the district again, and ilceFinal
            // in the last two slots. The date and address columns are not passed.
            imsakiyeModel=new ImsakiyeModel(id,imsakiyeUlkeFinal,imsakiyeIlFinal,imsakiyeIlFinal,imsakiyeIlFinal,imsak,gunes,ogle,ikindi,aksam,yatsi,ulke,il,ilce,ilceTekrar,imsakiyeIlceFinal,imsakiyeIlceFinal);
        }
        db.close();
        c.close();
        return imsakiyeModel;
    }

    /**
     * Its body is the same as imsakiyeGlobal's, so the two methods return equal models for equal
     * arguments.
     */
    public ImsakiyeModel imsakiyeGunlukGlobal(NamazVaktiVeritabani nvdb,String tarih,String ulkeFinal,String ilFinal,String ilceFinal){
        ImsakiyeModel imsakiyeModel=new ImsakiyeModel();
        SQLiteDatabase db=nvdb.getReadableDatabase();
        Cursor c=db.rawQuery("SELECT * FROM "+ NamazVaktiContract.NamazVaktiContractEntry.TABLE_NAME
                + " WHERE "+ NamazVaktiContract.NamazVaktiContractEntry.COLUMN_TARIH
                + " like ?",new String[]{"%"+tarih+"%"});

        while(c.moveToNext()){
            int id=c.getInt(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry._ID));
            String imsak=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IMSAK));
            String gunes=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_GUNES));
            String ogle=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_OGLE));
            String ikindi=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IKINDI));
            String aksam=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_AKSAM));
            String yatsi=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_YATSI));
            String ulke=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ULKE));
            String il=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IL));
            String ilce=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ILCE));

            String ilceTekrar=c.getString(c.getColumnIndexOrThrow(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ILCE));
            String imsakiyeUlkeFinal=ulkeFinal;
            String imsakiyeIlFinal=ilFinal;
            String imsakiyeIlceFinal=ilceFinal;

            imsakiyeModel=new ImsakiyeModel(id,imsakiyeUlkeFinal,imsakiyeIlFinal,imsakiyeIlFinal,imsakiyeIlFinal,imsak,gunes,ogle,ikindi,aksam,yatsi,ulke,il,ilce,ilceTekrar,imsakiyeIlceFinal,imsakiyeIlceFinal);
        }
        db.close();
        c.close();
        return imsakiyeModel;
    }

    /**
     * Inserts one row; the parameters map to the columns in the order listed, and SQLite assigns
     * _ID.
     */
    public void namazVaktiEkle(NamazVaktiVeritabani nvdb,String nvTarih,
                                   String nvImsak,String nvGunes,String nvOgle,String nvIkindi,String nvAksam,String nvYatsi,
                               String ulke,String il,String ilce,String adres){

        SQLiteDatabase db=nvdb.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_TARIH,nvTarih);
        cv.put(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IMSAK,nvImsak);
        cv.put(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_GUNES,nvGunes);
        cv.put(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_OGLE,nvOgle);
        cv.put(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IKINDI,nvIkindi);
        cv.put(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_AKSAM,nvAksam);
        cv.put(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_YATSI,nvYatsi);
        cv.put(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ULKE,ulke);
        cv.put(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_IL,il);
        cv.put(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ILCE,ilce);
        cv.put(NamazVaktiContract.NamazVaktiContractEntry.COLUMN_ADRES,adres);

        // Every data column is declared NOT NULL, so a null argument makes insertOrThrow throw
        // SQLException instead of returning -1 as insert would.
        db.insertOrThrow(NamazVaktiContract.NamazVaktiContractEntry.TABLE_NAME,null,cv);
        db.close();
    }

    /**
     * Removes every row of the table and returns nothing.
     */
    public void namazvaktiniSil(NamazVaktiVeritabani nvdb){
        SQLiteDatabase db=nvdb.getWritableDatabase();
        // With no WHERE clause this empties the whole table; because _ID is AUTOINCREMENT, later
        // inserts keep counting from the highest id ever used rather than restarting at 1.
        db.execSQL("delete from "+NamazVaktiContract.NamazVaktiContractEntry.TABLE_NAME);
    }
}
