/*
 * Shows the 30 juz as checkboxes in a two-column grid and turns ticks into hatim progress stored
 * through two SQLite helpers. onCreateView seeds the juz rows on first entry, folds a stored read
 * counter into finished hatims, loads both lists and attaches CuzAdapter. Each bind reads the
 * latest hatim and does one of three things: starts a first hatim, attaches a click listener that
 * saves the juz flag, start date and count and closes the hatim at 30, or closes an already full
 * hatim. The adapter uses the fragment's hatimVeriTabani, sayacOkunan and prayer times, so binding
 * depends on onCreateView having run.
 */
package com.soltarix.prayeragenda.kuran_hatim_takibi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.KuranEkleActivity;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class KuranCuzEkleFragment extends Fragment {

    private RecyclerView recviewFragmentCuz;
    private HatimVeriTabani hatimVeriTabani;
    private NamazVaktiVeritabani namazVaktiVeritabani;
    private NamazVaktiBilgileri namazVaktiBilgileri;
    private ArrayList<CuzBilgileriModel> cuzBilgileriModelList;
    private ArrayList<HatimBilgileriModel> hatimBilgileriModelList;
    private CuzAdapter cuzAdapter;
    private CuzVeritabani cuzVeritabani;
    /**
     * saatimiz, gunesSaatimiz and aksamSaatimiz are set on every bind by temaDegisimKontrolIslemi.
     * Each is parsed only from an HH:mm:ss clock time, so comparisons between them ignore the
     * date.
     */
    private Date saatimiz;
    private Date gunesSaatimiz;
    private Date aksamSaatimiz;
    private Typeface typefaceBaslik;
    private SharedPreferences.Editor editorSp1;
    /**
     * The field is reloaded near the end of onCreateView and then overwritten on each bind with
     * the latest hatim's juz count.
     */
    private int sayacOkunan;

    private SharedPreferences ayarlarMudahaleSP;
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_cuz_ekle_kuran, container, false);
        recviewFragmentCuz = rootView.findViewById(R.id.recviewFragmentCuz);

        hatimVeriTabani = new HatimVeriTabani(getActivity());
        cuzVeritabani = new CuzVeritabani(getActivity());
        namazVaktiVeritabani = new NamazVaktiVeritabani(getActivity());
        // Today's prayer times are loaded once here. The adapter reads the sunrise and evening
        // times from this object on every bind to pick the text color.
        namazVaktiBilgileri = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani, Utils.today());

        // The KuranBilgileri preferences hold the first-entry flag and the read counter. The
        // editor kept in the field is replaced again on each bind.
        SharedPreferences sp1 = getActivity().getSharedPreferences("KuranBilgileri", Context.MODE_PRIVATE);
        editorSp1 = sp1.edit();
        boolean yeniEkran = sp1.getBoolean("yeniCuzilkGirismi", true);
        // This local shadows the field of the same name. Only the local drives the hatim
        // conversion below.
        int sayacOkunan = sp1.getInt("sayacOkunan", 0);

        // On first entry this seeds juz rows 1 to 30, each with read flag 0, clears the flag so
        // later entries skip the seeding, and then opens KuranEkleActivity.
        if (yeniEkran == true) {

            // İlk girişte 30 cüz veritabanına eklenir
            for (int c = 0; c < 30; c++) {

                // c + 1 is evaluated as an int before concatenation because + is left-associative,
                // so c = 0 gives "1. Cüz" rather than "01. Cüz".
                String cuzAdiTR = c + 1 + ". Cüz";
                String cuzAdiEN = c + 1 + ". Juz";
                new KuranEkleCuzHatimDAO().cuzEkle(cuzVeritabani, cuzAdiTR, cuzAdiEN, 0);
                editorSp1.putBoolean("yeniCuzilkGirismi", false);
                editorSp1.apply();
            }

            Intent intentTercih = new Intent(getActivity(), KuranEkleActivity.class);
            startActivity(intentTercih);
        }

        // Converts the stored counter into whole finished hatims. For a counter of 65, 65 / 30 =
        // 2, so rows named 1. and 2. are added, each with 30 juz and today as both start and end.
        // The counter key is then removed, so the remainder of 5 is lost with it. A counter of
        // exactly 30 does not enter this branch.
        if (sayacOkunan > 30) {

            int hatimSayisi = sayacOkunan / 30;
            if (hatimSayisi > 0) {

                for (int i = 0; i < hatimSayisi; i++) {

                    new KuranEkleCuzHatimDAO().hatimEkle(hatimVeriTabani, (i + 1) + ". " + getResources().getString(R.string.kuran_tab_hatim), 30, Utils.today(), Utils.today());
                    editorSp1.remove("sayacOkunan");
                    editorSp1.apply();
                }
            }
        }

        // Both lists are read after the seeding and conversion above, so they include any rows
        // just added.
        cuzBilgileriModelList = new KuranEkleCuzHatimDAO().tumCuzler(cuzVeritabani);
        hatimBilgileriModelList = new KuranEkleCuzHatimDAO().tumHatimler(hatimVeriTabani);
        cuzAdapter = new CuzAdapter(getActivity(), cuzVeritabani, cuzBilgileriModelList, hatimBilgileriModelList);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recviewFragmentCuz.setLayoutManager(mLayoutManager);

        // The counter is read again after the possible removal above, so it is 0 if the conversion
        // ran.
        this.sayacOkunan = sp1.getInt("sayacOkunan", 0);
        hatimVeriTabani = new HatimVeriTabani(getActivity());

        recviewFragmentCuz.setAdapter(cuzAdapter);


        return rootView;
    }

    /**
     * Binds each juz row to a checkbox and, through the click listener, writes the read state and
     * hatim progress back to the juz and hatim databases.
     */
    class CuzAdapter extends RecyclerView.Adapter<CuzAdapter.CuzViewHolder> {

        Context mContext;
        List<CuzBilgileriModel> cuzBilgileriList;
        List<HatimBilgileriModel> hatimlerList;
        /**
         * Running count of juz read in the current hatim. It is reset from the latest hatim on
         * every bind, and every row's listener changes this one adapter-wide value.
         */
        int sayacOkunanCuz;
        CuzVeritabani cuzVeritabani;

        public CuzAdapter(Context mContext, CuzVeritabani cuzVeritabani, List<CuzBilgileriModel> cuzBilgileriList, List<HatimBilgileriModel> hatimlerList) {
            this.mContext = mContext;
            this.cuzVeritabani = cuzVeritabani;
            this.cuzBilgileriList = cuzBilgileriList;
            this.hatimlerList = hatimlerList;
        }

        @Override
        public CuzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(mContext).inflate(R.layout.card_cuz_ekle, parent, false);

            CuzViewHolder viewHolder = new CuzViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(CuzViewHolder holder, int position) {

            cuzVeritabani = new CuzVeritabani(mContext);

            SharedPreferences sp1 = mContext.getSharedPreferences("KuranBilgileri", Context.MODE_PRIVATE);
            editorSp1 = sp1.edit();

            temaDegisimKontrolIslemi(holder);
            final CuzBilgileriModel cuzBilgileri = cuzBilgileriList.get(position);

            holder.kuranekleCheckbox.setText(cuzBilgileri.getCuzAdiTR());
            // A stored 0 shows the box unchecked. Any other value shows it checked.
            if (cuzBilgileri.getCuzOkunduMu() == 0) {

                holder.kuranekleCheckbox.setChecked(false);
            } else {

                holder.kuranekleCheckbox.setChecked(true);
            }

            // The latest hatim row decides the branch below. A null name is taken to mean no hatim
            // has been started yet.
            final HatimBilgileriModel sonHatim = new KuranEkleCuzHatimDAO().sonHatmiGetir(hatimVeriTabani);
            sayacOkunan = sonHatim.getCuzSayisi();
            sayacOkunanCuz = sonHatim.getCuzSayisi();

            final int bitenHatim;
            // First run: adds an empty hatim with count 0 and "-" for start and end. No click
            // listener is attached in this branch during this bind.
            if (sonHatim.getHatimAdi() == null) {
                // İlk hatim başlatma

                bitenHatim = hatimBilgileriModelList.size() + 1;
                new KuranEkleCuzHatimDAO().hatimEkle(hatimVeriTabani, bitenHatim + ". " + getResources().getString(R.string.kuran_tab_hatim), 0, "-", "-");
            } else if (sonHatim.getCuzSayisi() < 30) {

                // Tüm cüzlerin okunmuş mu bilgisi. Listede 0 var ise hepsinin okunmadığını gösterir.
                final ArrayList<Integer> cuzHepsiTamamMi = new ArrayList<>();
                // Snapshot of the read flags for indexes 0 to 29, taken at bind time. It needs at
                // least 30 items in cuzBilgileriList. The listener tests this snapshot, not the
                // current database rows.
                for (int c = 0; c < 30; c++) {
                    cuzHepsiTamamMi.add(cuzBilgileriList.get(c).getCuzOkunduMu());
                }


                // The listener captures position, so the row at position 0 updates juz id 1,
                // matching the seeding order above.
                holder.kuranekleCheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The latest hatim is read again so that the start-date update targets the
                        // hatim that is current at click time.
                        HatimBilgileriModel sonHatim2 = new KuranEkleCuzHatimDAO().sonHatmiGetir(hatimVeriTabani);
                        if (holder.kuranekleCheckbox.isChecked()) {

                            sayacOkunanCuz++;
                            // The first tick of a hatim (count going 0 to 1) stamps today as its
                            // start. Unticking back to 0 resets the start to "-".
                            if (sayacOkunanCuz == 1) {

                                // Hatim başlangıç tarihinin güncellenmesi
                                new KuranEkleCuzHatimDAO().hatimBaslangicTarihiGuncelle(hatimVeriTabani, sonHatim2.getId(), Utils.today(), "");
                            }
                            new KuranEkleCuzHatimDAO().cuzOkundusunuGuncelle(cuzVeritabani, position + 1, 1);
                        } else {


                            sayacOkunanCuz--;
                            if (sayacOkunanCuz == 0) {

                                // Hatim başlangıç tarihinin güncellenmesi
                                new KuranEkleCuzHatimDAO().hatimBaslangicTarihiGuncelle(hatimVeriTabani, sonHatim2.getId(), "-", "");
                            }
                            new KuranEkleCuzHatimDAO().cuzOkundusunuGuncelle(cuzVeritabani, position + 1, 0);
                        }
                        // If the bind-time snapshot held any unread juz, only the hatim's count is
                        // saved. Otherwise every juz id from 1 to 30 is unticked and another hatim
                        // row is added.
                        if (cuzHepsiTamamMi.contains(0)) {

                            // Hatimdeki cüz sayısının güncellenmesi
                            new KuranEkleCuzHatimDAO().hatimdekiCuzSayisiniGuncelle(hatimVeriTabani, sonHatim.getId(), sayacOkunanCuz);
                        } else {

                            sayacOkunanCuz = 0;
                            for (int e = 1; e < 31; e++) {
                                new KuranEkleCuzHatimDAO().cuzOkundusunuGuncelle(cuzVeritabani, e, 0);
                            }
                            new KuranEkleCuzHatimDAO().hatimEkle(hatimVeriTabani, hatimBilgileriModelList.size() + ". " + getResources().getString(R.string.kuran_tab_hatim), 0, Utils.today(), "-");
                        }

                        // Checks the latest hatim after the updates above. A count of 30 or more
                        // closes it with 30 juz and today as the end, adds a fresh hatim with
                        // count 0, unticks the juz and reopens KuranEkleActivity.
                        HatimBilgileriModel sonHatim3 = new KuranEkleCuzHatimDAO().sonHatmiGetir(hatimVeriTabani);
                        if (sonHatim3.getCuzSayisi() > 29) {

                            // Hatim bitiş tarihinin güncellenmesi
                            new KuranEkleCuzHatimDAO().hatimBitisiniGuncelle(hatimVeriTabani, sonHatim3.getId(), 30, Utils.today(), "");

                            final ProgressDialog progressYuklendi = new ProgressDialog(getActivity());
                            progressYuklendi.setTitle("Hatim tamamlandı!");
                            progressYuklendi.setMessage("Yeni hatim başlatılıyor");
                            progressYuklendi.setCancelable(false);
                            progressYuklendi.show();

                            sayacOkunanCuz = 0;
                            // size() + 1 is added as ints before the string is joined. With 3
                            // hatims in the list, the new name starts "4. ".
                            new KuranEkleCuzHatimDAO().hatimEkle(hatimVeriTabani, hatimBilgileriModelList.size() + 1 + ". " + getResources().getString(R.string.kuran_tab_hatim), sayacOkunanCuz, "-", "-");


                            // Hatim tamamlanınca tüm cüzler tekrar işaretsiz olacaktır.
                            for (int e = 0; e < 31; e++) {
                                new KuranEkleCuzHatimDAO().cuzOkundusunuGuncelle(cuzVeritabani, e, 0);
                            }

                            progressYuklendi.dismiss();

                            Intent intentTercih = new Intent(getActivity(), KuranEkleActivity.class);
                            startActivity(intentTercih);
                        }
                    }
                });
            } else {

                // Reached when the latest hatim already counts 30 or more at bind time. It starts
                // the next hatim with count 0, unticks the juz and reopens KuranEkleActivity
                // without waiting for any click.
                final ProgressDialog progressYuklendi = new ProgressDialog(getActivity());
                progressYuklendi.setTitle("Hatim tamamlandı!");
                progressYuklendi.setMessage("Yeni hatim başlatılıyor");
                progressYuklendi.setCancelable(false);
                progressYuklendi.show();

                sayacOkunanCuz = 0;
                new KuranEkleCuzHatimDAO().hatimEkle(hatimVeriTabani, hatimBilgileriModelList.size() + 1 + ". " + getResources().getString(R.string.kuran_tab_hatim), sayacOkunanCuz, "-", "-");

                // Hatim tamamlanınca tüm cüzler tekrar işaretsiz olacaktır.
                for (int e = 0; e < 31; e++) {
                    new KuranEkleCuzHatimDAO().cuzOkundusunuGuncelle(cuzVeritabani, e, 0);
                }

                progressYuklendi.dismiss();

                Intent intentTercih = new Intent(getActivity(), KuranEkleActivity.class);
                startActivity(intentTercih);
            }
        }

        @Override
        public int getItemCount() {
            // One cell per juz row loaded in onCreateView.
            return cuzBilgileriList.size();
        }


        public class CuzViewHolder extends RecyclerView.ViewHolder {

            CheckBox kuranekleCheckbox;

            public CuzViewHolder(View itemView) {
                super(itemView);

                kuranekleCheckbox = itemView.findViewById(R.id.kuranekleCheckbox);
            }
        }

        /**
         * Sets the checkbox text color only when the theme preference is "2", which is also the
         * default when unset. Between today's sunrise and evening it uses modern_siyah, otherwise
         * widgetBeyazi. Other themes leave the color unchanged.
         */
        private void temaDegisimKontrolIslemi(CuzViewHolder holder) {

            // Tema değişimini kontrol etme işlemleri
            SharedPreferences ayarlarMudahaleSP = getActivity().getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);

            Calendar calendar = Calendar.getInstance();
            int saatiz = calendar.get(Calendar.HOUR_OF_DAY);
            int dakikamiz = calendar.get(Calendar.MINUTE);
            int saniyemiz = calendar.get(Calendar.SECOND);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            try {

                // Building the text from ints drops leading zeros, for example "9:5:7". The
                // HH:mm:ss parser still accepts this, because its numeric fields are split by the
                // colons.
                saatimiz = simpleDateFormat.parse(saatiz + ":" + dakikamiz + ":" + saniyemiz);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String secilenTema = ayarlarMudahaleSP.getString("theme", "2");
            if (secilenTema.equalsIgnoreCase("2")) {

                try {
                    SimpleDateFormat formatterTime = new SimpleDateFormat("HH:mm:ss");
                    // Expects a two-digit hour, one separator and two-digit minutes, so "06:45"
                    // gives 6 and 45. A shorter or non-numeric value, or missing prayer times,
                    // throws into the catch, which picks modern_siyah.
                    String gunesString = namazVaktiBilgileri.getNv_gunes().trim();
                    int saatiz1 = Integer.parseInt(gunesString.substring(0, 2));
                    int dakikamiz1 = Integer.parseInt(gunesString.substring(3, 5));
                    String gelenVakitIslem1 = "" + saatiz1 + ":" + dakikamiz1 + ":" + "0";

                    gunesSaatimiz = formatterTime.parse(gelenVakitIslem1);


                    String aksamString = namazVaktiBilgileri.getNv_aksam().trim();
                    int saatiz2 = Integer.parseInt(aksamString.substring(0, 2));
                    int dakikamiz2 = Integer.parseInt(aksamString.substring(3, 5));
                    String gelenVakitIslem2 = "" + saatiz2 + ":" + dakikamiz2 + ":" + "0";

                    aksamSaatimiz = formatterTime.parse(gelenVakitIslem2);

                    // Güneş ile akşam arasında gündüz rengi, aksi halde gece rengi
                    if (aksamSaatimiz.after(saatimiz) && gunesSaatimiz.before(saatimiz)) {

                        holder.kuranekleCheckbox.setTextColor(getResources().getColor(R.color.modern_siyah));
                    } else {

                        holder.kuranekleCheckbox.setTextColor(getResources().getColor(R.color.widgetBeyazi));
                    }
                } catch (Exception e) {

                    holder.kuranekleCheckbox.setTextColor(getResources().getColor(R.color.modern_siyah));
                }
            }
        }


    }
}
