/*
 * Shows a waiting screen with a progress bar and a colored status bar, then after a fixed delay
 * opens another screen and closes itself. The target depends on two values read when the delay
 * ends: the origin string from Utils ("main" or "aylik") and the "theme" preference, where "1"
 * picks the classic main screen and "2", the default, the modern one.
 */
package com.soltarix.prayeragenda;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.aylik_vakit_listesi.AylikNamazVakitleriActivity;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;

public class BekletmeYonlendirmeEkraniActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before routing: 2200 ms is 2.2 seconds.
     */
    private static int TIME_OUT=2200;
    private SharedPreferences ayarlarMudahaleSP;
    private SharedPreferences.Editor ayarlarEditorsp;


    /**
     * Window.setStatusBarColor exists only from API 21, hence the Lollipop requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bekletme_yonlendirme_ekrani);

        getSharedPreferences("spNamazVaktiVerileri",MODE_PRIVATE);
        ProgressBar progressB = findViewById(R.id.progressBarYonlendirme);

        Context context = getApplicationContext();
        ayarlarMudahaleSP = context.getSharedPreferences("com.soltarix.prayeragenda_preferences",Context.MODE_PRIVATE);
        ayarlarEditorsp = ayarlarMudahaleSP.edit();
        ayarlarEditorsp.apply();

        Window window = this.getWindow();
        // The status bar color set next takes effect only while the window draws the system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.yonlendirme_statusbar_color));

        // The no-argument Handler posts to this thread's looper, the main thread here, so the
        // delayed task may update views and start activities.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // With the double step, i grows by 41 per pass, so progress is set to 0, 41 and
                // 82, and the loop stops at 123.
                for(int i=0;i<=101;i=i+40,i++){
                 progressB.setProgress(i);
                }

                // Route to the screen the user came from; "main" picks the classic or modern theme
                String theme = ayarlarMudahaleSP.getString("theme", "2");
                if(Utils.getYonlendirmeyeNeredenGeldi(BekletmeYonlendirmeEkraniActivity.this).equals("main")) {
                            // A theme value other than "1" or "2" starts no screen, yet finish
                            // still runs.
                            if (theme.equalsIgnoreCase("1")) {
                                Intent intent = new Intent(BekletmeYonlendirmeEkraniActivity.this, MainActivity.class);
                                startActivity(intent);
                            } else if (theme.equalsIgnoreCase("2")) {
                                Intent intent = new Intent(BekletmeYonlendirmeEkraniActivity.this, ModernMainActivity.class);
                                startActivity(intent);
                            }
                }else if(Utils.getYonlendirmeyeNeredenGeldi(BekletmeYonlendirmeEkraniActivity.this).equals("aylik")){
                    Intent intent = new Intent(BekletmeYonlendirmeEkraniActivity.this, AylikNamazVakitleriActivity.class);
                    startActivity(intent);
                }
                // Runs on every branch, so this screen leaves the back stack whether or not a new
                // screen was started.
                finish();
            }
        },TIME_OUT );
    }
}
