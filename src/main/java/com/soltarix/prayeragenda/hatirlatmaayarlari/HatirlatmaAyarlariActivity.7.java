package com.soltarix.prayeragenda.hatirlatmaayarlari;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.Spinner;
import androidx.appcompat.app.AppCompatActivity;
import com.soltarix.prayeragenda.R;
import com.google.android.material.navigation.NavigationView;

public class HatirlatmaAyarlariActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private Spinner spinnerAlarmSesiVOYatsi, spinnerAlarmSesiVYatsi;
    private MediaPlayer imsakVaktindeMediaplayer;

    private void sesleriOynatYatsiVaktinde() {
        // Yatsı vaktinde çalınacak sesi, spinnerda seçili öğeye göre belirle ve çal
        SharedPreferences sharedPreferences = getSharedPreferences("hatirlatma_ayari", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.apply();
        if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 0) {
            // Sabah Ezanı seçilmişse
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 1) {
            // Öğle Ezanı seçilmişse
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 2) {
            // İkindi Ezanı seçilmişse
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 3) {
            // Akşam Ezanı seçilmişse
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 4) {
            // Yatsı Ezanı seçilmişse
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 5) {
            // Updown ses kaydı seçilmişse
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 6) {
            // Updown ses kaydı seçilmişse
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 7) {
            // Updown ses kaydı seçilmişse
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 8) {
            // Relaxed ses kaydı seçilmişse
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 9) {
            // Slowly ses kaydı seçilmişse
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 10) {
            // Bigger ses kaydı seçilmişse
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 11) {
            // Gelgit ses kaydı seçilmişse
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 12) {
            // Sertlik ses kaydı seçilmişse
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 13) {
            // Sarmal ses kaydı seçilmişse
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiVYatsi.getSelectedItemPosition() == 14) {
            // Shorts ses kaydı seçilmişse
            secilenSesiOynat(R.raw.shorts);
        }
    }

    private void sesleriOynatYatsiVaktindenOnce() {
        // Yatsı vaktinden önce çalınacak sesi, spinnerda seçili öğeye göre belirle ve çal
        SharedPreferences sharedPreferences = getSharedPreferences("hatirlatma_ayari", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.apply();
        if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 0) {
            // Sabah Ezanı seçilmişse
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 1) {
            // Öğle Ezanı seçilmişse
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 2) {
            // İkindi Ezanı seçilmişse
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 3) {
            // Akşam Ezanı seçilmişse
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 4) {
            // Yatsı Ezanı seçilmişse
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 5) {
            // Updown ses kaydı seçilmişse
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 6) {
            // Updown ses kaydı seçilmişse
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 7) {
            // Updown ses kaydı seçilmişse
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 8) {
            // Relaxed ses kaydı seçilmişse
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 9) {
            // Slowly ses kaydı seçilmişse
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 10) {
            // Bigger ses kaydı seçilmişse
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 11) {
            // Gelgit ses kaydı seçilmişse
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 12) {
            // Sertlik ses kaydı seçilmişse
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 13) {
            // Sarmal ses kaydı seçilmişse
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiVOYatsi.getSelectedItemPosition() == 14) {
            // Shorts ses kaydı seçilmişse
            secilenSesiOynat(R.raw.shorts);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Media player'ı kapat
        if (imsakVaktindeMediaplayer != null){
            imsakVaktindeMediaplayer.release();
            imsakVaktindeMediaplayer = null;
        }
    }

    private void secilenSesiOynat(int ses) {
        // Media player varsa kapatıp seçilen sesle yeniden oluştur
        if (imsakVaktindeMediaplayer != null){
            imsakVaktindeMediaplayer.release();
            imsakVaktindeMediaplayer = null;
            imsakVaktindeMediaplayer = MediaPlayer.create(HatirlatmaAyarlariActivity.this, ses);
        }

        // Seçilen sesi oynat
        if (imsakVaktindeMediaplayer == null){
            imsakVaktindeMediaplayer = MediaPlayer.create(HatirlatmaAyarlariActivity.this, ses);
        }

        imsakVaktindeMediaplayer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Activite durunca media player'ı kapat
        if (imsakVaktindeMediaplayer != null){
            imsakVaktindeMediaplayer.release();
            imsakVaktindeMediaplayer = null;
        }
    }
}
