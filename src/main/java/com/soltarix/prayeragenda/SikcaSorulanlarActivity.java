/*
 * Shows a static screen whose single button returns the user to a main screen. At tap time the
 * stored "theme" in the app's default preferences file picks MainActivity for "1" and
 * ModernMainActivity otherwise, after which this screen finishes.
 */
package com.soltarix.prayeragenda;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;

public class SikcaSorulanlarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sikca_sorulanlar);

        Button btnNedenReklam=findViewById(R.id.btnNedenReklam);
        //Tema tercihini okumak için
        final SharedPreferences ayarlarMudahaleSP = getApplicationContext().getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor  editor=ayarlarMudahaleSP.edit();
        editor.apply();

        btnNedenReklam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than "1", including the default "2" used when the key is unset,
                // falls through to ModernMainActivity, so every tap opens a screen.
                String theme=ayarlarMudahaleSP.getString("theme","2");
                if(theme.equalsIgnoreCase("1")){
                    startActivity(new Intent(SikcaSorulanlarActivity.this, MainActivity.class));
                }else {
                    startActivity(new Intent(SikcaSorulanlarActivity.this, ModernMainActivity.class));
                }
                finish();
            }
        });
    }
}
