/*
 * Installs asset kuran_meal_tr.db as kuran_meal.db, keeping any file DatabaseCopyHelperMealEn
 * already placed.
 */
package com.soltarix.prayeragenda.kuranokubenden;

import android.content.Context;

public class DatabaseCopyHelperMealTr extends DatabaseCopyHelperKuran {

	public DatabaseCopyHelperMealTr(Context context) {
		super(context, "kuran_meal_tr.db", "kuran_meal.db");
	}

}
