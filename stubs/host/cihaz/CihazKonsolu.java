// Device console: stands in for the phone (launcher, screen, touch, back key, clock) around the app, which runs inside Robolectric.
package cihaz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app from its launcher activity and reads commands from standard input (see README). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = CihazWidgetYoneticisi.class)
public class CihazKonsolu {

    static final PrintStream out = System.out;
    // A phone's Spinner tells its listener only when the selection changes (Robolectric's default tells it at every setSelection).
    static { System.setProperty("robolectric.useRealSpinnerSelection", "true"); }
    final Deque<ActivityController<? extends Activity>> yigin = new ArrayDeque<>();
    int gosterilenToast = 0;
    android.widget.PopupWindow gosterilenIpucu;
    org.robolectric.shadows.ShadowActivity.PermissionsRequest yanitlananIzin;

    public static void main(String[] args) {
        org.junit.runner.Result sonuc = new JUnitCore().run(CihazKonsolu.class);
        for (org.junit.runner.notification.Failure f : sonuc.getFailures()) {
            out.println("! uygulama durdu: " + f.getException());
            f.getException().printStackTrace();
        }
        System.exit(sonuc.wasSuccessful() ? 0 : 1);
    }

    /** Android creates the manifest's content providers when the app process starts (WorkManager's initialisation among them). */
    public static void saglayicilariBaslat() throws Exception {
        // a new process: no WorkManager or androidx.startup instance left from an earlier test in this JVM
        for (java.lang.reflect.Field f : new java.lang.reflect.Field[]{androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance"),
                androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDelegatedInstance"), androidx.startup.AppInitializer.class.getDeclaredField("sInstance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        kayma = 0; // a new process: the clock is the real one again
        java.util.TimeZone.setDefault(asilSaatDilimi);
        android.content.pm.PackageInfo paket = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
        if (paket.providers != null)
            for (android.content.pm.ProviderInfo p : paket.providers)
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
    }

    @Test
    @org.robolectric.annotation.Config(shadows = CihazYayinlari.class)
    public void calis() throws Exception {
        saglayicilariBaslat();
        sesleriTanit();
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard"); // the phone's shared storage
        for (int t : new int[]{Sensor.TYPE_ORIENTATION, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD})
            shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(t));
        ac(baslatici());
        ilerle();
        ekran();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String satir;
        while ((satir = in.readLine()) != null) {
            String[] p = satir.trim().split("\\s+", 3);
            if (p[0].isEmpty()) continue;
            try {
                if (p[0].equals("quit")) break;
                if (!komut(p)) out.println("? komutlar: screen, tap <id> [satır [id]], type <id> [satır id] <metin>, pick <spinner|sayı|tarih id> <satır|sayı|yyyy-aa-gg>, scroll <listId> <satır>, nav <menuId>, clip <metin>, back, allow, deny, wait <saniye>, grant <izin>, sensor <tür> <x> <y> <z>, file <yol>, quit");
            } catch (Exception e) {
                out.println("! " + e);
            }
            ilerle();
            ekran();
        }
        for (ActivityController<? extends Activity> c : yigin) c.pause().stop().destroy();
    }

    boolean komut(String[] p) throws Exception {
        switch (p[0]) {
            case "screen": return true;
            case "tap":
                View v = bul(p[1]);
                if (!v.isEnabled()) return true; // a disabled view ignores the touch
                if (v instanceof com.github.mikephil.charting.charts.Chart && p.length > 2) { grafigeDokun((com.github.mikephil.charting.charts.Chart<?>) v, Integer.parseInt(p[2])); return true; }
                if (p.length > 2) satiraDokun(v, p[2].split(" ")); else v.performClick();
                return true;
            case "type":
                View alan = bul(p[1]);
                String metin = p.length > 2 ? p[2] : "";
                if (alan instanceof RecyclerView) { // type <listId> <row> <childId> <text>: a field in a row as shown
                    String[] r = metin.split("\\s+", 3);
                    alan = satirOgesi((RecyclerView) alan, Integer.parseInt(r[0])).findViewById(kimlik(r[1]));
                    metin = r.length > 2 ? r[2] : "";
                }
                // setText puts the whole text in at once, so a TextWatcher sees a single change
                // where a phone's keyboard would send one per character.
                if (alan.isEnabled()) ((EditText) alan).setText(metin);
                return true;
            case "pick":
                View s = bul(p[1]);
                if (!s.isEnabled()) return true;
                String[] g = p[2].split("-");
                if (s instanceof DatePicker) ((DatePicker) s).updateDate(Integer.parseInt(g[0]), Integer.parseInt(g[1]) - 1, Integer.parseInt(g[2]));
                else if (s instanceof android.widget.NumberPicker) ((android.widget.NumberPicker) s).setValue(Integer.parseInt(p[2]));
                else if (s instanceof NumberPicker) cevir((NumberPicker) s, Integer.parseInt(p[2]));
                else ((Spinner) s).setSelection(Integer.parseInt(p[2]));
                return true;
            case "scroll":
                View l = bul(p[1]);
                if (l instanceof RecyclerView) ((RecyclerView) l).scrollToPosition(Integer.parseInt(p[2]));
                else ((AdapterView<?>) l).setSelection(Integer.parseInt(p[2]));
                return true;
            case "clip":
                ((android.content.ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(android.content.ClipData.newPlainText("", p.length > 2 ? p[1] + " " + p[2] : p[1]));
                return true;
            case "nav":
                return menudenSec(kok(), kimlik(p[1]));
            case "back":
                Dialog d = acikDialog();
                if (d != null) d.onBackPressed(); else ust().onBackPressed();
                return true;
            case "allow":
            case "deny":
                izniYanitla(p[0].equals("allow"));
                return true;
            case "wait":
                long ms = (long) (Double.parseDouble(p[1]) * 1000);
                // Each 100 ms of main-looper time takes only 20 ms of real sleep. Background
                // threads and System.currentTimeMillis therefore advance by about a fifth of the
                // waited time, while posted tasks advance by all of it.
                for (long t = 0; t < ms; t += 100) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                return true;
            case "grant":
                izinVer(p[1]);
                return true;
            case "sensor":
                sensor(p[1], p[2]);
                return true;
            case "file":
                dosyaSec(p[1]);
                return true;
            default: return arkaplanKomutu(p);
        }
    }

    /** The phone's permissions: runtime ones, and the overlay setting behind SYSTEM_ALERT_WINDOW. */
    void izinVer(String ad) {
        String izin = ad.contains(".") ? ad : "android.permission." + ad;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(izin);
        if (!izin.endsWith("SYSTEM_ALERT_WINDOW")) return;
        ShadowSettings.setCanDrawOverlays(true);
        org.robolectric.shadows.ShadowActivity.IntentForResult istek; // the user turned it on in the overlay settings page the app opened, and comes back
        while (!yigin.isEmpty() && (istek = shadowOf(ust()).getNextStartedActivityForResult()) != null)
            if (android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(istek.intent.getAction()))
                shadowOf(ust()).receiveResult(istek.intent, Activity.RESULT_CANCELED, null);
    }

    /** A reading of the phone's sensor of that type (orientation, accelerometer, magnetic_field ...) to its listeners. */
    void sensor(String tip, String degerler) throws Exception {
        int t = Sensor.class.getField("TYPE_" + tip.toUpperCase(java.util.Locale.ROOT)).getInt(null);
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        String[] d = degerler.split("\\s+");
        float[] v = new float[d.length];
        for (int i = 0; i < d.length; i++) v[i] = Float.parseFloat(d[i]);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sm.getDefaultSensor(t), v).build(), sm.getDefaultSensor(t));
    }

    /** The system's permission dialog: grants or refuses what the top activity asked for and hands it the answer. */
    void izniYanitla(boolean izin) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest istek = shadowOf(ust()).getLastRequestedPermission();
        if (istek == null || istek == yanitlananIzin) throw new IllegalStateException("bekleyen izin isteği yok");
        yanitlananIzin = istek;
        int[] sonuc = new int[istek.requestedPermissions.length];
        // One answer covers every permission in the request, whereas a phone's dialog asks about
        // each one in turn.
        java.util.Arrays.fill(sonuc, izin ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (izin) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(istek.requestedPermissions);
        ust().onRequestPermissionsResult(istek.requestCode, istek.requestedPermissions, sonuc);
    }

    /** The file picker (GET_CONTENT / OPEN_DOCUMENT) the top activity opened for a result: the user picks this host file. */
    void dosyaSec(String yol) {
        org.robolectric.shadows.ShadowActivity.IntentForResult istek, secici = null;
        while ((istek = shadowOf(ust()).getNextStartedActivityForResult()) != null)
            if (Intent.ACTION_GET_CONTENT.equals(istek.intent.getAction()) || Intent.ACTION_OPEN_DOCUMENT.equals(istek.intent.getAction())) secici = istek;
        if (secici == null) throw new IllegalStateException("açık dosya seçici yok");
        // The picked file comes back as a file: URI with no read grant, whereas a phone's picker
        // returns a content: URI.
        shadowOf(ust()).receiveResult(secici.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(new java.io.File(yol).getAbsoluteFile())));
    }

