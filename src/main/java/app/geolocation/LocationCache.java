/*
 * Persists one LocationInfo in SharedPreferences as five keys and reads it back only if every key
 * is present, valid and recent. getLastLocation returns null as soon as any field is absent or out
 * of range, or when the fix is older than maxAgeMillis. saveLocation writes all fields together,
 * or removes every key when given null, and commits asynchronously with apply.
 */
package app.geolocation;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class LocationCache implements GeolocationCache {
    public final SharedPreferences prefs;
    /**
     * One hour plus fifteen minutes: 3,600,000 + 900,000 = 4,500,000 ms.
     */
    public static final long maxAgeMillis = TimeUnit.HOURS.toMillis(1) + TimeUnit.MINUTES.toMillis(15);
    private static final String KEY_TIME = "location_time";
    private static final String KEY_ACCURACY = "location_accuracy";
    private static final String KEY_LATITUDE = "location_latitude";
    private static final String KEY_LONGITUDE = "location_longitude";
    private static final String KEY_TYPE = "location_extra";
    private static final String[] ALL_KEYS = {KEY_TIME, KEY_ACCURACY, KEY_LATITUDE, KEY_LONGITUDE, KEY_TYPE};

    public LocationCache(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    @Override // app.geolocation.GeolocationCache
    public LocationInfo getLastLocation() {
        Long lValueOf = Long.valueOf(this.prefs.getLong(KEY_TIME, -1L));
        // The -1 default, and any other non-positive time, means no saved fix.
        if (lValueOf.longValue() <= 0) {
            lValueOf = null;
        }
        if (lValueOf == null) {
            return null;
        }
        long jLongValue = lValueOf.longValue();
        Date date = new Date(jLongValue);
        Float f2 = Float.valueOf(this.prefs.getFloat(KEY_ACCURACY, -1.0f));
        // Accuracy must be positive, so a stored accuracy of exactly 0 reads back as no fix.
        if (f2.floatValue() <= 0.0f) {
            f2 = null;
        }
        if (f2 == null) {
            return null;
        }
        float fFloatValue = f2.floatValue();
        // SharedPreferences has no double type, so doubles are stored as raw long bits and
        // converted back here.
        Double latitude = Double.valueOf(Double.longBitsToDouble(this.prefs.getLong(KEY_LATITUDE, Double.doubleToRawLongBits(-1.0d))));
        double latitudeValue = latitude.doubleValue();
        if (!(-180.0d <= latitudeValue && latitudeValue <= 180.0d)) {
            latitude = null;
        }
        if (latitude == null) {
            return null;
        }
        double dD = latitude.doubleValue();
        Double longitude = Double.valueOf(Double.longBitsToDouble(this.prefs.getLong(KEY_LONGITUDE, Double.doubleToRawLongBits(-1.0d))));
        double longitudeValue = longitude.doubleValue();
        if (!(-180.0d <= longitudeValue && longitudeValue <= 180.0d)) {
            longitude = null;
        }
        if (longitude == null) {
            return null;
        }
        double dD2 = longitude.doubleValue();
        String string = this.prefs.getString(KEY_TYPE, null);
        if (string == null) {
            return null;
        }
        LocationInfo locationInfo = new LocationInfo(date, fFloatValue, dD, dD2, string);
        // Age is measured from the fix's own time. A fix saved 80 minutes ago is 4,800,000 ms old,
        // over the limit, so null is returned; a 60-minute-old fix is kept.
        if (new Date().getTime() - locationInfo.date.getTime() > maxAgeMillis) {
            return null;
        }
        return locationInfo;
    }

    @Override // app.geolocation.GeolocationCache
    public void saveLocation(LocationInfo locationInfo) {
        SharedPreferences.Editor editorEdit = this.prefs.edit();
        if (locationInfo != null) {
            editorEdit.putLong(KEY_TIME, locationInfo.date.getTime());
            editorEdit.putFloat(KEY_ACCURACY, locationInfo.accuracy);
            editorEdit.putLong(KEY_LATITUDE, Double.doubleToRawLongBits(locationInfo.latitude));
            editorEdit.putLong(KEY_LONGITUDE, Double.doubleToRawLongBits(locationInfo.longitude));
            editorEdit.putString(KEY_TYPE, locationInfo.extra);
        } else {
            Intrinsics.checkNotNullExpressionValue(editorEdit, "");
            // With all five keys removed, the next getLastLocation returns null at the first time
            // check.
            for (String str : ALL_KEYS) {
                editorEdit.remove(str);
            }
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this already sees the change.
        editorEdit.apply();
    }
}
