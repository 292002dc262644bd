/*
 * Exercises HatirlatmaAyarlariActivity's settings directly. It covers choosing and previewing a
 * built-in sound, picking a sound file through the bottom sheet and an activity result, and
 * restoring those choices in a fresh activity. It also covers before-time alarms that cross
 * midnight or move to the next day, and a permission request before a listed file is played.
 * Choices are verified through the hatirlatma_ayari preferences, and scheduling through
 * CihazKonsolu's alarm list filled by the save buttons.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import cihaz.CihazKonsolu;

@RunWith(RobolectricTestRunner.class)
public class HatirlatmaAyarlariActivityTest {

    /**
     * Taken from the real date when the test object is created, before any simulated clock is set.
     * It is then reused as the date prefix for saatiKur.
     */
    final String bugun = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    final SharedPreferences ayar = RuntimeEnvironment.getApplication().getSharedPreferences("hatirlatma_ayari", 0);

    @Before
    public void hazirla() throws Exception {
        CihazKonsolu.saglayicilariBaslat();
        CihazKonsolu.sesleriTanit();
        ShadowSettings.setCanDrawOverlays(true);
        // Storage and the write permission are prepared for every test. The read permission in the
        // last test is still requested and granted inside that test.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void saatiGeriAl() { TimeZone.setDefault(null); }

    /**
     * Sets the clock, stores a row for Utils.today() with the given imsak, then builds the screen.
     * Each test therefore starts from a chosen time and imsak.
     */
    HatirlatmaAyarlariActivity ekran(String saat, String imsak) throws Exception {
        CihazKonsolu.saatiKur(bugun + " " + saat);
        new NamazVaktiDAO().namazVaktiEkle(new NamazVaktiVeritabani(RuntimeEnvironment.getApplication()), Utils.today(),
                imsak, "07:00", "12:30", "15:30", "18:00", "19:30", "Türkiye", "ANKARA", "ÇANKAYA", "");
        return Robolectric.buildActivity(HatirlatmaAyarlariActivity.class).setup().get();
    }

    @Test
    public void sesSecimiDinlemeVeKendiSesDosyasiKaydedilir() throws Exception {
        HatirlatmaAyarlariActivity ekran = ekran("03:00", "05:30");
        // The at-time switch is turned on before the sound is chosen. imsakSeciliMi is expected
        // true after the save below.
        ekran.findViewById(R.id.switchVaktindeImsakHatirlatma).performClick();
        ((Spinner) ekran.findViewById(R.id.spinnerAlarmSesiImsakVImsak)).setSelection(3);
        ekran.findViewById(R.id.imgAlarmOynatVImsak).performClick();
        // The preview player is a private field of the activity. Reflection is how the test
        // confirms the preview actually started.
        java.lang.reflect.Field oynatici = HatirlatmaAyarlariActivity.class.getDeclaredField("imsakVaktindeMediaplayer");
        oynatici.setAccessible(true);
        assertTrue(((MediaPlayer) oynatici.get(ekran)).isPlaying());
        // Saving stores the switch state and spinner position 3 in hatirlatma_ayari.
        ekran.findViewById(R.id.imgAlarmKaydetVImsak).performClick();
        assertTrue(ayar.getBoolean("imsakSeciliMi", false));
        assertEquals(3, ayar.getInt("imsakVaktindeSesKaydi", 0));

        ekran.findViewById(R.id.switchVOImsakHatirlatma).performClick();
        ekran.findViewById(R.id.checkboxAlarmSesiVOImsak).performClick();
        // Opens the bottom sheet dialog. Its add button then starts an activity for result, which
        // is answered below.
        ekran.findViewById(R.id.imgAlarmDosyadanVOImsak).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imgSesEkleBotsheetSes).performClick();
        // A three-byte temporary file is enough, because only its name is compared later.
        File mp3 = File.createTempFile("ezan", ".mp3");
        Files.write(mp3.toPath(), new byte[]{1, 2, 3});
        // Returns the file's URI as the result of the pending request, closing the
        // startActivityForResult round trip.
        shadowOf(ekran).receiveResult(shadowOf(ekran).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mp3)));
        // Draining the looper lets the sheet's list include the added file before row 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sesler = ShadowDialog.getLatestDialog().findViewById(R.id.recviewBotsheetSes);
        // Confirming row 0 stores the file name under imsakVOSesAdiDosyadan and sets the checkbox
        // flag.
        sesler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgSestamamCardBottomSheetSes).performClick();
        assertTrue(ayar.getBoolean("checkboximsakSecilimiVo", false));
        assertEquals(mp3.getName(), ayar.getString("imsakVOSesAdiDosyadan", ""));

        // A new activity must restore the file name label and spinner position 3 from the saved
        // preferences alone.
        ekran = Robolectric.buildActivity(HatirlatmaAyarlariActivity.class).setup().get();
        assertEquals(mp3.getName(), ((TextView) ekran.findViewById(R.id.txtAlarmSesAdiImsakVO)).getText().toString());
        assertEquals(3, ((Spinner) ekran.findViewById(R.id.spinnerAlarmSesiImsakVImsak)).getSelectedItemPosition());
    }

    @Test
    public void vaktindenOnceHatirlatmaGeceYarisiniAsar() throws Exception {
        // Clock 20:00, imsak 00:10, 30 minutes entered: 00:10 − 30 is 23:40, and one minute
        // earlier is 23:39. It is expected on the same date as the clock, not the next day.
        HatirlatmaAyarlariActivity ekran = ekran("20:00", "00:10");
        ((NumberPicker) ekran.findViewById(R.id.etxtAlarmVOImsakgir)).setValue(30);
        ekran.findViewById(R.id.imgAlarmKaydetVOImsak).performClick();
        assertEquals(30, ayar.getInt("imsakGirilenDk", 0));
        assertEquals("[" + bugun + " 23:39 ImsakReceiverVO #1]", CihazKonsolu.alarmlar().toString());
    }

    @Test
    public void vakitGectiyseVaktindenOnceHatirlatmaYarinErkendir() throws Exception {
        HatirlatmaAyarlariActivity ekran = ekran("20:00", "05:30");
        ((NumberPicker) ekran.findViewById(R.id.etxtAlarmVOImsakgir)).setValue(20);
        ekran.findViewById(R.id.imgAlarmKaydetVOImsak).performClick();
        // At 20:00 the 05:30 imsak has passed, and 05:30 − 20 − 1 gives 05:09. Only the time part
        // is asserted; the date is not checked.
        assertTrue(CihazKonsolu.alarmlar().get(0).endsWith(" 05:09 ImsakReceiverVO #1"));
    }

    @Test
    public void sesListesindeDinlemekIcinOkumaIzniVerilir() throws Exception {
        HatirlatmaAyarlariActivity ekran = ekran("03:00", "05:30");
        // The file is placed under the app's files/sounds directory, which is where it must appear
        // as row 0 of the bottom sheet list.
        File sesler = new File(ekran.getFilesDir(), "sounds");
        sesler.mkdirs();
        Files.write(new File(sesler, "ezan.mp3").toPath(), new byte[]{1, 2, 3});
        ekran.findViewById(R.id.switchVOImsakHatirlatma).performClick();
        ekran.findViewById(R.id.checkboxAlarmSesiVOImsak).performClick();
        ekran.findViewById(R.id.imgAlarmDosyadanVOImsak).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView liste = ShadowDialog.getLatestDialog().findViewById(R.id.recviewBotsheetSes);
        // Pressing play on a listed file raises a permission request, which the test then answers
        // by hand.
        liste.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgOynatCardBottomSheetSes).performClick();

        ShadowActivity.PermissionsRequest istek = shadowOf(ekran).getLastRequestedPermission();
        // 41 is the request code this request carries. Calling onRequestPermissionsResult with it
        // and a granted result must lead to the granted toast.
        assertEquals(41, istek.requestCode);
        // The grant is also recorded on the application, so a permission check inside the callback
        // agrees with the result array passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(istek.requestedPermissions);
        ekran.onRequestPermissionsResult(istek.requestCode, istek.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(ekran.getString(R.string.permission_granted), ShadowToast.getTextOfLatestToast());
    }
}