    /** The launcher's icon: the app's launch intent. */
    static Intent baslatici() {
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The user closes the app (its activities end with its process) and starts it again from the launcher: app data, alarms, work and the clock stay. */
    void yenidenBaslat() throws Exception {
        if (!yigin.isEmpty()) yigin.peek().pause().stop();
        while (!yigin.isEmpty()) yigin.pop().destroy();
        KonumServisi.bekleyenler.clear(); // the old process's location requests end with it
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        long saat = kayma;
        java.util.TimeZone dilim = java.util.TimeZone.getDefault();
        // The app's classes stay loaded in this JVM and the Application object is not created
        // again, so static fields keep their values across the restart, unlike in a new process.
        saglayicilariBaslat();
        kayma = saat; // the device clock is the phone's, not the process's
        java.util.TimeZone.setDefault(dilim);
        ac(baslatici());
    }

    android.net.NetworkInfo[] baglantilar; // the phone's connections while `network off` holds them back

    /** The phone loses (or regains) its connection: ConnectivityManager reports no network and the stand-in server refuses connections. */
    void ag(boolean acik) throws Exception {
        if (acik == (baglantilar == null)) return;
        ClassLoader.getSystemClassLoader().loadClass("sunucu.Sunucu").getMethod("ag", boolean.class).invoke(null, acik); // the server runs outside Robolectric's class loader
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        int[] turler = {android.net.ConnectivityManager.TYPE_MOBILE, android.net.ConnectivityManager.TYPE_WIFI};
        if (!acik) baglantilar = new android.net.NetworkInfo[] {cm.getNetworkInfo(turler[0]), cm.getNetworkInfo(turler[1]), cm.getActiveNetworkInfo()};
        shadowOf(cm).setActiveNetworkInfo(acik ? baglantilar[2] : null); // null also forgets every network
        for (int i = 0; i < turler.length; i++)
            shadowOf(cm).setNetworkInfo(turler[i], acik ? baglantilar[i] : org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.DISCONNECTED,
                    turler[i], 0, false, android.net.NetworkInfo.State.DISCONNECTED));
        if (acik) baglantilar = null;
    }

