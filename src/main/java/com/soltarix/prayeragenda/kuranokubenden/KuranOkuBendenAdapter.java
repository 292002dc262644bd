/*
 * Shows Quran verses as a scrolling list of cards, one card per entry of kuranArList. Each card
 * shows the Arabic text, a location line, and a translation taken from mealList at the same
 * position. The translator name comes from the "KuranBilgileri" preferences. A card has four
 * buttons: one shows or hides the translation panel, one marks the verse as read or unread, and
 * two share the Arabic text or the translation through the system chooser. A read or unread change
 * is written to the database through KuranOkuDAO and also copied into the list's model object, so
 * the card shows the same state when it is bound again.
 */
package com.soltarix.prayeragenda.kuranokubenden;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.kuranokubenden.mealler.MealBilgileriModel;
import com.soltarix.prayeragenda.kuranokubenden.mealler.MealVeritabani;

import java.util.Date;
import java.util.List;

public class KuranOkuBendenAdapter extends RecyclerView.Adapter<KuranOkuBendenAdapter.KuranOkuViewHolder> {

    //constant değişkenlerimiz.
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    //diğer değişkenlerimiz.
    private List<KuranOkuBilgileriModel> kuranArList;
    /**
     * The translation for a card is looked up by the same index as the Arabic verse. If this list
     * is shorter, the card's translation text is cleared instead of failing the bind.
     */
    private List<MealBilgileriModel> mealList;
    private Context dContext;
    private Activity activity;
    /**
     * onBindViewHolder replaces this with a new instance on every bind. The click listeners read
     * the field when they run, so they use whichever instance was created last.
     */
    private KuranOkuVeritabani kuranArVeritabani;
    private MealVeritabani mealVeritabani;
    private MealBilgileriModel mealBilgileri;
    private int ayet_nosu;
    private SharedPreferences spKuranBilgileri;
    private SharedPreferences.Editor editorSpKuranBilgileri;
    private Date saatimiz;
    private Date aksamSaatimiz;
    private Date gunesSaatimiz;
    private SeekBar seekbarKobCardSes;
    private TextView txtKobCardSesCurrent;
    private TextView txtKobCardSesSuresi;
    private Handler handler = new Handler();
    private Runnable run;


    //constructor metot
    public KuranOkuBendenAdapter(Context dContext, Activity activity, List<KuranOkuBilgileriModel> kuranArList, List<MealBilgileriModel> mealList, KuranOkuVeritabani kuranArVeritabani, MealVeritabani mealVeritabani) {
        this.dContext = dContext;
        this.activity = activity;
        this.kuranArList = kuranArList;
        this.mealList = mealList;
        this.kuranArVeritabani = kuranArVeritabani;
        this.mealVeritabani = mealVeritabani;
    }

