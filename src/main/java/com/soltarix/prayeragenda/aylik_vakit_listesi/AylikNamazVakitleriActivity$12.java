/*
 * Handles one button click in the monthly list screen. It reads the shared "theme" string through
 * the activity's back-reference and uses it to choose which of two main screens to start.
 */
package com.soltarix.prayeragenda.aylik_vakit_listesi;

import android.content.Intent;
import android.view.View;

import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;

/**
 * Closes the dialog and opens the main screen matching the selected theme.
 */
class AylikNamazVakitleriActivity$12 implements View.OnClickListener {
    final AylikNamazVakitleriActivity activity;

    AylikNamazVakitleriActivity$12(AylikNamazVakitleriActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.dialogNVTR.dismiss();
        // A missing "theme" key yields "2", so ModernMainActivity starts. Values are compared
        // ignoring case, and any value other than "1" or "2" only dismisses the dialog and starts
        // nothing.
        String theme_secenegi = activity.ayarlarMudahaleSP.getString("theme", "2");
        if(theme_secenegi.equalsIgnoreCase("1"))
        {
            activity.startActivity(new Intent(activity, MainActivity.class));
        } else
        if(theme_secenegi.equalsIgnoreCase("2"))
        {
            activity.startActivity(new Intent(activity, ModernMainActivity.class));
        }
    }
}
