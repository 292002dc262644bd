/*
 * Binds a list of dhikr entries to RecyclerView cards, choosing each card's colours, text language
 * and click behaviour at bind time. Every bind reads today's prayer times through NamazVaktiDAO.
 * When the theme preference is "2", the card is coloured light only between the gunes and aksam
 * times. Tapping a card copies the entry's fields into the "zikirBilgileri" preferences and starts
 * ZikirSayacActivity. The delete icon asks for confirmation in a Snackbar, removes the row and
 * reloads the whole list. The entry with id 5000 is filled from a Volley JSON request instead, and
 * its tap first runs an InternetCheck socket probe.
 */
package com.soltarix.prayeragenda.zikir_veritabani;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZikirCustomAdapter extends RecyclerView.Adapter<ZikirCustomAdapter.ZikirViewHolder> {

    private Context mContext;
    /**
     * Backing list read by getItemCount and by every click handler; a confirmed delete replaces it
     * with a new list loaded from zHelper.
     */
    private List<ZikirBilgileri> zikirlerList;
    private ZikirVeritabani zHelper;
    /**
     * Editor over the "zikirBilgileri" preferences, shared by the target-key removal on delete and
     * by the card taps that store the selected entry before opening the counter screen.
     */
    private SharedPreferences.Editor editorSP;
    private SharedPreferences sp;
    private SharedPreferences ayarlarMudahaleSP;
    private NamazVaktiVeritabani nNamazVaktiVeritabani;
    private NamazVaktiBilgileri namazVaktiBilgileri;
    /**
     * All three are parsed with "HH:mm:ss" only, so they fall on the same epoch day and compare by
     * time of day alone.
     */
    private Date saatimiz, gunesSaatimiz, aksamSaatimiz;

    /**
     * Overwritten by each server response; when the array has several elements, the last element's
     * values remain.
     */
    private String zikir_baslik, zikir_icerik, zikir_notlar,zikir_baslik_en, zikir_icerik_en, zikir_notlar_en;
    private int onlinedaki_zikir_sayisi, onlinedaki_zikir_hedefi;

    /**
     * The list is kept by reference, not copied, and the helper passed here is replaced by a new
     * ZikirVeritabani on every bind.
     */
    public ZikirCustomAdapter(Context mContext, List<ZikirBilgileri> zikirlerList, ZikirVeritabani zHelper) {
        this.mContext = mContext;
        this.zikirlerList = zikirlerList;
        this.zHelper = zHelper;
    }

    @NonNull
    @Override
    public ZikirViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the returned row to parent itself.
        View anlikSatir = LayoutInflater.from(mContext).inflate(R.layout.zikir_cardviewtasarimi, parent, false);
        return new ZikirViewHolder(anlikSatir);
    }

    @Override
    public void onBindViewHolder(@NonNull final ZikirViewHolder holder, final int position) {
        zHelper = new ZikirVeritabani(mContext);
        sp = mContext.getSharedPreferences("zikirBilgileri", 0);
        editorSP = sp.edit();
        ayarlarMudahaleSP = mContext.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);

        // BUGÜNÜN NAMAZ VAKİTLERİNİ VERİTABANINDAN ALMA
        Date cc = Calendar.getInstance().getTime();
        // Formats today's date as dd-MM-yyyy and passes it to namazVaktiGunluk to select today's
        // prayer times.
        SimpleDateFormat dfdf2 = new SimpleDateFormat(DATE_FORMAT_2);
        final String tarih = dfdf2.format(cc);
        nNamazVaktiVeritabani = new NamazVaktiVeritabani(mContext);
        NamazVaktiDAO nNamazVaktiDAO = new NamazVaktiDAO();
        namazVaktiBilgileri = nNamazVaktiDAO.namazVaktiGunluk(nNamazVaktiVeritabani,tarih);
        holder.imgMenu.setBackgroundResource(R.drawable.sil_menuden);

        holder.cardViewZikir.setRadius(12);

        // TELEFON ŞUANKİ SAATİ ALMA
        Calendar currentTime = Calendar.getInstance();
        int hour = currentTime.get(Calendar.HOUR_OF_DAY);
        int minute = currentTime.get(Calendar.MINUTE);
        int second = currentTime.get(Calendar.SECOND);

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        try {
            // Builds the string without zero padding, so 9:05:07 becomes "9:5:7"; SimpleDateFormat
            // still parses the single digits, giving 09:05:07 on the epoch day.
            saatimiz = formatter.parse(hour + ":" + minute + ":" + second);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ///////////////////////////////////   Gece Modu    ////////////////////////////////
        String theme = ayarlarMudahaleSP.getString("theme", "2");
        // Only theme "2", which is also the default when the key is missing, switches colours by
        // time of day; any other value leaves the layout's colours untouched.
        if (theme.equalsIgnoreCase("2")) {
            try {
                ///////////////Güneş ve akşam vakitlerini parçalara bölme////////////////
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                // Takes characters 0-1 as hours and 3-4 as minutes, so a stored "06:45" becomes
                // "6:45:0". A shorter or non-numeric value throws and falls to the catch below.
                String gunesSaatiStrGelen = Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(0, 2)) + ":" + Integer.parseInt(namazVaktiBilgileri.getNv_gunes().trim().substring(3, 5)) + ":0";
                gunesSaatimiz = dateFormat.parse(gunesSaatiStrGelen);
                String aksamSaatiStrGelen = Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(0, 2)) + ":" + Integer.parseInt(namazVaktiBilgileri.getNv_aksam().trim().substring(3, 5)) + ":0";
                aksamSaatimiz = dateFormat.parse(aksamSaatiStrGelen);
                ///////////////Güneş ve akşam vakitlerini parçalara bölme////////////////

                if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {
                    holder.cardViewZikir.setCardBackgroundColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    holder.txtBaslik.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
                    holder.txtIcerik.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
                    holder.btnSayac.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.btn_oval_sayac_tasarimi_modern_light, null));
                    holder.btnSayac.setTextColor(mContext.getResources().getColor(R.color.nightmode_bg));

                } else {
                    holder.cardViewZikir.setCardBackgroundColor(mContext.getResources().getColor(R.color.nightmode_bg));
                    holder.txtBaslik.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    holder.txtIcerik.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    holder.btnSayac.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.btn_oval_sayac_tasarimi_modern_night, null));
                    holder.btnSayac.setTextColor(mContext.getResources().getColor(R.color.widgetBeyazi));

                    holder.cardViewZikir.setRadius(12);
                    // Only the night branch sets the colours of the target and total labels.
                    holder.txtZikirMenuToplamCekilen.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    holder.txtZikirMenuHedef.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                }

            } catch (Exception e) {
                // Vakitler okunamazsa açık tema renkleri kullanılır
                holder.txtBaslik.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
                holder.txtIcerik.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
                holder.btnSayac.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.btn_oval_sayac_tasarimi_modern_light, null));
                holder.btnSayac.setTextColor(mContext.getResources().getColor(R.color.nightmode_bg));
            }
        }
        ///////////////////////////////////   Gece Modu    ////////////////////////////////

        // SDK 28+ için animasyon
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Loaded and attached on every bind, so the card animates again each time it is
            // rebound, and only on API 28 and above.
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.adaptermenu_animasyon);
            holder.cardViewZikir.setAnimation(animation);
        }

        // The font is read from assets on each bind and applied to the title only.
        Typeface face = Typeface.createFromAsset(mContext.getAssets(), "fonts/anaekran_buton_fontu.ttf");
        holder.txtBaslik.setTypeface(face);
        final ZikirBilgileri zikir = zikirlerList.get(position);
        // One-based ordinal, so position 0 shows "1"; the id-5000 branch below overwrites it with
        // "!".
        holder.btnSayac.setText(String.valueOf(position + 1));

        Locale locale = Locale.getDefault();

        // Any language other than Turkish shows the _en fields. String.valueOf turns a null field
        // into the text "null".
        if (locale.getLanguage().equalsIgnoreCase("tr")) {
        holder.txtBaslik.setText(String.valueOf(zikir.getZikir_baslik()));
        holder.txtIcerik.setText(String.valueOf(zikir.getZikir_icerik()));
        }

        else {
            holder.txtBaslik.setText(String.valueOf(zikir.getZikir_baslik_en()));
            holder.txtIcerik.setText(String.valueOf(zikir.getZikir_icerik_en()));
        }

        // Silme butonu işlemi
        holder.imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is deleted only if the user presses the action before the long Snackbar
                // times out.
                Snackbar snackbar = Snackbar.make(v, mContext.getResources().getString(R.string.zikiradapter_silinsinmi), Snackbar.LENGTH_LONG)
                        .setAction(mContext.getResources().getString(R.string.evet), new View.OnClickListener() {
                            @Override
                            public void onClick(View actionView) {
                                // zikir is the entry captured at bind time, so the id deleted is
                                // the one this card showed when it was bound.
                                new ZikirlerDao().zikirSil(zHelper, zikir.getZikir_id());

                                // Zikirlerin listesini tekrar alalım.
                                zikirlerList = new ZikirlerDao().tumZikirler(zHelper);

                                notifyDataSetChanged();

                                // Drops the stored target for the removed id; commit writes it
                                // synchronously before the confirmation appears.
                                editorSP.remove("zikir_hedefi" + zikir.getZikir_id());
                                editorSP.commit();

                                Snackbar.make(v, mContext.getResources().getString(R.string.zikiradapter_kayit_silindi), Snackbar.LENGTH_SHORT).show();
                            }
                        });
                snackbar.show();
            }
        });
        // Silme butonu işlemi
        holder.txtBaslik.setTag(zikir);
        // Entry id 5000 is handled as the server-backed entry: its texts and counts come from the
        // network, its delete icon is hidden and its button shows "!".
        if (zikir.getZikir_id() == 5000) {
            /////////////////////// ONLINE ZİKİRİ SUNUCUDAN ÇEKME ///////////////////////

            onlinedakiZikirBilgileriniGetir(mContext, holder.txtBaslik, holder.txtIcerik,holder.txtZikirMenuHedef,holder.txtZikirMenuToplamCekilen);

            /////////////////////// ONLINE ZİKİRİ SUNUCUDAN ÇEKME ///////////////////////
            holder.imgMenu.setVisibility(View.GONE);
            holder.btnSayac.setText("!");
            // The single-argument setTextSize uses sp units; the other branch restores the
            // original pixel size because holders are recycled between both kinds of entry.
            holder.btnSayac.setTextSize(20);
            holder.cardViewZikir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Construction starts the probe. The lambda runs on the main thread after the
                    // probe ends, which lets it start an activity or show a Toast directly.
                    new InternetCheck(connected -> {
                        if (connected) {

                            // Reads the position at click time rather than the bound position,
                            // since deletes and reloads may have shifted the list.
                            ZikirBilgileri zikir = zikirlerList.get(holder.getBindingAdapterPosition());
                            Intent zikirSayaciniAcIntent = new Intent(mContext, ZikirSayacActivity.class);

                            // The selected entry is handed over as preference values, not Intent
                            // extras; apply() writes to disk asynchronously, but the in-memory
                            // values are visible in the same process at once.
                            editorSP.putInt("zikir_id", zikir.getZikir_id());
                            editorSP.putString("zikir_baslik", zikir.getZikir_baslik());
                            editorSP.putString("zikir_icerik", zikir.getZikir_icerik());
                            editorSP.putString("zikir_notu", zikir.getZikir_notlar());
                            editorSP.putInt("zikir_istatistik", zikir.getZikir_istatistik());

                            editorSP.putString("zikir_baslikEN", zikir.getZikir_baslik_en());
                            editorSP.putString("zikir_icerikEN", zikir.getZikir_icerik_en());
                            editorSP.putString("zikir_notuEN", zikir.getZikir_notlar_en());


                            editorSP.apply();

                            // Required because mContext may not be an Activity, and startActivity
                            // from a non-Activity context needs a new task.
                            zikirSayaciniAcIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(zikirSayaciniAcIntent);

                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.nv_internetikontrolet) , Toast.LENGTH_LONG).show();
                        }
                    });
                }
            });

        } else {
            // Undoes the changes made by the id-5000 branch, since this holder may previously have
            // shown that entry.
            holder.imgMenu.setVisibility(View.VISIBLE);
            holder.btnSayac.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.varsayilanSayacYaziBoyutu);
            int zikir_idStr = zikir.getZikir_id();
            String zikir_idStrGiden = String.valueOf(zikir_idStr);
            // Targets are stored under "zikir_hedefi" followed by the id, such as
            // "zikir_hedefi12", and read as 0 when none was set.
            int sayi = sp.getInt("zikir_hedefi" + zikir_idStrGiden, 0);
            holder.txtZikirMenuHedef.setText(mContext.getResources().getString(R.string.zm_hedefzikir) + sayi);
            holder.txtZikirMenuToplamCekilen.setText(mContext.getResources().getString(R.string.zm_toplamzikir) + zikir.getZikir_istatistik());

            holder.cardViewZikir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same handover as the server-backed card, but without the connectivity check.
                    ZikirBilgileri zikir = zikirlerList.get(holder.getBindingAdapterPosition());
                    Intent zikirSayaciniAcIntent = new Intent(mContext, ZikirSayacActivity.class);

                    editorSP.putInt("zikir_id", zikir.getZikir_id());
                    editorSP.putString("zikir_baslik", zikir.getZikir_baslik());
                    editorSP.putString("zikir_icerik", zikir.getZikir_icerik());
                    editorSP.putString("zikir_notu", zikir.getZikir_notlar());
                    editorSP.putInt("zikir_istatistik", zikir.getZikir_istatistik());

                    editorSP.putString("zikir_baslikEN", zikir.getZikir_baslik_en());
                    editorSP.putString("zikir_icerikEN", zikir.getZikir_icerik_en());
                    editorSP.putString("zikir_notuEN", zikir.getZikir_notlar_en());


                    editorSP.apply();

                    zikirSayaciniAcIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(zikirSayaciniAcIntent);
                }
            });
        }
    }

    /**
     * Requests the server's dhikr list and writes it into the four given views when the response
     * arrives. These views belong to a recycled holder, so the title's tag at call time is kept
     * and compared later. A network error leaves the bound texts unchanged.
     */
    public void onlinedakiZikirBilgileriniGetir(Context context, TextView txtBaslik, TextView txtIcerik, TextView txtZikirMenuHedef, TextView txtZikirMenuToplamCekilen) {
        String JSON_URL = "https://dhikr-service.example/agendaprayer/dhikron/dhikrs.php";
        final Object baglananSatir = txtBaslik.getTag();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, JSON_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Identity comparison: if the holder has been rebound to another entry, whose
                // ZikirBilgileri object is now the tag, the stale response is dropped.
                if (baglananSatir != txtBaslik.getTag()) return;
                try {
                    try {
                        // Re-encodes the text as ISO-8859-1 bytes and decodes them as UTF-8. This
                        // recovers multi-byte characters when Volley decoded the body as Latin-1,
                        // which it does when the response declares no charset.
                        byte[] bytes = response.toString().getBytes(StandardCharsets.ISO_8859_1);
                        response = new String(bytes, StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    // Expects an object holding a "dhikrs" array; a missing key or field throws
                    // JSONException, which is only printed.
                    JSONArray jsonArray = jsonObject.getJSONArray("dhikrs");

                    // Each element overwrites the shared fields and the same views, so the last
                    // element's values stay shown; an empty array changes nothing.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject obj = jsonArray.getJSONObject(i);
                        obj.getInt("id");
                        zikir_baslik = obj.getString("zikir_baslik");
                        zikir_icerik = obj.getString("zikir_icerik");
                        zikir_notlar = obj.getString("zikir_notlar");

                        onlinedaki_zikir_sayisi = obj.getInt("zikir_sayisi");

                        zikir_baslik_en = obj.getString("zikir_baslik_en");
                        zikir_icerik_en = obj.getString("zikir_icerik_en");
                        zikir_notlar_en = obj.getString("zikir_notlar_en");

                        onlinedaki_zikir_hedefi = obj.getInt("hedef");

                        Locale locale = Locale.getDefault();
                        if (locale.getLanguage().equalsIgnoreCase("tr")) {
                            txtBaslik.setText(zikir_baslik);
                            txtIcerik.setText(zikir_icerik);
                        } else {
                            txtBaslik.setText(zikir_baslik_en);
                            txtIcerik.setText(zikir_icerik_en);
                        }
                        txtZikirMenuHedef.setText(mContext.getResources().getString(R.string.zm_hedefzikir)+onlinedaki_zikir_hedefi);
                        txtZikirMenuToplamCekilen.setText(mContext.getResources().getString(R.string.zm_toplamzikir)+onlinedaki_zikir_sayisi);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // 8000 ms initial timeout, one retry and a backoff multiplier of 1, so the retry also
        // waits 8000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        // Empties the app's cache directory before every fetch, including the directory itself
        // when it can be deleted.
        deleteCache(context);
        // Volley delivers the response and error callbacks on the main thread, so the listeners
        // can update views directly.
        Utils.istekKuyrugu(context).add(stringRequest);
    }
    /**
     * Any exception during deletion is printed and swallowed, so the fetch still goes ahead.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Works depth-first: children go before their directory, because File.delete fails on a
     * non-empty directory. It returns false for null or missing paths and stops at the first child
     * that cannot be deleted, leaving the rest in place.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
    @Override
    public int getItemCount() {
        return zikirlerList.size();
    }

    /**
     * Checks reachability by opening a TCP socket to Utils.internetAdresi() off the main thread,
     * then passes the result to a callback on the main thread.
     */
    static class InternetCheck extends AsyncTask<Void, Void, Boolean> {

        private Consumer mConsumer;

        public interface Consumer {
            void accept(Boolean internet);
        }

        public InternetCheck(Consumer consumer) {
            mConsumer = consumer;
            // Calling execute() in the constructor makes each instance start itself; an AsyncTask
            // can run only once, so every check needs a new instance.
            execute();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                Socket sock = new Socket();
                SocketAddress socketAddress = Utils.internetAdresi();

                // Waits at most 1500 ms; any IOException, including a timeout or a refused
                // connection, counts as offline.
                sock.connect(socketAddress, 1500);
                sock.close();

                return true;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean internet) {
            mConsumer.accept(internet);
        }
    }

    // ZİKİR LİSTESİNDEKİ ALANLARI TANIMLADIĞIMIZ YER
    public static class ZikirViewHolder extends RecyclerView.ViewHolder {
        TextView txtBaslik;
        TextView txtIcerik;
        Button btnSayac;
        ImageView imgMenu;
        CardView cardViewZikir;
        TextView txtZikirMenuHedef, txtZikirMenuToplamCekilen;
        /**
         * Text size in pixels as inflated from the layout, kept so a holder reused after showing
         * "!" at 20 sp can be restored.
         */
        float varsayilanSayacYaziBoyutu;

        public ZikirViewHolder(View zikirTasarim) {
            super(zikirTasarim);
            txtBaslik = (TextView) zikirTasarim.findViewById(R.id.txtBaslik);
            txtIcerik = (TextView) zikirTasarim.findViewById(R.id.txtIcerik);
            btnSayac = (Button) zikirTasarim.findViewById(R.id.btnSayac);
            imgMenu = (ImageView) zikirTasarim.findViewById(R.id.imgMenu);
            cardViewZikir = (CardView) zikirTasarim.findViewById(R.id.cardViewZikir);
            txtZikirMenuHedef = (TextView) zikirTasarim.findViewById(R.id.txtZikirMenuHedef);
            txtZikirMenuToplamCekilen = (TextView) zikirTasarim.findViewById(R.id.txtZikirMenuToplamCekilen);
            varsayilanSayacYaziBoyutu = btnSayac.getTextSize();

        }
    }
    // ZİKİR LİSTESİNDEKİ ALANLARI TANIMLADIĞIMIZ YER
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
}
