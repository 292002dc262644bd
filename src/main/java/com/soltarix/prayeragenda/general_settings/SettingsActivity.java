/*
 * Hosts SettingsFragment in R.id.settings, and back always starts the theme-matching main screen
 * instead of the default back behaviour.
 */
package com.soltarix.prayeragenda.general_settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.NavMenuIslemleri;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings, new SettingsFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        NavMenuIslemleri.anaEkranaGit(this);
    }
}
