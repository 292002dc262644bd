package com.soltarix.prayeragenda.hatirlatmaayarlari;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import com.soltarix.prayeragenda.R;
import com.google.android.material.navigation.NavigationView;
import java.util.Calendar;

public class HatirlatmaAyarlariActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    private int imsakVaktindeSesKaydi;
    private int gunesVaktindeSesKaydi;
    private int ogleVaktindeSesKaydi;
    private int ikindiVaktindeSesKaydi;
    private int aksamVaktindeSesKaydi;
    private int yatsiVaktindeSesKaydi;
    private int imsakVaktindenOnceSesKaydi;
    private int gunesVaktindenOnceSesKaydi;
    private int ogleVaktindenOnceSesKaydi;
    private int ikindiVaktindenOnceSesKaydi;
    private int aksamVaktindenOnceSesKaydi;
    private int yatsiVaktindenOnceSesKaydi;

    private Spinner spinnerAlarmSesiImsakVImsak;
    private Spinner spinnerAlarmSesiImsakVO;
    private Spinner spinnerAlarmSesiImsakVGunes;
    private Spinner spinnerAlarmSesiGunesVO;
    private Spinner spinnerAlarmSesiOgleV;
    private Spinner spinnerAlarmSesiVOOgle;
    private Spinner spinnerAlarmSesiIkindiV;
    private Spinner spinnerAlarmSesiVOIkindi;
    private Spinner spinnerAlarmSesiVAksam;
    private Spinner spinnerAlarmSesiVOAksam;
    private Spinner spinnerAlarmSesiVYatsi;
    private Spinner spinnerAlarmSesiVOYatsi;

    private SwitchCompat switchVaktindeImsakHatirlatma;
    private SwitchCompat switchVOImsakHatirlatma;
    private SwitchCompat switchVaktindeHatirlatmaGunes;
    private SwitchCompat switchVOGunesHatirlatma;
    private SwitchCompat switchVaktindeHatirlatmaOgle;
    private SwitchCompat switchVOOgleHatirlatma;
    private SwitchCompat switchVaktindeHatirlatmaIkindi;
    private SwitchCompat switchVOIkindiHatirlatma;
    private SwitchCompat switchVaktindeHatirlatmaAksam;
    private SwitchCompat switchVOAksamHatirlatma;
    private SwitchCompat switchVaktindeHatirlatmaYatsi;
    private SwitchCompat switchVOYatsiHatirlatma;

    private MediaPlayer imsakVaktindeMediaplayer;

    private ImageView imgAlarmOynatVImsak;
    private ImageView imgAlarmDurdurVImsak;
    private ImageView imgAlarmOynatVOImsak;
    private ImageView imgAlarmDurdurVOImsak;
    private ImageView imgAlarmOynatVGunes;
    private ImageView imgAlarmDurdurVGunes;
    private ImageView imgAlarmOynatVOGunes;
    private ImageView imgAlarmDurdurVOGunes;
    private ImageView imgAlarmOynatVOgle;
    private ImageView imgAlarmDurdurVOgle;
    private ImageView imgAlarmOynatVOOgle;
    private ImageView imgAlarmDurdurVOOgle;
    private ImageView imgAlarmOynatVIkindi;
    private ImageView imgAlarmDurdurVIkindi;
    private ImageView imgAlarmOynatVOIkindi;
    private ImageView imgAlarmDurdurVOIkindi;
    private ImageView imgAlarmOynatVAksam;
    private ImageView imgAlarmDurdurVAksam;
    private ImageView imgAlarmOynatVOAksam;
    private ImageView imgAlarmDurdurVOAksam;
    private ImageView imgAlarmOynatVYatsi;
    private ImageView imgAlarmDurdurVYatsi;
    private ImageView imgAlarmOynatVOYatsi;
    private ImageView imgAlarmDurdurVOYatsi;

    private long calImsakVaktindeFarkiHesapla(int year, int ay, int gun_2, int saat, int dakika) {
        final Calendar hedefCal = Calendar.getInstance();

        //Şuanki güne atama
        hedefCal.set(Calendar.YEAR, year);
        hedefCal.set(Calendar.MONTH, ay);
        hedefCal.set(Calendar.DAY_OF_MONTH, gun_2);
        hedefCal.set(Calendar.HOUR_OF_DAY, saat);
        hedefCal.set(Calendar.MINUTE, dakika);
        hedefCal.set(Calendar.SECOND, 00);

        final Calendar simdiCal = Calendar.getInstance();

        //Şuanki güne atama (saat, dakika ve saniye şu anki haliyle kalır)
        simdiCal.set(Calendar.YEAR, year);
        simdiCal.set(Calendar.MONTH, ay);
        simdiCal.set(Calendar.DAY_OF_MONTH, gun_2);

        long aCalMiliSaniye = hedefCal.getTimeInMillis();
        long bCalMiliSaniye = simdiCal.getTimeInMillis();

        long fark = aCalMiliSaniye - bCalMiliSaniye; //milisaniye cinsinden

        return fark;
    }

    private void secilenSpinnerlariGoruntule() {
        SharedPreferences prefs_alarm_sesi = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
        prefs_alarm_sesi.edit().apply();

        if (switchVaktindeImsakHatirlatma.isChecked()) {
            imsakVaktindeSesKaydi = prefs_alarm_sesi.getInt("imsakVaktindeSesKaydi", 0);
        }
        if (switchVOImsakHatirlatma.isChecked()) {
            imsakVaktindenOnceSesKaydi = prefs_alarm_sesi.getInt("imsakVaktindenOnceSesKaydi", 0);
        }

        if (switchVaktindeHatirlatmaGunes.isChecked()) {
            gunesVaktindeSesKaydi = prefs_alarm_sesi.getInt("gunesVaktindeSesKaydi",0);
        }
        if (switchVOGunesHatirlatma.isChecked()) {
            gunesVaktindenOnceSesKaydi = prefs_alarm_sesi.getInt("gunesVaktindenOnceSesKaydi", 0);
        }

        if (switchVaktindeHatirlatmaOgle.isChecked()) {
            ogleVaktindeSesKaydi = prefs_alarm_sesi.getInt("ogleVaktindeSesKaydi",0);
        }
        if (switchVOOgleHatirlatma.isChecked()) {
            ogleVaktindenOnceSesKaydi = prefs_alarm_sesi.getInt("ogleVaktindenOnceSesKaydi", 0);
        }

        if (switchVaktindeHatirlatmaIkindi.isChecked()) {
            ikindiVaktindeSesKaydi = prefs_alarm_sesi.getInt("ikindiVaktindeSesKaydi",0);
        }
        if (switchVOIkindiHatirlatma.isChecked()) {
            ikindiVaktindenOnceSesKaydi = prefs_alarm_sesi.getInt("ikindiVaktindenOnceSesKaydi", 0);
        }

        if (switchVaktindeHatirlatmaAksam.isChecked()) {
            aksamVaktindeSesKaydi = prefs_alarm_sesi.getInt("aksamVaktindeSesKaydi",0);
        }
        if (switchVOAksamHatirlatma.isChecked()) {
            aksamVaktindenOnceSesKaydi = prefs_alarm_sesi.getInt("aksamVaktindenOnceSesKaydi", 0);
        }

        if (switchVaktindeHatirlatmaYatsi.isChecked()) {
            yatsiVaktindeSesKaydi = prefs_alarm_sesi.getInt("yatsiVaktindeSesKaydi",0);
        }
        if (switchVOYatsiHatirlatma.isChecked()) {
            yatsiVaktindenOnceSesKaydi = prefs_alarm_sesi.getInt("yatsiVaktindenOnceSesKaydi", 0);
        }

        spinnerAlarmSesiImsakVImsak.setSelection(imsakVaktindeSesKaydi);
        spinnerAlarmSesiImsakVO.setSelection(imsakVaktindenOnceSesKaydi);
        spinnerAlarmSesiImsakVGunes.setSelection(gunesVaktindeSesKaydi);
        spinnerAlarmSesiGunesVO.setSelection(gunesVaktindenOnceSesKaydi);
        spinnerAlarmSesiOgleV.setSelection(ogleVaktindeSesKaydi);
        spinnerAlarmSesiVOOgle.setSelection(ogleVaktindenOnceSesKaydi);
        spinnerAlarmSesiIkindiV.setSelection(ikindiVaktindeSesKaydi);
        spinnerAlarmSesiVOIkindi.setSelection(ikindiVaktindenOnceSesKaydi);
        spinnerAlarmSesiVAksam.setSelection(aksamVaktindeSesKaydi);
        spinnerAlarmSesiVOAksam.setSelection(aksamVaktindenOnceSesKaydi);
        spinnerAlarmSesiVYatsi.setSelection(yatsiVaktindeSesKaydi);
        spinnerAlarmSesiVOYatsi.setSelection(yatsiVaktindenOnceSesKaydi);
    }

    public void butonlarinPlayPauseClickleri(){
        imgAlarmOynatVImsak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatImsakVaktinde();
            }
        });
        //Set click listener
        imgAlarmDurdurVImsak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVOImsak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatImsakVaktindenOnce();
            }
        });
        //Set click listener
        imgAlarmDurdurVOImsak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVGunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatGunesVaktinde();
            }
        });
        //Set click listener
        imgAlarmDurdurVGunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVOGunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatGunesVaktindenOnce();
            }
        });
        //Set click listener
        imgAlarmDurdurVOGunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatOgleVaktinde();
            }
        });
        //Set click listener
        imgAlarmDurdurVOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVOOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatOgleVaktindenOnce();
            }
        });
        //Set click listener
        imgAlarmDurdurVOOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatIkindiVaktinde();
            }
        });
        //Set click listener
        imgAlarmDurdurVIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVOIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatIkindiVaktindenOnce();
            }
        });
        //Set click listener
        imgAlarmDurdurVOIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatAksamVaktinde();
            }
        });
        //Set click listener
        imgAlarmDurdurVAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVOAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatAksamVaktindenOnce();
            }
        });
        //Set click listener
        imgAlarmDurdurVOAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatYatsiVaktinde();
            }
        });
        //Set click listener
        imgAlarmDurdurVYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
        imgAlarmOynatVOYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriOynatYatsiVaktindenOnce();
            }
        });
        //Set click listener
        imgAlarmDurdurVOYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sesleriDurdur();
            }
        });
    }

    private void sesleriDurdur(){
        //Check condition
        if (imsakVaktindeMediaplayer != null) {
            //Stop media player
            imsakVaktindeMediaplayer.release();
            //Set media player null
            imsakVaktindeMediaplayer = null;
        }
    }

    private void calmasitamamlananSesleriDurdur(){
        //Check condition
        if (imsakVaktindeMediaplayer != null) {
            //Media player completion
            imsakVaktindeMediaplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    //Check condition
                    if (imsakVaktindeMediaplayer != null) {
                        //Stop media player
                        imsakVaktindeMediaplayer.release();
                        //Set media player null
                        imsakVaktindeMediaplayer = null;
                    }
                }
            });
        }
    }

    private void sesleriOynatImsakVaktinde(){
        SharedPreferences prefs_alarm_sesi;
        prefs_alarm_sesi=getSharedPreferences("hatirlatma_ayari",Context.MODE_PRIVATE);prefs_alarm_sesi.edit().apply();
        if(spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==0) {
            if (imsakVaktindeMediaplayer != null) {
                secilenSesiOynat(R.raw.sabah_ezani);
            } else {
                //Initialize media player
                imsakVaktindeMediaplayer = MediaPlayer.create(HatirlatmaAyarlariActivity.this, R.raw.sabah_ezani);
                //Start mediaplayer
                imsakVaktindeMediaplayer.start();
            }
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==5) {
            secilenSesiOynat(R.raw.updown);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==6) {
            secilenSesiOynat(R.raw.updown1);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==7) {
            secilenSesiOynat(R.raw.updown2);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==8) {
            secilenSesiOynat(R.raw.relaxed);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==9) {
            secilenSesiOynat(R.raw.slowly);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==10) {
            secilenSesiOynat(R.raw.bigger);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==11) {
            secilenSesiOynat(R.raw.gelgit);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==12) {
            secilenSesiOynat(R.raw.sertlik);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==13) {
            secilenSesiOynat(R.raw.sarmal);
        }
        else if (spinnerAlarmSesiImsakVImsak.getSelectedItemPosition()==14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    private void sesleriOynatImsakVaktindenOnce(){
        SharedPreferences prefs_alarm_sesi;
        prefs_alarm_sesi=getSharedPreferences("hatirlatma_ayari",Context.MODE_PRIVATE);prefs_alarm_sesi.edit().apply();
        if(spinnerAlarmSesiImsakVO.getSelectedItemPosition()==0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==5) {
            secilenSesiOynat(R.raw.updown);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==6) {
            secilenSesiOynat(R.raw.updown1);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==7) {
            secilenSesiOynat(R.raw.updown2);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==8) {
            secilenSesiOynat(R.raw.relaxed);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==9) {
            secilenSesiOynat(R.raw.slowly);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==10) {
            secilenSesiOynat(R.raw.bigger);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==11) {
            secilenSesiOynat(R.raw.gelgit);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==12) {
            secilenSesiOynat(R.raw.sertlik);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==13) {
            secilenSesiOynat(R.raw.sarmal);
        }
        else if (spinnerAlarmSesiImsakVO.getSelectedItemPosition()==14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

}
