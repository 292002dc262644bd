/*
 * Drives the imsak reminder flow end to end on a simulated device. CihazKonsolu sets and advances
 * the clock, reports queued alarms as "date time receiver #code" entries, and lists posted
 * notifications. Each test saves a reminder from HatirlatmaAyarlariActivity, checks the alarm it
 * queued, then moves the clock past that alarm. It then checks the notification, the sound, the
 * volume or the next alarm. The assertions fix the timing: an at-time reminder fires one minute
 * before imsak, and a before-time reminder fires one minute before imsak minus the entered
 * minutes.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import cihaz.CihazKonsolu;

@RunWith(RobolectricTestRunner.class)
public class HatirlatmaAlarmlariTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private String bugun, yarin;

    /** Device clock at today 03:00; today's imsak 05:30, tomorrow's 05:31. */
    @Before
    public void hazirla() throws Exception {
        CihazKonsolu.saglayicilariBaslat();
        CihazKonsolu.sesleriTanit();
        ShadowSettings.setCanDrawOverlays(true);
        // yarin is one calendar day after the second Calendar instance. add() rolls the month as
        // well, so the last day of a month is followed by the 1st.
        Calendar c = Calendar.getInstance();
        bugun = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        CihazKonsolu.saatiKur(bugun + " 03:00");
        c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        yarin = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        // The two rows have different imsak times, so a test can tell whether a reschedule reads
        // tomorrow's row (05:31) or reuses today's time (05:30).
        vakitEkle(bugun, "05:30");
        vakitEkle(yarin, "05:31");
    }

    private void vakitEkle(String gun, String imsak) throws Exception {
        // Reformats the year-month-day string into the day-month-year form passed to
        // namazVaktiEkle.
        String tarih = new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(gun));
        // Only imsak varies between rows. The other five times, the location fields and the
        // trailing empty string are identical for every day.
        new NamazVaktiDAO().namazVaktiEkle(new NamazVaktiVeritabani(context), tarih, imsak, "07:00", "12:30", "15:30", "18:00", "19:30",
                "Türkiye", "ANKARA", "ÇANKAYA", "");
    }

    /**
     * Each call builds a new settings activity through the full lifecycle. A test that needs the
     * same screen keeps the returned instance.
     */
    private HatirlatmaAyarlariActivity ekran() {
        return Robolectric.buildActivity(HatirlatmaAyarlariActivity.class).setup().get();
    }

    @Test
    public void vaktindeHatirlatmaBugunKurulurCalarYarinaKurulur() throws Exception {
        ekran().findViewById(R.id.imgAlarmKaydetVImsak).performClick();
        // The clock reads 03:00, so imsak 05:30 gives an alarm at 05:29 today under request code
        // 0.
        assertEquals("[" + bugun + " 05:29 ImsakReceiverVaktinde #0]", CihazKonsolu.alarmlar().toString());

        // Reaching 05:30 fires the queued alarm. The notification, the playing player and the
        // replacement alarm are all checked after this single step.
        CihazKonsolu.saateIlerle(bugun + " 05:30");

        assertEquals("[[0] imsaktime: Prayer Agenda | " + context.getString(R.string.h_alarm_imsak_vakitgeldi) + "]", CihazKonsolu.bildirimler().toString());
        assertTrue(MediaPlayerBildirim.imsakVaktindeMediaplayer.isPlaying());
        // The replacement comes from tomorrow's row: 05:31 minus one minute is 05:30. It takes the
        // place of today's entry, leaving one alarm in the list.
        assertEquals("[" + yarin + " 05:30 ImsakReceiverVaktinde #0]", CihazKonsolu.alarmlar().toString());
    }

    @Test
    public void bildirimeDokununcaSesSeviyesiDonerSesDurur() throws Exception {
        AudioManager ses = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Music volume starts at 3 and reads 9 while the reminder plays. Touching the notification
        // must bring back the earlier 3 and remove the notification.
        ses.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        ekran().findViewById(R.id.imgAlarmKaydetVImsak).performClick();
        CihazKonsolu.saateIlerle(bugun + " 05:30");
        assertEquals(9, ses.getStreamVolume(AudioManager.STREAM_MUSIC));

        CihazKonsolu.bildirimeDokun(0, false);
        // Draining the looper lets any work queued by the notification tap finish before volume
        // and notifications are checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(3, ses.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(0, CihazKonsolu.bildirimler().size());
    }

    @Test
    public void vaktindenOnceHatirlatmaGirilenDakikaKadarErkendir() throws Exception {
        HatirlatmaAyarlariActivity ekran = ekran();
        ((android.widget.NumberPicker) ekran.findViewById(R.id.etxtAlarmVOImsakgir)).setValue(20);
        ((android.widget.Spinner) ekran.findViewById(R.id.spinnerAlarmSesiImsakVO)).setSelection(5);
        // With 20 minutes entered, 05:30 − 20 is 05:10, and one more minute earlier gives 05:09
        // under code 1. Spinner position 5 is the choice checked below as R.raw.updown.
        ekran.findViewById(R.id.imgAlarmKaydetVOImsak).performClick();
        assertEquals("[" + bugun + " 05:09 ImsakReceiverVO #1]", CihazKonsolu.alarmlar().toString());

        CihazKonsolu.saateIlerle(bugun + " 05:10");
        assertEquals(R.raw.updown, org.robolectric.Shadows.shadowOf(MediaPlayerBildirim.imsakVaktindeMediaplayer).getSourceResId());
    }

    @Test
    public void kapaliHatirlatmaBildirimGondermez() throws Exception {
        HatirlatmaAyarlariActivity ekran = ekran();
        ekran.findViewById(R.id.imgAlarmKaydetVImsak).performClick();
        android.widget.CompoundButton anahtar = ekran.findViewById(R.id.switchVaktindeImsakHatirlatma);
        // The switch is turned on and then off after saving. The final off state is what must keep
        // a notification from appearing at 05:30.
        anahtar.setChecked(true);
        anahtar.setChecked(false);

        CihazKonsolu.saateIlerle(bugun + " 05:30");

        assertEquals(0, CihazKonsolu.bildirimler().size());
    }

    @Test
    public void gecmisVakitYarinaKurulur() throws Exception {
        // At 06:00 today's 05:30 has already passed. The expected 05:29 tomorrow is today's time
        // minus one minute moved ahead a day, not tomorrow's 05:31 row. The reschedule after
        // firing does read tomorrow's row.
        CihazKonsolu.saatiKur(bugun + " 06:00");
        ekran().findViewById(R.id.imgAlarmKaydetVImsak).performClick();
        assertEquals("[" + yarin + " 05:29 ImsakReceiverVaktinde #0]", CihazKonsolu.alarmlar().toString());
    }

    @Test
    public void vaktindenOnceHatirlatmaErtesiGunErkeneKayanVaktinDakikaKadarOncesineKurulur() throws Exception {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 2);
        String obur = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        // A third day with imsak 05:29, two minutes earlier than tomorrow's, checks that the
        // rescheduled before-time alarm follows the new day's own time.
        vakitEkle(obur, "05:29");
        CihazKonsolu.saatiKur(yarin + " 03:00");
        HatirlatmaAyarlariActivity ekran = ekran();
        ((android.widget.NumberPicker) ekran.findViewById(R.id.etxtAlarmVOImsakgir)).setValue(1);
        ekran.findViewById(R.id.imgAlarmKaydetVOImsak).performClick();
        // The clock is at tomorrow 03:00 with 1 minute entered: 05:31 − 1 is 05:30, and one more
        // minute earlier gives 05:29.
        assertEquals("[" + yarin + " 05:29 ImsakReceiverVO #1]", CihazKonsolu.alarmlar().toString());

        CihazKonsolu.saateIlerle(yarin + " 05:30");

        // After the alarm fires, the day after tomorrow's 05:29 minus the entered minute minus one
        // more gives 05:27.
        assertEquals("[" + obur + " 05:27 ImsakReceiverVO #1]", CihazKonsolu.alarmlar().toString());
    }
}
