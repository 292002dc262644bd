// Stand-in for the platform geocoder (Google's server behind android.location.Geocoder), which Robolectric lacks: answers the nearest place of the stand-in server's gazetteer.
package cihaz;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import sunucu.Sunucu;

@Implements(Geocoder.class)
public class AdresServisi {

    Locale dil;

    @Implementation
    protected void __constructor__(Context context, Locale locale) {
        dil = locale;
    }

    /** The gazetteer's place nearest to the position (stubs/host/sunucu/yerler.txt): country, province (a district's province) and postcode, named in the geocoder's language. */
    @Implementation
    protected List<Address> getFromLocation(double enlem, double boylam, int enFazla) throws IOException {
        List<Map<String, String>> yerler = Sunucu.tablo("yerler.txt");
        Map<String, String> yer = Collections.min(yerler, Comparator.comparingDouble(r -> uzaklik(r, enlem, boylam)));
        int sira = dil.getLanguage().equals("tr") ? 0 : 1;
        String[] adlar = yer.get("adlar").split(";");
        Address adres = new Address(dil);
        adres.setLatitude(Double.parseDouble(yer.get("enlem")));
        adres.setLongitude(Double.parseDouble(yer.get("boylam")));
        adres.setCountryName(yer.get("ulkeler").split(";")[sira]);
        adres.setAdminArea(adlar[sira]);
        if (yer.get("tur").equals("ilce"))
            for (Map<String, String> il : yerler) if (il.get("tur").equals("il") && il.get("id").equals(yer.get("il_id"))) adres.setAdminArea(il.get("adlar").split(";")[sira]);
        if (adlar.length > 2 && adlar[2].matches(".*\\d.*")) adres.setPostalCode(adlar[2]);
        // enFazla is ignored and exactly one address always comes back, whereas Geocoder returns
        // up to that many and may return none.
        return Collections.singletonList(adres);
    }

    static double uzaklik(Map<String, String> yer, double enlem, double boylam) {
        double a = Double.parseDouble(yer.get("enlem")) - enlem, b = (Double.parseDouble(yer.get("boylam")) - boylam) * Math.cos(Math.toRadians(enlem));
        return a * a + b * b;
    }
}
