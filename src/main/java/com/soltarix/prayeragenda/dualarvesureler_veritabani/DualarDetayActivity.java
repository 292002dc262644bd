/*
 * Shows one prayer's details from the DuaBilgileri object passed in the intent. The title, body
 * and notes follow the device language, the Arabic text is shown in every language, and empty
 * fields are hidden after the theme is applied.
 */
package com.soltarix.prayeragenda.dualarvesureler_veritabani;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.NavMenuIslemleri;

import java.util.Locale;

public class DualarDetayActivity extends AppCompatActivity {

    private TextView txtDuaDetayUstBaslik, txtDuaDetayBaslik, txtDuaDetayArapca, txtDuaDetayIcerik, txtDuaDetayNotu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dualar_detay);

        txtDuaDetayUstBaslik = findViewById(R.id.txtDuaDetayUstBaslik);
        txtDuaDetayBaslik = findViewById(R.id.txtDuaDetayBaslik);
        txtDuaDetayArapca = findViewById(R.id.txtDuaDetayArapca);
        txtDuaDetayIcerik = findViewById(R.id.txtDuaDetayIcerik);
        txtDuaDetayNotu = findViewById(R.id.txtDuaDetayNotu);

        // Null skips the blur setup, so only the theme background and title colour apply.
        NavMenuIslemleri.temaDegisimKontrolIslemi(this, findViewById(R.id.duadetayArkaplan), null, txtDuaDetayUstBaslik);

        // The caller must set the extra duanesne; without it this is null and the first getter
        // below throws.
        DuaBilgileri duaBilgileri = (DuaBilgileri) getIntent().getSerializableExtra("duanesne");

        // Only a tr language code uses the Turkish title, body and notes, and every other language
        // uses the _en fields.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("tr")) {
            txtDuaDetayBaslik.setText(duaBilgileri.getDua_baslik());
            txtDuaDetayIcerik.setText(duaBilgileri.getDua_icerik());
            txtDuaDetayNotu.setText(duaBilgileri.getDua_notlar());
        } else {
            txtDuaDetayBaslik.setText(duaBilgileri.getDua_baslik_en());
            txtDuaDetayIcerik.setText(duaBilgileri.getDua_icerik_en());
            txtDuaDetayNotu.setText(duaBilgileri.getDua_notlar_en());
        }
        txtDuaDetayArapca.setText(duaBilgileri.getDua_arabic());

        //arapcasi ya da notu bos olan alan gizlenir
        if (TextUtils.isEmpty(txtDuaDetayArapca.getText().toString().trim())) {
            txtDuaDetayArapca.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(txtDuaDetayNotu.getText().toString().trim())) {
            txtDuaDetayNotu.setVisibility(View.GONE);
        }
    }
}