    @NonNull
    @Override
    public KuranOkuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so that the layout params of the card's XML root are applied.
        View view = LayoutInflater.from(dContext).inflate(R.layout.cardview_kuranoku_benden, parent, false);
        KuranOkuViewHolder kuranOkuViewHolder = new KuranOkuViewHolder(view);
        return kuranOkuViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull KuranOkuViewHolder holder, int position) {

        kuranArVeritabani = new KuranOkuVeritabani(dContext);
        mealVeritabani = new MealVeritabani(dContext);
        //shared preferences
        spKuranBilgileri = dContext.getSharedPreferences("KuranBilgileri", Context.MODE_PRIVATE);
        editorSpKuranBilgileri = spKuranBilgileri.edit();
        editorSpKuranBilgileri.apply();

        //kuran ses değişkenleri
        seekbarKobCardSes = holder.seekbarKobCardSes;
        txtKobCardSesCurrent = holder.txtKobCardSesCurrent;
        txtKobCardSesSuresi = holder.txtKobCardSesSuresi;

        // "-" is what the translator label and the shared translation text show when no translator
        // name has been stored.
        String mealcimiz = spKuranBilgileri.getString("secilen_meal_adi", "-");

        //drawablelar
        holder.imgCardKuranOynat.setImageResource(R.drawable.alarm_dinle_oynat);
        holder.imgCardKuranDurdur.setImageResource(R.drawable.alarm_dinle_durdur);
        holder.imgKobMealPaylas.setImageResource(R.drawable.kuran_paylas);

        //fonts
        Typeface fontKitab = ResourcesCompat.getFont(dContext, R.font.kitab_regular); //fontumuzu belirledik.
        holder.txtKobCardAyetArapca.setTypeface(fontKitab);

        // getItemCount returns the size of kuranArList, so position is always a valid index here.
        // Only the mealList lookup can go out of range.
        KuranOkuBilgileriModel kuranArBilgileri = kuranArList.get(position);
        // When the lookup fails, mealBilgileri keeps the model from an earlier bind.
        try {
            mealBilgileri = mealList.get(position);
        } catch (Exception e) {
            Log.e("meal hatası adapterdan", "" + e);
            e.printStackTrace();
        }


        //imageview arka planları
        holder.constraintLayKobCardMeal.setVisibility(View.GONE);
        holder.imgKobMealiAc.setBackgroundResource(R.drawable.ic_kuran_asagi_ok);
        holder.imgKobArapcaPaylas.setBackgroundResource(R.drawable.kuran_paylas);
        // The stored flag is expected to be 0 (unread, black icon) or 1 (read, green icon). For
        // any other value the array stays false and the icon keeps whatever background the
        // recycled view had last.
        int kobOkunduMu = kuranArBilgileri.getCOLUMN_AYETOKUNDUMU();
        // A one-element array lets the anonymous click listener change state captured from a final
        // local. Each bind creates a new array, so the state belongs to this binding only.
        final boolean[] ayetKaydiOlduMu = new boolean[1];
        if (kobOkunduMu == 0) {
            holder.imgKobOkudumKaydet.setBackgroundResource(R.drawable.kuran_ayeti_kaydet_siyah);
            ayetKaydiOlduMu[0] = false;
        } else if (kobOkunduMu == 1) {
            holder.imgKobOkudumKaydet.setBackgroundResource(R.drawable.kuran_ayeti_kaydet_yesil);
            ayetKaydiOlduMu[0] = true;
        }

        holder.txtKobCardAyetArapca.setText(kuranArBilgileri.getAYET_TEXT());
        try {
            // This lookup runs before setText. If the position is past the end of mealList it
            // throws first, so the catch clears the text instead of showing the leftover
            // mealBilgileri from an earlier row.
            Log.e("gelen meal", "gelen meal: " + mealList.get(holder.getBindingAdapterPosition()).getAYET_TEXT());
            holder.txtKobCardMealIcerik.setText(mealBilgileri.getAYET_TEXT());
        } catch (Exception e) {
            holder.txtKobCardMealIcerik.setText("");
            Log.e("meal hatası adapterdan", "" + e);
            e.printStackTrace();
        }
        // For example, juz 1, sura number 2 and verse 5 produce the juz label + "1 - " + sura
        // label + name + "(2) - " + verse label + "5".
        holder.txtKobCardAyetBilgisi.setText(dContext.getResources().getString(R.string.kuranoku_cuz) + kuranArBilgileri.getCUZ() + " - " + dContext.getResources().getString(R.string.kuranoku_sure) + kuranArBilgileri.getEN_NAME() + "(" + kuranArBilgileri.getSURE_NO() + ") - " + dContext.getResources().getString(R.string.kuranoku_ayet) + kuranArBilgileri.getAYET_SURE_NO());
        try {
            holder.txtKobCardMealci.setText(dContext.getResources().getString(R.string.kuranoku_card_meal_baslik) + " " + mealcimiz);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //kart üzerindeki butonlara tıklanınca yapılacaklar.
        holder.imgKobMealiAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clicking again toggles the panel. The foreground image is cleared so that only
                // the background arrow, up when open and down when closed, is visible.
                if (holder.constraintLayKobCardMeal.getVisibility() != View.VISIBLE) {
                    //meali gosterelim.
                    holder.constraintLayKobCardMeal.setVisibility(View.VISIBLE);
                    holder.imgKobMealiAc.setImageDrawable(null);
                    holder.imgKobMealiAc.setBackgroundResource(R.drawable.ic_kuran_yukari_ok);
                } else {
                    holder.constraintLayKobCardMeal.setVisibility(View.GONE);
                    holder.imgKobMealiAc.setImageDrawable(null);
                    holder.imgKobMealiAc.setBackgroundResource(R.drawable.ic_kuran_asagi_ok);
                }
            }
        });

        holder.imgKobOkudumKaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kuranArBilgileri.getCOLUMN_AYETOKUNDUMU();
                // The flag flips between 1 and 0. The database row is updated by the verse's
                // getAYET_NO value, and the model is updated too, so the new state survives
                // scrolling without reloading the list.
                if (!ayetKaydiOlduMu[0]) {
                    KuranOkuDAO kuranOkuDAO = new KuranOkuDAO();
                    kuranOkuDAO.kuranOkunduBilgisiniGuncelle(kuranArVeritabani, kuranArBilgileri.getAYET_NO(), 1);
                    kuranArBilgileri.setCOLUMN_AYETOKUNDUMU(1);
                    holder.imgKobOkudumKaydet.setBackgroundResource(R.drawable.kuran_ayeti_kaydet_yesil);
                    ayetKaydiOlduMu[0] = true;
                } else {
                    KuranOkuDAO kuranOkuDAO = new KuranOkuDAO();
                    kuranOkuDAO.kuranOkunduBilgisiniGuncelle(kuranArVeritabani, kuranArBilgileri.getAYET_NO(), 0);
                    kuranArBilgileri.setCOLUMN_AYETOKUNDUMU(0);
                    holder.imgKobOkudumKaydet.setBackgroundResource(R.drawable.kuran_ayeti_kaydet_siyah);
                    ayetKaydiOlduMu[0] = false;
                }
            }
        });

        holder.imgKobArapcaPaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The shared text takes the form of the Arabic text, a newline, then the name
                    // with sura and verse, such as "NAME(2:5)". The app name line is appended
                    // below it.
                    String mealiniz = kuranArBilgileri.getAYET_TEXT() + "\n" + kuranArBilgileri.getEN_NAME() + "(" + kuranArBilgileri.getSURE_NO() + ":" + kuranArBilgileri.getAYET_SURE_NO() + ")";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, mealiniz + "\n" + "by " + dContext.getResources().getString(R.string.app_name));
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Any exception while building or starting the chooser is only logged, so a
                    // failed share leaves the screen unchanged.
                    activity.startActivity(Intent.createChooser(sendIntent, activity.getResources().getString(R.string.anaekran_gununsozu_paylas)));
                } catch (Exception e) {
                    Log.e("meal paylaşma hatası", "" + e);
                }
            }
        });

        holder.imgKobMealPaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, dContext.getResources().getString(R.string.app_name));
                    // The position is read when the click happens, not at bind time. If the item
                    // has been removed, getBindingAdapterPosition returns -1, the get throws, and
                    // the catch below logs it. The text is the quoted translation, then
                    // "NAME(2:5)", then the translator label and name.
                    String mealiniz = "\"" + mealList.get(holder.getBindingAdapterPosition()).getAYET_TEXT() + "\"" + "\n" + mealList.get(holder.getBindingAdapterPosition()).getEN_NAME() + "(" + mealList.get(holder.getBindingAdapterPosition()).getSURE_NO() + ":" + mealList.get(holder.getBindingAdapterPosition()).getAYET_SURE_NO() + ")" + "\n" + dContext.getResources().getString(R.string.kuranoku_card_meal_baslik) + " " + mealcimiz;
                    // Two newlines separate the translation block from the app name line here,
                    // compared with one newline when sharing the Arabic text.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, mealiniz + "\n" + "\n" + "by " + dContext.getResources().getString(R.string.app_name));
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(Intent.createChooser(sendIntent, activity.getResources().getString(R.string.anaekran_gununsozu_paylas)));
                } catch (Exception e) {
                    Log.e("meal paylaşma hatası", "" + e);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        // Only the Arabic list sets the row count. Rows past the end of mealList still appear,
        // with their translation text cleared.
        return kuranArList.size();
    }


    /**
     * Holds each card's child views, looked up once when the card is inflated, so that binding a
     * recycled card does not search the view tree again.
     */
    public static class KuranOkuViewHolder extends RecyclerView.ViewHolder {
        TextView txtKobCardAyetBilgisi, txtKobCardAyetArapca, txtKobCardMealIcerik, txtKobCardMealci, txtKobCardSeslendiren, txtKobCardSesSuresi, txtKobCardSesCurrent;
        ImageView imgKobArapcaPaylas, imgKobMealiAc, imgKobOkudumKaydet, imgKobMealPaylas, imgCardKuranDurdur, imgCardKuranOynat;
        SeekBar seekbarKobCardSes;
        CardView cardKuranOku;
        ConstraintLayout constLayoutKuranOkuArapca, constraintLayKobCardMeal;

        public KuranOkuViewHolder(@NonNull View itemView) {
            super(itemView);


            txtKobCardAyetBilgisi = itemView.findViewById(R.id.txtKobCardAyetBilgisi);
            txtKobCardAyetArapca = itemView.findViewById(R.id.txtKobCardAyetArapca);
            txtKobCardMealIcerik = itemView.findViewById(R.id.txtKobCardMealIcerik);
            txtKobCardMealci = itemView.findViewById(R.id.txtKobCardMealci);
            txtKobCardSeslendiren = itemView.findViewById(R.id.txtKobCardSeslendiren);
            txtKobCardSesSuresi = itemView.findViewById(R.id.txtKobCardSesSuresi);
            txtKobCardSesCurrent = itemView.findViewById(R.id.txtKobCardSesCurrent);
            imgKobArapcaPaylas = itemView.findViewById(R.id.imgKobArapcaPaylas);
            imgKobMealiAc = itemView.findViewById(R.id.imgKobMealiAc);
            imgKobOkudumKaydet = itemView.findViewById(R.id.imgKobOkudumKaydet);
            imgKobMealPaylas = itemView.findViewById(R.id.imgKobMealPaylas);
            imgCardKuranDurdur = itemView.findViewById(R.id.imgCardKuranDurdur);
            imgCardKuranOynat = itemView.findViewById(R.id.imgCardKuranOynat);
            seekbarKobCardSes = itemView.findViewById(R.id.seekbarKobCardSes);
            cardKuranOku = itemView.findViewById(R.id.cardKuranOku);
            constLayoutKuranOkuArapca = itemView.findViewById(R.id.constLayoutKuranOkuArapca);
            constraintLayKobCardMeal = itemView.findViewById(R.id.constraintLayKobCardMeal);
        }
    }
}
