package com.soltarix.prayeragenda.hatirlatmaayarlari;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.work.WorkManager;
import com.soltarix.prayeragenda.R;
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
import com.google.android.material.navigation.NavigationView;

/**
 * Reminder settings screen. Each reminder switch toggles its alarm section and, when
 * turned off, clears its saved settings and cancels its alarms and scheduled work.
 */
public class HatirlatmaAyarlariActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{


    private SwitchCompat switchVOImsakHatirlatma, switchVaktindeImsakHatirlatma;
    private SwitchCompat switchVOGunesHatirlatma, switchVaktindeHatirlatmaGunes;
    private SwitchCompat switchVOOgleHatirlatma, switchVaktindeHatirlatmaOgle;
    private SwitchCompat switchVOIkindiHatirlatma, switchVaktindeHatirlatmaIkindi;
    private SwitchCompat switchVOAksamHatirlatma, switchVaktindeHatirlatmaAksam;
    private SwitchCompat switchVOYatsiHatirlatma, switchVaktindeHatirlatmaYatsi;

    private LinearLayout linearlayoutVOImsak, llAlarmSesiVaktindeImsak;
    private LinearLayout linearlayoutVOGunes, llAlarmSesiVaktindeGunes;
    private LinearLayout linearlayoutVOOgle, llAlarmSesiVaktindeOgle;
    private LinearLayout linearlayoutVOIkindi, llAlarmSesiVaktindeIkindi;
    private LinearLayout linearlayoutVOAksam, llAlarmSesiVaktindeAksam;
    private LinearLayout linearlayoutVOYatsi, llAlarmSesiVaktindeYatsi;

