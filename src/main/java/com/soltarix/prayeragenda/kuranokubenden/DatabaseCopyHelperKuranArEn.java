/*
 * Installs asset kuran_arapca_en.db as kuran_arapca.db, the file DatabaseCopyHelperKuranArTr also
 * targets.
 */
package com.soltarix.prayeragenda.kuranokubenden;

import android.content.Context;

public class DatabaseCopyHelperKuranArEn extends DatabaseCopyHelperKuran {

	public DatabaseCopyHelperKuranArEn(Context context) {
		super(context, "kuran_arapca_en.db", "kuran_arapca.db");
	}

}
