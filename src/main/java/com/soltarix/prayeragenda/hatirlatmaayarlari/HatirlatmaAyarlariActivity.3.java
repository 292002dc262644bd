package com.soltarix.prayeragenda.hatirlatmaayarlari;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.hatirlatmaayarlari.bottomsheets.HariciSesListesiModel;
import com.google.android.material.navigation.NavigationView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class HatirlatmaAyarlariActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {


    private Dialog bottomSheetDialog;
    private String[] permissionss = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private int bottomsheetSesSecID;
    private BottomSheetSesAdapter bsAdapter;
    public MediaPlayer mp;

    private ArrayList<HariciSesListesiModel> sesListesiModelList;

    private void sesSecmeButonlarininClickleri(){
        imgAlarmDosyadanVImsak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPerm()) {
                    bottomsheetSesSecID = 1;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_imsak)+" "+
                            getResources().getString(R.string.h_vaktinde));
                }else {
                    requestPermissions();
                }
            }
        });
        imgAlarmDosyadanVOImsak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 2;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_imsak)+" "+
                            getResources().getString(R.string.h_vaktinden_once));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanVGunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 3;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_gunes)+" "+
                            getResources().getString(R.string.h_vaktinde));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanGunesVO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 4;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_gunes)+" "+
                            getResources().getString(R.string.h_vaktinden_once));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanOgleV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 5;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_ogle)+" "+
                            getResources().getString(R.string.h_vaktinde));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanVOOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 6;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_ogle)+" "+
                            getResources().getString(R.string.h_vaktinden_once));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanIkindiV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 7;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_ikindi)+" "+
                            getResources().getString(R.string.h_vaktinde));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanVOIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 8;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_ikindi)+" "+
                            getResources().getString(R.string.h_vaktinden_once));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanVAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 9;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_aksam)+" "+
                            getResources().getString(R.string.h_vaktinde));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanVOAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 10;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_aksam)+" "+
                            getResources().getString(R.string.h_vaktinden_once));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanVYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 11;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_yatsi)+" "+
                            getResources().getString(R.string.h_vaktinde));
                }else {
                    requestStoragePermission();
                }

            }
        });
        imgAlarmDosyadanVOYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()){
                    bottomsheetSesSecID = 12;
                    showBottomSheetDialog(bottomsheetSesSecID, getResources().getString(R.string.widget_yatsi)+" "+
                            getResources().getString(R.string.h_vaktinden_once));
                }else {
                    requestStoragePermission();
                }

            }
        });
    }

    private ImageView imgAlarmDosyadanVImsak, imgAlarmDosyadanGunesVO, imgAlarmDosyadanVOImsak,
            imgAlarmDosyadanVGunes, imgAlarmDosyadanOgleV, imgAlarmDosyadanVOOgle,
            imgAlarmDosyadanIkindiV, imgAlarmDosyadanVOIkindi, imgAlarmDosyadanVAksam,
            imgAlarmDosyadanVOAksam, imgAlarmDosyadanVYatsi, imgAlarmDosyadanVOYatsi;

    private void showBottomSheetDialog(int id, String title) {
        hariciSesleriListele();
        bottomSheetDialog = new Dialog(HatirlatmaAyarlariActivity.this);
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialog.setContentView(R.layout.bottomsheet_ses_sec);
        ImageView imgSesEkleBotsheetSes = bottomSheetDialog.findViewById(R.id.imgSesEkleBotsheetSes);
        RecyclerView recviewBotsheetSes = bottomSheetDialog.findViewById(R.id.recviewBotsheetSes);
        TextView txtBotsheetSes = bottomSheetDialog.findViewById(R.id.txtBotsheetSes);
        txtBotsheetSes.setText(title);
        imgSesEkleBotsheetSes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkPerm()){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("audio/mp3");
                    someActivityResultLauncher.launch(intent);
                } else {
                    requestStoragePermission();
                }

            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(HatirlatmaAyarlariActivity.this);
        ((LinearLayoutManager)layoutManager).setReverseLayout(false);
        ((LinearLayoutManager)layoutManager).setStackFromEnd(true);
        recviewBotsheetSes.setHasFixedSize(true);
        recviewBotsheetSes.setLayoutManager(layoutManager);

        bsAdapter = new BottomSheetSesAdapter(getApplicationContext(), sesListesiModelList);
        bsAdapter.notifyDataSetChanged();
        recviewBotsheetSes.setAdapter(bsAdapter);

        bottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mp != null){
                    mp.stop();
                    mp.release();
                    mp = null;
                }
            }
        });

        bottomSheetDialog.show();
        bottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void sesiSecKaydet(byte[] audio, String sesAdi){
        File path = getFilesDir();
        File dir = new File(path.getAbsolutePath(),"sounds");
        if (!dir.exists()){
            dir.mkdir();
        }
        File newFile = new File(dir.getAbsoluteFile(), sesAdi);
        try {
            FileOutputStream outputStream = new FileOutputStream(newFile);
            outputStream.write(audio);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public byte[] convertMp3toByteArray (String path) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while (-1 != (n = fileInputStream.read(buf)))
            baos.write(buf, 0, n);
        byte[] musicBytes = baos.toByteArray();
        return musicBytes;
    }

    private void hariciSesleriListele(){
        if (sesListesiModelList != null){
            sesListesiModelList.clear();
        }
        File path = getFilesDir();
        File dir = new File(path.getAbsolutePath(),"sounds");
        if (!dir.exists()){
            dir.mkdir();
        }
        String directory = dir.getAbsoluteFile() + "";

        File directory2 = new File(directory);
        File[] files = directory2.listFiles();
        HariciSesListesiModel model = null;
        for (int i = 0; i < files.length; i++)
        {
            model = new HariciSesListesiModel();
            model.setId(i);
            model.setSesAdi(files[i].getName());
            sesListesiModelList.add(model);
        }
    }
    private void requestPermissions(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format("package:%s", new Object[]{this.getPackageName()})));
                someActivityResultLauncher.launch(intent);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction((Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
                someActivityResultLauncher.launch(intent);
            }
        } else {
            //below android 11
            ActivityCompat.requestPermissions(this, permissionss, 30);
        }
    }

    private boolean checkPerm(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //android 11 and above
            return Environment.isExternalStorageManager();
        } else {
            int storage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int storage2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return storage == PackageManager.PERMISSION_GRANTED && storage2 == PackageManager.PERMISSION_GRANTED;
        }
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    // Yazma izninin verilip verilmediğini kontrol ediyoruz
    private boolean checkStoragePermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 30) {
            if (grantResults.length > 0) {
                boolean readStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writeStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (readStorage && writeStorage){
                    //İzinler verilmiştir
                    Toast.makeText(HatirlatmaAyarlariActivity.this, "Permission Granted", Toast.LENGTH_SHORT).show();
                } else {
                    //İzinler reddedilmiştir
                    Toast.makeText(HatirlatmaAyarlariActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(HatirlatmaAyarlariActivity.this, "You denied permissions", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();

            }
        }
        if (requestCode == 41) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(HatirlatmaAyarlariActivity.this, getResources().getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();

            }
        }
    }

    private void temaIslemleri(){
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.modern_siyah));
    }

    private long gecikmeHesaplaImsakVaktindeBildirim(){
        Calendar alarmSaati = Calendar.getInstance();
        alarmSaati.set(Calendar.HOUR_OF_DAY, 1);
        alarmSaati.set(Calendar.MINUTE, 30);
        alarmSaati.set(Calendar.SECOND, 0);
        Calendar suankiZaman = Calendar.getInstance();
        if (alarmSaati.before(suankiZaman)){
            alarmSaati.add(Calendar.HOUR_OF_DAY, 24);
        }
        long gecikme = alarmSaati.getTimeInMillis() - suankiZaman.getTimeInMillis();
        return gecikme;
    }

    // Verilen saatten bir dakika öncesine kalan süreyi milisaniye olarak hesaplar
    private long gecikmeHesaplaVBildirim(int saat, int dakika){
        Calendar alarmSaati = Calendar.getInstance();
        alarmSaati.set(Calendar.HOUR_OF_DAY, saat);
        alarmSaati.set(Calendar.MINUTE, dakika-1);
        alarmSaati.set(Calendar.SECOND, 0);
        Calendar suankiZaman = Calendar.getInstance();
        if (alarmSaati.before(suankiZaman)){
            alarmSaati.add(Calendar.HOUR_OF_DAY, 24);
        }
        long gecikme = alarmSaati.getTimeInMillis() - suankiZaman.getTimeInMillis();
        return gecikme;
    }


    // Vakitten verilen dakika kadar önceki zamana kalan süreyi milisaniye olarak hesaplar
    private long gecikmeHesaplaVOBildirim(int dakika, int saat, int dakika2, int yil, int ay, int gun){
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("hatirlatma_ayari", MODE_PRIVATE).edit();
        editor.apply();

        Calendar alarmSaati = Calendar.getInstance();
        alarmSaati.set(Calendar.YEAR, yil);
        alarmSaati.set(Calendar.MONTH, ay);
        alarmSaati.set(Calendar.DAY_OF_MONTH, gun);
        int normalSaat = saat;
        int normalDakika = dakika2-1;
        int gosterilenDakika = dakika2-1;

        Calendar suankiZaman = Calendar.getInstance();
        suankiZaman.set(Calendar.YEAR, yil);
        suankiZaman.set(Calendar.MONTH, ay);
        suankiZaman.set(Calendar.DAY_OF_MONTH, gun);
        suankiZaman.set(Calendar.HOUR_OF_DAY, saat);
        suankiZaman.set(Calendar.MINUTE, dakika2-1);
        suankiZaman.set(Calendar.SECOND, 0);

        if (suankiZaman.after(alarmSaati)){
            if (normalDakika < dakika){
                gosterilenDakika = 60-dakika+normalDakika;
                normalSaat--;
            }else {
                gosterilenDakika = normalDakika-dakika;
            }
        }

        suankiZaman.set(Calendar.HOUR_OF_DAY, normalSaat);
        suankiZaman.set(Calendar.MINUTE, gosterilenDakika);

        long gecikme = suankiZaman.getTimeInMillis() - alarmSaati.getTimeInMillis();
        return gecikme;
    }

}
