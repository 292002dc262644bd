/*
 * Each subclass supplies an asset name and a database file name. createDataBase installs the asset
 * under that name only if no readable database is already there, and openDataBase then opens it
 * read-only. The helper's version stays 1 and onCreate and onUpgrade are empty, so it never builds
 * or migrates a schema itself.
 */
package com.soltarix.prayeragenda.kuranokubenden;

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

// Ortak kopyalayıcı: assets/ASSET_NAME dosyasını databases/DB_NAME olarak kopyalar.
public abstract class DatabaseCopyHelperKuran extends SQLiteOpenHelper {

	private final String ASSET_NAME;
	private final String DB_NAME;
	private SQLiteDatabase myDataBase;
	private final String DB_PATH;
	private final Context myContext;

	protected DatabaseCopyHelperKuran(Context context, String assetName, String dbName) {
		super(context, dbName, null, 1);
		this.myContext = context;
		this.ASSET_NAME = assetName;
		this.DB_NAME = dbName;
		// The parent directory of this database's path, with a trailing slash so file names can be
		// appended.
		this.DB_PATH = context.getDatabasePath(dbName).getParent() + "/";
	}

	public void createDataBase() throws IOException {
		if (!checkDataBase()) {
			// Opening through the helper creates the databases directory if needed, and the empty
			// database it leaves is closed and deleted before the copy.
			this.getReadableDatabase();
			close();
			myContext.deleteDatabase(DB_NAME);
			try {
				copyDataBase();
			} catch (IOException e) {
				// A copy failure is rethrown as an Error, so callers that catch IOException do not
				// catch it.
				throw new Error("Error copying database");
			}
		}
	}

	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {
			checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			// database does't exist yet.
		}
		if (checkDB != null) {
			checkDB.close();
		}
		// Existence means the file opened read-only, so a file that SQLite cannot open counts as
		// missing and is copied again.
		return checkDB != null;
	}

	private void copyDataBase() throws IOException {
		InputStream myInput = myContext.getAssets().open(ASSET_NAME);
		// Writing to a .tmp file first means an interrupted copy never leaves a file at the final
		// path for checkDataBase to accept.
		File tmpFile = new File(DB_PATH + DB_NAME + ".tmp");
		OutputStream myOutput = new FileOutputStream(tmpFile);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();
		// A failed rename becomes an IOException, which createDataBase turns into an Error.
		if (!tmpFile.renameTo(new File(DB_PATH + DB_NAME))) {
			throw new IOException("Could not move database into place");
		}
	}

	/**
	 * Keeps this handle so close() can release it together with the helper's own.
	 */
	public void openDataBase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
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
		// Write-ahead logging is turned off on every database that this helper opens.
		db.disableWriteAheadLogging();
	}

}
