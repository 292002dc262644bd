// Stand-in for Google Play services' fused location provider on the host (Robolectric has no Play services): answers with the host's location.
package cihaz;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@Implements(value = FusedLocationProviderClient.class, isInAndroidSdk = false)
public class KonumServisi {

    /** The phone's position; null until the console's location command (or a test) sets one. */
    public static Location konum;

    /** The callbacks waiting for updates, with the looper each asked to be called on. */
    static final Map<LocationCallback, Looper> bekleyenler = new LinkedHashMap<>();

    /** The console's location command: the phone is now at this position; the waiting callbacks hear of it. */
    public static void konumuKur(double enlem, double boylam) {
        konum = new Location("fused");
        konum.setLatitude(enlem);
        konum.setLongitude(boylam);
        konum.setTime(System.currentTimeMillis());
        new LinkedHashMap<>(bekleyenler).forEach(KonumServisi::bildir);
    }

    static void bildir(LocationCallback geriCagri, Looper looper) {
        Location l = konum;
        new Handler(looper).post(() -> geriCagri.onLocationResult(LocationResult.create(Collections.singletonList(l))));
    }

    @Implementation
    protected Task<Location> getLastLocation() {
        return Tasks.forResult(konum);
    }

    /**
     * The request's interval and priority are ignored: updates come only when konumuKur sets a
     * position, unlike the real client.
     */
    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest istek, LocationCallback geriCagri, Looper looper) {
        bekleyenler.put(geriCagri, looper);
        if (konum != null) bildir(geriCagri, looper);
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeLocationUpdates(LocationCallback geriCagri) {
        bekleyenler.remove(geriCagri);
        return Tasks.forResult(null);
    }
}
