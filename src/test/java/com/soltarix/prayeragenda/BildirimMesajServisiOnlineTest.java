/*
 * Checks that an incoming push message with a title and a body becomes a notification, and that
 * tapping that notification opens the modern main screen. The messaging service is built and
 * created under Robolectric. It is then given a RemoteMessage made from a Bundle that holds the
 * gcm.n notification keys.
 */
package com.soltarix.prayeragenda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cihaz.CihazKonsolu;

@RunWith(RobolectricTestRunner.class)
public class BildirimMesajServisiOnlineTest {

    @Test
    public void pushMesajiAnaEkraniAcanBildirimOlur() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle mesaj = new Bundle();
        // This key marks the Bundle as a notification message, so the title and body keys below
        // are read as its contents.
        mesaj.putString("gcm.n.e", "1");
        mesaj.putString("gcm.n.title", "Cuma");
        mesaj.putString("gcm.n.body", "Hayırlı cumalar");
        Robolectric.buildService(BildirimMesajServisiOnline.class).create().get().onMessageReceived(new RemoteMessage(mesaj));

        // Expects exactly one notification, at index 0, on the channel shown, with the title and
        // body joined by " | ".
        assertEquals("[[0] fcm_fallback_notification_channel: Cuma | Hayırlı cumalar]", CihazKonsolu.bildirimler().toString());
        CihazKonsolu.bildirimeDokun(0, true);
        // The started activity is read from the application's shadow, because the tap does not
        // start it from any activity under test.
        assertEquals(ModernMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
