/*
 * Counts taps for one zikir whose id, total, target and texts were put in the zikirBilgileri
 * preferences before this screen opened. Each tap raises three numbers together: the session
 * count, the shown total and a count of taps not yet saved. Nothing is written to the database on
 * a tap. onPause adds the unsaved taps to the total stored in the database, writes the row and the
 * preferences, then clears the unsaved count. Targets are kept per zikir under a key made from
 * zikir_hedefi and the id. Back always returns to the zikir menu.
 */
package com.soltarix.prayeragenda.zikir_veritabani;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.NavMenuIslemleri;

import java.util.Locale;

public class ZikirSayacActivity extends AppCompatActivity {

    private TextView txtZikirSayacUstBaslik, txtZikirSayacBaslik, txtZikirSayacIcerik, txtZikirSayacNotu, txtZikirSayacHedef, txtZikirSayacToplam;
    private Button btnZikirSayac, btnZikirSayacSifirla, btnZikirSayacHedefKaydet;
    private EditText etxtZikirSayacHedef;
    private ImageView imgZikirSayacDuzenle;
    /**
     * Shared by onCreate, the target button and onPause, all through the one editor kept in
     * editorSP.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editorSP;
    private ZikirVeritabani zikirVeritabani;
    //zikir_istatistik: toplam, sayac: bu turda cekilen, eklenecek: veritabanina henuz yazilmamis olan
    private int zikir_id, zikir_istatistik, zikir_hedefi, sayac, eklenecek;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zikir_sayac);

        txtZikirSayacUstBaslik = findViewById(R.id.txtZikirSayacUstBaslik);
        txtZikirSayacBaslik = findViewById(R.id.txtZikirSayacBaslik);
        txtZikirSayacIcerik = findViewById(R.id.txtZikirSayacIcerik);
        txtZikirSayacNotu = findViewById(R.id.txtZikirSayacNotu);
        txtZikirSayacHedef = findViewById(R.id.txtZikirSayacHedef);
        txtZikirSayacToplam = findViewById(R.id.txtZikirSayacToplam);
        btnZikirSayac = findViewById(R.id.btnZikirSayac);
        btnZikirSayacSifirla = findViewById(R.id.btnZikirSayacSifirla);
        btnZikirSayacHedefKaydet = findViewById(R.id.btnZikirSayacHedefKaydet);
        etxtZikirSayacHedef = findViewById(R.id.etxtZikirSayacHedef);
        imgZikirSayacDuzenle = findViewById(R.id.imgZikirSayacDuzenle);

        NavMenuIslemleri.temaDegisimKontrolIslemi(this, findViewById(R.id.zikirsayacArkaplan), null,
                txtZikirSayacUstBaslik, txtZikirSayacHedef, txtZikirSayacToplam);

        //ZikirCustomAdapter'in yazdigi zikir bilgileri
        sp = getSharedPreferences("zikirBilgileri", MODE_PRIVATE);
        editorSP = sp.edit();
        zikirVeritabani = new ZikirVeritabani(this);
        zikir_id = sp.getInt("zikir_id", 0);
        zikir_istatistik = sp.getInt("zikir_istatistik", 0);
        // The target key carries the id: for example, id 12 reads "zikir_hedefi12". A missing key
        // gives 0, which means no target.
        zikir_hedefi = sp.getInt("zikir_hedefi" + zikir_id, 0);

        // Any language other than Turkish reads the EN keys. Missing keys show as empty text.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("tr")) {
            txtZikirSayacBaslik.setText(sp.getString("zikir_baslik", ""));
            txtZikirSayacIcerik.setText(sp.getString("zikir_icerik", ""));
            txtZikirSayacNotu.setText(sp.getString("zikir_notu", ""));
        } else {
            txtZikirSayacBaslik.setText(sp.getString("zikir_baslikEN", ""));
            txtZikirSayacIcerik.setText(sp.getString("zikir_icerikEN", ""));
            txtZikirSayacNotu.setText(sp.getString("zikir_notuEN", ""));
        }

        //5000: sunucudaki (online) zikir, duzenlenmez
        if (zikir_id == 5000) {
            imgZikirSayacDuzenle.setVisibility(View.GONE);
        }
        // sayac starts at 0 as a field default, so the button first shows 0 next to the stored
        // target and total.
        sayaciGoster();

        btnZikirSayac.setOnClickListener(view -> {
            // sayac can be reset, eklenecek is cleared only after a save, and zikir_istatistik
            // only grows while the screen is open.
            sayac++;
            eklenecek++;
            zikir_istatistik++;
            sayaciGoster();
            // Equality makes the toast fire once, on the exact tap. For example, a target of 33
            // fires on tap 33 and not on 34; after a reset it can fire again. A target of 0 or
            // less never fires.
            if (zikir_hedefi > 0 && sayac == zikir_hedefi) {
                Toast.makeText(this, "Hedefinize ulaştınız", Toast.LENGTH_SHORT).show();
            }
        });

        btnZikirSayacSifirla.setOnClickListener(view -> {
            // Only the session count goes back to zero. Unsaved taps and the total are kept, so a
            // reset loses nothing before onPause.
            sayac = 0;
            sayaciGoster();
        });

        btnZikirSayacHedefKaydet.setOnClickListener(view -> {
            try {
                // Empty or non-numeric text throws NumberFormatException and only shows the toast.
                // Zero and negative numbers parse and are saved, which turns off the target toast.
                zikir_hedefi = Integer.parseInt(etxtZikirSayacHedef.getText().toString().trim());
                // The target is stored under this zikir's own key, so every zikir keeps its own
                // target.
                editorSP.putInt("zikir_hedefi" + zikir_id, zikir_hedefi);
                editorSP.apply();
                sayaciGoster();
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Hedef sayısını giriniz", Toast.LENGTH_SHORT).show();
            }
        });

        imgZikirSayacDuzenle.setOnClickListener(view -> {
            // The sheet is given the text "zikir" when it is opened from here.
            BottomSheetZikirSayac bottomSheetZikirSayac = new BottomSheetZikirSayac("zikir");
            bottomSheetZikirSayac.show(getSupportFragmentManager(), "BottomSheetZikirSayac");
        });
    }

    /**
     * Each label is a string resource with the number added straight after it, with no separator.
     */
    private void sayaciGoster() {
        btnZikirSayac.setText(String.valueOf(sayac));
        txtZikirSayacHedef.setText(getResources().getString(R.string.zm_hedefzikir) + zikir_hedefi);
        txtZikirSayacToplam.setText(getResources().getString(R.string.zm_toplamzikir) + zikir_istatistik);
    }