    private void switchClickleri(){
        SharedPreferences.Editor editorHatirlatma = getSharedPreferences("hatirlatma_ayari", MODE_PRIVATE).edit();
        editorHatirlatma.apply();



        //İMSAK VAKTİNDE
        switchVaktindeImsakHatirlatma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVaktindeImsakHatirlatma.isChecked()) {
                    llAlarmSesiVaktindeImsak.setVisibility(View.VISIBLE);
                } else {
                    llAlarmSesiVaktindeImsak.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("imsakSeciliMi", false);
                    editorHatirlatma.remove("imsakVaktindeSesKaydi");

                    AlarmManager manager3 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent3 = new Intent(getApplicationContext(), ImsakReceiverVaktinde.class);
                    PendingIntent pendingIntent3;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 0, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 0, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager3.cancel(pendingIntent3);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("imsakVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("imsakVaktindeBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //İMSAK VAKTINDENONCE
        switchVOImsakHatirlatma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVOImsakHatirlatma.isChecked()) {
                    linearlayoutVOImsak.setVisibility(View.VISIBLE);
                } else {
                    linearlayoutVOImsak.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("imsakSecilimiVo", false);
                    editorHatirlatma.remove("imsakGirilenDk");
                    editorHatirlatma.remove("imsakVaktindenOnceSesKaydi");

                    AlarmManager manager9 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent9 = new Intent(getApplicationContext(), ImsakReceiverVO.class);
                    PendingIntent pendingIntent9;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent9 = PendingIntent.getBroadcast(getApplicationContext(), 1, myIntent9, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent9 = PendingIntent.getBroadcast(getApplicationContext(), 1, myIntent9, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager9.cancel(pendingIntent9);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("imsakVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("imsakVaktindenOnceBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });


        //GÜNEŞ VAKTINDE
        switchVaktindeHatirlatmaGunes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVaktindeHatirlatmaGunes.isChecked()) {
                    llAlarmSesiVaktindeGunes.setVisibility(View.VISIBLE);
                } else {
                    llAlarmSesiVaktindeGunes.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("gunesSecilimi", false);
                    editorHatirlatma.remove("gunesVaktindeSesKaydi");

                    AlarmManager manager14 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent14 = new Intent(getApplicationContext(), GunesReciverVaktinde.class);
                    PendingIntent pendingIntent14;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent14 = PendingIntent.getBroadcast(getApplicationContext(), 2, myIntent14, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent14 = PendingIntent.getBroadcast(getApplicationContext(), 2, myIntent14, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager14.cancel(pendingIntent14);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("gunesVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("gunesVaktindeBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();

                }
                editorHatirlatma.apply();
            }
        });

        //GÜNEŞ VAKTINDENONCE
        switchVOGunesHatirlatma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVOGunesHatirlatma.isChecked()) {
                    linearlayoutVOGunes.setVisibility(View.VISIBLE);
                } else {
                    linearlayoutVOGunes.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("gunesSecilimiVo", false);
                    editorHatirlatma.remove("gunesGirilenDk");
                    editorHatirlatma.remove("gunesVaktindenOnceSesKaydi");

                    AlarmManager manager3 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent3 = new Intent(getApplicationContext(), GunesReceiverVO.class);
                    PendingIntent pendingIntent3;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 3, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 3, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager3.cancel(pendingIntent3);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("gunesVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("gunesVaktindenOnceBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //ÖĞLE VAKTINDE
        switchVaktindeHatirlatmaOgle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVaktindeHatirlatmaOgle.isChecked()) {
                    llAlarmSesiVaktindeOgle.setVisibility(View.VISIBLE);
                } else {
                    llAlarmSesiVaktindeOgle.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("ogleSecilimi", false);
                    editorHatirlatma.remove("ogleVaktindeSesKaydi");

                    AlarmManager manager9 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent9 = new Intent(getApplicationContext(), OgleReceiverVaktinde.class);
                    PendingIntent pendingIntent9;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent9 = PendingIntent.getBroadcast(getApplicationContext(), 4, myIntent9, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent9 = PendingIntent.getBroadcast(getApplicationContext(), 4, myIntent9, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager9.cancel(pendingIntent9);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ogleVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ogleVaktindeBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //ÖĞLE VAKTINDENONCE
        switchVOOgleHatirlatma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVOOgleHatirlatma.isChecked()) {
                    linearlayoutVOOgle.setVisibility(View.VISIBLE);
                } else {
                    linearlayoutVOOgle.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("ogleSecilimiVo", false);
                    editorHatirlatma.remove("ogleGirilenDk");
                    editorHatirlatma.remove("ogleVaktindenOnceSesKaydi");

                    AlarmManager manager3 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent3 = new Intent(getApplicationContext(), OgleReceiverVO.class);
                    PendingIntent pendingIntent3;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 5, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 5, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager3.cancel(pendingIntent3);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ogleVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ogleVaktindenOnceBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //İKİNDİ VAKTINDE
        switchVaktindeHatirlatmaIkindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVaktindeHatirlatmaIkindi.isChecked()) {
                    llAlarmSesiVaktindeIkindi.setVisibility(View.VISIBLE);
                } else {
                    llAlarmSesiVaktindeIkindi.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("ikindiSecilimi", false);
                    editorHatirlatma.remove("ikindiVaktindeSesKaydi");

                    AlarmManager manager10 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent10 = new Intent(getApplicationContext(), IkindiReceiverVaktinde.class);
                    PendingIntent pendingIntent10;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent10 = PendingIntent.getBroadcast(getApplicationContext(), 6, myIntent10, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent10 = PendingIntent.getBroadcast(getApplicationContext(), 6, myIntent10, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager10.cancel(pendingIntent10);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ikindiVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ikindiVaktindeBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //İKİNDİ VAKTINDENONCE
        switchVOIkindiHatirlatma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVOIkindiHatirlatma.isChecked()) {
                    linearlayoutVOIkindi.setVisibility(View.VISIBLE);
                } else {
                    linearlayoutVOIkindi.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("ikindiSecilimiVo", false);
                    editorHatirlatma.remove("ikindiGirilenDk");
                    editorHatirlatma.remove("ikindiVaktindenOnceSesKaydi");

                    AlarmManager manager3 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent3 = new Intent(getApplicationContext(), IkindiReceiverVO.class);
                    PendingIntent pendingIntent3;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 7, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 7, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager3.cancel(pendingIntent3);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ikindiVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("ikindiVaktindenOnceBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //AKŞAM VAKTİNDE
        switchVaktindeHatirlatmaAksam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVaktindeHatirlatmaAksam.isChecked()) {
                    llAlarmSesiVaktindeAksam.setVisibility(View.VISIBLE);
                } else {
                    llAlarmSesiVaktindeAksam.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("aksamSecilimi", false);
                    editorHatirlatma.remove("aksamVaktindeSesKaydi");

                    AlarmManager manager11 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent11 = new Intent(getApplicationContext(), AksamReceiverVaktinde.class);
                    PendingIntent pendingIntent11;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent11 = PendingIntent.getBroadcast(getApplicationContext(), 8, myIntent11, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent11 = PendingIntent.getBroadcast(getApplicationContext(), 8, myIntent11, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager11.cancel(pendingIntent11);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("aksamVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("aksamVaktindeBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //AKŞAM VAKTİNDENONCE
        switchVOAksamHatirlatma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVOAksamHatirlatma.isChecked()) {
                    linearlayoutVOAksam.setVisibility(View.VISIBLE);
                } else {
                    linearlayoutVOAksam.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("aksamSecilimiVo", false);
                    editorHatirlatma.remove("aksamGirilenDk");
                    editorHatirlatma.remove("aksamVaktindenOnceSesKaydi");

                    AlarmManager manager3 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent3 = new Intent(getApplicationContext(), AksamReceiverVO.class);
                    PendingIntent pendingIntent3;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 9, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 9, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager3.cancel(pendingIntent3);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("aksamVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("aksamVaktindenOnceBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //YATSI VAKTİNDE
        switchVaktindeHatirlatmaYatsi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVaktindeHatirlatmaYatsi.isChecked()) {
                    llAlarmSesiVaktindeYatsi.setVisibility(View.VISIBLE);
                } else {
                    llAlarmSesiVaktindeYatsi.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("yatsiSecilimi", false);
                    editorHatirlatma.remove("yatsiVaktindeSesKaydi");

                    AlarmManager manager12 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent12 = new Intent(getApplicationContext(), YatsiReceiverVaktinde.class);
                    PendingIntent pendingIntent12;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent12 = PendingIntent.getBroadcast(getApplicationContext(), 10, myIntent12, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent12 = PendingIntent.getBroadcast(getApplicationContext(), 10, myIntent12, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager12.cancel(pendingIntent12);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("yatsiVaktindePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("yatsiVaktindeBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });

        //YATSI VAKTİNDENONCE
        switchVOYatsiHatirlatma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchVOYatsiHatirlatma.isChecked()) {
                    linearlayoutVOYatsi.setVisibility(View.VISIBLE);
                } else {
                    linearlayoutVOYatsi.setVisibility(View.GONE);

                    editorHatirlatma.putBoolean("yatsiSecilimiVo", false);
                    editorHatirlatma.remove("yatsiGirilenDk");
                    editorHatirlatma.remove("yatsiVaktindenOnceSesKaydi");

                    AlarmManager manager3 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent myIntent3 = new Intent(getApplicationContext(), YatsiReceiverVO.class);
                    PendingIntent pendingIntent3 ;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 11, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                        pendingIntent3 = PendingIntent.getBroadcast(getApplicationContext(), 11, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    manager3.cancel(pendingIntent3);

                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("yatsiVaktindenOncePeriodicTag");
                    WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("yatsiVaktindenOnceBildirimBirinci");

                    Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.ayar_bildirimiptal), Toast.LENGTH_SHORT).show();
                }
                editorHatirlatma.apply();
            }
        });
    }

}
