/*
 * Prepares the prayers database by copying the bundled asset duavesureler.db into the app's
 * database directory when no readable copy exists yet, then opens it read-only. createDataBase
 * probes with checkDataBase and, only if the probe fails, lets the helper create an empty file,
 * deletes it and runs copyDataBase. openDataBase keeps its connection in myDataBase, and close
 * releases that connection along with the helper's own.
 */
package com.soltarix.prayeragenda.dualarvesureler_veritabani;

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

public class DatabaseCopyHelperDuaSure extends SQLiteOpenHelper {

	private static String DB_NAME = "duavesureler.db";
	private SQLiteDatabase myDataBase;
	String DB_PATH = null;
	private final Context myContext;

	public DatabaseCopyHelperDuaSure(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		this.DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	public void createDataBase() throws IOException {

		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing - database already exist
		} else {
			// By calling this method an empty database will be created into
			// the default system path of the application so we are gonna be
			// able to overwrite that database with our database.
			this.getReadableDatabase();
			// Closing first releases the connection just opened, so deleteDatabase can remove the
			// empty file and the copy can take its path.
			close();
			myContext.deleteDatabase(DB_NAME);

			try {
				copyDataBase();
			} catch (IOException e) {
				// A failed copy or rename surfaces as an unchecked Error, not an IOException.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Returns true only when the file opens read-only; a SQLiteException, such as one for a
	 * missing file, means the database is treated as absent.
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;
		try {
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			// database does't exist yet.
		}

		if (checkDB != null) {
			checkDB.close();
		}

		return checkDB != null ? true : false;
	}

	private void copyDataBase() throws IOException {
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		String outFileName = DB_PATH + DB_NAME;
		// Copying into a .tmp file and then renaming it keeps a partial copy off the real path; a
		// 3000-byte asset goes over in reads of 1024, 1024 and 952 bytes.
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
		if (!tmpFile.renameTo(new File(outFileName))) {
			throw new IOException("Could not move database into place");
		}
	}

	public void openDataBase() throws SQLException {
		String myPath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READONLY);

	}

	@Override
	public synchronized void close() {
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}


	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		// Runs on every open, so each connection keeps the file out of write-ahead logging mode.
		db.disableWriteAheadLogging();
	}

}
