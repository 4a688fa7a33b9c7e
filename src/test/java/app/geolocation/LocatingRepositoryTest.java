/*
 * Gives the shadow LocationManager a last known fix for both the network and GPS providers and
 * checks what LocatingRepository.detectLocation returns. With the permissions granted and the
 * constructor's supplier returning true, the result is the fix with the later time, carrying its
 * coordinates, time and provider name. With the supplier returning false, the result is null even
 * though both fixes exist.
 */
package app.geolocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The geolocation updater's source: the newest last known fix, and nothing without permission. */
@RunWith(RobolectricTestRunner.class)
public class LocatingRepositoryTest {

    /**
     * Accuracy is fixed at 25; only the provider, position and time differ between the two fixes.
     */
    private static Location fix(String provider, double lat, double lon, long time) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(25f);
        location.setTime(time);
        return location;
    }

    private static LocationInfo detect(LocatingRepository repository) throws InterruptedException {
        // runBlocking runs the suspending call on the test thread and returns its value.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.detectLocation(cont));
    }

    @Test
    public void detectsTheNewestFixOfGpsAndNetworkOnlyWithPermission() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // The network fix is older, 1000 ms against 2000 ms, so the gps fix must win.
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix("network", 55.0, 37.0, 1_000L));
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix("gps", 55.75, 37.62, 2_000L));

        LocationInfo info = detect(new LocatingRepository(app, () -> true));
        assertEquals(55.75, info.latitude, 1e-9);
        assertEquals(37.62, info.longitude, 1e-9);
        // date holds the winning fix's time in milliseconds.
        assertEquals(2_000L, info.date.getTime());
        // extra carries the winning fix's provider name.
        assertEquals("gps", info.extra);

        // The system permissions are still granted here; only the supplier's false makes the
        // result null.
        assertNull(detect(new LocatingRepository(app, () -> false)));
    }
}
