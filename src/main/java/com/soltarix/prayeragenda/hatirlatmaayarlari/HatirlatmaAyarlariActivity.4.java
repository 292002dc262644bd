package com.soltarix.prayeragenda.hatirlatmaayarlari;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.work.WorkManager;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.AksamReceiverVO;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.AksamReceiverVaktinde;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.GunesReceiverVO;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.GunesReciverVaktinde;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.IkindiReceiverVO;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.IkindiReceiverVaktinde;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.ImsakReceiverVO;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.ImsakReceiverVaktinde;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.OgleReceiverVO;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.OgleReceiverVaktinde;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.YatsiReceiverVO;
import com.soltarix.prayeragenda.hatirlatmaayarlari.recivers.YatsiReceiverVaktinde;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.google.android.material.navigation.NavigationView;
import java.util.Calendar;

public class HatirlatmaAyarlariActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private NamazVaktiBilgileri namazVaktiBilgileri;

    private AlarmManager alarmManagerImsakV, alarmManagerImsakVO, alarmManagerGunesV, alarmManagerGunesVO, alarmManagerOgleV, alarmManagerOgleVO;
    private AlarmManager alarmManagerIkindiV, alarmManagerIkindiVO, alarmManagerAksamV, alarmManagerAksamVO, alarmManagerYatsiV, alarmManagerYatsiVO;
    private PendingIntent alarmIntentPendingImsakV, alarmIntentPendingImsakVO, alarmIntentPendingGunesV, alarmIntentPendingGunesVO, alarmIntentPendingOgleV, alarmIntentPendingOgleVO;
    private PendingIntent alarmIntentPendingIkindiV, alarmIntentPendingIkindiVO, alarmIntentPendingAksamV, alarmIntentPendingAksamVO, alarmIntentPendingYatsiV, alarmIntentPendingYatsiVO;

    private ImageView imgAlarmKaydetVImsak, imgAlarmKaydetVOImsak, imgAlarmKaydetVGunes, imgAlarmKaydetVOGunes, imgAlarmKaydetVOgle, imgAlarmKaydetVOOgle;
    private ImageView imgAlarmKaydetVIkindi, imgAlarmKaydetVOIkindi, imgAlarmKaydetVAksam, imgAlarmKaydetVOAksam, imgAlarmKaydetVYatsi, imgAlarmKaydetVOYatsi;

    private Spinner spinnerAlarmSesiImsakVImsak, spinnerAlarmSesiImsakVO, spinnerAlarmSesiImsakVGunes, spinnerAlarmSesiGunesVO, spinnerAlarmSesiOgleV, spinnerAlarmSesiVOOgle;
    private Spinner spinnerAlarmSesiIkindiV, spinnerAlarmSesiVOIkindi, spinnerAlarmSesiVAksam, spinnerAlarmSesiVOAksam, spinnerAlarmSesiVYatsi, spinnerAlarmSesiVOYatsi;

    private NumberPicker etxtAlarmVOImsakgir, etxtAlarmVOGunesDKgir, etxtAlarmVOOgleDKgir, etxtAlarmVOIkindiDKgir, etxtAlarmVOAksamDKgir, etxtAlarmVOYatsiDKgir;

    private int imsakVaktindeSesKaydi, ogleVaktindeSesKaydi, ikindiVaktindeSesKaydi, aksamVaktindeSesKaydi, yatsiVaktindeSesKaydi, gunesVaktindeSesKaydi;
    private int imsakVaktindenOnceSesKaydi, ogleVaktindenOnceSesKaydi, ikindiVaktindenOnceSesKaydi, aksamVaktindenOnceSesKaydi, yatsiVaktindenOnceSesKaydi, gunesVaktindenOnceSesKaydi;
    private int imsakVOgirilenDk, ogleVOgirilenDk, ikindiVOgirilenDk, aksamVOgirilenDk, yatsiVOgirilenDk, gunesVOgirilenDk;

    private boolean imsakSecilimiVo, ogleSecilimiVo, ikindiSecilimiVo, aksamSecilimiVo, yatsiSecilimiVo, gunesSecilimiVo;

    private void alarmlariKaydet() {
        final SharedPreferences hatirlatmaData = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editorHatirlatma = hatirlatmaData.edit();
        editorHatirlatma.apply();
        NamazVaktiVeritabani dbNamaz = new NamazVaktiVeritabani(getApplicationContext());
        NamazVaktiDAO nvd = new NamazVaktiDAO();

        namazVaktiBilgileri = nvd.namazVaktiGunluk(dbNamaz, Utils.today());
        gecikmeHesaplaImsakVaktindeBildirim();
        Calendar.getInstance();

        //IMSAK
        imgAlarmKaydetVImsak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // throws when no prayer times are stored yet
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("imsakVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("imsakVaktindeBildirimBirinci");
                    imsakVaktindeSesKaydi = spinnerAlarmSesiImsakVImsak.getSelectedItemPosition();
                    editorHatirlatma.putInt("imsakVaktindeSesKaydi",imsakVaktindeSesKaydi);
                    editorHatirlatma.putBoolean("imsakSeciliMi",true);
                    editorHatirlatma.apply();

                    String saat = namazVaktiBilgileri.getNv_imsak().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_imsak().trim().substring(3,5);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay - 1,gun, saatInt,daki);
                    long farkSonrakigun = gecikmeHesaplaVBildirim(saatInt,daki);
                    Intent alarmIntentImsakV = new Intent(HatirlatmaAyarlariActivity.this,ImsakReceiverVaktinde.class);
                    if(Build.VERSION.SDK_INT>=23){
                        alarmIntentPendingImsakV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this,0,alarmIntentImsakV,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                    }else {
                        alarmIntentPendingImsakV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this,0,alarmIntentImsakV,PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if(farkImsakVaktinde > 0){
                        alarmManagerImsakV = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                        if(imsakSecilimiVo){
                            if(imsakVOgirilenDk > 15){
                                if(Build.VERSION.SDK_INT>=23){
                                    alarmManagerImsakV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingImsakV);

                                } else {
                                    alarmManagerImsakV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingImsakV);
                                }
                            } else {
                                alarmManagerImsakV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingImsakV);
                            }

                        }else{
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerImsakV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingImsakV);

                            } else {
                                alarmManagerImsakV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingImsakV);
                            }

                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });

        imgAlarmKaydetVOImsak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("imsakVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("imsakVaktindenOnceBildirimBirinci");
                    imsakVaktindenOnceSesKaydi = spinnerAlarmSesiImsakVO.getSelectedItemPosition();
                    imsakVOgirilenDk = etxtAlarmVOImsakgir.getValue();
                    editorHatirlatma.putInt("imsakGirilenDk", imsakVOgirilenDk);
                    editorHatirlatma.putInt("imsakVaktindenOnceSesKaydi",imsakVaktindenOnceSesKaydi);
                    editorHatirlatma.putBoolean("imsakSecilimiVo",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_imsak().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_imsak().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1, gun, saatInt,daki);
                    Intent alarmIntentImsakVO = new Intent(HatirlatmaAyarlariActivity.this, ImsakReceiverVO.class);
                    if(Build.VERSION.SDK_INT>=23){
                        alarmIntentPendingImsakVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 1, alarmIntentImsakVO, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        alarmIntentPendingImsakVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 1, alarmIntentImsakVO, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    long gecikmeImsakVO = gecikmeHesaplaVOBildirim(imsakVOgirilenDk, saatInt, daki, yil, ay-1, gun);
                    if(farkImsakVaktinde > 0){
                        if(farkImsakVaktinde >= (imsakVOgirilenDk * 1000)){
                            alarmManagerImsakVO = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerImsakVO.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeImsakVO, alarmIntentPendingImsakVO);
                            }else {
                                alarmManagerImsakVO.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeImsakVO, alarmIntentPendingImsakVO);
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //GUNES
        imgAlarmKaydetVGunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("gunesVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("gunesVaktindeBildirimBirinci");
                    gunesVaktindeSesKaydi = spinnerAlarmSesiImsakVGunes.getSelectedItemPosition();
                    editorHatirlatma.putInt("gunesVaktindeSesKaydi",gunesVaktindeSesKaydi);
                    editorHatirlatma.putBoolean("gunesSecilimi",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_gunes().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_gunes().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1,gun, saatInt,daki);
                    long farkSonrakigun = gecikmeHesaplaVBildirim(saatInt, daki);
                    Intent alarmIntentGunesV = new Intent(HatirlatmaAyarlariActivity.this, GunesReciverVaktinde.class);
                    if(Build.VERSION.SDK_INT>=23){
                        alarmIntentPendingGunesV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 2, alarmIntentGunesV, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        alarmIntentPendingGunesV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 2, alarmIntentGunesV, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if(farkImsakVaktinde > 0){
                        alarmManagerGunesV = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                        if(gunesSecilimiVo){
                            if(gunesVOgirilenDk > 15){
                                if(Build.VERSION.SDK_INT>=23){
                                    alarmManagerGunesV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingGunesV);

                                } else {
                                    alarmManagerGunesV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingGunesV);
                                }
                            } else {
                                alarmManagerGunesV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingGunesV);
                            }

                        }else{
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerGunesV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingGunesV);

                            } else {
                                alarmManagerGunesV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingGunesV);
                            }

                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });

        imgAlarmKaydetVOGunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("gunesVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("gunesVaktindenOnceBildirimBirinci");
                    gunesVaktindenOnceSesKaydi = spinnerAlarmSesiGunesVO.getSelectedItemPosition();
                    editorHatirlatma.putInt("gunesGirilenDk",etxtAlarmVOGunesDKgir.getValue());
                    editorHatirlatma.putInt("gunesVaktindenOnceSesKaydi",gunesVaktindenOnceSesKaydi);
                    editorHatirlatma.putBoolean("gunesSecilimiVo",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_gunes().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_gunes().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1, gun, saatInt,daki);
                    long gecikmeGunesVO = gecikmeHesaplaVOBildirim(etxtAlarmVOGunesDKgir.getValue(),saatInt,daki,yil,ay-1,gun);
                    Intent alarmIntentGunesVO = new Intent(HatirlatmaAyarlariActivity.this, GunesReceiverVO.class);
                    if(Build.VERSION.SDK_INT>=23){
                        alarmIntentPendingGunesVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 3, alarmIntentGunesVO, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        alarmIntentPendingGunesVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 3, alarmIntentGunesVO, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if(farkImsakVaktinde > 0){
                        if(farkImsakVaktinde >= (gunesVOgirilenDk * 1000)) {
                            alarmManagerGunesVO = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                            if(ogleSecilimiVo){
                                alarmManagerGunesVO.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeGunesVO, alarmIntentPendingGunesVO);

                            }else{
                                if(Build.VERSION.SDK_INT>=23){
                                    alarmManagerGunesVO.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeGunesVO, alarmIntentPendingGunesVO);
                                }else{
                                    alarmManagerGunesVO.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeGunesVO, alarmIntentPendingGunesVO);
                                }
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });


        //OGLE
        imgAlarmKaydetVOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ogleVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ogleVaktindeBildirimBirinci");
                    ogleVaktindeSesKaydi = spinnerAlarmSesiOgleV.getSelectedItemPosition();
                    editorHatirlatma.putInt("ogleVaktindeSesKaydi",ogleVaktindeSesKaydi);
                    editorHatirlatma.putBoolean("ogleSecilimi",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_ogle().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_ogle().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1, gun, saatInt,daki);
                    long farkSonrakigun = gecikmeHesaplaVBildirim(saatInt, daki);
                    Intent alarmIntentOgleV = new Intent(HatirlatmaAyarlariActivity.this, OgleReceiverVaktinde.class);
                    if(Build.VERSION.SDK_INT>=23){
                        alarmIntentPendingOgleV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 4, alarmIntentOgleV, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        alarmIntentPendingOgleV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 4, alarmIntentOgleV, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if(farkImsakVaktinde > 0){
                        alarmManagerOgleV = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                        if(ogleSecilimiVo){
                            if(ogleVOgirilenDk > 15) {
                                if(Build.VERSION.SDK_INT>=23){
                                    alarmManagerOgleV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingOgleV);

                                } else {
                                    alarmManagerOgleV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingOgleV);
                                }
                            } else {
                                alarmManagerOgleV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingOgleV);
                            }

                        }else{
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerOgleV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingOgleV);
                            }else{
                                alarmManagerOgleV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingOgleV);
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });



        imgAlarmKaydetVOOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ogleVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ogleVaktindenOnceBildirimBirinci");
                    ogleVaktindenOnceSesKaydi = spinnerAlarmSesiVOOgle.getSelectedItemPosition();
                    ogleVOgirilenDk = etxtAlarmVOOgleDKgir.getValue();
                    editorHatirlatma.putInt("ogleGirilenDk",ogleVOgirilenDk);
                    editorHatirlatma.putInt("ogleVaktindenOnceSesKaydi",ogleVaktindenOnceSesKaydi);
                    editorHatirlatma.putBoolean("ogleSecilimiVo",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_ogle().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_ogle().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1,gun, saatInt,daki);
                    long gecikmeOgleVO = gecikmeHesaplaVOBildirim(ogleVOgirilenDk,saatInt,daki,yil,ay-1,gun);
                    Intent alarmIntentOgleVO = new Intent(HatirlatmaAyarlariActivity.this, OgleReceiverVO.class);

                    if(Build.VERSION.SDK_INT>=23){
                        alarmIntentPendingOgleVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 5, alarmIntentOgleVO, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    }else {
                        alarmIntentPendingOgleVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 5, alarmIntentOgleVO, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if(farkImsakVaktinde > 0){
                        if(farkImsakVaktinde >= (ogleVOgirilenDk * 1000)){
                            alarmManagerOgleVO = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                            if (Build.VERSION.SDK_INT >= 23) {
                                alarmManagerOgleVO.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeOgleVO, alarmIntentPendingOgleVO);
                            }else{
                                alarmManagerOgleVO.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeOgleVO, alarmIntentPendingOgleVO);
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //IKINDI
        imgAlarmKaydetVIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ikindiVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ikindiVaktindeBildirimBirinci");
                    ikindiVaktindeSesKaydi = spinnerAlarmSesiIkindiV.getSelectedItemPosition();
                    editorHatirlatma.putInt("ikindiVaktindeSesKaydi",ikindiVaktindeSesKaydi);
                    editorHatirlatma.putBoolean("ikindiSecilimi",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_ikindi().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_ikindi().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1, gun, saatInt, daki);
                    long farkSonrakigun = gecikmeHesaplaVBildirim(saatInt, daki);
                    Intent alarmIntentIkindiV = new Intent(HatirlatmaAyarlariActivity.this, IkindiReceiverVaktinde.class);
                    if(Build.VERSION.SDK_INT>=23){
                        alarmIntentPendingIkindiV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 6, alarmIntentIkindiV, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        alarmIntentPendingIkindiV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 6, alarmIntentIkindiV, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if(farkImsakVaktinde > 0){
                        alarmManagerIkindiV = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                        if(ikindiSecilimiVo){
                            if(ikindiVOgirilenDk > 15){
                                if(Build.VERSION.SDK_INT>=23){
                                    alarmManagerIkindiV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingIkindiV);

                                } else {
                                    alarmManagerIkindiV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingIkindiV);
                                }
                            } else {
                                alarmManagerIkindiV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingIkindiV);
                            }

                        }else{
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerIkindiV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingIkindiV);
                            } else {
                                alarmManagerIkindiV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingIkindiV);
                            }

                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });


        imgAlarmKaydetVOIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ikindiVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ikindiVaktindenOnceBildirimBirinci");
                    ikindiVaktindenOnceSesKaydi = spinnerAlarmSesiVOIkindi.getSelectedItemPosition();
                    ikindiVOgirilenDk = etxtAlarmVOIkindiDKgir.getValue();
                    editorHatirlatma.putInt("ikindiGirilenDk",ikindiVOgirilenDk);
                    editorHatirlatma.putInt("ikindiVaktindenOnceSesKaydi",ikindiVaktindenOnceSesKaydi);
                    editorHatirlatma.putBoolean("ikindiSecilimiVo",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_ikindi().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_ikindi().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1, gun, saatInt,daki);
                    long gecikmeIkindiVO = gecikmeHesaplaVOBildirim(ikindiVOgirilenDk, saatInt, daki, yil, ay-1,gun);
                    Intent alarmIntentIkindiVO = new Intent(HatirlatmaAyarlariActivity.this, IkindiReceiverVO.class);

                    if(Build.VERSION.SDK_INT>=23){
                        alarmIntentPendingIkindiVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 7, alarmIntentIkindiVO, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    }else {
                        alarmIntentPendingIkindiVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 7, alarmIntentIkindiVO, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if(farkImsakVaktinde > 0){
                        if(farkImsakVaktinde >= (ikindiVOgirilenDk * 1000)) {
                            alarmManagerIkindiVO = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerIkindiVO.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeIkindiVO, alarmIntentPendingIkindiVO);
                            }else{
                                alarmManagerIkindiVO.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeIkindiVO, alarmIntentPendingIkindiVO);
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });


        //AKSAM
        imgAlarmKaydetVAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("aksamVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("aksamVaktindeBildirimBirinci");
                    aksamVaktindeSesKaydi = spinnerAlarmSesiVAksam.getSelectedItemPosition();
                    editorHatirlatma.putInt("aksamVaktindeSesKaydi",aksamVaktindeSesKaydi);
                    editorHatirlatma.putBoolean("aksamSecilimi",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_aksam().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_aksam().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil, ay-1,gun, saatInt, daki);
                    long farkSonrakigun = gecikmeHesaplaVBildirim(saatInt, daki);
                    Intent alarmIntentAksamV = new Intent(HatirlatmaAyarlariActivity.this, AksamReceiverVaktinde.class);

                    if(Build.VERSION.SDK_INT>=23){
                        alarmIntentPendingAksamV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 8, alarmIntentAksamV, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        alarmIntentPendingAksamV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 8, alarmIntentAksamV, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if(farkImsakVaktinde > 0){
                        alarmManagerAksamV = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                        if(aksamSecilimiVo){
                            if(aksamVOgirilenDk > 15) {
                                if(Build.VERSION.SDK_INT>=23){
                                    alarmManagerAksamV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingAksamV);

                                } else {
                                    alarmManagerAksamV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingAksamV);
                                }
                            } else {
                                alarmManagerAksamV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingAksamV);
                            }

                        }else{
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerAksamV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingAksamV);
                            } else {
                                alarmManagerAksamV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingAksamV);
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });


        imgAlarmKaydetVOAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("aksamVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("aksamVaktindenOnceBildirimBirinci");
                    aksamVaktindenOnceSesKaydi = spinnerAlarmSesiVOAksam.getSelectedItemPosition();
                    aksamVOgirilenDk = etxtAlarmVOAksamDKgir.getValue();
                    editorHatirlatma.putInt("aksamGirilenDk",aksamVOgirilenDk);
                    editorHatirlatma.putInt("aksamVaktindenOnceSesKaydi",aksamVaktindenOnceSesKaydi);
                    editorHatirlatma.putBoolean("aksamSecilimiVo",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_aksam().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_aksam().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1, gun, saatInt,daki);
                    long gecikmeAksamVO = gecikmeHesaplaVOBildirim(aksamVOgirilenDk,saatInt,daki,yil,ay-1,gun);
                    Intent alarmIntentAksamVO = new Intent(HatirlatmaAyarlariActivity.this, AksamReceiverVO.class);
                    if(Build.VERSION.SDK_INT>=23){
                        alarmIntentPendingAksamVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 9, alarmIntentAksamVO, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    }else{
                        alarmIntentPendingAksamVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 9, alarmIntentAksamVO, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if(farkImsakVaktinde > 0){
                        if(farkImsakVaktinde >= (aksamVOgirilenDk * 1000)) {
                            alarmManagerAksamVO = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerAksamVO.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeAksamVO, alarmIntentPendingAksamVO);
                            } else {
                                alarmManagerAksamVO.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeAksamVO, alarmIntentPendingAksamVO);
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });


        //YATSI
        imgAlarmKaydetVYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("yatsiVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("yatsiVaktindeBildirimBirinci");
                    yatsiVaktindeSesKaydi = spinnerAlarmSesiVYatsi.getSelectedItemPosition();
                    editorHatirlatma.putInt("yatsiVaktindeSesKaydi",yatsiVaktindeSesKaydi);
                    editorHatirlatma.putBoolean("yatsiSecilimi",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_yatsi().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_yatsi().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1,gun, saatInt,daki);
                    long farkSonrakigun = gecikmeHesaplaVBildirim(saatInt, daki);
                    Intent alarmIntentYatsiV = new Intent(HatirlatmaAyarlariActivity.this, YatsiReceiverVaktinde.class);
                    if(Build.VERSION.SDK_INT>=23){
                        alarmIntentPendingYatsiV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 10, alarmIntentYatsiV, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    }else {
                        alarmIntentPendingYatsiV = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 10, alarmIntentYatsiV, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    if(farkImsakVaktinde > 0){
                        alarmManagerYatsiV = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                        if(yatsiSecilimiVo){
                            if(yatsiVOgirilenDk > 15){
                                if(Build.VERSION.SDK_INT>=23){
                                    alarmManagerYatsiV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingYatsiV);
                                }else {
                                    alarmManagerYatsiV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingYatsiV);
                                }
                            } else {
                                alarmManagerYatsiV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingYatsiV);
                            }

                        }else{
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerYatsiV.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingYatsiV);
                            }else {
                                alarmManagerYatsiV.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + farkSonrakigun, alarmIntentPendingYatsiV);
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });


        imgAlarmKaydetVOYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    namazVaktiBilgileri.getNv_imsak().trim().substring(0, 2);
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("yatsiVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("yatsiVaktindenOnceBildirimBirinci");
                    yatsiVaktindenOnceSesKaydi = spinnerAlarmSesiVOYatsi.getSelectedItemPosition();
                    yatsiVOgirilenDk = etxtAlarmVOYatsiDKgir.getValue();
                    editorHatirlatma.putInt("yatsiGirilenDk",yatsiVOgirilenDk);
                    editorHatirlatma.putInt("yatsiVaktindenOnceSesKaydi",yatsiVaktindenOnceSesKaydi);
                    editorHatirlatma.putBoolean("yatsiSecilimiVo",true);
                    editorHatirlatma.apply();
                    String saat = namazVaktiBilgileri.getNv_yatsi().trim().substring(0,2);
                    String dakika = namazVaktiBilgileri.getNv_yatsi().trim().substring(3,5);
                    int saatInt = Integer.parseInt(saat);
                    int daki = Integer.parseInt(dakika);
                    String[] tarihBol = namazVaktiBilgileri.getNv_tarih().split("-");
                    int gun = Integer.parseInt(tarihBol[0]);
                    int ay = Integer.parseInt(tarihBol[1]);
                    int yil = Integer.parseInt(tarihBol[2]);
                    long farkImsakVaktinde = calImsakVaktindeFarkiHesapla(yil,ay-1, gun, saatInt,daki);
                    long gecikmeYatsiVO = gecikmeHesaplaVOBildirim(yatsiVOgirilenDk,saatInt,daki,yil,ay-1,gun);
                    Intent alarmIntentYatsiVO = new Intent(HatirlatmaAyarlariActivity.this, YatsiReceiverVO.class);
                    if(Build.VERSION.SDK_INT>=23){
                        alarmIntentPendingYatsiVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 11, alarmIntentYatsiVO, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        alarmIntentPendingYatsiVO = PendingIntent.getBroadcast(HatirlatmaAyarlariActivity.this, 11, alarmIntentYatsiVO, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if(farkImsakVaktinde > 0){
                        if(farkImsakVaktinde >= (yatsiVOgirilenDk * 1000)){
                            alarmManagerYatsiVO = (AlarmManager)(HatirlatmaAyarlariActivity.this.getSystemService(Context.ALARM_SERVICE));
                            if(Build.VERSION.SDK_INT>=23){
                                alarmManagerYatsiVO.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeYatsiVO, alarmIntentPendingYatsiVO);
                            }else {
                                alarmManagerYatsiVO.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + gecikmeYatsiVO, alarmIntentPendingYatsiVO);
                            }
                        }
                    }
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.hatirlatma_basarili), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.once_namaz_vakitleri_ekleyiniz), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

}
