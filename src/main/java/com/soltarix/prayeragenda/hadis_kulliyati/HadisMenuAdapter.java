/*
 * Binds a list of hadith entries to card rows in a RecyclerView, showing each title with a fixed
 * prefix removed, a font from assets, colours that depend on the chosen theme, and an entry
 * animation on newer Android versions. Tapping a card first runs an asynchronous socket connection
 * test. Only when that test connects are the entry's fields written to the "UygulamaBilgileri"
 * preferences and HadisDetayActivity started; otherwise a toast is shown. The detail screen
 * therefore gets its data from shared preferences rather than from intent extras.
 */
package com.soltarix.prayeragenda.hadis_kulliyati;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.tomergoldst.tooltips.ToolTipsManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Date;
import java.util.List;

/**
 * Registered as a tooltip listener as well as an adapter, but its dismiss callback is empty.
 */
public class HadisMenuAdapter extends RecyclerView.Adapter<HadisMenuAdapter.HadisViewHolder> implements ToolTipsManager.TipListener {

    private Context mContext;
    /**
     * Stored by reference, so the row count and bound items follow the caller's list at the moment
     * they are read.
     */
    private List<HadislerTR_Model> hadislerList;
    private Date gunesSaatimiz, aksamSaatimiz, saatimiz;

    private int pozisyon;
    private SharedPreferences sp, ayarlarMudahaleSP;
    private SharedPreferences.Editor editorSP;
    private NamazVaktiBilgileri namazVaktiBilgileri;
    private NamazVaktiVeritabani namazVaktiVeritabani;
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";

    public HadisMenuAdapter(Context mContext, List<HadislerTR_Model> hadislerList) {
        this.mContext = mContext;
        this.hadislerList = hadislerList;
    }

