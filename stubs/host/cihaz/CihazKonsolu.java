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
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;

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
public class CihazKonsolu {

    static final PrintStream out = System.out;
    final Deque<ActivityController<? extends Activity>> yigin = new ArrayDeque<>();
    int gosterilenToast = 0;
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
        android.content.pm.PackageInfo paket = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
        if (paket.providers != null)
            for (android.content.pm.ProviderInfo p : paket.providers)
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
    }

    @Test
    public void calis() throws Exception {
        saglayicilariBaslat();
        for (int t : new int[]{Sensor.TYPE_ORIENTATION, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD})
            shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(t));
        Intent baslat = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ac(baslat);
        ilerle();
        ekran();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String satir;
        while ((satir = in.readLine()) != null) {
            String[] p = satir.trim().split("\\s+", 3);
            if (p[0].isEmpty()) continue;
            try {
                if (p[0].equals("quit")) break;
                if (!komut(p)) out.println("? komutlar: screen, tap <id> [satır [id]], type <id> <metin>, pick <spinner|sayı|tarih id> <satır|sayı|yyyy-aa-gg>, scroll <listId> <satır>, nav <menuId>, back, allow, deny, wait <saniye>, grant <izin>, sensor <tür> <x> <y> <z>, quit");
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
                if (p.length > 2) satiraDokun(v, p[2].split("\\s+")); else v.performClick();
                return true;
            case "type":
                ((EditText) bul(p[1])).setText(p.length > 2 ? p[2] : "");
                return true;
            case "pick":
                String[] g = p[2].split("-");
                if (bul(p[1]) instanceof DatePicker) ((DatePicker) bul(p[1])).updateDate(Integer.parseInt(g[0]), Integer.parseInt(g[1]) - 1, Integer.parseInt(g[2]));
                else if (bul(p[1]) instanceof NumberPicker) ((NumberPicker) bul(p[1])).setValue(Integer.parseInt(p[2]));
                else ((Spinner) bul(p[1])).setSelection(Integer.parseInt(p[2]));
                return true;
            case "scroll":
                if (bul(p[1]) instanceof RecyclerView) ((RecyclerView) bul(p[1])).scrollToPosition(Integer.parseInt(p[2]));
                else ((AdapterView<?>) bul(p[1])).setSelection(Integer.parseInt(p[2]));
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
            default: return false;
        }
    }

    /** The phone's permissions: runtime ones, and the overlay setting behind SYSTEM_ALERT_WINDOW. */
    void izinVer(String ad) {
        String izin = ad.contains(".") ? ad : "android.permission." + ad;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(izin);
        if (izin.endsWith("SYSTEM_ALERT_WINDOW")) ShadowSettings.setCanDrawOverlays(true);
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
        java.util.Arrays.fill(sonuc, izin ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (izin) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(istek.requestedPermissions);
        ust().onRequestPermissionsResult(istek.requestCode, istek.requestedPermissions, sonuc);
    }

    void ac(Intent intent) throws Exception {
        Class<? extends Activity> sinif = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!yigin.isEmpty()) yigin.peek().pause().stop();
        yigin.push(Robolectric.buildActivity(sinif, intent).setup());
    }

    /** Runs what is due on the main looper, opens the activities the app started and drops the finished ones. */
    void ilerle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent sonraki = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (sonraki != null && sonraki.getComponent() != null) { ac(sonraki); continue; }
            if (!yigin.isEmpty() && ust().isFinishing()) {
                yigin.pop().pause().stop().destroy();
                if (!yigin.isEmpty()) yigin.peek().restart().resume();
                continue;
            }
            break;
        }
    }

    Activity ust() { return yigin.peek().get(); }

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
        View v = kok().findViewById(kimlik(ad));
        if (v == null) throw new IllegalArgumentException("ekranda yok: " + ad);
        return v;
    }

    void satiraDokun(View liste, String[] s) {
        int satir = Integer.parseInt(s[0]);
        if (liste instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) liste;
            a.performItemClick(a.getChildAt(satir - a.getFirstVisiblePosition()), satir, a.getItemIdAtPosition(satir));
            return;
        }
        RecyclerView r = (RecyclerView) liste;
        r.scrollToPosition(satir);
        shadowOf(Looper.getMainLooper()).idle();
        View oge = r.getLayoutManager().findViewByPosition(satir);
        View tik = s.length > 1 ? oge.findViewById(kimlik(s[1])) : tiklanir(oge);
        (tik != null ? tik : oge).performClick();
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
        org.robolectric.shadows.ShadowActivity.PermissionsRequest istek = shadowOf(ust()).getLastRequestedPermission();
        if (istek != null && istek != yanitlananIzin)
            out.println("-- izin isteği: " + String.join(", ", istek.requestedPermissions) + " (allow / deny)");
        if (ShadowToast.shownToastCount() > gosterilenToast) {
            gosterilenToast = ShadowToast.shownToastCount();
            out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
        out.println("==");
    }

    void yaz(View v, String girinti) {
        if (v.getVisibility() != View.VISIBLE) return;
        String ad = ad(v);
        if (ad != null) out.println(girinti + ad + " (" + v.getClass().getSimpleName() + ")" + durum(v));
        if (v instanceof RecyclerView || v instanceof AdapterView && !(v instanceof Spinner)) {
            ViewGroup g = (ViewGroup) v;
            java.util.Set<Integer> renkler = new java.util.HashSet<>();
            for (int i = 0; i < g.getChildCount(); i++) renkler.add(yaziRengi(g.getChildAt(i)));
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                int no = v instanceof RecyclerView ? ((RecyclerView) v).getChildAdapterPosition(c) : ((AdapterView<?>) v).getFirstVisiblePosition() + i;
                out.println(girinti + "  [" + no + "] " + (renkler.size() > 1 ? String.format("(#%06x) ", yaziRengi(c) & 0xffffff) : "") + metinler(c).trim());
            }
            return;
        }
        if (v instanceof ViewGroup && !(v instanceof Spinner))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                // a ViewPager keeps its neighbour pages laid out off screen: only the page shown counts
                if (!(v instanceof androidx.viewpager.widget.ViewPager) || c.getLeft() == v.getScrollX()) yaz(c, girinti);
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
        if (v instanceof ProgressBar) return " " + ((ProgressBar) v).getProgress() + "/" + ((ProgressBar) v).getMax();
        if (v instanceof NavigationView) return " menü: " + menu(((NavigationView) v).getMenu());
        if (v instanceof NavigationBarView) return " menü: " + menu(((NavigationBarView) v).getMenu());
        return "";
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

    String metinler(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof CompoundButton) return (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + ((TextView) v).getText() + " | ";
        if (v instanceof TextView) return ((TextView) v).getText() + " | ";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(metinler(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
