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

@Implements(value = FusedLocationProviderClient.class, isInAndroidSdk = false)
public class KonumServisi {

    /** The phone's position; null until the console's location command (or a test) sets one. */
    public static Location konum;

    @Implementation
    protected Task<Location> getLastLocation() {
        return Tasks.forResult(konum);
    }

    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest istek, LocationCallback geriCagri, Looper looper) {
        if (konum != null) new Handler(looper).post(() -> geriCagri.onLocationResult(LocationResult.create(Collections.singletonList(konum))));
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeLocationUpdates(LocationCallback geriCagri) {
        return Tasks.forResult(null);
    }
}
