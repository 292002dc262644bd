package com.soltarix.prayeragenda.hatirlatmaayarlari;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.hatirlatmaayarlari.bottomsheets.HariciSesListesiModel;
import com.google.android.material.navigation.NavigationView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class HatirlatmaAyarlariActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public MediaPlayer mp;

    private TextView txtAlarmSesAdiVImsak;
    private TextView txtAlarmSesAdiImsakVO;

    private TextView txtAlarmSesAdiVGunes;
    private TextView txtAlarmSesAdiGunesVO;

    private TextView txtAlarmSesAdiOgleV;
    private TextView txtAlarmSesAdiVOOgle;

    private TextView txtAlarmSesAdiIkindiV;
    private TextView txtAlarmSesAdiVOIkindi;

    private TextView txtAlarmSesAdiVAksam;
    private TextView txtAlarmSesAdiVOAksam;

    private TextView txtAlarmSesAdiVYatsi;
    private TextView txtAlarmSesAdiVOYatsi;

    private int bottomsheetSesSecID;
    private Dialog bottomSheetDialog;

    private SharedPreferences ayarlarMudahaleSP;

    public class BottomSheetSesAdapter extends RecyclerView.Adapter<BottomSheetSesAdapter.SesBottomSheetViewHolder> {

        private SharedPreferences ayarlarMudahaleSP;
        private SharedPreferences.Editor editorSP;
        private SharedPreferences hatirlatmaAyariSP;
        private Context mContext;
        private List<HariciSesListesiModel> sesListesiModels;

        public BottomSheetSesAdapter(Context mContext, List<HariciSesListesiModel> sesListesiModels) {
            this.mContext = mContext;
            this.sesListesiModels = sesListesiModels;
        }

        @Override
        public SesBottomSheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.card_bottomsheet_ses, parent, false);
            return new SesBottomSheetViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final SesBottomSheetViewHolder holder, int position) {
            hatirlatmaAyariSP = mContext.getSharedPreferences("hatirlatma_ayari", MODE_PRIVATE);
            editorSP = hatirlatmaAyariSP.edit();
            ayarlarMudahaleSP = mContext.getSharedPreferences("com.soltarix.prayeragenda_preferences", MODE_PRIVATE);

            Typeface type90 = Typeface.createFromAsset(mContext.getAssets(), "fonts/anaekran_buton_fontu.ttf");
            holder.txtSayacCardBottomSheetSes.setTypeface(type90);

            //Harici ses listesi modeli
            final HariciSesListesiModel seslerListesi = sesListesiModels.get(position);

            holder.txtNameCardBottomSheetSes.setText(seslerListesi.getSesAdi());

            int sayac = seslerListesi.getId() + 1;

            holder.txtSayacCardBottomSheetSes.setText(String.valueOf(sayac));

            holder.imgOynatCardBottomSheetSes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // İzin varsa dosyayı oynat
                    sesleriDurdur();
                    if(checkPermissionForReadExtertalStorage()){
                        File filesDirectory = getFilesDir();
                        File audio = new File(filesDirectory.getAbsolutePath(),"sounds");
                        if(!audio.exists())  {
                            audio.mkdir();
                        }

                        String path = ""+audio.getAbsoluteFile();
                        String filename = new File(path).getName().replace(".mp3", "");
                        Log.e("play path",""+path);
                        Log.e("play filename",""+filename);
                        String pathwithFileName = path+ File.separator + seslerListesi.getSesAdi();
                        Log.e("pathwithFileName", pathwithFileName);

                        try {
                            playMp3(convertMp3toByteArray(pathwithFileName),filename);
                        } catch (IOException e) {
                            Log.e("playMp3bytearray",""+e);
                            e.printStackTrace();
                        }
                    }else {
                        Log.e("oynat dosya","izinler yok izin verilecek şimdi");
                        try {
                            requestPermissionForReadExtertalStorage();
                        } catch (Exception e) {e.printStackTrace();}
                    }

                }
            });

            holder.imgDurdurCardBottomSheetSes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sesleriDurdur();
                }
            });

            holder.imgSilCardBottomSheetSes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dosyayı sil, seçiliyse ayardan kaldır ve listeyi yeniden göster
                    sesleriDurdur();
                    sesiDosyadanSil(seslerListesi.getSesAdi());
                    String mesaj = "";
                    switch (bottomsheetSesSecID){
                        case 1: // İmsak V
                            if(hatirlatmaAyariSP.getString("imsakVSesAdiDosyadan","").equalsIgnoreCase(seslerListesi.getSesAdi())){
                                editorSP.remove("imsakVSesAdiDosyadan");
                            }
                            editorSP.commit();
                            mesaj = getResources().getString(R.string.widget_imsak)+" "+getResources().getString(R.string.h_vaktinde);
                            break;
                        case 2: // İmsak VO
                            if(hatirlatmaAyariSP.getString("imsakVOSesAdiDosyadan","").equalsIgnoreCase(seslerListesi.getSesAdi())){
                                editorSP.remove("imsakVOSesAdiDosyadan");
                            }
                            editorSP.commit();
                            mesaj = getResources().getString(R.string.widget_imsak)+" "+getResources().getString(R.string.h_vaktinden_once);
                            break;
                        case 3:  // Güneş V
                            if(hatirlatmaAyariSP.getString("gunesVSesAdiDosyadan","").equalsIgnoreCase(seslerListesi.getSesAdi())){
                                editorSP.remove("gunesVSesAdiDosyadan");
                            }
                            editorSP.commit();
                            mesaj = getResources().getString(R.string.widget_gunes)+" "+getResources().getString(R.string.h_vaktinde);
                            break;
                        case 4:  // Güneş VO
                            if(hatirlatmaAyariSP.getString("gunesVOSesAdiDosyadan","").equalsIgnoreCase(seslerListesi.getSesAdi())){
                                editorSP.remove("gunesVOSesAdiDosyadan");
                            }
                            editorSP.commit();
                            mesaj = getResources().getString(R.string.widget_gunes)+" "+getResources().getString(R.string.h_vaktinden_once);
                            break;
                        case 5:  // Öğle V
                            if(hatirlatmaAyariSP.getString("ogleVSesAdiDosyadan","").equalsIgnoreCase(seslerListesi.getSesAdi())){
                                editorSP.remove("ogleVSesAdiDosyadan");
                            }
                            editorSP.commit();
                            mesaj = getResources().getString(R.string.widget_ogle)+" "+getResources().getString(R.string.h_vaktinde);
                            break;
                        case 6:  // Öğle VO
                            if(hatirlatmaAyariSP.getString("ogleVOSesAdiDosyadan","").equalsIgnoreCase(seslerListesi.getSesAdi())){
                                editorSP.remove("ogleVOSesAdiDosyadan");
                            }
                            editorSP.commit();
                            mesaj = getResources().getString(R.string.widget_ogle)+" "+getResources().getString(R.string.h_vaktinden_once);
                            break;
                        case 7:  // İkindi V
                            if(hatirlatmaAyariSP.getString("ikindiVSesAdiDosyadan","").equalsIgnoreCase(seslerListesi.getSesAdi())){
                                editorSP.remove("ikindiVSesAdiDosyadan");
                            }
                            editorSP.commit();
                            mesaj = getResources().getString(R.string.widget_ikindi)+" "+getResources().getString(R.string.h_vaktinde);
                            break;
                        case 8:  // İkindi VO
                            if (hatirlatmaAyariSP.getString("ikindiVOSesAdiDosyadan", "").equalsIgnoreCase(seslerListesi.getSesAdi())) {
                                editorSP.remove("ikindiVOSesAdiDosyadan");
                            }
                            editorSP.commit();
                            mesaj = getResources().getString(R.string.widget_ikindi) + " " + getResources().getString(R.string.h_vaktinden_once);
                            break;

                        case 9: // Aksam V
                            if (hatirlatmaAyariSP.getString("aksammVSesAdiDosyadan", "").equalsIgnoreCase(seslerListesi.getSesAdi())) {
                                editorSP.remove("aksammVSesAdiDosyadan");
                            }
                            mesaj = getResources().getString(R.string.widget_aksam) + " " + getResources().getString(R.string.h_vaktinde);
                            break;
                        case 10: // Aksam VO
                            if (hatirlatmaAyariSP.getString("aksammVOSesAdiDosyadan", "").equalsIgnoreCase(seslerListesi.getSesAdi())) {
                                editorSP.remove("aksammVOSesAdiDosyadan");
                            }
                            mesaj = getResources().getString(R.string.widget_aksam) + " " + getResources().getString(R.string.h_vaktinden_once);
                            break;
                        case 11: // Yatsi V
                            if (hatirlatmaAyariSP.getString("yatsiVSesAdiDosyadan", "").equalsIgnoreCase(seslerListesi.getSesAdi())) {
                                editorSP.remove("yatsiVSesAdiDosyadan");
                            }
                            mesaj = getResources().getString(R.string.widget_yatsi) + " " + getResources().getString(R.string.h_vaktinde);
                            break;
                        case 12: // Yatsi VO
                            if (hatirlatmaAyariSP.getString("yatsiVOSesAdiDosyadan", "").equalsIgnoreCase(seslerListesi.getSesAdi())) {
                                editorSP.remove("yatsiVOSesAdiDosyadan");
                            }
                            mesaj = getResources().getString(R.string.widget_yatsi) + " " + getResources().getString(R.string.h_vaktinden_once);
                            break;

                    }
                    editorSP.commit();
                    bottomSheetDialog.dismiss();
                    showBottomSheetDialog(bottomsheetSesSecID,mesaj);
                }
            });

            holder.imgSestamamCardBottomSheetSes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sesleriDurdur();
                    switch (bottomsheetSesSecID){
                        case 1: // İmsak V
                            txtAlarmSesAdiVImsak.setText(seslerListesi.getSesAdi());
                            editorSP.putString("imsakVSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 2: // İmsak VO
                            txtAlarmSesAdiImsakVO.setText(seslerListesi.getSesAdi());
                            editorSP.putString("imsakVOSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 3:  // Güneş V
                            txtAlarmSesAdiVGunes.setText(seslerListesi.getSesAdi());
                            editorSP.putString("gunesVSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 4:  // Güneş VO
                            txtAlarmSesAdiGunesVO.setText(seslerListesi.getSesAdi());
                            editorSP.putString("gunesVOSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 5:  // Öğle V
                            txtAlarmSesAdiOgleV.setText(seslerListesi.getSesAdi());
                            editorSP.putString("ogleVSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 6:  // Öğle VO
                            txtAlarmSesAdiVOOgle.setText(seslerListesi.getSesAdi());
                            editorSP.putString("ogleVOSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 7:  // İkindi V
                            txtAlarmSesAdiIkindiV.setText(seslerListesi.getSesAdi());
                            editorSP.putString("ikindiVSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 8:  // İkindi VO
                            txtAlarmSesAdiVOIkindi.setText(seslerListesi.getSesAdi());
                            editorSP.putString("ikindiVOSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;

                        case 9: // Aksam V
                            txtAlarmSesAdiVAksam.setText(seslerListesi.getSesAdi());
                            editorSP.putString("aksammVSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 10: // Aksam VO
                            txtAlarmSesAdiVOAksam.setText(seslerListesi.getSesAdi());
                            editorSP.putString("aksammVOSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 11: // Yatsi V
                            txtAlarmSesAdiVYatsi.setText(seslerListesi.getSesAdi());
                            editorSP.putString("yatsiVSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;
                        case 12: // Yatsi VO
                            txtAlarmSesAdiVOYatsi.setText(seslerListesi.getSesAdi());
                            editorSP.putString("yatsiVOSesAdiDosyadan",seslerListesi.getSesAdi());
                            break;

                    }

                    editorSP.commit();

                    bottomSheetDialog.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return sesListesiModels.size();
        }

        private void playMp3(byte[] mp3SoundByteArray, String filename) {
            mp = new MediaPlayer();
            try {
                // create temp file that will hold byte array
                File tempMp3 = File.createTempFile(filename, "mp3", getCacheDir());
                tempMp3.deleteOnExit();
                FileOutputStream fos = new FileOutputStream(tempMp3);
                fos.write(mp3SoundByteArray);
                fos.close();

                // resetting mediaplayer instance
                mp.reset();

                FileInputStream fis = new FileInputStream(tempMp3);
                mp.setDataSource(fis.getFD());

                mp.prepare();
                mp.start();
            } catch (IOException ex) {
                String s = ex.toString();
                Log.e("play hata",s);
                ex.printStackTrace();
            }
        }

        public void audioPlayer(String path, String source){
            mp = new MediaPlayer();

            //set up MediaPlayer
            try {

                Log.e("oynat path",path+File.separator+source);
                mp.setDataSource(path+File.separator+source);
                mp.prepare();
                mp.start();
            } catch(Exception e) {
                e.printStackTrace();
                Log.e("mp error",""+e);
            }
        }

        private void sesleriDurdur(){
            if (mp != null) {
                mp.release();
                mp = null;
            }
        }

        private void sesiDosyadanSil(String sesAdi){
            File filesDirectory = getFilesDir();
            File audio = new File(filesDirectory.getAbsolutePath(),"sounds");
            if(!audio.exists())  {
                audio.mkdir();
            }

            File deletefile = new File(audio.getAbsoluteFile(),sesAdi);
            try {
                deletefile.delete();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.hatirlatma_ses_silindi)+ " " +sesAdi, Toast.LENGTH_SHORT).show();
            } catch (Exception e){
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.hatirlatma_ses_silme_basarisiz)+ " " +e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        public class SesBottomSheetViewHolder extends RecyclerView.ViewHolder{
            TextView txtSayacCardBottomSheetSes,txtNameCardBottomSheetSes;
            ImageView imgDurdurCardBottomSheetSes,imgOynatCardBottomSheetSes,imgSilCardBottomSheetSes,imgSestamamCardBottomSheetSes;

            public SesBottomSheetViewHolder(View itemView) {
                super(itemView);
                txtSayacCardBottomSheetSes = (TextView)itemView.findViewById(R.id.txtSayacCardBottomSheetSes);
                txtNameCardBottomSheetSes = (TextView)itemView.findViewById(R.id.txtNameCardBottomSheetSes);
                imgDurdurCardBottomSheetSes = (ImageView)itemView.findViewById(R.id.imgDurdurCardBottomSheetSes);
                imgOynatCardBottomSheetSes = (ImageView)itemView.findViewById(R.id.imgOynatCardBottomSheetSes);
                imgSilCardBottomSheetSes = (ImageView)itemView.findViewById(R.id.imgSilCardBottomSheetSes);
                imgSestamamCardBottomSheetSes = (ImageView)itemView.findViewById(R.id.imgSestamamCardBottomSheetSes);

            }
        }
    }

}
