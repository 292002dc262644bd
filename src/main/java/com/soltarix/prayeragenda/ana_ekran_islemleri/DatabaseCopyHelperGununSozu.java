package com.soltarix.prayeragenda.ana_ekran_islemleri;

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

/**
 * Ships the read-only gunun_sozu.db from assets. On first use it is copied into the app's database
 * folder. onCreate and onUpgrade do nothing because the schema and data come from that file.
 */
public class DatabaseCopyHelperGununSozu extends SQLiteOpenHelper {
    String DB_PATH = null;
    private static String DB_NAME = "gunun_sozu.db";
    private SQLiteDatabase myDataBase;
    private final Context myContext;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     */
    public DatabaseCopyHelperGununSozu(Context context) {

        // Version 1 with an empty onUpgrade. An existing copy is never replaced, so a changed
        // asset only reaches devices that do not have the file yet.
        super(context, DB_NAME, null, 1);
        this.myContext = context;
        // Ends with "/" because the path is built by plain concatenation with DB_NAME.
        this.DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void createDataBase() throws IOException {
        checkDataBase();

        boolean dbExist2 = checkDatabase2();
        // Copies only when the file is missing. Any file already present is kept as it is.
        if (!dbExist2) {
            //By calling this method and empty database will be created into the default system path
            //of your application so we are gonna be able to overwrite that database with our database.
            SQLiteDatabase readableDatabase = this.getReadableDatabase();

            if (readableDatabase.isOpen()) {
                readableDatabase.close();
            }
            // Removes the empty database that getReadableDatabase just created, so the copied
            // asset takes its place.
            myContext.deleteDatabase(DB_NAME);

            try {
                copyDataBase();
            } catch (IOException e) {
                // The IOException becomes an Error, which is not an IOException. Callers catching
                // IOException will not stop it.
                throw new Error("Error copying database");
            }
        }
    }

    private boolean checkDatabase2() {

        File dbFile = new File(myContext.getDatabasePath(DB_NAME).getPath());
        if (dbFile.exists()) {
            return true;
        } else {
            File file = dbFile.getParentFile();
            if (!file.exists()) {
                file.mkdirs();
            }
            return false;
        }
    }

    /**
     * Checks whether the database file can be opened read-only.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;

        try {
            String myPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteException e) {

            //database does't exist yet.

        }

        if (checkDB != null) {

            checkDB.close();

        }

        return checkDB != null ? true : false;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     */
    private void copyDataBase() throws IOException {

        //Open the database asset as the input stream

        File dbDir = new File(DB_PATH);
        if (!dbDir.exists()) {
            dbDir.mkdir();
        }
        InputStream myInput = myContext.getAssets().open(DB_NAME);

        //Open the empty db as the output stream
        String outFileName = DB_PATH + DB_NAME;
        // Writes to a ".tmp" file and renames it only after a full copy. An interrupted copy then
        // never leaves a partial gunun_sozu.db that checkDatabase2 would treat as present.
        File tmpFile = new File(outFileName + ".tmp");
        OutputStream myOutput = new FileOutputStream(tmpFile);

        //transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
        if (!tmpFile.renameTo(new File(outFileName))) {
            throw new IOException("Could not move database into place");
        }

    }

    public void openDataBase() throws SQLException {

        String myPath = DB_PATH + DB_NAME;
        // Fails with SQLException if createDataBase has not put the file in place yet. Writes
        // through this handle fail.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

    }

    @Override
    public synchronized void close() {

        // Null until openDataBase has run.
        if (myDataBase != null)
            myDataBase.close();

        super.close();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.disableWriteAheadLogging();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
