package com.soltarix.prayeragenda.kaza_takibi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soltarix.prayeragenda.kaza_takibi.KazalarContract.KazaContractEntry;

/**
 * onCreate runs only when kazalar.db does not exist yet; later schema changes need a higher
 * DATABASE_VERSION.
 */
public class KazalarVeriTabani extends SQLiteOpenHelper {

    //uygulamamızda Veritabanı oluşturmak için SQLiteOpenHelper sınıfından kalıtım alıyoruz
    private static final String DATABASE_NAME = "kazalar.db";
    /**
     * Raising this runs onUpgrade, which drops kaza_tablosu and loses every stored count.
     */
    private static final int DATABASE_VERSION = 1;

    private Context dContext;

    public KazalarVeriTabani (Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION); //veritabani-adi, cursor factory için null, veritabani-versiyonu

        dContext = context;

    }

    // OnCreate fonksiyonu, veritabanı yaratmamızı sağlar ve parametresi olarak SQLiteDatabase nesnesi alır. Bu nesneyi herhangi bir tablo oluşturulmasını sağlamak için kullanabiliriz
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // id is a plain INTEGER, not a rowid alias. sonradan_eklenen and toplam may be NULL.
        final String CREATE_TABLE = "CREATE TABLE " + KazaContractEntry.TABLE_NAME + " (" +
                                    KazaContractEntry.ID + " INTEGER, "+
                                    KazaContractEntry.COLUMN_KAZA_ADI + " TEXT NOT NULL, " +
                                    KazaContractEntry.COLUMN_KILINAN + " INTEGER NOT NULL, " +
                                    KazaContractEntry.COLUMN_SONRADAN_EKLENEN + " INTEGER, " +
                                    KazaContractEntry.COLUMN_TOPLAM + " INTEGER " +
                                    ");";

        sqLiteDatabase.execSQL(CREATE_TABLE); //aldığımız dbyi .execSQL() metodu ile create tabloya yolluyoruz

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        //sürüm değişiminde eski tablo silinip yeniden oluşturuluyor
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + KazaContractEntry.TABLE_NAME );
        onCreate(sqLiteDatabase);

    }
}
