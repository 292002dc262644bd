/*
 * Shows up to six past days' prayer records in a RecyclerView, one card per day with its date, day
 * name, five prayer checkboxes and a save button. Binding fills the checkboxes from the record's
 * 0/1 fields and then attaches listeners that raise or lower a running count stored in the
 * "UygulamaBilgileri" preferences under "kilinanNamaz". Save writes every checkbox as "1" or "0"
 * through NamazStatsDAO for that card's date. If that date equals today's, it also stores
 * per-prayer boolean flags in the same preferences, then colors the status card green or red.
 */
package com.soltarix.prayeragenda.namaz_ekle_islemleri_gunluk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.namaz_stats_grafikleri.NamazStatsBilgileri;
import com.soltarix.prayeragenda.namaz_stats_grafikleri.NamazStatsDAO;
import com.soltarix.prayeragenda.namaz_stats_grafikleri.NamazStatsVeritabani;

import java.util.Calendar;
import java.util.List;

//ozel bir adapter sinifi yaziyoruz RecyclerView'a veri tabanind bilgi lerini gostermek icin
public class AdapterNamazEkleGecmise extends RecyclerView.Adapter<AdapterNamazEkleGecmise.NamazEkleGecmiseViewHolder> {


    /**
     * Used to inflate cards, open the preferences, build the database, read string resources and
     * show toasts.
     */
    private Context kContext;
    /**
     * Rows to display; getItemCount caps how many of them are bound.
     */
    private List<NamazStatsBilgileri> gecmisModelSinifiList;
    /**
     * Database handle given to every DAO update at save time; onBindViewHolder replaces it on each
     * bind.
     */
    private NamazStatsVeritabani namazlarGecmisVeritabani;
    public static final String DATE_FORMAT_2 = "dd/MM/yyyy";

    /**
     * One counter shared by every bound row, reloaded from preferences on each bind. If
     * preferences hold 3 and rows A and B are both bound, say is 3; checking a box in A then
     * stores 4, and later toggles in any row keep moving this same value.
     */
    private int say; //cbler icin

    //Constructor
    public AdapterNamazEkleGecmise(Context kContext, List<NamazStatsBilgileri> gecmisModelSinifiList, NamazStatsVeritabani namazlarGecmisVeritabani) {

        // Only stores the references; nothing is read or created until binding.
        this.kContext = kContext;
        this.gecmisModelSinifiList = gecmisModelSinifiList;
        this.namazlarGecmisVeritabani = namazlarGecmisVeritabani;
    }