    void ac(Intent intent) throws Exception {
        Class<? extends Activity> sinif = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The previous activity is paused and stopped before the new one is created. On a phone it
        // is stopped only after the new one has resumed.
        if (!yigin.isEmpty()) yigin.peek().pause().stop();
        yigin.push(Robolectric.buildActivity(sinif, intent).setup());
    }

    /** Runs what is due on the main looper, opens the activities the app started and drops the finished ones. */
    void ilerle() throws Exception {
        // At most 20 rounds run per command, and anything still pending waits for the next
        // command.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!yigin.isEmpty()) sayfalariKaydir(ust().getWindow().getDecorView());
            if (servisleriIsle()) continue;
            Intent sonraki = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (sonraki != null && sonraki.getComponent() != null) { ac(sonraki); continue; }
            if (sonraki != null) { paylasimiYaz(sonraki); continue; } // another app's activity: only a share shows here
            if (!yigin.isEmpty() && ust().isFinishing()) {
                // The finishing activity is destroyed before the one below it restarts and
                // resumes. A phone resumes the one below first and then stops and destroys the
                // finished one.
                yigin.pop().pause().stop().destroy();
                if (!yigin.isEmpty()) yigin.peek().restart().resume();
                continue;
            }
            break;
        }
    }

    Activity ust() { return yigin.peek().get(); }

    /** A share (ACTION_SEND, or a chooser around it) as the phone's share sheet would offer it: type, text and the attached stream. */
    static void paylasimiYaz(Intent i) {
        if (Intent.ACTION_CHOOSER.equals(i.getAction())) i = i.getParcelableExtra(Intent.EXTRA_INTENT);
        if (i == null || !Intent.ACTION_SEND.equals(i.getAction())) return;
        CharSequence metin = i.getCharSequenceExtra(Intent.EXTRA_TEXT);
        Object ek = i.getParcelableExtra(Intent.EXTRA_STREAM);
        out.println("-- paylaş: " + i.getType() + (metin != null ? " \"" + metin + "\"" : "") + (ek != null ? " " + ek : ""));
    }

    Dialog acikDialog() {
        Dialog son = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && sahibi(d) == ust()) son = d;
        return son;
    }

    /** The activity a dialog was opened on: a closed activity's dialogs are gone from the screen. */
    static Activity sahibi(Dialog d) {
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    View kok() {
        Dialog d = acikDialog();
        return d != null ? d.getWindow().getDecorView() : ust().getWindow().getDecorView();
    }

    int kimlik(String ad) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(ad, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) id = RuntimeEnvironment.getApplication().getResources().getIdentifier(ad, "id", "android");
        if (id == 0) throw new IllegalArgumentException("kimlik yok: " + ad);
        return id;
    }

    View bul(String ad) {
        View v = gorunen(kok(), kimlik(ad));
        if (v == null) throw new IllegalArgumentException("ekranda yok: " + ad);
        return v;
    }

    /** The view with this id that the screen print shows (the rule of yaz: visible, a list's rows only as rows, a ViewPager's shown page). */
    View gorunen(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup && !(v instanceof Spinner) && !satirli(v))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = sayfada(v, ((ViewGroup) v).getChildAt(i)) ? gorunen(((ViewGroup) v).getChildAt(i), id) : null;
                if (c != null) return c;
            }
        return null;
    }

    /** A ViewPager keeps its neighbour pages laid out off screen: only the page shown counts (a ViewPager2's pages are its list's rows). */
    static boolean sayfada(View v, View c) {
        if (v.getParent() instanceof androidx.viewpager2.widget.ViewPager2) return c.getLeft() == 0;
        return !(v instanceof androidx.viewpager.widget.ViewPager) || c.getLeft() == v.getScrollX();
    }

    /** A list the screen print shows as numbered rows (a ViewPager2's list holds pages, not rows). */
    static boolean satirli(View v) {
        return v instanceof RecyclerView && !(v.getParent() instanceof androidx.viewpager2.widget.ViewPager2) || v instanceof AdapterView && !(v instanceof Spinner);
    }

    /** The frames a phone draws while a ViewPager scrolls to its new page (Robolectric draws none): the scroll runs to its end. */
    void sayfalariKaydir(View v) throws ReflectiveOperationException {
        if (v instanceof androidx.viewpager.widget.ViewPager)
            for (int i = 0; i < 100 && kayiyor(v); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                v.computeScroll();
            }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sayfalariKaydir(((ViewGroup) v).getChildAt(i));
    }

    static boolean kayiyor(View sayfalar) throws ReflectiveOperationException {
        java.lang.reflect.Field f = androidx.viewpager.widget.ViewPager.class.getDeclaredField("mScroller");
        f.setAccessible(true);
        return !((android.widget.Scroller) f.get(sayfalar)).isFinished();
    }

    /** The user turns the wheel to the value (the scroller runs on the frames a phone draws). */
    void cevir(NumberPicker n, int deger) {
        n.smoothScroll(deger > n.getValue(), Math.abs(deger - n.getValue()));
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            n.computeScroll();
        }
    }

    /** Taps row satir[0] of a list (or tab), on the row's view with id satir[1] when given. */
    void satiraDokun(View liste, String[] s) {
        int satir = Integer.parseInt(s[0]);
        if (liste instanceof TabLayout) { ((TabLayout) liste).getTabAt(satir).select(); return; }
        if (liste instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) liste;
            a.performItemClick(a.getChildAt(satir - a.getFirstVisiblePosition()), satir, a.getItemIdAtPosition(satir));
            return;
        }
        View oge = satirOgesi((RecyclerView) liste, satir);
        View tik = s.length > 1 ? oge.findViewById(kimlik(s[1])) : tiklanir(oge);
        (tik != null ? tik : oge).performClick();
    }

    View satirOgesi(RecyclerView r, int satir) {
        r.scrollToPosition(satir);
        shadowOf(Looper.getMainLooper()).idle();
        return r.getLayoutManager().findViewByPosition(satir);
    }

    View tiklanir(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = tiklanir(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        return null;
    }

    boolean menudenSec(View v, int id) {
        if (v instanceof NavigationView && ((NavigationView) v).getMenu().findItem(id) != null)
            return ((NavigationView) v).getMenu().performIdentifierAction(id, 0);
        if (v instanceof NavigationBarView && ((NavigationBarView) v).getMenu().findItem(id) != null) {
            ((NavigationBarView) v).setSelectedItemId(id);
            return true;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (menudenSec(((ViewGroup) v).getChildAt(i), id)) return true;
        return false;
    }

    void ekran() {
        if (yigin.isEmpty()) { out.println("== (uygulama kapandı)"); return; }
        out.println("== " + ust().getClass().getName());
        yaz(ust().getWindow().getDecorView(), "  ");
        Dialog d = acikDialog();
        if (d != null) {
            out.println("-- dialog " + d.getClass().getSimpleName());
            yaz(d.getWindow().getDecorView(), "  ");
        }
        android.widget.PopupWindow ipucu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (ipucu != gosterilenIpucu && ipucu.isShowing() && ipucu.getContentView() instanceof TextView)
            out.println("-- ipucu: " + ((TextView) (gosterilenIpucu = ipucu).getContentView()).getText());
        org.robolectric.shadows.ShadowActivity.PermissionsRequest istek = shadowOf(ust()).getLastRequestedPermission();
        if (istek != null && istek != yanitlananIzin)
            out.println("-- izin isteği: " + String.join(", ", istek.requestedPermissions) + " (allow / deny)");
        for (org.robolectric.shadows.ShadowMediaPlayer g : calarlar)
            if (g.getState() == org.robolectric.shadows.ShadowMediaPlayer.State.STARTED) out.println("-- çalıyor: " + kaynak(g));
        if (ShadowToast.shownToastCount() > gosterilenToast) {
            gosterilenToast = ShadowToast.shownToastCount();
            out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
        out.println("==");
    }

    void yaz(View v, String girinti) {
        if (v.getVisibility() != View.VISIBLE) return;
        String ad = ad(v);
        if (ad != null) out.println(girinti + ad + " (" + v.getClass().getSimpleName() + ")" + durum(v) + (v.isEnabled() ? "" : " kapalı"));
        if (satirli(v)) {
            ViewGroup g = (ViewGroup) v;
            int[] renk = new int[g.getChildCount()];
            java.util.Set<Integer> renkler = new java.util.HashSet<>();
            for (int i = 0; i < renk.length; i++) renkler.add(renk[i] = yaziRengi(g.getChildAt(i)));
            for (int i = 0; i < renk.length; i++) {
                View c = g.getChildAt(i);
                int no = v instanceof RecyclerView ? ((RecyclerView) v).getChildAdapterPosition(c) : ((AdapterView<?>) v).getFirstVisiblePosition() + i;
                out.println(girinti + "  [" + no + "] " + (renkler.size() > 1 ? String.format("(#%06x) ", renk[i] & 0xffffff) : "") + metinler(c).trim());
            }
            return;
        }
        if (v instanceof ViewGroup && !(v instanceof Spinner))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (sayfada(v, c)) yaz(c, girinti);
            }
    }

    /** The colour of a row's first text; when the rows differ, each row shows it (a row marked in another colour stands out). */
    int yaziRengi(View v) {
        if (v instanceof TextView) return ((TextView) v).getCurrentTextColor();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                int r = yaziRengi(((ViewGroup) v).getChildAt(i));
                if (r != 0) return r;
            }
        return 0;
    }

    String ad(View v) {
        if (v.getId() == View.NO_ID) return null;
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return null; }
    }

    String durum(View v) {
        if (v.getAnimation() instanceof RotateAnimation) return " döndürüldü: " + donus(v.getAnimation()) + "°";
        if (v instanceof CompoundButton) return " " + (((CompoundButton) v).isChecked() ? "[x]" : "[ ]") + " " + ((TextView) v).getText();
        if (v instanceof EditText) return " \"" + ((EditText) v).getText() + "\" ipucu: " + ((EditText) v).getHint();
        if (v instanceof TextView) return " \"" + ((TextView) v).getText() + "\"";
        if (v instanceof Spinner) return " seçili: " + ((Spinner) v).getSelectedItem() + " (" + ((Spinner) v).getCount() + " satır)";
        if (v instanceof android.webkit.WebView) return " " + ((android.webkit.WebView) v).getUrl();
        if (v instanceof NumberPicker) return " " + ((NumberPicker) v).getValue();
        if (v instanceof ProgressBar) return " " + ((ProgressBar) v).getProgress() + "/" + ((ProgressBar) v).getMax();
        if (v instanceof TabLayout) return " sekme: " + ((TabLayout) v).getTabAt(((TabLayout) v).getSelectedTabPosition()).getText() + " (" + ((TabLayout) v).getTabCount() + " sekme)";
        if (v instanceof NavigationView) return " menü: " + menu(((NavigationView) v).getMenu());
        if (v instanceof NavigationBarView) return " menü: " + menu(((NavigationBarView) v).getMenu());
        if (v instanceof com.github.mikephil.charting.charts.Chart) return grafik(((com.github.mikephil.charting.charts.Chart<?>) v).getData());
        return v.getContentDescription() != null ? " \"" + v.getContentDescription() + "\"" : ""; // an image button's word
    }

    /** A chart's entries, numbered as `tap <chartId> <n>` counts them: a pie's label and value, a line's x and y. */
    static String grafik(Object veri) {
        StringBuilder s = new StringBuilder();
        int n = 0;
        if (veri instanceof com.github.mikephil.charting.data.PieData)
            for (com.github.mikephil.charting.data.PieEntry e : ((com.github.mikephil.charting.data.PieData) veri).getDataSet().getEntries())
                s.append(" [").append(n++).append("] ").append(e.getLabel()).append(": ").append(e.getValue());
        if (veri instanceof com.github.mikephil.charting.data.LineData)
            for (com.github.mikephil.charting.interfaces.datasets.ILineDataSet k : ((com.github.mikephil.charting.data.LineData) veri).getDataSets())
                for (com.github.mikephil.charting.data.Entry e : k.getEntries()) s.append(" [").append(n++).append("] ").append(e.getX()).append(", ").append(e.getY());
        return s.toString();
    }

    /** A touch on a chart's entry n (counted over its data sets): a line chart selects it, telling its listener (the pie stand-in has none). */
    void grafigeDokun(com.github.mikephil.charting.charts.Chart<?> g, int n) {
        if (!(g instanceof com.github.mikephil.charting.charts.LineChart)) return;
        java.util.List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> kumeler = ((com.github.mikephil.charting.charts.LineChart) g).getData().getDataSets();
        for (int k = 0; k < kumeler.size(); n -= kumeler.get(k++).getEntries().size())
            if (n < kumeler.get(k).getEntries().size()) { ((com.github.mikephil.charting.charts.LineChart) g).highlightValue(kumeler.get(k).getEntries().get(n).getX(), k, true); return; }
        throw new IllegalArgumentException("grafikte böyle bir nokta yok");
    }

    /** Where a rotation leaves the view (the needle of a compass). */
    public static float donus(Animation a) {
        try {
            java.lang.reflect.Field f = RotateAnimation.class.getDeclaredField("mToDegrees");
            f.setAccessible(true);
            return f.getFloat(a);
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }

    String menu(Menu m) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < m.size(); i++) s.append(ad0(m.getItem(i).getItemId())).append(' ');
        return s.toString().trim();
    }

    String ad0(int id) {
        try { return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id); } catch (Exception e) { return "?"; }
    }

    public String metinler(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof CompoundButton) return (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + ((TextView) v).getText() + " | ";
        if (v instanceof TextView) return ((TextView) v).getText() + " | ";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(metinler(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    // ---- Arka plan: saat, alarmlar, bildirimler, yayınlar, widget, push, servisler ----

    static long kayma = 0;
    static final java.util.TimeZone asilSaatDilimi = java.util.TimeZone.getDefault();
    final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> servisler = new java.util.LinkedHashMap<>();
    static final java.util.concurrent.ExecutorService arkaIs = java.util.concurrent.Executors.newSingleThreadExecutor();

    boolean arkaplanKomutu(String[] p) throws Exception {
        switch (p[0]) {
            case "alarms": for (String a : alarmlar()) out.println("  " + a); out.println("  saat: " + tarihBicimi().format(new java.util.Date())); return true;
            case "time": saateIlerle(p[1] + " " + p[2]); return true;
            case "location": KonumServisi.konumuKur(Double.parseDouble(p[1]), Double.parseDouble(p[2])); return true;
            case "notifications": for (String b : bildirimler()) out.println("  " + b); return true;
            case "tap-notification": bildirimeDokun(Integer.parseInt(p[1]), true); return true;
            case "swipe-notification": bildirimeDokun(Integer.parseInt(p[1]), false); return true;
            case "broadcast": RuntimeEnvironment.getApplication().sendBroadcast(new Intent(p[1])); arkaPlaniBekle(); return true;
            case "widget": yaz(widgetYerlestir(Integer.parseInt(p[1])), "  "); return true;
            case "push": push(p[1], p.length > 2 ? p[2] : ""); return true;
            case "services": servisleriYaz(); return true;
            case "ringer": android.media.AudioManager ses = (android.media.AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
                out.println("  zil: " + (ses.isStreamMute(android.media.AudioManager.STREAM_RING) ? "sessiz" : "açık") + ", ses " + ses.getStreamVolume(android.media.AudioManager.STREAM_RING) + ", mod " + ses.getRingerMode()); return true;
            case "restart": yenidenBaslat(); return true;
            case "network": if (!p[1].matches("on|off")) return false; ag(p[1].equals("on")); return true;
            default: return false;
        }
    }

    static java.text.SimpleDateFormat tarihBicimi() { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT); }

    /** A device time is the instant the wall time would be in the real time zone. */
    static long cihazZamani(String tarih) throws Exception {
        java.text.SimpleDateFormat f = tarihBicimi();
        f.setTimeZone(asilSaatDilimi);
        return f.parse(tarih).getTime();
    }

    static android.app.AlarmManager alarmYoneticisi() {
        return (android.app.AlarmManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ALARM_SERVICE);
    }

    /** MediaPlayer plays any sound the app gives it (Robolectric needs its length and preparation delay). */
    public static void sesleriTanit() {
        // Every sound reports a length of 30 s and no preparation delay, whatever its real length.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(k -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(30000, 0));
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((m, g) -> calarlar.add(g));
    }

    static final java.util.List<org.robolectric.shadows.ShadowMediaPlayer> calarlar = new java.util.ArrayList<>();

    /** What a playing MediaPlayer was given (the host plays nothing). */
    static String kaynak(org.robolectric.shadows.ShadowMediaPlayer g) {
        try {
            java.lang.reflect.Field f = org.robolectric.shadows.util.DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            return g.getDataSource() == null ? "" + g.getSourceResId() : (String) f.get(g.getDataSource());
        } catch (ReflectiveOperationException e) { return e.toString(); }
    }

    /** The device clock (wall time of the default time zone) as an instant: the real clock plus how far the console moved it. */
    static long cihazSaati() { return System.currentTimeMillis() + kayma; }

    /** Sets the device clock; pending RTC alarms and WorkManager work keep their device times. */
    public static void saatiKur(long cihaz) throws Exception {
        long fark = cihaz - cihazSaati();
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarmYoneticisi()).getScheduledAlarms())
            if (a.operation != null && (a.type == android.app.AlarmManager.RTC || a.type == android.app.AlarmManager.RTC_WAKEUP))
                alarmYoneticisi().set(a.type, a.triggerAtTime - fark, a.operation);
        for (androidx.work.impl.model.WorkSpec w : bekleyenIsler())
            if (w.periodStartTime != 0) veritabanindaIsle(() -> { isler().setPeriodStartTime(w.id, w.periodStartTime - fark); return null; });
        kayma += fark;
        // System.currentTimeMillis stays at the real time. The moved clock shows only through the
        // default time zone, which becomes a fixed-offset zone with the id GMT and no
        // daylight-saving changes. Epoch values that the app computes therefore stay real while
        // its wall times move.
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone(asilSaatDilimi.getOffset(cihaz) + (int) kayma, "GMT"));
    }

    /** Sets the device clock to "yyyy-MM-dd HH:mm" (within about three weeks of the real date). */
    public static void saatiKur(String tarih) throws Exception { saatiKur(cihazZamani(tarih)); }

    /** Moves the clock to "yyyy-MM-dd HH:mm", delivering the wakeup alarms and running the work that fall due on the way, in time order. */
    public static void saateIlerle(String tarih) throws Exception {
        long hedef = cihazZamani(tarih);
        while (true) {
            long en = Long.MAX_VALUE;
            android.app.PendingIntent alarm = null;
            androidx.work.impl.model.WorkSpec is = null;
            for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarmYoneticisi()).getScheduledAlarms())
                if ((a.type == android.app.AlarmManager.RTC_WAKEUP) && a.triggerAtTime < en) { en = a.triggerAtTime; alarm = a.operation; }
            for (androidx.work.impl.model.WorkSpec w : bekleyenIsler())
                if (w.calculateNextRunTime() < en) { en = w.calculateNextRunTime(); is = w; alarm = null; }
            if (en == Long.MAX_VALUE || en + kayma > hedef) break;
            saatiKur(Math.max(en + kayma, cihazSaati()));
            if (alarm != null) alarmCal(alarm); else isiCalistir(is);
        }
        saatiKur(hedef);
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarmYoneticisi()).getScheduledAlarms())
            if (a.type == android.app.AlarmManager.RTC && a.triggerAtTime <= System.currentTimeMillis()) alarmCal(a.operation);
    }

    static void alarmCal(android.app.PendingIntent pi) throws InterruptedException {
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarmYoneticisi()).getScheduledAlarms())
            if (pi.equals(a.operation)) {
                out.println("-- alarm " + tarihBicimi().format(new java.util.Date(a.triggerAtTime)) + " " + hedefi(pi));
                shadowOf(alarmYoneticisi()).fireAlarm(a);
                arkaPlaniBekle();
            }
    }

    /** Lets the AsyncTasks the app started finish and deliver their results on the main thread. */
    public static void arkaPlaniBekle() throws InterruptedException {
        java.util.concurrent.ThreadPoolExecutor havuz = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (havuz.getCompletedTaskCount() < havuz.getTaskCount());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String hedefi(android.app.PendingIntent pi) {
        Intent i = shadowOf(pi).getSavedIntent();
        return (i.getComponent() != null ? i.getComponent().getClassName().substring(i.getComponent().getClassName().lastIndexOf('.') + 1) : "") + (i.getAction() != null ? " " + i.getAction() : "") + " #" + shadowOf(pi).getRequestCode();
    }

    static androidx.work.impl.model.WorkSpecDao isler() {
        return androidx.work.impl.WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication()).getWorkDatabase().workSpecDao();
    }

    /** WorkManager's database may not be used from the main thread. */
    static <T> T veritabanindaIsle(java.util.concurrent.Callable<T> c) throws Exception { return arkaIs.submit(c).get(); }

    static java.util.List<androidx.work.impl.model.WorkSpec> bekleyenIsler() throws Exception {
        return veritabanindaIsle(() -> {
            java.util.List<androidx.work.impl.model.WorkSpec> l = new java.util.ArrayList<>();
            for (String id : isler().getAllUnfinishedWork()) {
                androidx.work.impl.model.WorkSpec w = isler().getWorkSpec(id);
                if (w.state == androidx.work.WorkInfo.State.ENQUEUED) l.add(w);
            }
            return l;
        });
    }

    /** Runs the work as WorkManager does when it falls due, and waits until it has run. */
    static void isiCalistir(androidx.work.impl.model.WorkSpec is) throws Exception {
        androidx.work.impl.model.WorkSpec w = veritabanindaIsle(() -> isler().getWorkSpec(is.id));
        out.println("-- iş " + tarihBicimi().format(new java.util.Date(System.currentTimeMillis())) + " " + w.workerClassName.substring(w.workerClassName.lastIndexOf('.') + 1));
        // Starts the work at once without checking its constraints, such as network, which
        // WorkManager on a phone waits for.
        androidx.work.impl.WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication()).startWork(w.id);
        // A run is waited for at most about 10 s of real time (500 polls of 20 ms) before it is
        // reported unfinished.
        for (int i = 0; i < 500; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            androidx.work.impl.model.WorkSpec s = veritabanindaIsle(() -> isler().getWorkSpec(w.id));
            if ((s.state.isFinished() || s.periodStartTime != w.periodStartTime) && veritabanindaIsle(() -> isler().getRunningWork()).isEmpty()) return;
        }
        out.println("! iş bitmedi: " + w.workerClassName);
    }

    /** The scheduled alarms: device time, target, request code. */
    public static java.util.List<String> alarmlar() {
        java.util.List<String> l = new java.util.ArrayList<>();
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarmYoneticisi()).getScheduledAlarms())
            if (a.operation != null) l.add(tarihBicimi().format(new java.util.Date(a.triggerAtTime)) + " " + hedefi(a.operation));
        java.util.Collections.sort(l);
        return l;
    }

    static android.service.notification.StatusBarNotification[] bildirimListesi() {
        return ((android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getActiveNotifications();
    }

    /** The posted notifications: channel, title, text (and the texts of a custom view). */
    public static java.util.List<String> bildirimler() {
        java.util.List<String> l = new java.util.ArrayList<>();
        for (android.service.notification.StatusBarNotification b : bildirimListesi()) l.add("[" + l.size() + "] " + bildirimMetni(b.getNotification()));
        return l;
    }

    static String bildirimMetni(android.app.Notification n) {
        String s = n.getChannelId() + ": " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT);
        if (n.contentView != null) s += " | " + new CihazKonsolu().metinler(n.contentView.apply(RuntimeEnvironment.getApplication(), null)).trim();
        return s;
    }

    /** Tapping sends the content intent (and clears an auto-cancel notification); swiping sends the delete intent and clears it. */
    public static void bildirimeDokun(int sira, boolean dokun) throws Exception {
        android.service.notification.StatusBarNotification b = bildirimListesi()[sira];
        android.app.Notification n = b.getNotification();
        android.app.PendingIntent pi = dokun ? n.contentIntent : n.deleteIntent;
        if (pi != null) pi.send();
        arkaPlaniBekle(); // what the intent started (a receiver and the tasks it began) settles before the screen is printed
        if (!dokun && (n.flags & android.app.Notification.FLAG_ONGOING_EVENT) != 0) return;
        if (!dokun || (n.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0)
            ((android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE)).cancel(b.getTag(), b.getId());
    }

    /** Places the n-th widget provider of the manifest as the launcher does (bind, ENABLED, UPDATE) and prints its views. */
    public static View widgetYerlestir(int n) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ActivityInfo ai = app.getPackageManager().queryBroadcastReceivers(
                new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), android.content.pm.PackageManager.GET_META_DATA).get(n - 1).activityInfo;
        android.content.res.XmlResourceParser x = ai.loadXmlMetaData(app.getPackageManager(), android.appwidget.AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        while (x.next() != org.xmlpull.v1.XmlPullParser.START_TAG) ;
        int yerlesim = x.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
        Class<? extends android.appwidget.AppWidgetProvider> sinif = Class.forName(ai.name).asSubclass(android.appwidget.AppWidgetProvider.class);
        android.appwidget.AppWidgetManager awm = android.appwidget.AppWidgetManager.getInstance(app);
        int id = shadowOf(awm).createWidget(sinif, yerlesim);
        // Only initialLayout is read from the provider XML. A configure activity that it declares
        // is not started, as a launcher would do before the widget appears.
        for (String eylem : new String[] {android.appwidget.AppWidgetManager.ACTION_APPWIDGET_ENABLED, android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE})
            app.sendBroadcast(new Intent(eylem).setComponent(new android.content.ComponentName(app, sinif)).putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        shadowOf(Looper.getMainLooper()).idle();
        out.println("-- widget " + n + " (" + sinif.getSimpleName() + ")");
        return shadowOf(awm).getViewFor(id);
    }

    /** Delivers a Firebase notification message to the app's messaging service. */
    void push(String baslik, String metin) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String ad = app.getPackageManager().queryIntentServices(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).get(0).serviceInfo.name;
        android.os.Bundle b = new android.os.Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", baslik);
        b.putString("gcm.n.body", metin);
        ((com.google.firebase.messaging.FirebaseMessagingService) Robolectric.buildService(Class.forName(ad).asSubclass(android.app.Service.class)).create().get())
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(b));
    }

    /** Creates and starts the services the app started, destroys those it stopped. */
    boolean servisleriIsle() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent i = shadowOf(app).getNextStartedService();
        if (i != null && i.getComponent() == null) return true; // another app's service (Play Store's review binding): not on this device
        if (i != null) {
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = servisler.get(i.getComponent().getClassName());
            try {
                if (c == null) servisler.put(i.getComponent().getClassName(), c = Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(android.app.Service.class), i).create());
            } catch (ClassNotFoundException e) { throw new RuntimeException(e); }
            // Every start passes start id 1, while Android counts a service's starts upward from
            // 1.
            c.withIntent(i).startCommand(0, 1);
            return true;
        }
        i = shadowOf(app).getNextStoppedService();
        if (i != null && servisler.containsKey(i.getComponent().getClassName())) {
            servisler.remove(i.getComponent().getClassName()).destroy();
            return true;
        }
        return false;
    }

    void servisleriYaz() {
        for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> c : servisler.values()) {
            android.app.Notification n = shadowOf(c.get()).getLastForegroundNotification();
            out.println("  " + c.get().getClass().getName() + (n != null ? " -- " + bildirimMetni(n) : ""));
        }
    }
}
