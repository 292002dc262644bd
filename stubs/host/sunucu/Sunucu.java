// Stand-in for the app's web services (aladhan, Diyanet, alquran.cloud, semazen.net and the .example hosts): one loopback HTTP server, reached through -Dprayeragenda.sunucu.
package sunucu;

import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.HighLatitudeRule;
import com.batoulapps.adhan.PrayerAdjustments;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.TimeZone;

/** Answers https://HOST/PATH requests sent to it as /HOST/PATH; every answer is computed from the request and the data files beside this class. */
public class Sunucu {

    static final String OZELLIK = "prayeragenda.sunucu";
    static final long DK = 60000L;
    static final Locale TR = new Locale("tr");
    final ServerSocket soket;
    final String adres;

    Sunucu(int port) throws IOException {
        soket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        adres = "http://127.0.0.1:" + soket.getLocalPort();
        Thread t = new Thread(() -> {
            while (true) try {
                Socket s = soket.accept();
                new Thread(() -> karsila(s)).start();
            } catch (IOException e) { return; }
        }, "sunucu");
        t.setDaemon(true);
        t.start();
    }

    /** Starts the server on a free port and sets the app's setting to it, unless the setting is already there. */
    public static synchronized String baslat() throws IOException {
        if (System.getProperty(OZELLIK) == null) System.setProperty(OZELLIK, (calisan = new Sunucu(0)).adres);
        return System.getProperty(OZELLIK);
    }

    static Sunucu calisan; // the server baslat() started

    /** The phone's connection (the device console's `network off` / `network on`): off, the server stops listening and connections are refused; on, it listens at the same address again. */
    public static synchronized void ag(boolean acik) throws IOException {
        if (calisan == null) throw new IllegalStateException("sunucu bu süreçte başlatılmadı");
        if (!acik) calisan.soket.close();
        else if (calisan.soket.isClosed()) calisan = new Sunucu(calisan.soket.getLocalPort());
    }

    /** From the project root (it reads stubs/host/sunucu): sunucu.Sunucu [port] serves until stopped; sunucu.Sunucu SINIF args... serves beside SINIF.main(args). */
    public static void main(String[] args) throws Exception {
        if (args.length > 0 && !args[0].matches("\\d+")) {
            baslat();
            Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
            return;
        }
        System.out.println(new Sunucu(args.length > 0 ? Integer.parseInt(args[0]) : 0).adres);
        Thread.currentThread().join();
    }

