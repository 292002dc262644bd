package com.soltarix.prayeragenda.general_settings;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import cihaz.CihazKonsolu;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BildirimdeVakitlerServicesTest {

    @Test
    public void bildirimdeBugununVakitleriVeSonrakiVakteKalanSureGorunur() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CihazKonsolu.saglayicilariBaslat();
        String bugun = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        CihazKonsolu.saatiKur(bugun + " 13:00");
        new NamazVaktiDAO().namazVaktiEkle(new NamazVaktiVeritabani(context), new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime()),
                "05:30", "07:00", "12:30", "15:30", "18:00", "19:30", "Türkiye", "ANKARA", "ÇANKAYA", "");

        Robolectric.buildService(BildirimdeVakitlerServices.class, new Intent(context, BildirimdeVakitlerServices.class)
                .putExtra("bildirimInputExtra", "kanalIdBildirimdeVakitler")).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        String bildirim = CihazKonsolu.bildirimler().toString();
        assertTrue(bildirim, bildirim.startsWith("[[0] namazvakti_bildirimde: ") && bildirim.contains("ÇANKAYA") && bildirim.contains("12:30")
                && bildirim.contains("15:30") && bildirim.matches(".*İkindi vaktine kalan süre: 02:(29|30) .*"));
    }
}
