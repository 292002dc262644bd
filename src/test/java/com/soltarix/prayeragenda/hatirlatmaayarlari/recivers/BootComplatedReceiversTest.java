/*
 * Robolectric tests for what happens after a reboot: reminder alarms and the phone-silencing
 * feature are set again from stored prayer times. hazirla stores two days of times and keeps their
 * date strings in bugun and yarin. yenidenBaslat clears all alarms, sets the clock on today's
 * date, broadcasts BOOT_COMPLETED and idles the main looper. Assertions read the
 * CihazKonsolu.alarmlar() entries, each formatted as date, time, receiver name and a # number, and
 * move the clock with saateIlerle so that due alarms run.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.recivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.SunucuTesti;
import com.soltarix.prayeragenda.hatirlatmaayarlari.HatirlatmaAyarlariActivity;
import com.soltarix.prayeragenda.hatirlatmaayarlari.workers_periodic.SessizeAlPeriodicWorker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;
import java.util.UUID;

import cihaz.CihazKonsolu;

@RunWith(RobolectricTestRunner.class)
public class BootComplatedReceiversTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private String bugun, yarin;

    @Before
    public void hazirla() throws Exception {
        // gunler[0] and gunler[1] are the dates used to build every expected alarm string.
        String[] gunler = SunucuTesti.vakitleriKaydet("03:00", 2);
        bugun = gunler[0];
        yarin = gunler[1];
    }

    private void yenidenBaslat(String saat) throws Exception {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancelAll();
        CihazKonsolu.saatiKur(bugun + " " + saat);
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper delivers the broadcast to the receivers before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void acilistaHatirlatmalarSonrakiVakteKurulur() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        HatirlatmaAyarlariActivity ekran = Robolectric.buildActivity(HatirlatmaAyarlariActivity.class).setup().get();
        ekran.findViewById(R.id.imgAlarmKaydetVImsak).performClick();
        ekran.findViewById(R.id.imgAlarmKaydetVOgle).performClick();
        ((android.widget.NumberPicker) ekran.findViewById(R.id.etxtAlarmVOImsakgir)).setValue(20);
        ekran.findViewById(R.id.imgAlarmKaydetVOImsak).performClick();

        yenidenBaslat("09:00");

        // At 09:00 today's imsak has passed, so both imsak alarms are expected tomorrow while the
        // öğle alarm and the 12:00 daily-content alarm stay today.
        assertEquals("[" + bugun + " 12:00 GununIcerigiReceiver #20, " + bugun + " 12:29 OgleReceiverVaktinde #4, " + yarin + " 05:09 ImsakReceiverVO #1, " + yarin + " 05:29 ImsakReceiverVaktinde #0]",
                CihazKonsolu.alarmlar().toString());
    }

    @Test
    public void namazVaktindeTelefonSessizeAlinirYarimSaatSonraAcilir() throws Exception {
        context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE).edit().putBoolean("telefonu_sessize_al", true).commit();
        AudioManager ses = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // At 13:00 the next silencing time is 15:30, the same one the daily worker test expects.
        yenidenBaslat("13:00");

        // 15:31 is one minute after that silencing time, so the mute alarm has run by now.
        CihazKonsolu.saateIlerle(bugun + " 15:31");
        assertTrue(ses.isStreamMute(AudioManager.STREAM_RING));

        // 16:05 is 35 minutes after 15:30, past the half hour, so the unmute has run and the next
        // silence, at 18:00, is already set.
        CihazKonsolu.saateIlerle(bugun + " 16:05");
        assertFalse(ses.isStreamMute(AudioManager.STREAM_RING));
        assertTrue(CihazKonsolu.alarmlar().contains(bugun + " 18:00 SessizeAlReceiver #13"));
    }

    /** Sessize almayı her gün yeniden kuran iş gündüz çalışırsa sıradaki vakti (13:00'te ikindi) kurar. */
    @Test
    public void gunlukSessizlikIsiSiradakiVaktiKurar() throws Exception {
        context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE).edit().putBoolean("telefonu_sessize_al", true).commit();
        CihazKonsolu.saatiKur(bugun + " 13:00");
        // The worker is built directly with a synchronous executor (Runnable::run), and doWork
        // runs on the test thread without WorkManager scheduling it.
        new SessizeAlPeriodicWorker(context, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null)).doWork();
        assertTrue(CihazKonsolu.alarmlar().contains(bugun + " 15:30 SessizeAlReceiver #13"));
    }

    @Test
    public void imsakGunesArasiAcilistaOgleSessizligiKurulurTitresimeDonulur() throws Exception {
        context.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE).edit().putBoolean("telefonu_sessize_al", true).commit();
        AudioManager ses = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Volume 3 and vibrate mode are set before the reboot so the test can check that both are
        // restored after the silence, not only unmuted.
        ses.setStreamVolume(AudioManager.STREAM_RING, 3, 0);
        ses.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        // At 06:00, between imsak and sunrise, the first silencing set is öğle's at 12:30.
        yenidenBaslat("06:00");
        assertTrue(CihazKonsolu.alarmlar().contains(bugun + " 12:30 SessizeAlReceiver #13"));

        CihazKonsolu.saateIlerle(bugun + " 12:31");
        assertTrue(ses.isStreamMute(AudioManager.STREAM_RING));

        // By 13:05 the silence that began at 12:30 is over, so the earlier ringer mode and ring
        // volume must both be back.
        CihazKonsolu.saateIlerle(bugun + " 13:05");
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, ses.getRingerMode());
        assertEquals(3, ses.getStreamVolume(AudioManager.STREAM_RING));
    }
}
