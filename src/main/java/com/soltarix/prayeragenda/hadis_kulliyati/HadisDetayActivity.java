/*
 * Shows one hadith from values saved in the UygulamaBilgileri preferences: its title, number,
 * Arabic text and Turkish text. The theme is applied to the title bar and background, with no
 * blur.
 */
package com.soltarix.prayeragenda.hadis_kulliyati;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.NavMenuIslemleri;

public class HadisDetayActivity extends AppCompatActivity {

    private TextView txtHadisDetayUstBaslik, txtHadisDetayBaslik, txtHadisDetayNo, txtHadisDetayArapca, txtHadisDetayTurkce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hadis_detay);

        txtHadisDetayUstBaslik = findViewById(R.id.txtHadisDetayUstBaslik);
        txtHadisDetayBaslik = findViewById(R.id.txtHadisDetayBaslik);
        txtHadisDetayNo = findViewById(R.id.txtHadisDetayNo);
        txtHadisDetayArapca = findViewById(R.id.txtHadisDetayArapca);
        txtHadisDetayTurkce = findViewById(R.id.txtHadisDetayTurkce);

        NavMenuIslemleri.temaDegisimKontrolIslemi(this, findViewById(R.id.hadisdetayArkaplan), null, txtHadisDetayUstBaslik);

        //HadisMenuAdapter'in yazdigi hadis bilgileri
        SharedPreferences sp = getSharedPreferences("UygulamaBilgileri", MODE_PRIVATE);
        // Each field is read on every creation, so the screen shows whatever was saved last.
        txtHadisDetayBaslik.setText(sp.getString("hadisler_basligi", ""));
        // The number gets the collection name as a prefix; with nothing saved, the defaults give
        // empty texts and "Riyazus Salihin, 0".
        txtHadisDetayNo.setText("Riyazus Salihin, " + sp.getInt("hadisler_no", 0));
        txtHadisDetayArapca.setText(sp.getString("hadisler_arabic", ""));
        txtHadisDetayTurkce.setText(sp.getString("hadisler_turkish", ""));
    }
}