    /**
     * Inflates one day card without attaching it to parent, because RecyclerView attaches the
     * returned view itself.
     */
    @Override
    public NamazEkleGecmiseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(kContext).inflate(R.layout.cardview_gecmisenamazekle, parent, false);
        return new NamazEkleGecmiseViewHolder(view);
    }

    /**
     * Restores checkbox state from the record at position, then wires the toggle listeners and the
     * save button. All of these close over this holder and this record.
     */
    @Override
    public void onBindViewHolder(@NonNull final NamazEkleGecmiseViewHolder holder, int position) {

        // A fresh database object is created per bind and written into the shared field, so a save
        // click uses whichever instance the latest bind created.
        namazlarGecmisVeritabani = new NamazStatsVeritabani(kContext);

        //main CardView Animasyonu
        holder.cardMainNamazEkleGecmise.setAnimation(AnimationUtils.loadAnimation(kContext, R.anim.adaptermenu_animasyon));

        // Mode 0 is Context.MODE_PRIVATE. The same preferences file holds the running count and
        // the today flags.
        SharedPreferences sharedPreferences = kContext.getSharedPreferences("UygulamaBilgileri", 0);
        final SharedPreferences.Editor editorSp1 = sharedPreferences.edit();

        // Nothing has been put yet, so this apply writes nothing. The editor is kept and reused by
        // the listeners, which put values into it and commit them.
        editorSp1.apply();
        // Defaults to 0 when the count has never been stored.
        say = sharedPreferences.getInt("kilinanNamaz", 0);

        // Captured as final so the save listener can read this row's date later.
        final NamazStatsBilgileri namazGecmisBilgileri = gecmisModelSinifiList.get(position);

        // Each prayer field counts as done only when it equals 1; any other value leaves its box
        // unchecked.
        int nsSabah = namazGecmisBilgileri.getNsSabah();
        int nsOgle = namazGecmisBilgileri.getNsOgle();
        int nsIkindi = namazGecmisBilgileri.getNsIkindi();
        int nsAksam = namazGecmisBilgileri.getNsAksam();
        int nsYatsi = namazGecmisBilgileri.getNsYatsi();

        //gerekli bilgileri cek, set et
        holder.txtTarihNamazEkle.setText(namazGecmisBilgileri.getNsTarih());

        holder.txtGunNamazEkle.setText(namazGecmisBilgileri.getNsGunAdi());


        // A recycled holder still carries the listeners from its previous bind. Clearing them
        // before setChecked keeps the state restore from firing them and shifting the stored
        // count.
        holder.cbSabahNamazEkle.setOnCheckedChangeListener(null);
        holder.cbOgleNamazEkle.setOnCheckedChangeListener(null);
        holder.cbIkindiNamazEkle.setOnCheckedChangeListener(null);
        holder.cbAksamNamazEkle.setOnCheckedChangeListener(null);
        holder.cbYatsiNamazEkle.setOnCheckedChangeListener(null);

        //gecmis namaz sorgulama butonlari icin
        if (nsSabah == 1) {
            //checked ise
            holder.cbSabahNamazEkle.setChecked(true);

        } else {
            //checked degilse
            holder.cbSabahNamazEkle.setChecked(false);
        }

        // Same rule as the morning box: 1 checks, anything else unchecks.
        if (nsOgle == 1) {

            holder.cbOgleNamazEkle.setChecked(true);

        } else {

            holder.cbOgleNamazEkle.setChecked(false);
        }

        if (nsIkindi == 1) {

            holder.cbIkindiNamazEkle.setChecked(true);

        } else {

            holder.cbIkindiNamazEkle.setChecked(false);
        }

        if (nsAksam == 1) {

            holder.cbAksamNamazEkle.setChecked(true);

        } else {

            holder.cbAksamNamazEkle.setChecked(false);
        }

        if (nsYatsi == 1) {

            holder.cbYatsiNamazEkle.setChecked(true);

        } else {

            holder.cbYatsiNamazEkle.setChecked(false);
        }


        //Tiklanan vakitleri say sayesinde istatistiklerden cekmek icin
        //sabah
        holder.cbSabahNamazEkle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Reads the box's own state instead of isChecked; both give the same value here.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking adds one and unchecking subtracts one, e.g. 5 becomes 6, then 5 again.
                // There is no lower bound, so unchecking while the count is 0 stores -1.
                if (holder.cbSabahNamazEkle.isChecked()) {
                    //tiklanirsa sabah
                    say++;

                    editorSp1.putInt("kilinanNamaz", say);

                } else {
                    //tiklam kaldirilirsa
                    say--;

                    editorSp1.putInt("kilinanNamaz", say);


                }

                // commit writes synchronously; its boolean result is not checked.
                editorSp1.commit();

            }
        });

        //ogle
        holder.cbOgleNamazEkle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Noon box: same count update as the morning listener.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (holder.cbOgleNamazEkle.isChecked()) {
                    //tiklanirsa ogle
                    say++;

                    editorSp1.putInt("kilinanNamaz", say);

                } else {
                    //tiklam kaldirilirsa
                    say--;

                    editorSp1.putInt("kilinanNamaz", say);


                }

                editorSp1.commit();

            }
        });


        //ikindi
        holder.cbIkindiNamazEkle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Afternoon box: same count update as the morning listener.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (holder.cbIkindiNamazEkle.isChecked()) {
                    //tiklanirsa ikindi
                    say++;

                    editorSp1.putInt("kilinanNamaz", say);

                } else {
                    //tiklam kaldirilirsa
                    say--;

                    editorSp1.putInt("kilinanNamaz", say);
                }

                editorSp1.commit();

            }
        });


        //aksam
        holder.cbAksamNamazEkle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Evening box: same count update as the morning listener.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (holder.cbAksamNamazEkle.isChecked()) {
                    //tiklanirsa aksam
                    say++;

                    editorSp1.putInt("kilinanNamaz", say);

                } else {
                    //tiklam kaldirilirsa
                    say--;

                    editorSp1.putInt("kilinanNamaz", say);

                }

                editorSp1.commit();

            }
        });

        //yatsi
        holder.cbYatsiNamazEkle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Night box: same count update as the morning listener.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (holder.cbYatsiNamazEkle.isChecked()) {
                    //tiklanirsa yatsi
                    say++;

                    editorSp1.putInt("kilinanNamaz", say);
                } else {
                    //tiklam kaldirilirsa
                    say--;

                    editorSp1.putInt("kilinanNamaz", say);
                }

                editorSp1.commit();

            }
        });


        //kaydet butonuna basilinca
        holder.btnKaydetNamazEkleGecmise.setOnClickListener(new View.OnClickListener() {
            // Saves all five current checkbox states for this card's date, whether or not each box
            // was changed.
            @Override
            public void onClick(View v) {

                // The record's date string is the key every DAO update matches on.
                String nsTarih = namazGecmisBilgileri.getNsTarih();

                //sabah cb check ya da kaldirilma kontrolleri ve guncellemeleri yapilir istatistiklerde
                if (holder.cbSabahNamazEkle.isChecked()) {
                    //tiklanirsa guncellenir

                    new NamazStatsDAO().namazStatsGuncelleSabah(namazlarGecmisVeritabani, nsTarih, "1");
                } else {
                    //tiklam kaldirilirsa

                    new NamazStatsDAO().namazStatsGuncelleSabah(namazlarGecmisVeritabani, nsTarih, "0");
                }


                // The DAO takes the flag as the string "1" or "0", not as an int.
                if (holder.cbOgleNamazEkle.isChecked()) {

                    new NamazStatsDAO().namazStatsGuncelleOgle(namazlarGecmisVeritabani, nsTarih, "1");

                } else {

                    new NamazStatsDAO().namazStatsGuncelleOgle(namazlarGecmisVeritabani, nsTarih, "0");
                }

                if (holder.cbIkindiNamazEkle.isChecked()) {

                    new NamazStatsDAO().namazStatsGuncelleIkindi(namazlarGecmisVeritabani, nsTarih, "1");

                } else {

                    new NamazStatsDAO().namazStatsGuncelleIkindi(namazlarGecmisVeritabani, nsTarih, "0");
                }

                if (holder.cbAksamNamazEkle.isChecked()) {

                    new NamazStatsDAO().namazStatsGuncelleAksam(namazlarGecmisVeritabani, nsTarih, "1");
                } else {

                    new NamazStatsDAO().namazStatsGuncelleAksam(namazlarGecmisVeritabani, nsTarih, "0");
                }

                if (holder.cbYatsiNamazEkle.isChecked()) {

                    new NamazStatsDAO().namazStatsGuncelleYatsi(namazlarGecmisVeritabani, nsTarih, "1");
                } else {

                    new NamazStatsDAO().namazStatsGuncelleYatsi(namazlarGecmisVeritabani, nsTarih, "0");
                }


                // anasayfadaki tiklamalar gecmis namaz ekleden koscakmi onu kontrol et
                //ayni gece ayni guncel gune mi bakmak icin
                String MyString;

                // Builds today's date to decide whether this card is for the current day.
                Calendar c = Calendar.getInstance();
                // MONTH is zero-based, hence the +1, and no part is zero-padded: day 5 with MONTH
                // 2 gives "5/3/" followed by the year. The comparison below is plain string
                // equality, so a stored date written as "05/03/..." would not match.
                MyString = c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);


                //yukaridaki tarih(bugun) ile carview dan gelen gun ayniysa
                if (MyString.equalsIgnoreCase(namazGecmisBilgileri.getNsTarih())) {

                    //gecmis namaz ekleden tiklanan vakitler anasayfa girsin------------------------------

                    //sabah eger tiklandiysa
                    if (holder.cbSabahNamazEkle.isChecked()) {
                        //tiklanirsa istatistik guncellenir

                        new NamazStatsDAO().namazStatsGuncelleSabah(namazlarGecmisVeritabani, nsTarih, "1");

                        //ayni zamanda anasayfa da sabah tiklansin
                        editorSp1.putBoolean("sabahTiklandimi", true);
                    } else {
                        //tiklam kaldirilirsa

                        new NamazStatsDAO().namazStatsGuncelleSabah(namazlarGecmisVeritabani, nsTarih, "0");


                        //anasayfadada sabah tiklama kaldir
                        editorSp1.putBoolean("sabahTiklandimi", false);
                    }


                    //ogle
                    if (holder.cbOgleNamazEkle.isChecked()) {

                        // Inside the today branch each prayer is written to the database again and
                        // also mirrored into a boolean flag, here "oglenTiklandimi".
                        new NamazStatsDAO().namazStatsGuncelleOgle(namazlarGecmisVeritabani, nsTarih, "1");

                        //anasayfadada ogle tiklama yap
                        editorSp1.putBoolean("oglenTiklandimi", true);
                    } else {

                        new NamazStatsDAO().namazStatsGuncelleOgle(namazlarGecmisVeritabani, nsTarih, "0");


                        //anasayfadada ogle tiklama kaldir
                        editorSp1.putBoolean("oglenTiklandimi", false);
                    }

                    //ikindi
                    if (holder.cbIkindiNamazEkle.isChecked()) {

                        // Afternoon: database update plus the "ikindiTiklandimi" flag.
                        new NamazStatsDAO().namazStatsGuncelleIkindi(namazlarGecmisVeritabani, nsTarih, "1");

                        //anasayfadada ikindi tiklama yap
                        editorSp1.putBoolean("ikindiTiklandimi", true);
                    } else {

                        new NamazStatsDAO().namazStatsGuncelleIkindi(namazlarGecmisVeritabani, nsTarih, "0");


                        //anasayfadada ikindi tiklama kaldir
                        editorSp1.putBoolean("ikindiTiklandimi", false);
                    }


                    //aksam
                    if (holder.cbAksamNamazEkle.isChecked()) {

                        // Evening: database update plus the "aksamTiklandimi" flag.
                        new NamazStatsDAO().namazStatsGuncelleAksam(namazlarGecmisVeritabani, nsTarih, "1");
                        //anasayfadada aksam tiklama yap
                        editorSp1.putBoolean("aksamTiklandimi", true);
                    } else {

                        new NamazStatsDAO().namazStatsGuncelleAksam(namazlarGecmisVeritabani, nsTarih, "0");


                        //anasayfadada aksam tiklama kaldir
                        editorSp1.putBoolean("aksamTiklandimi", false);
                    }
                    // This commit stores the first four flags. The night flag and the count are
                    // stored by the commit after them.
                    editorSp1.commit();


                    //yatsi
                    if (holder.cbYatsiNamazEkle.isChecked()) {

                        // Night: database update plus the "yatsiTiklandimi" flag.
                        new NamazStatsDAO().namazStatsGuncelleYatsi(namazlarGecmisVeritabani, nsTarih, "1");

                        //anasayfadada yatsi tiklama yap
                        editorSp1.putBoolean("yatsiTiklandimi", true);
                    } else {

                        new NamazStatsDAO().namazStatsGuncelleYatsi(namazlarGecmisVeritabani, nsTarih, "0");


                        //anasayfadada yatsi tiklama kaldir
                        editorSp1.putBoolean("yatsiTiklandimi", false);
                    }


                    // Stores the shared counter as it stands after all toggles so far.
                    editorSp1.putInt("kilinanNamaz", say);

                    editorSp1.commit();


                    // Log tag "girdi" marks that the today branch ran.
                    Log.e("girdi", "giriş yaptı eşitliğe");
                }


                // position is the one captured at bind time, so this reads the same record the
                // card was bound to.
                NamazStatsBilgileri namazGecmisBilgileri2 = gecmisModelSinifiList.get(position);

                int nsSabah = namazGecmisBilgileri2.getNsSabah();
                int nsOgle = namazGecmisBilgileri2.getNsOgle();
                int nsIkindi = namazGecmisBilgileri2.getNsIkindi();
                int nsAksam = namazGecmisBilgileri2.getNsAksam();
                int nsYatsi = namazGecmisBilgileri2.getNsYatsi();


                //-----------------------------
                //cbler guncellenir ve checked durumuna gore carview bg sin rengi degisir
                if (holder.cbSabahNamazEkle.isChecked() && holder.cbOgleNamazEkle.isChecked() &&
                        holder.cbIkindiNamazEkle.isChecked() && holder.cbAksamNamazEkle.isChecked()
                        && holder.cbYatsiNamazEkle.isChecked()) {
                    //namazlarini kilmispa
                    //yesil
                    holder.cardNamazDurumuNamazEkleGecmise.setCardBackgroundColor(Color.GREEN);
                } else {

                    // The color follows the current checkboxes, not the stored record: green only
                    // when all five are checked, red otherwise.
                    holder.cardNamazDurumuNamazEkleGecmise.setCardBackgroundColor(Color.RED);
                }

                if (holder.cbSabahNamazEkle.isChecked() && holder.cbOgleNamazEkle.isChecked() && holder.cbIkindiNamazEkle.isChecked() && holder.cbAksamNamazEkle.isChecked() && holder.cbYatsiNamazEkle.isChecked()) {

                    //namazlari daha once tiklandi mi-----------------------

                    //tiklandiysa
                    holder.cardNamazDurumuNamazEkleGecmise.setCardBackgroundColor(Color.GREEN);

                } else {

                    holder.cardNamazDurumuNamazEkleGecmise.setCardBackgroundColor(Color.RED);

                }

                // The success toast is shown after every save; the DAO calls return nothing that
                // is checked here.
                Toast.makeText(kContext, kContext.getResources().getString(R.string.kayit_basarili_gecmisnamaz), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Caps the list at six rows: 10 records give 6, 4 give 4, and an empty list gives 0.
     */
    @Override
    public int getItemCount() {

        if (gecmisModelSinifiList.size() >= 6) {

            return 6;
        }

        return gecmisModelSinifiList.size();
    }

    /**
     * Holds the card's views so binding does not repeat findViewById for each row.
     */
    public static class NamazEkleGecmiseViewHolder extends RecyclerView.ViewHolder {

        TextView txtTarihNamazEkle, txtGunNamazEkle;
        CheckBox cbSabahNamazEkle, cbOgleNamazEkle, cbIkindiNamazEkle, cbAksamNamazEkle, cbYatsiNamazEkle;
        AppCompatButton btnKaydetNamazEkleGecmise;
        CardView cardMainNamazEkleGecmise, cardNamazDurumuNamazEkleGecmise;

        /**
         * Looks up every child once, when the card is inflated.
         */
        public NamazEkleGecmiseViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTarihNamazEkle = itemView.findViewById(R.id.txtTarihNamazEkle);
            txtGunNamazEkle = itemView.findViewById(R.id.txtGunNamazEkle);

            cbSabahNamazEkle = itemView.findViewById(R.id.cbSabahNamazEkle);
            cbOgleNamazEkle = itemView.findViewById(R.id.cbOgleNamazEkle);
            cbIkindiNamazEkle = itemView.findViewById(R.id.cbIkindiNamazEkle);
            cbAksamNamazEkle = itemView.findViewById(R.id.cbAksamNamazEkle);
            cbYatsiNamazEkle = itemView.findViewById(R.id.cbYatsiNamazEkle);

            btnKaydetNamazEkleGecmise = itemView.findViewById(R.id.btnKaydetNamazEkleGecmise);

            // The status card is recolored on save.
            cardNamazDurumuNamazEkleGecmise = itemView.findViewById(R.id.cardNamazDurumuNamazEkleGecmise);

            // The outer card receives the entry animation on each bind.
            cardMainNamazEkleGecmise = itemView.findViewById(R.id.cardMainNamazEkleGecmise);

        }
    }
}
