/*
 * Shows saved book and chat records as numbered cards in a RecyclerView, where each card can open
 * a detail screen or be deleted. Each bind reads today's prayer times and the saved theme setting.
 * Under theme "2" a card is styled light between today's sunrise and evening times and dark at
 * other times. A click stores the record's fields in the "UygulamaBilgileri" preferences and
 * passes the record object to KitapDetayActivity. A confirmed delete removes the row through
 * KitapSohbetDao, reloads the whole list from the database and redraws every card.
 */
package com.soltarix.prayeragenda.kitap_sohbet_islemleri;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class KitapSohbetAdapter extends RecyclerView.Adapter<KitapSohbetAdapter.KitapSohbetViewHolder> {
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    private Context kContext;
    /**
     * Backing list for getItemCount and binding. After a delete it is replaced by a freshly loaded
     * list, so the list given to the constructor no longer matches what is shown.
     */
    private List<KitapSohbetBilgileri> kitaplarList;
    /**
     * Set by the constructor but reassigned to a new helper on every bind, so the delete action
     * uses whichever instance was set last.
     */
    private KitapSohbetVeritabani kitaplarVeritabani;
    private NamazVaktiBilgileri namazVaktiBilgileri;
    private NamazVaktiVeritabani namazVaktiVeritabani;
    private SharedPreferences ayarlarMudahaleSP;
    /**
     * Times of day parsed with the same date-less pattern, so they share one base day and only the
     * time of day differs: the current time, today's sunrise and today's evening time.
     */
    private Date saatimiz,gunesSaatimiz,aksamSaatimiz;

    public KitapSohbetAdapter(Context context, List<KitapSohbetBilgileri> kitaplar, KitapSohbetVeritabani kitaplarVt) {
        this.kContext = context;
        this.kitaplarList = kitaplar;
        this.kitaplarVeritabani = kitaplarVt;
    }

    /**
     * Finds the card's child views once per inflated layout, so binding a recycled card does not
     * search the view tree again.
     */
    public static class KitapSohbetViewHolder extends RecyclerView.ViewHolder {
        TextView txtKitaplarBaslik,txtKitaplarIcerik;
        Button btnKitaplarSayac;
        ImageView imgKitaplarSil;
        CardView cardviewKitapSohbet;

        public KitapSohbetViewHolder(View view){
            super(view);
            txtKitaplarBaslik = view.findViewById(R.id.txtKitaplarBaslik);
            txtKitaplarIcerik = view.findViewById(R.id.txtKitaplarIcerik);
            btnKitaplarSayac = view.findViewById(R.id.btnKitaplarSayac);
            imgKitaplarSil = view.findViewById(R.id.imgKitaplarSil);
            cardviewKitapSohbet = view.findViewById(R.id.cardviewKitapSohbet);
        }
    }

    @NonNull
    @Override
    public KitapSohbetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(kContext).inflate(R.layout.kitapsohbet_cardview_tasarim,
                parent,false);
        return new KitapSohbetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final KitapSohbetViewHolder holder, final int position) {
        //Purpose: Initialize database connection,load prayer times,configure preferred theme
        kitaplarVeritabani = new KitapSohbetVeritabani(kContext);
        ayarlarMudahaleSP = kContext.getSharedPreferences("com.soltarix.prayeragenda_preferences",Context.MODE_PRIVATE);
        namazVaktiVeritabani = new NamazVaktiVeritabani(kContext);
        // If this lookup returns null, or its time strings are null, the theme block below throws
        // inside its try and the card keeps its current colors.
        namazVaktiBilgileri = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani, Utils.today());

        //Calendar: Gets instances and gets hours, minutes and seconds
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY runs 0 to 23, which matches the HH field parsed below.
        int saat = calendar.get(Calendar.HOUR_OF_DAY);
        int dakika = calendar.get(Calendar.MINUTE);
        int saniye = calendar.get(Calendar.SECOND);

        //SimpleDateFormat: Parses the current time of day
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        try {
            // The fields are joined without zero padding, e.g. 9:5:7. HH:mm:ss still parses this
            // as 09:05:07 because each field ends at a colon.
            String saatimizString = saat + ":" + dakika + ":" + saniye;
            saatimiz = simpleDateFormat.parse(saatimizString);
        } catch (ParseException e) {
            // On failure saatimiz keeps the value from an earlier bind, or stays null if no bind
            // has parsed it yet.
            e.printStackTrace();
        }

        /**
         * Purpose: Configures the visual theme (Day/Night) of card views dynamically
         * Only applied when theme 2 is selected
         */
        String ayarlarRadioTemaDeger = ayarlarMudahaleSP.getString("theme","2");
        // Because the default is "2", the day/night styling also runs when no theme has been
        // saved. Any other value skips the block, and the card keeps the colors its layout or an
        // earlier bind gave it.
        if (ayarlarRadioTemaDeger.equalsIgnoreCase("2")) {
            /*
            //Reads the sunrise time and the evening time
             */
            try {
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm:ss");

                String gunesString = namazVaktiBilgileri.getNv_gunes().trim();
                // Expects a string that starts with two-digit "HH:mm". For example, "06:12" gives
                // hour 6 and minute 12, and seconds are set to 0. A shorter string or non-digits
                // throw, and the catch below ignores the exception.
                int saat_gunes = Integer.parseInt(gunesString.substring(0, 2));//00:55:00
                int dakika_gunes = Integer.parseInt(gunesString.substring(3, 5));
                int saniye_gunes = 0;
                String gunesSaatString = saat_gunes + ":" + dakika_gunes + ":" + saniye_gunes;
                gunesSaatimiz = simpleDateFormat2.parse(gunesSaatString);

                String aksamString = namazVaktiBilgileri.getNv_aksam().trim();
                // Parsed the same way as sunrise; for example, "19:34:00" becomes 19:34:0.
                int saat_aksam = Integer.parseInt(aksamString.substring(0, 2));//19:34:00
                int dakika_aksam = Integer.parseInt(aksamString.substring(3, 5));
                int saniye_aksam = 0;
                String aksamSaatString = saat_aksam + ":" + dakika_aksam + ":" + saniye_aksam;
                aksamSaatimiz = simpleDateFormat2.parse(aksamSaatString);

                /*
                //Design Compatibility: Checks whether the time is between sunrise and sunset.
                 */
                if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {
                    // Light style applies only strictly between the two times. With sunrise 06:12
                    // and evening 19:34, a time of 14:05 is light, while exactly 06:12:00 or
                    // 19:34:00 goes to the dark branch.
                    holder.cardviewKitapSohbet.setCardBackgroundColor(kContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    holder.txtKitaplarBaslik.setTextColor(kContext.getResources().getColor(R.color.modern_siyah));
                    holder.txtKitaplarIcerik.setTextColor(kContext.getResources().getColor(R.color.modern_siyah));
                    holder.btnKitaplarSayac.setBackground(ResourcesCompat.getDrawable(kContext.getResources(), R.drawable.btn_oval_sayac_tasarimi_modern_light, null));
                    holder.btnKitaplarSayac.setTextColor(kContext.getResources().getColor(R.color.nightmode_bg));
                    float dp = 12f;
                    holder.cardviewKitapSohbet.setRadius(dp);
                }
                else {
                    // Dark style covers every other moment: before sunrise, after the evening time
                    // and at both exact boundaries.
                    holder.cardviewKitapSohbet.setCardBackgroundColor(kContext.getResources().getColor(R.color.nightmode_bg));
                    holder.txtKitaplarBaslik.setTextColor(kContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    holder.txtKitaplarIcerik.setTextColor(kContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    holder.btnKitaplarSayac.setBackground(ResourcesCompat.getDrawable(kContext.getResources(), R.drawable.btn_oval_sayac_tasarimi_modern_night, null));
                    holder.btnKitaplarSayac.setTextColor(kContext.getResources().getColor(R.color.widgetBeyazi));
                    float dp = 12f;
                    holder.cardviewKitapSohbet.setRadius(dp);

                }
            }catch (Exception ignored) {}
        }

        holder.imgKitaplarSil.setBackgroundResource(R.drawable.sil_menuden);

        // The entry animation runs only on API 28 and above; older versions show the cards without
        // it.
        if (Build.VERSION.SDK_INT >= 28)
            holder.cardviewKitapSohbet.setAnimation(AnimationUtils.loadAnimation(kContext,
                    R.anim.adaptermenu_animasyon));

        //Sets the custom font
        String fontStiliPath = "fonts/anaekran_buton_fontu.ttf";
        // A new Typeface is loaded from assets on every bind, and only the title uses it.
        Typeface fontStili = Typeface.createFromAsset(kContext.getAssets(), fontStiliPath);
        holder.txtKitaplarBaslik.setTypeface(fontStili);

        // Captured as final for the click handlers below; the delete action reads this record's
        // id.
        final KitapSohbetBilgileri kitapBilgileri = kitaplarList.get(position);

        //Purpose: Sets numbered bullets
        int pozisyon = holder.getBindingAdapterPosition() + 1;
        // Shows a 1-based counter, so the first card reads "1". Numbering follows list order,
        // which is newest first after a delete reloads the list.
        holder.btnKitaplarSayac.setText(String.valueOf(pozisyon));

        holder.txtKitaplarBaslik.setText(kitapBilgileri.getKitapsohbet_baslik());
        holder.txtKitaplarIcerik.setText(kitapBilgileri.getKitapsohbet_icerik());

        /*
        Purpose: When the card is clicked, the book details are opened
         */
        holder.cardviewKitapSohbet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences kSohbetSP = kContext.getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
                SharedPreferences.Editor kSohbetSPEditor = kSohbetSP.edit();

                // This record comes from the holder's position at click time, while the Intent
                // extra below carries the object captured at bind time. Both are read from
                // kitaplarList.
                KitapSohbetBilgileri tiklananKitapBilgileri = kitaplarList.get(holder.getBindingAdapterPosition());

                Intent intent = new Intent(kContext, KitapDetayActivity.class);
                // The record travels as a Serializable extra under the key "kitapsohbetnesne".
                intent.putExtra("kitapsohbetnesne", kitapBilgileri);

                kSohbetSPEditor.putInt("kitap_id", tiklananKitapBilgileri.getKitapsohbet_id());
                kSohbetSPEditor.putString("kitap_baslik", tiklananKitapBilgileri.getKitapsohbet_baslik());
                kSohbetSPEditor.putString("kitap_icerik", tiklananKitapBilgileri.getKitapsohbet_icerik());
                kSohbetSPEditor.putString("kitap_notu", tiklananKitapBilgileri.getKitapsohbet_notlar());
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so these values can already be read when the detail screen starts.
                kSohbetSPEditor.apply();

                // Starting an Activity from a non-Activity Context requires
                // FLAG_ACTIVITY_NEW_TASK, and kContext may be such a context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                kContext.startActivity(intent);
            }
        });

        //Snackbar: Asks for confirmation; if Yes is clicked, the book is deleted and a message is shown.
        holder.imgKitaplarSil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Snackbar: Asks whether the book should be deleted
                Snackbar.make(view,kContext.getResources().getString(R.string.kitapadapter_kitap_silinsinmi),Snackbar.LENGTH_SHORT)
                        .setAction(kContext.getResources().getString(R.string.evet), new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {
                                //Snackbar: Deletes book
                                new KitapSohbetDao().ksSil(kitaplarVeritabani,kitapBilgileri.getKitapsohbet_id());
                                // The whole list is reloaded newest first instead of removing one
                                // item. notifyDataSetChanged then rebinds every card, so each
                                // counter is renumbered.
                                kitaplarList = new KitapSohbetDao().tumKitapSohbetler(kitaplarVeritabani);
                                notifyDataSetChanged();
                                Snackbar.make(view,kContext.getResources().getString(R.string.kitapadapter_kitap_silindi),Snackbar.LENGTH_SHORT).show();
                            }
                        }).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // This follows whichever list kitaplarList currently points to, which after a delete is
        // the reloaded one.
        return kitaplarList.size();
    }
}
