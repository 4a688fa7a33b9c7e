/*
 * Saves a fix into the cache that GeolocationCacheHolder returns and reads it back. It then checks
 * that saving null clears the fix, and that a fix older than LocationCache.maxAgeMillis reads back
 * as null.
 */
package app.geolocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationCacheTest {

    @Test
    public void savedFixReadsBackUntilClearedOrStale() {
        Context context = RuntimeEnvironment.getApplication();
        GeolocationCache cache = GeolocationCacheHolder.getCache(context);
        LocationInfo fix = new LocationInfo(new Date(), 12.5f, 55.75, 37.62, "gps");

        cache.saveLocation(fix);
        // The read-back is compared by equality, not identity.
        assertEquals(fix, cache.getLastLocation());

        cache.saveLocation(null);
        assertNull(cache.getLastLocation());

        // older than one hour fifteen minutes
        cache.saveLocation(new LocationInfo(new Date(System.currentTimeMillis() - LocationCache.maxAgeMillis - 1000L),
                12.5f, 55.75, 37.62, "gps"));
        assertNull(cache.getLastLocation());
    }
}