    @NonNull
    @Override
    public HadisMenuAdapter.HadisViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.hadisler_cardview_tasarimi, parent, false);
        return new HadisMenuAdapter.HadisViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HadisViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Reopened on every bind; the click handler writes through editorSP, so the tapped entry's
        // fields go into this "UygulamaBilgileri" file.
        sp = mContext.getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
        editorSP = sp.edit();

        holder.imgSagOk.setBackgroundResource(R.drawable.hadismenu_sag_ok);

        HadislerTR_Model hadislerTR_model = hadislerList.get(position);

        pozisyon = holder.getBindingAdapterPosition();
        //bu satırın pozisyonu, tıklamada son bağlanan satırın değeri kullanılmasın diye saklanıyor
        final int tiklananPozisyon = pozisyon;

        //******************************************************************************************

        String hadisbasligi = hadislerTR_model.getHadis_baslik(); //text ayıklanmadan orjinal hali
        // String.replace removes every occurrence of the prefix, for example "Riyazus Salihin, Bab
        // 3" becomes "Bab 3"; a null title would throw here.
        String hadisbasligiKirpilmis = hadisbasligi.replace("Riyazus Salihin, ", "");//hadis basligindaki "Riyazus Salihin, " sözcüğünü ayıkla temizle
        String finalHadisbasligiKirpilmis = hadisbasligiKirpilmis;

        holder.txtBaslik.setText(finalHadisbasligiKirpilmis);

        //******************************************************************************************************
        //burada arkaplan şeffaflıgını ayarlıyoruz
        ayarlarMudahaleSP = mContext.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
        namazVaktiVeritabani = new NamazVaktiVeritabani(mContext);
        namazVaktiBilgileri = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani, Utils.today());

        // With no stored "theme" setting the default "2" applies, so the colour block below runs;
        // any other theme leaves the card and text colours alone.
        String secilenTema = ayarlarMudahaleSP.getString("theme", "2");
        if(secilenTema.equalsIgnoreCase("2"))//Modern Tema
        {
            // The helper is called up to twice. Only a result of 0 gives the
            // beyaz_modern_mainbg_bg text colour, while 1 and any other value both give
            // modern_siyah. The card background is transparent2 in all three branches.
            if (Utils.geceMiGunduzMu(mContext) == 0) {
                holder.cardViewHadisler.setCardBackgroundColor(mContext.getResources().getColor(R.color.transparent2));
                holder.txtBaslik.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            }
            else if (Utils.geceMiGunduzMu(mContext) == 1) {
                holder.cardViewHadisler.setCardBackgroundColor(mContext.getResources().getColor(R.color.transparent2));
                holder.txtBaslik.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
            }
            else {
                holder.cardViewHadisler.setCardBackgroundColor(mContext.getResources().getColor(R.color.transparent2));
                holder.txtBaslik.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
            }
        }

        //*****************************************************************************************
        // Kendi Tanımlı Animasyon Dosyamız
        // /res/anim/adaptermenu_animasyon.xml

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//api=28, olan cihaz ve üzeri için
            // Applied only on API 28 (Android 9) and later; older devices show rows without the
            // animation.
            holder.cardViewHadisler.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.adaptermenu_animasyon));
        }

        // The typeface is created from the asset file again on each bind.
        Typeface fontItem = Typeface.createFromAsset(mContext.getAssets(), "fonts/anaekran_buton_fontu.ttf");
        holder.txtBaslik.setTypeface(fontItem);
        //******************************************************************************************************

        //Textview ve cardview tıklama olayı tanımlıyoruz
        holder.cardViewHadisler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Internet Connection Control
                new InternetCheck(isConnect -> {
                    if(isConnect){

                        //For data sending from adapter to hadis details
                        Intent hadis_bilgisi = new Intent(mContext, HadisDetayActivity.class);

                        // These keys are how HadisDetayActivity receives the entry. apply()
                        // updates the in-memory preferences at once and writes to disk later, so
                        // the values are readable as soon as the activity starts.
                        editorSP.putString("hadisler_basligi", finalHadisbasligiKirpilmis);
                        editorSP.putString("hadisler_turkish", hadislerTR_model.getHadis_tr());
                        editorSP.putString("hadisler_arabic", hadislerTR_model.getHadis_ar());
                        editorSP.putInt("hadisler_id", hadislerTR_model.getHadis_id());
                        editorSP.putInt("hadisler_no", hadislerTR_model.getHadis_no());
                        editorSP.putInt("hadisler_foridegeri", hadislerTR_model.getiDegeri());
                        // Uses the position captured for this row, not the pozisyon field, which
                        // changes with every later bind.
                        editorSP.putInt("hadisler_position", tiklananPozisyon);
                        editorSP.apply();

                        // Needed because mContext need not be an Activity, and starting an
                        // activity from a non-Activity context requires a new task.
                        hadis_bilgisi.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(hadis_bilgisi);

                    }
                    else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.nv_internetikontrolet), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }//onBindViewHolder() end part

    @Override
    public int getItemCount() {
        return hadislerList.size();
    }

    @Override
    public void onTipDismissed(View view, int anchorViewId, boolean byUser) {

    }

    /**
     * Looks up the three child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static class HadisViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imgSagOk;
        TextView txtBaslik;
        CardView cardViewHadisler;

        public HadisViewHolder(@NonNull View itemView) {
            super(itemView);

            txtBaslik = itemView.findViewById(R.id.txtHadislerBaslik);
            cardViewHadisler = itemView.findViewById(R.id.cardViewHadisler);
            imgSagOk = itemView.findViewById(R.id.imgHadisSagOk);// sağ taraftaki küçük ok
        }
    }


    //Internetin varlığı kontrol ediliyor....
    public static class InternetCheck extends AsyncTask<Void, Void, Boolean> {//internet var mı yok mu async task kontrol yapılıyor
        private InternetCheck.Consumer mConsumer;//sonucu alacak olan consumer

        public interface Consumer {
            void accept(Boolean internet);
        }

        /**
         * Calls execute() inside the constructor. An AsyncTask instance can run only once, so
         * every tap creates a fresh InternetCheck.
         */
        public InternetCheck(InternetCheck.Consumer consumer) {//oluşturulunca kontrolü hemen başlatır
            mConsumer = consumer;
            execute();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Runs on a worker thread and tries a TCP connection with a 1500 ms timeout. A timeout
            // or any other IOException returns false, and a successful connect is closed at once
            // and returns true.
            try {
                Socket socket = new Socket();
                socket.connect(Utils.internetAdresi(), 1500);
                socket.close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean internet) {
            // Delivers the result to the caller's consumer on the main thread.
            mConsumer.accept(internet);
        }
    }
}