    //cekilen zikir sayisi veritabanina ve zikirBilgileri'ne yazilir
    @Override
    protected void onPause() {
        super.onPause();
        // With no unsaved taps the database is neither read nor written.
        if (eklenecek > 0) {
            ZikirlerDao zikirlerDao = new ZikirlerDao();
            // The total is read again from the database rather than taken from memory, and the
            // unsaved taps are added to it. For example, 100 stored plus 7 unsaved gives 107,
            // which also replaces the figure held in memory.
            zikir_istatistik = zikirlerDao.seciliVeriyiOku(zikirVeritabani, zikir_id).getZikir_istatistik() + eklenecek;
            // Writes back the texts shown on screen, which are the language chosen in onCreate,
            // with the new total as text.
            zikirlerDao.zikirSayisiniGuncelle(zikirVeritabani, zikir_id, txtZikirSayacBaslik.getText().toString(),
                    txtZikirSayacIcerik.getText().toString(), txtZikirSayacNotu.getText().toString(), String.valueOf(zikir_istatistik));
            // Clearing this before the next pause stops the same taps from being added a second
            // time.
            eklenecek = 0;
            // Copying the total into the preferences lets the next opening of this screen start
            // from the saved figure.
            editorSP.putInt("zikir_istatistik", zikir_istatistik);
            editorSP.apply();
        }
    }

    @Override
    public void onBackPressed() {
        // Opens the menu itself and finishes this screen, instead of going back through the back
        // stack.
        startActivity(new Intent(this, ZikirMenuActivity.class));
        finish();
    }
}