    void karsila(Socket s) {
        try (s) {
            InputStream in = s.getInputStream();
            String satir = satir(in), baslik;
            if (satir == null || satir.isEmpty()) return; // the app's internet check only connects
            int uzunluk = 0;
            while ((baslik = satir(in)) != null && !baslik.isEmpty())
                if (baslik.toLowerCase().startsWith("content-length:")) uzunluk = Integer.parseInt(baslik.substring(15).trim());
            // the JDK sends raw spaces and UTF-8 in the target: cut at the first and the last space
            String hedef = satir.substring(satir.indexOf(' ') + 2, satir.lastIndexOf(' '));
            Map<String, String> p = parametreler(hedef.contains("?") ? hedef.substring(hedef.indexOf('?') + 1) : "");
            p.putAll(parametreler(new String(in.readNBytes(uzunluk), StandardCharsets.ISO_8859_1)));
            String yol = hedef.split("\\?")[0], host = yol.split("/")[0];
            int kod = 200;
            String tur = "application/json";
            byte[] govde;
            try {
                // Any path ending in .png, on any host, gets a generated 32 by 32 PNG of one flat
                // colour taken from the path's hash code, so an image URL never misses here, while
                // a real host answers 404 for a file it does not have.
                if (yol.endsWith(".png")) { tur = "image/png"; govde = gorsel(yol); }
                else {
                    String metin = cevap(host, yol.substring(host.length()), p);
                    if (metin.startsWith("<")) tur = "text/html; charset=utf-8";
                    govde = ascii(metin, metin.startsWith("<")).getBytes(StandardCharsets.US_ASCII);
                }
            } catch (Exception e) {
                kod = 404;
                govde = ("{\"code\":404,\"status\":" + q(String.valueOf(e.getMessage())) + "}").getBytes(StandardCharsets.US_ASCII);
            }
            OutputStream out = s.getOutputStream();
            // Every reply says Connection: close, so each connection carries one request, whereas
            // HTTP/1.1 hosts keep connections open by default.
            out.write(("HTTP/1.1 " + kod + (kod == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + tur + "\r\nContent-Length: " + govde.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(govde);
        } catch (Exception ignored) {
        }
    }

    String cevap(String host, String yol, Map<String, String> p) throws IOException, SQLException {
        switch (host) {
            case "api.aladhan.com": return aladhan(p);
            case "namazvakitleri.diyanet.gov.tr": return diyanet(yol.substring(yol.lastIndexOf('/') + 1));
            case "vakit-konum.example": case "konum.example": return yol.endsWith("iller.php") ? iller() : ilceler(p.get("il_id"));
            case "www.diyanet.gov.tr": case "semazen.net": return gununIcerigi(host, yol.contains("en-US") ? "en" : "tr");
            case "api.alquran.cloud": return kuran(yol);
            case "names-api.example": return liste("esmaul_husna", tablo("isimler.txt"));
            case "media.example": return medya(p.get("foto_turu"));
            case "dhikr-service.example": return liste("dhikrs", tablo("zikirler.txt"));
            case "app-updates.example": return liste("versions", tablo("surumler.txt"));
        }
        throw new NoSuchElementException(host + yol);
    }

    // --- prayer times (adhan) ---

    static CalculationParameters ayar(double isha, int... t) {
        CalculationParameters c = new CalculationParameters(18.0, isha);
        c.highLatitudeRule = HighLatitudeRule.TWILIGHT_ANGLE;
        c.adjustments = new PrayerAdjustments(t[0], t[1], t[2], t[3], t[4], t[5]);
        return c;
    }

    static PrayerTimes vakit(Map<String, String> yer, LocalDate g, CalculationParameters c) {
        return new PrayerTimes(new Coordinates(Double.parseDouble(yer.get("enlem")), Double.parseDouble(yer.get("boylam"))),
                new DateComponents(g.getYear(), g.getMonthValue(), g.getDayOfMonth()), c);
    }

    static String saat(long ms, Map<String, String> yer) {
        SimpleDateFormat f = new SimpleDateFormat("HH:mm");
        f.setTimeZone(TimeZone.getTimeZone(yer.get("saat_dilimi")));
        return f.format(new Date(ms));
    }

    /** calendarByAddress: the whole month for the place the address names; method 13 = Diyanet angles plus tune, otherwise Karachi angles. */
    String aladhan(Map<String, String> p) throws IOException {
        Map<String, String> yer = adres(p.get("address"));
        int[] t = new int[9];
        if (p.get("tune") != null) t = Arrays.stream(p.get("tune").split(",")).mapToInt(x -> Integer.parseInt(x.trim())).toArray();
        CalculationParameters c = ayar("13".equals(p.get("method")) ? 17.0 : 18.0, t[1], t[2], t[3], t[4], t[5], t[7]);
        YearMonth ay = YearMonth.of(Integer.parseInt(p.get("year")), Integer.parseInt(p.get("month")));
        String[] adlar = {"Imsak", "Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Sunset", "Isha", "Midnight"};
        StringBuilder b = new StringBuilder("{\"code\":200,\"status\":\"OK\",\"data\":[");
        for (int g = 1; g <= ay.lengthOfMonth(); g++) {
            PrayerTimes v = vakit(yer, ay.atDay(g), c);
            long fecr = v.fajr.getTime() - t[1] * DK, batis = v.maghrib.getTime() - t[5] * DK;
            long[] z = {fecr + (t[0] - 10) * DK, v.fajr.getTime(), v.sunrise.getTime(), v.dhuhr.getTime(), v.asr.getTime(), v.maghrib.getTime(),
                    batis + t[6] * DK, v.isha.getTime(), batis + (fecr + 1440 * DK - batis) / 2 + t[8] * DK};
            b.append(g > 1 ? ",{\"timings\":{" : "{\"timings\":{");
            for (int i = 0; i < 9; i++) b.append(i > 0 ? "," : "").append(q(adlar[i])).append(':').append(q(saat(z[i], yer)));
            // Each day holds only timings and date.gregorian.date, and each time is a bare HH:mm;
            // the real calendarByAddress reply also carries a hijri date and a meta block, and its
            // times end in a timezone suffix such as (+03).
            b.append("},\"date\":{\"gregorian\":{\"date\":").append(q(String.format("%02d-%02d-%d", g, ay.getMonthValue(), ay.getYear()))).append("}}}");
        }
        return b.append("]}").toString();
    }

    /** The Diyanet times page of a district: 30 days from today (the device's date: the host's clock is the world's), Diyanet's angles and minute offsets. */
    String diyanet(String ilceId) throws IOException {
        Map<String, String> yer = tablo("yerler.txt").stream().filter(r -> r.get("tur").equals("ilce") && r.get("id").equals(ilceId)).findFirst()
                .orElseThrow(() -> new NoSuchElementException("ilce " + ilceId));
        CalculationParameters c = ayar(17.0, -1, -6, 4, 2, 5, -2);
        LocalDate bugun = LocalDate.now();
        StringBuilder b = new StringBuilder("<html><body><div id=\"tab-1\"><div class=\"table-responsive\"><table><tbody>");
        for (int i = 0; i < 30; i++) {
            LocalDate g = bugun.plusDays(i);
            PrayerTimes v = vakit(yer, g, c);
            b.append("<tr><td>").append(DateTimeFormatter.ofPattern("dd MMMM yyyy EEEE", TR).format(g))
                    .append("</td><td>").append(DateTimeFormatter.ofPattern("d MMMM yyyy", TR).format(HijrahDate.from(g)));
            for (Date d : new Date[]{v.fajr, v.sunrise, v.dhuhr, v.asr, v.maghrib, v.isha}) b.append("</td><td>").append(saat(d.getTime(), yer));
            b.append("</td></tr>");
        }
        return b.append("</tbody></table></div></div></body></html>").toString();
    }

    // --- gazetteer ---

    static String sade(String s) {
        return Normalizer.normalize(s.trim().replace('ı', 'i').replace('İ', 'i').toLowerCase(Locale.ROOT), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    static boolean icinde(String liste, String ad) {
        return Arrays.stream(liste.split(";")).anyMatch(x -> sade(x).equals(sade(ad)));
    }

    /** "district or postcode,province,country": the most specific part that names a place wins, else the first place of the country. */
    Map<String, String> adres(String adres) throws IOException {
        List<Map<String, String>> yerler = tablo("yerler.txt");
        String[] parca = String.valueOf(adres).split(",");
        for (String s : parca)
            for (Map<String, String> r : yerler) if (!s.isBlank() && icinde(r.get("adlar"), s)) return r;
        for (Map<String, String> r : yerler) if (icinde(r.get("ulkeler"), parca[parca.length - 1])) return r;
        throw new NoSuchElementException("Unable to find address: " + adres);
    }

    String iller() throws IOException {
        StringBuilder b = new StringBuilder("{\"illerliste\":[");
        for (Map<String, String> r : tablo("yerler.txt")) if (r.get("tur").equals("il")) {
            String[] ad = r.get("adlar").split(";");
            b.append(b.charAt(b.length() - 1) == '[' ? "" : ",").append("{\"SehirAdi\":").append(q(ad[0])).append(",\"SehirAdiEn\":").append(q(ad[1]))
                    .append(",\"il_id\":").append(q(r.get("id"))).append('}');
        }
        return b.append("]}").toString();
    }

    String ilceler(String ilId) throws IOException {
        StringBuilder b = new StringBuilder("{\"ilcelerliste\":[");
        for (Map<String, String> r : tablo("yerler.txt")) if (r.get("tur").equals("ilce") && r.get("il_id").equals(ilId)) {
            String[] ad = r.get("adlar").split(";");
            b.append(b.charAt(b.length() - 1) == '[' ? "" : ",").append("{\"IlceAdi\":").append(q(ad[0])).append(",\"IlceAdiEn\":").append(q(ad[1]))
                    .append(",\"id\":").append(q(r.get("id"))).append('}');
        }
        return b.append("]}").toString();
    }

    // --- content ---

    /** The day's verse, hadith and prayer (one row of icerik.txt per day of the year), as www.diyanet.gov.tr or semazen.net marks them up. */
    String gununIcerigi(String host, String dil) throws IOException {
        List<Map<String, String>> satirlar = new ArrayList<>(tablo("icerik.txt"));
        satirlar.removeIf(r -> !r.get("dil").equals(dil));
        Map<String, String> r = satirlar.get(LocalDate.now().getDayOfYear() % satirlar.size());
        if (host.equals("semazen.net"))
            return "<html><body><div class=\"textwidget\"><div class=\"tabcontent\"><p>" + r.get("ayet") + "</p><p>" + r.get("ayet_kaynagi")
                    + "</p></div><div class=\"tabcontent\"><p>" + r.get("hadis") + "</p><p>" + r.get("hadis_kaynagi") + "</p></div><div class=\"tabcontent\">"
                    + r.get("soz") + "</div><div class=\"tabcontent\">" + r.get("dua") + "</div></div></body></html>";
        boolean tr = dil.equals("tr");
        return "<html><body><div class=\"ayet\"><h3>" + (tr ? "Günün Ayeti" : "Verse of the Day") + "</h3><p>" + r.get("ayet") + "</p></div>"
                + "<p class=\"alt-sure-title\">" + r.get("ayet_kaynagi") + "</p><div class=\"hadis\"><h3>" + (tr ? "Günün Hadisi" : "Hadith of the Day")
                + "</h3><p>" + r.get("hadis") + "</p></div><p class=\"alt-sure-title\">" + r.get("hadis_kaynagi") + "</p><div class=\"dua\"><h3>"
                + (tr ? "Günün Duası" : "Prayer of the Day") + "</h3><p>" + r.get("dua") + "</p></div></body></html>";
    }

    /** All images, or those of the posted foto_turu; the image names become URLs of this server. */
    String medya(String tur) throws IOException {
        List<Map<String, String>> satirlar = tablo("medya.txt");
        if (tur != null) satirlar.removeIf(r -> !r.get("foto_turu").equals(tur));
        for (Map<String, String> r : satirlar) r.replaceAll((k, v) -> k.startsWith("gorsel") ? adres + "/media.example/agendaprayer/img/" + v : v);
        return liste("fotolarnew", satirlar);
    }

    static byte[] gorsel(String yol) throws IOException {
        BufferedImage g = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) g.setRGB(x, y, new Color(yol.hashCode()).getRGB());
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(g, "png", b);
        return b.toByteArray();
    }

    /** alquran.cloud: language codes and editions from the "baski" rows of kuran.txt; /v1/quran/{edition}: every ayah of the shipped
     *  database and table that the edition's row names last, with the surah names of kuran_meal_en.db. */
    String kuran(String yol) throws IOException, SQLException {
        List<String[]> satirlar = satirlar("kuran.txt");
        String son = yol.substring(yol.lastIndexOf('/') + 1);
        StringBuilder b = new StringBuilder("{\"code\":200,\"status\":\"OK\",\"data\":");
        String[] baskiAlan = {"", "identifier", "language", "name", "englishName", "format", "type", "direction"};
        if (yol.equals("/v1/edition/language"))
            return b.append(liste(satirlar.stream().filter(s -> s[0].equals("baski")).map(s -> q(s[2])).distinct().toArray(), '[')).append('}').toString();
        if (yol.startsWith("/v1/edition/language/"))
            return b.append(liste(satirlar.stream().filter(s -> s[0].equals("baski") && s[2].equals(son)).map(s -> nesne(s, baskiAlan, 1)).toArray(), '[')).append('}').toString();
        String[] baski = satirlar.stream().filter(s -> s[0].equals("baski") && s[1].equals(son)).findFirst().orElseThrow(() -> new NoSuchElementException("edition " + son));
        Map<Integer, String> sureBasi = new LinkedHashMap<>();
        Map<Integer, List<String>> ayetler = new HashMap<>();
        Properties saltOkunur = new Properties();
        saltOkunur.setProperty("open_mode", "1");
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:src/main/assets/kuran_meal_en.db", saltOkunur); Statement st = c.createStatement()) {
            st.execute("ATTACH 'src/main/assets/" + baski[8] + "' AS baski");
            ResultSet r = st.executeQuery("SELECT a.*, b.text AS metin FROM kuran_meali a JOIN baski." + baski[9] + " b USING (ayetnumber) ORDER BY ayetnumber");
            while (r.next()) {
                int sure = r.getInt("number");
                sureBasi.putIfAbsent(sure, "{\"number\":" + sure + ",\"name\":" + q(r.getString("name")) + ",\"englishName\":" + q(r.getString("englishName"))
                        + ",\"englishNameTranslation\":" + q(r.getString("englishNameTranslation")) + ",\"revelationType\":" + q(r.getString("revelationType")) + ",\"ayahs\":");
                ayetler.computeIfAbsent(sure, x -> new ArrayList<>()).add("{\"number\":" + r.getInt("ayetnumber") + ",\"text\":" + q(r.getString("metin"))
                        + ",\"numberInSurah\":" + r.getInt("numberInSurah") + ",\"juz\":" + r.getInt("juz") + ",\"manzil\":" + r.getInt("manzil")
                        + ",\"page\":" + r.getInt("page") + ",\"ruku\":" + r.getInt("ruku") + ",\"hizbQuarter\":" + r.getInt("hizbQuarter")
                        + ",\"sajda\":" + q(r.getString("sajda")) + "}");
            }
        }
        List<String> sureler = new ArrayList<>();
        sureBasi.forEach((sure, bas) -> sureler.add(bas + liste(ayetler.get(sure).toArray(), '[') + "}"));
        return b.append("{\"surahs\":").append(liste(sureler.toArray(), '[')).append(",\"edition\":").append(nesne(baski, baskiAlan, 1)).append("}}").toString();
    }

    // --- data files and JSON ---

    static List<String[]> satirlar(String dosya) throws IOException {
        List<String[]> l = new ArrayList<>();
        for (String s : Files.readAllLines(Paths.get("stubs/host/sunucu", dosya), StandardCharsets.UTF_8))
            if (!s.isBlank() && !s.startsWith("#")) l.add(s.split("\\|", -1));
        return l;
    }

    /** Rows of a data file keyed by its first line; a column named x# holds a number. */
    public static List<Map<String, String>> tablo(String dosya) throws IOException {
        List<String[]> l = satirlar(dosya);
        List<Map<String, String>> t = new ArrayList<>();
        for (String[] s : l.subList(1, l.size())) {
            Map<String, String> r = new LinkedHashMap<>();
            for (int i = 0; i < s.length; i++) r.put(l.get(0)[i], s[i]);
            t.add(r);
        }
        return t;
    }

    static String liste(String anahtar, List<Map<String, String>> satirlar) {
        return "{" + q(anahtar) + ":" + liste(satirlar.stream().map(r -> {
            StringBuilder b = new StringBuilder();
            r.forEach((k, v) -> b.append(b.length() == 0 ? "{" : ",").append(q(k.replace("#", ""))).append(':').append(k.endsWith("#") ? v : q(v)));
            return b.append('}').toString();
        }).toArray(), '[') + "}";
    }

    static String liste(Object[] ogeler, char ac) {
        StringBuilder b = new StringBuilder().append(ac);
        for (Object o : ogeler) b.append(b.length() > 1 ? "," : "").append(o);
        return b.append(ac == '[' ? ']' : '}').toString();
    }

    static String nesne(String[] s, String[] alanlar, int ilk) {
        List<String> l = new ArrayList<>();
        for (int i = ilk; i < alanlar.length; i++) l.add(q(alanlar[i]) + ":" + q(s[i]));
        return liste(l.toArray(), '{');
    }

    static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Pure ASCII that both kinds of callers read right (NETWORK.md §1): \\u escapes in JSON, numeric entities in HTML. */
    static String ascii(String s, boolean html) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) b.append(c < 128 ? String.valueOf(c) : html ? "&#" + (int) c + ";" : String.format("\\u%04x", (int) c));
        return b.toString();
    }

    static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    static Map<String, String> parametreler(String s) {
        Map<String, String> p = new HashMap<>();
        for (String kv : utf8(s).split("&"))
            if (kv.contains("=")) p.put(kv.substring(0, kv.indexOf('=')), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), StandardCharsets.UTF_8));
        return p;
    }

    static String satir(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') if (c != '\r') b.write(c);
        return c == -1 && b.size() == 0 ? null : b.toString(StandardCharsets.ISO_8859_1);
    }
}
