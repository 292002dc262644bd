/*
 * A bottom sheet for editing the title, content and note of either a book entry or a dhikr entry,
 * chosen by the "neredenGeldi" argument ("kitap" or "zikir", case ignored). On creation it reads
 * the selected record's id and current texts from the matching SharedPreferences file and fills
 * the three fields. On save it writes the edited texts to the matching database through its DAO,
 * stores them back under the same preference keys, shows a toast and opens the matching activity.
 * The database handle is created only in onCreateView for the chosen source, so the save methods
 * rely on that step having run with the same value.
 */
package com.soltarix.prayeragenda.zikir_veritabani;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.kitap_sohbet_islemleri.KitapDetayActivity;
import com.soltarix.prayeragenda.kitap_sohbet_islemleri.KitapSohbetDao;
import com.soltarix.prayeragenda.kitap_sohbet_islemleri.KitapSohbetVeritabani;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * One edit sheet serves both the book and the dhikr screens, switched by a single string.
 */
public class BottomSheetZikirSayac extends BottomSheetDialogFragment {

    Button btnBottomSheetZikirKaydet;
    EditText txtBottomSheetZikirBaslik, txtBottomSheetZikirIcerik, txtBottomSheetZikirNotu;

    KitapSohbetVeritabani kitapVeritabani;
    ZikirVeritabani zikirVeritabani;

    /**
     * Expected to be "kitap" or "zikir"; with any other value the fields stay blank and the save
     * button does nothing.
     */
    String neredenGeldi;
    /**
     * Id of the record to update, read from "kitap_id" or "zikir_id"; it becomes 0 when the key is
     * absent.
     */
    int data_id;

    SharedPreferences spZikirler, spKitaplar;
    SharedPreferences.Editor spEditorZikirler, spEditorKitaplar;


    /**
     * The source is also put into the arguments bundle, because onCreateView reads it from there
     * and overwrites this field.
     */
    public BottomSheetZikirSayac(String neredenGeldi) {
        this.neredenGeldi = neredenGeldi;
        Bundle bundle = new Bundle(); // sistem paneli yeniden kurarken (ör. ekran dönünce) boş kurucuyla gelir
        bundle.putString("neredenGeldi", neredenGeldi);
        setArguments(bundle);
    }

