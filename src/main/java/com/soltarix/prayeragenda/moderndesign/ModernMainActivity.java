/*
 * Extends the shared main screen. After the parent has built the screen, two stored flags decide
 * where the user goes: first to the first-run survey, then to the reminder introduction, or else
 * to stay here. Only when both flags are true does it rebuild the Ramadan timetable from the saved
 * prayer times. It shows that timetable as a horizontal list. It may then open the add-location
 * control once, if the user arrived from the survey and asked for times to be added.
 */
package com.soltarix.prayeragenda.moderndesign;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.aylik_vakit_listesi.AylikVakitListesiModel;
import com.soltarix.prayeragenda.esmaulhusna.EsmaulHusnaActivity;
import com.soltarix.prayeragenda.main_ilkgiris_anket_islemleri.IlkGirisAnketiActivity;
import com.soltarix.prayeragenda.moderndesign.ramazanimsakiye.ImsakiyeAdapter;
import com.soltarix.prayeragenda.moderndesign.ramazanimsakiye.ImsakiyeModel;
import com.soltarix.prayeragenda.moderndesign.ramazanimsakiye.RamazanImsakiyeDAO;
import com.soltarix.prayeragenda.moderndesign.ramazanimsakiye.RamazanImsakiyeVeritabani;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.soltarix.prayeragenda.tanitim_islemleri.TanitimActivity;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.ArrayList;

/** Modern ana ekran (tema "2"): klasik ana ekran, ilk girişte anket ve hatırlatma tanıtımı, Ramazan imsakiyesi. */
public class ModernMainActivity extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This class sets no layout of its own, so the views looked up below must come from the
        // layout the parent's onCreate sets up.
        super.onCreate(savedInstanceState);
        SharedPreferences spUygulamaBilgileri = getSharedPreferences("UygulamaBilgileri", MODE_PRIVATE);
        // Both flags default to false, so a fresh install is sent to the survey before anything
        // else. The introduction is checked only after the survey flag is true.
        if (!spUygulamaBilgileri.getBoolean("ilkGirisAnketiGosterildimi", false)) {
            startActivity(new Intent(this, IlkGirisAnketiActivity.class));
            // Finishing removes this screen from the back stack, so leaving the survey or
            // introduction does not return to a main screen that was never set up.
            finish();
        } else if (!spUygulamaBilgileri.getBoolean("hatirlatmaTanitimiGosterildiMi", false)) {
            startActivity(new Intent(this, TanitimActivity.class));
            finish();
        } else {
            // The timetable is rebuilt on every creation that gets this far, so it follows
            // whatever prayer times are saved at that moment.
            imsakiyeyiGoster();
            // Anketteki "vakitleri şimdi ekle" cevabı: kayıtlı konum yoksa konum ekleme bir kez açılır.
            SharedPreferences tercihler = getSharedPreferences("com.soltarix.prayeragenda_preferences", MODE_PRIVATE);
            View konumEkle = findViewById(R.id.namazvaktiKonumEkle);
            // The click is posted to the view rather than made directly, so it runs from the
            // view's message queue after onCreate has returned.
            if (tercihler.getBoolean("ilkankettenmiGeliyor", false) && tercihler.getBoolean("vakiteklensinTercihi", false) && konumEkle.getVisibility() == View.VISIBLE)
                konumEkle.post(konumEkle::performClick);
            // The flag is cleared whether or not the click fired, so the automatic open can happen
            // at most once after the survey.
            tercihler.edit().putBoolean("ilkankettenmiGeliyor", false).apply();
        }
    }

    /** Kayıtlı vakitlerden Ramazan'a düşen günleri imsakiye tablosuna yazar ve listeler. */
    private void imsakiyeyiGoster() {
        RamazanImsakiyeVeritabani ramazanImsakiyeVeritabani = new RamazanImsakiyeVeritabani(this);
        RamazanImsakiyeDAO ramazanImsakiyeDAO = new RamazanImsakiyeDAO();
        NamazVaktiDAO namazVaktiDAO = new NamazVaktiDAO();
        // The table is emptied first, so rebuilding on each creation does not add the same Ramadan
        // days twice.
        ramazanImsakiyeDAO.imsakiyeyiSil(ramazanImsakiyeVeritabani);
        for (AylikVakitListesiModel gun : namazVaktiDAO.tumVakitlerAylikIcin(new NamazVaktiVeritabani(this))) {
            LocalDate tarih;
            try {
                // Saved dates use dd-MM-yyyy. A row that does not parse is skipped instead of
                // stopping the whole rebuild.
                tarih = LocalDate.parse(gun.getNv_tarih(), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            } catch (Exception e) { continue; }
            HijrahDate hicri = HijrahDate.from(tarih);
            // Hijri month 9 is Ramadan. Every other day is skipped, so outside Ramadan nothing is
            // inserted.
            if (hicri.get(ChronoField.MONTH_OF_YEAR) != 9) continue;
            int hicriGun = hicri.get(ChronoField.DAY_OF_MONTH), hicriYil = hicri.get(ChronoField.YEAR);
            // The day loses its leading zero here: for example, 05-03-2025 becomes 5-03-2025.
            String miladi = tarih.format(DateTimeFormatter.ofPattern("d-MM-yyyy"));
            // The lookup gets the stored dd-MM-yyyy string as it is, with the Hijri day as text
            // and the reformatted date beside it.
            ImsakiyeModel m = namazVaktiDAO.imsakiyeGlobal(new NamazVaktiVeritabani(this), gun.getNv_tarih(), String.valueOf(hicriGun), miladi, "");
            // The labels are built from the Hijri numbers. For example, day 1 of year 1446 gives
            // "1 Ramazan 1446" and "1 Ramadan 1446".
            ramazanImsakiyeDAO.imsakiyeEkle(ramazanImsakiyeVeritabani, m.getHicriGunSayisi(), hicriGun + " Ramazan " + hicriYil,
                    hicriGun + " Ramadan " + hicriYil, m.getNv_tarih(), m.getNv_imsak(), m.getNv_gunes(), m.getNv_ogle(), m.getNv_ikindi(),
                    m.getNv_aksam(), m.getNv_yatsi(), m.getNv_ulke(), m.getNv_il(), m.getNv_ilce(), m.getNv_adres(), m.getOzelGunAdi(), m.getOzelGunAdiEN());
        }
        // The list is read back from the timetable table rather than built from the loop, so it
        // shows exactly what was inserted.
        ArrayList<ImsakiyeModel> imsakiye = ramazanImsakiyeDAO.tumVakitlerImsakiye(ramazanImsakiyeVeritabani);
        RecyclerView recViewImsakiye = findViewById(R.id.recViewImsakiye);
        recViewImsakiye.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recViewImsakiye.setAdapter(new ImsakiyeAdapter(this, imsakiye, ramazanImsakiyeVeritabani));
        // When no saved day falls in Ramadan the list is hidden instead of being shown empty.
        recViewImsakiye.setVisibility(imsakiye.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Passes the call on to the static helper of the same name in EsmaulHusnaActivity.
     */
    public static void deleteCache(Context context) {
        EsmaulHusnaActivity.deleteCache(context);
    }
}
