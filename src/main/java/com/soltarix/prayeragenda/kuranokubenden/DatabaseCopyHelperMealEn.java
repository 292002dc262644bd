/*
 * Installs asset kuran_meal_en.db as kuran_meal.db, the file DatabaseCopyHelperMealTr also
 * targets.
 */
package com.soltarix.prayeragenda.kuranokubenden;

import android.content.Context;

public class DatabaseCopyHelperMealEn extends DatabaseCopyHelperKuran {

	public DatabaseCopyHelperMealEn(Context context) {
		super(context, "kuran_meal_en.db", "kuran_meal.db");
	}

}
