// Device console: the system's broadcast delivery where Robolectric differs: an explicit broadcast (a component set) reaches only that component.
package cihaz;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContextImpl;

import static org.robolectric.Shadows.shadowOf;

@Implements(className = ShadowContextImpl.CLASS_NAME)
public class CihazYayinlari extends ShadowContextImpl {

    @Implementation
    protected void sendBroadcast(Intent intent) {
        if (intent.getComponent() == null) super.sendBroadcast(intent);
        else bilesene(intent);
    }

    @Implementation
    protected void sendBroadcast(Intent intent, String izin) {
        // Explicit broadcasts ignore izin here, whereas Android delivers only to a receiver
        // holding that permission.
        if (intent.getComponent() == null) super.sendBroadcast(intent, izin);
        else bilesene(intent);
    }

    /** The manifest receiver the intent names gets it on the main thread; the others with the same action do not. */
    static void bilesene(Intent intent) {
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
            if (w.broadcastReceiver.getClass().getName().equals(intent.getComponent().getClassName())) {
                new Handler(Looper.getMainLooper()).post(() -> w.broadcastReceiver.onReceive(w.context, new Intent(intent)));
                return;
            }
    }
}