    public BottomSheetZikirSayac() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.bottomsheet_zikirsayac, container, false);
        neredenGeldi = getArguments().getString("neredenGeldi");


        // Each preferences file keeps its editor in a field so the save methods can later write
        // the edited texts back through it.
        spZikirler = getContext().getSharedPreferences("zikirBilgileri", Context.MODE_PRIVATE);
        spEditorZikirler = spZikirler.edit();
        spEditorZikirler.apply();

        spKitaplar = getContext().getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
        spEditorKitaplar = spKitaplar.edit();
        spEditorKitaplar.apply();

        btnBottomSheetZikirKaydet = v.findViewById(R.id.btnBottomSheetZikirKaydet);
        txtBottomSheetZikirBaslik = v.findViewById(R.id.txtBottomSheetZikirBaslik);
        txtBottomSheetZikirIcerik = v.findViewById(R.id.txtBottomSheetZikirIcerik);
        txtBottomSheetZikirNotu = v.findViewById(R.id.txtBottomSheetZikirNotu);

        String kitapBaslik = "";
        String kitapIcerik = "";
        String kitapNotu = "";

        // Only the matching branch loads the id and creates a database, so the other database
        // field stays null; for example "Zikir" reads zikir_id and leaves kitapVeritabani null.
        if (neredenGeldi.equalsIgnoreCase("kitap")) {
            data_id = spKitaplar.getInt("kitap_id", 0);
            kitapVeritabani = new KitapSohbetVeritabani(getContext());
            kitapBaslik = spKitaplar.getString("kitap_baslik", "");
            kitapIcerik = spKitaplar.getString("kitap_icerik", "");
            kitapNotu = spKitaplar.getString("kitap_notu", "");

        } else if (neredenGeldi.equalsIgnoreCase("zikir")) {
            data_id = spZikirler.getInt("zikir_id", 0);
            zikirVeritabani = new ZikirVeritabani(getContext());
            kitapBaslik = spZikirler.getString("zikir_baslik", "");
            kitapIcerik = spZikirler.getString("zikir_icerik", "");
            kitapNotu = spZikirler.getString("zikir_notu", "");
            spZikirler.getString("zikir_baslikEN", "");
            spZikirler.getString("zikir_icerikEN", "");
            spZikirler.getString("zikir_notuEN", "");
        }


        // Missing keys fall back to "", so the fields start blank rather than holding null.
        txtBottomSheetZikirBaslik.setText(kitapBaslik);
        txtBottomSheetZikirIcerik.setText(kitapIcerik);
        txtBottomSheetZikirNotu.setText(kitapNotu);


        // The source is tested the same case-insensitive way as during loading, so saving always
        // targets the source that filled the fields.
        btnBottomSheetZikirKaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (neredenGeldi.equalsIgnoreCase("zikir")){
                    zikirdenGeldiyse();
                } else if (neredenGeldi.equalsIgnoreCase("kitap")) {
                    kitaplardanGeldiyse();
                }
            }
        });


        return v;
    }



    /**
     * Saves only when title and content are both non-empty; the note may be empty. For example,
     * title "A" with empty content shows the fill-in toast and writes nothing.
     */
    private void kitaplardanGeldiyse() {

        if (!TextUtils.isEmpty(txtBottomSheetZikirBaslik.getText().toString()) &&
                !TextUtils.isEmpty(txtBottomSheetZikirIcerik.getText().toString())) {

            String kitapBaslik = txtBottomSheetZikirBaslik.getText().toString();
            String kitapIcerik = txtBottomSheetZikirIcerik.getText().toString();
            String kitapNotu = txtBottomSheetZikirNotu.getText().toString();

            KitapSohbetDao kitapSohbetDao = new KitapSohbetDao();
            // data_id was read when the sheet was created, so the update hits the record that was
            // showing when the sheet opened.
            kitapSohbetDao.kitapIceriginiGuncelle(kitapVeritabani, data_id, kitapBaslik, kitapIcerik, kitapNotu);

            spEditorKitaplar.putString("kitap_baslik", kitapBaslik);
            spEditorKitaplar.putString("kitap_icerik", kitapIcerik);
            spEditorKitaplar.putString("kitap_notu", kitapNotu);
            // commit writes synchronously, so the new texts are stored before KitapDetayActivity
            // is started.
            spEditorKitaplar.commit();

            Toast.makeText(getContext(), "İçerik güncellendi...", Toast.LENGTH_SHORT).show();

            startActivity(new Intent(getContext(), KitapDetayActivity.class));


        } else {
            Toast.makeText(getContext(), "İlgili alanları doldurunuz...", Toast.LENGTH_SHORT).show();
        }


    }



    /**
     * Uses the same validation as the book path, but writes to the dhikr database and the
     * "zikirBilgileri" preferences.
     */
    private void zikirdenGeldiyse() {

        if (!TextUtils.isEmpty(txtBottomSheetZikirBaslik.getText().toString()) &&
                !TextUtils.isEmpty(txtBottomSheetZikirIcerik.getText().toString())) {

            String zikirBaslik = txtBottomSheetZikirBaslik.getText().toString();
            String zikirIcerik = txtBottomSheetZikirIcerik.getText().toString();
            String zikirNotu = txtBottomSheetZikirNotu.getText().toString();


            ZikirlerDao zikirlerDao = new ZikirlerDao();
            zikirlerDao.zikirIceriginiGuncelle(zikirVeritabani, data_id, zikirBaslik, zikirIcerik, zikirNotu);

            Toast.makeText(getContext(), "İçerik güncellendi...", Toast.LENGTH_SHORT).show();

            // In this path the activity is started before the preference writes below are
            // committed.
            startActivity(new Intent(getContext(), ZikirSayacActivity.class));

            spEditorZikirler.putString("zikir_baslik", zikirBaslik);
            spEditorZikirler.putString("zikir_icerik", zikirIcerik);
            spEditorZikirler.putString("zikir_notu", zikirNotu);
            // These are the same three keys onCreateView reads, so reopening the sheet shows the
            // edited texts.
            spEditorZikirler.commit();

        } else {
            Toast.makeText(getContext(), "İlgili alanları doldurunuz...", Toast.LENGTH_SHORT).show();
        }
    }


}
