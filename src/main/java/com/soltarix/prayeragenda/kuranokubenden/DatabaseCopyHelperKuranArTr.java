/*
 * Installs asset kuran_arapca_tr.db as kuran_arapca.db, keeping any file
 * DatabaseCopyHelperKuranArEn already placed.
 */
package com.soltarix.prayeragenda.kuranokubenden;

import android.content.Context;

public class DatabaseCopyHelperKuranArTr extends DatabaseCopyHelperKuran {

	public DatabaseCopyHelperKuranArTr(Context context) {
		super(context, "kuran_arapca_tr.db", "kuran_arapca.db");
	}

}
