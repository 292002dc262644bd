/*
 * A prebuilt SQLite file, zikirdata.db, is installed from the app's assets into the app's database
 * directory, and the installed copy is opened read-only. createDataBase first probes for an
 * openable copy with checkDataBase. If none is found, it creates the directory through the helper,
 * removes the empty database that this produces and streams the asset into place. openDataBase
 * then opens the file into myDataBase, and close releases both that connection and the helper's
 * own. Because the version is fixed at 1 and onCreate is empty, the whole schema and its data come
 * from the asset.
 */
package com.soltarix.prayeragenda.zikir_veritabani;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseCopyHelperZikir extends SQLiteOpenHelper {
    String DB_PATH = null;
    private static final String DB_NAME = "zikirdata.db";
    private SQLiteDatabase myDataBase;
    private final Context myContext;

    public DatabaseCopyHelperZikir(Context context) {


        super(context, DB_NAME, null, 1);
        this.myContext = context;
        // Directory of the database path with a trailing slash, so that DB_PATH + DB_NAME gives
        // the full file path.
        this.DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";

    }



    public void createDataBase() throws IOException {

        boolean dbExist = checkDataBase();

        // Any file that opens is kept as-is; its contents are not checked against the asset.
        if (dbExist) {

        } else {
            // Opening through the helper creates the database directory. The empty file it leaves
            // is deleted on the next lines so that the copied asset can take its place.
            this.getReadableDatabase();
            close();
            myContext.deleteDatabase(DB_NAME);
            try {

                copyDataBase();

            } catch (IOException e) {

                throw new Error("Error copying database");

            }
        }

    }



    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;

        try {
            String myPath = DB_PATH + DB_NAME;
            // Throws SQLiteException when the file is missing or unreadable; the catch leaves
            // checkDB null, which means "not present".
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteException e) {

        }

        if (checkDB != null) {

            checkDB.close();
        }

        return checkDB != null ? true : false;
    }



    private void copyDataBase() throws IOException {

        InputStream myInput = myContext.getAssets().open(DB_NAME);
        String outFileName = DB_PATH + DB_NAME;
        // The asset is written to a .tmp file first, so an interrupted copy never leaves a partial
        // file at the final path.
        File tmpFile = new File(outFileName + ".tmp");
        OutputStream myOutput = new FileOutputStream(tmpFile);

        byte[] buffer = new byte[1024];
        int length;

        while ((length = myInput.read(buffer)) > 0) {

            myOutput.write(buffer, 0, length);
        }

        myOutput.flush();
        myOutput.close();
        myInput.close();
        // renameTo reports failure by returning false rather than throwing, so the result is
        // checked here.
        if (!tmpFile.renameTo(new File(outFileName))) {
            throw new IOException("Could not move database into place");
        }

    }



    public void openDataBase() throws SQLException {

        //Open the database
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

    }



    @Override
    public synchronized void close() {

        // myDataBase is null unless openDataBase was called.
        if (myDataBase != null)
            myDataBase.close();

        super.close();

    }



    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Runs on every connection the helper opens, keeping those connections out of write-ahead
        // logging mode.
        db.disableWriteAheadLogging();
    }




    /**
     * Left empty: the tables come from the copied asset, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }



    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
