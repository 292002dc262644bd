package com.soltarix.prayeragenda;

import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Testlerin ortak hazırlığı: cihazın saati ve kayıtlı namaz vakitleri. */
public class Hazirlik {

    /** Varsayılan saat dilimini kaydırır; uygulama Calendar ile yerel saati okuduğu için cihaz saati bu olur (ay 1-12). */
    public static void saatiKur(int yil, int ay, int gun, int saat, int dakika) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(yil, ay - 1, gun, saat, dakika);
        TimeZone.setDefault(new SimpleTimeZone((int) (utc.getTimeInMillis() - System.currentTimeMillis()), "Cihaz"));
    }

    /** Bugün saat:dakika. */
    public static void saatiKur(int saat, int dakika) {
        Calendar c = Calendar.getInstance();
        saatiKur(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), saat, dakika);
    }

    /** Bugünün vakitlerini (imsak, güneş, öğle, ikindi, akşam, yatsı) namazvakitleri.db'ye, yeri spNamazVaktiVerileri'ne yazar. */
    public static void bugununVakitleri(String... vakit) {
        new NamazVaktiDAO().namazVaktiEkle(new NamazVaktiVeritabani(RuntimeEnvironment.getApplication()), Utils.today(),
                vakit[0], vakit[1], vakit[2], vakit[3], vakit[4], vakit[5], "Türkiye", "ANKARA", "ÇANKAYA", "");
        RuntimeEnvironment.getApplication().getSharedPreferences("spNamazVaktiVerileri", 0).edit()
                .putBoolean("namazVaktiAyarlandimi", true).putString("ulke", "Türkiye").putString("il", "ANKARA").putString("ilce", "ÇANKAYA").commit();
    }
}
